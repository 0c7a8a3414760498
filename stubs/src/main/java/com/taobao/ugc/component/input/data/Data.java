// Stand-in for the UGC module's component data marker (com.taobao.ugc.component.input.data, not in the tree): what a
// component merges into its page data.
package com.taobao.ugc.component.input.data;

public interface Data {
}

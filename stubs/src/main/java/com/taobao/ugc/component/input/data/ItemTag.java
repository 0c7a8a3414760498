// Stand-in for the UGC module's recommendation tag (com.taobao.ugc.component.input.data, not in the tree).
package com.taobao.ugc.component.input.data;

public class ItemTag {
    public String text;
}

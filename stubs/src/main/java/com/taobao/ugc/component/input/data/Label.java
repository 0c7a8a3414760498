// Stand-in for the UGC module's label (com.taobao.ugc.component.input.data, not in the tree): its name and whether it
// is chosen.
package com.taobao.ugc.component.input.data;

public class Label {
    public String name;
    public boolean selected;
}

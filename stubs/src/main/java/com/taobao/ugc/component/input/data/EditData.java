// Stand-in for the UGC module's text component data (com.taobao.ugc.component.input.data, not in the tree).
package com.taobao.ugc.component.input.data;

public class EditData implements Data {
    public String text;
}

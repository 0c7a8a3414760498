// Stand-in for the UGC module's switch component data (com.taobao.ugc.component.input.data, not in the tree).
package com.taobao.ugc.component.input.data;

public class SwitchData implements Data {
    public boolean selected;
}

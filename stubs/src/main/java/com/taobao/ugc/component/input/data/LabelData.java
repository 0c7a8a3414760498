// Stand-in for the UGC module's label component data (com.taobao.ugc.component.input.data, not in the tree).
package com.taobao.ugc.component.input.data;

import java.util.List;

public class LabelData implements Data {
    public List<Label> tags;
}

// Stand-in for the UGC module's recommended item data (com.taobao.ugc.component.input.data, not in the tree): the
// item's name and the tags given to it.
package com.taobao.ugc.component.input.data;

import java.util.List;

public class RecommendItemData implements Data {
    public String itemName;
    public List<ItemTag> itemTags;
}

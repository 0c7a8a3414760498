// Stand-in for the UGC module's recommended item (com.taobao.ugc.component.impl.adapter.bean, not in the tree), as the
// item picker answers it.
package com.taobao.ugc.component.impl.adapter.bean;

import com.taobao.ugc.component.input.data.ItemTag;

import java.util.List;

public class RecommendItem {
    public String itemName;
    public String title;
    public String desc;
    public List<ItemTag> itemTags;
}

// Stand-in for the UGC module's goods component data (com.taobao.ugc.component.input.data, not in the tree): the items
// shared, as the held kit.domain.Item.
package com.taobao.ugc.component.input.data;

import com.taobao.ugc.kit.domain.Item;

import java.util.List;

public class ItemData implements Data {
    public List<Item> items;
}

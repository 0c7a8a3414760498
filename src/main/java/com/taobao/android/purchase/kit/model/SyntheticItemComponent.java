/*
 * Holds the item, item-info and item-pay components that ItemSplitJoinRule merges into one list
 * entry, typed and topic-tagged as synthetic.
 */
package com.taobao.android.purchase.kit.model;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.purchase.kit.utils.PurchaseConstants;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemInfoComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemPayComponent;

/**
 * Description: view restructure model
 * Intro : combines itemComponent, itemInfoComponent and itemPayComponent into one component
 */
public class SyntheticItemComponent extends Component {

    public ItemComponent itemComponent;
    public ItemInfoComponent itemInfoComponent;
    public ItemPayComponent itemPayComponent;

    {
        // The instance initializer runs for every constructor, including the implicit one used by
        // ItemSplitJoinRule, so the type is always SYNTHETIC.
        type = ComponentType.SYNTHETIC;
    }

    @Override
    public String getTopic() {
        return PurchaseConstants.TOPIC_SYNTHETIC;
    }

    @Override
    public JSONObject getRender() {
        // Render data comes only from the item-info part; that field is set only when the rule met
        // an ITEM_INFO component in its input.
        return itemInfoComponent.getRender();
    }
}

/*
 * Groups three item-related components into one synthetic component with topic "synthetic". Only
 * the info component feeds rendering; the item and pay components are carried along for callers to
 * read.
 */
package com.taobao.android.purchase.kit.synthetic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemInfoComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemPayComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;

/**
 * 商品信息组件
 */
public final class ItemGroupComponent extends Component {

    public ItemComponent itemComponent;
    public ItemInfoComponent itemInfoComponent;
    public ItemPayComponent itemPayComponent;

    public ItemGroupComponent() {
        type = ComponentType.SYNTHETIC;
    }

    @Override
    public final String getTopic() {
        return "synthetic";
    }

    @Override
    public final JSONObject getRender() {
        // Delegates to itemInfoComponent, which must be assigned before this is called, or a
        // NullPointerException is thrown.
        return itemInfoComponent.getRender();
    }
}

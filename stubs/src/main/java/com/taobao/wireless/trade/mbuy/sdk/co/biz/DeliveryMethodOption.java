// Stand-in for the checkout engine's DeliveryMethodOption (com.taobao.wireless.trade.mbuy.sdk.co.biz.DeliveryMethodOption):
// one way of shipping {id, name, price} of a DeliveryMethodComponent.
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.OptionItem;

public class DeliveryMethodOption extends OptionItem {

    public DeliveryMethodOption(JSONObject data) {
        super(data);
    }
}

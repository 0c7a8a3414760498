/*
 * Reads a shop discount entry's price and its caption from the component's JSON fields on each
 * call.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

/**
 * <b>店内优惠组件</b>
 */
public class BundlePayComponent extends Component {

    public BundlePayComponent(JSONObject fields) {
        super(fields);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public long getPrice(){
        // getLongValue returns 0 when "price" is missing, so an absent price cannot be told apart
        // from a zero one.
        return this.fields.getLongValue("price");
    }

    public String getPriceTitle(){
        return this.fields.getString("priceTitle");

    }

    @Override
    public String toString() {
        return super.toString() + " - BundlePayComponent [price=" + getPrice() + ",priceTitle=" + getPriceTitle() + "]";
    }
}

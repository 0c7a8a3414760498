/*
 * Reads a bundle quantity and its title from the component's JSON fields, looking each key up on
 * every call.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

public class BundleQuantityComponent extends Component {

    public BundleQuantityComponent(JSONObject fields) {
        super(fields);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public long getQuantity(){
        // A missing "quantity" comes back as 0 rather than null, because getLongValue supplies a
        // primitive default.
        return this.fields.getLongValue("quantity");
    }

    public String getTitle(){
        return this.fields.getString("title");

    }

    @Override
    public String toString() {
        return super.toString() + " - BundleQuantityComponent [quantity=" + getQuantity() + ",title=" + getTitle() + "]";
    }
}

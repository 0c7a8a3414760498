/*
 * Reads a bundle weight's title and numeric value from the component's JSON fields, with each
 * getter looking up its key on every call.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

public class BundleWeightComponent extends Component {

    public BundleWeightComponent(JSONObject fields) {
        super(fields);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public String getTitle(){
        return this.fields.getString("title");

    }
    public long getValue(){
        // A missing "value" reads as 0, so callers cannot tell it apart from an explicit zero.
        return this.fields.getLongValue("value");
    }

    @Override
    public String toString() {
        return super.toString() + " - BundleWeightComponent [title=" + getTitle() + ",value=" + getValue() + "]";
    }
}

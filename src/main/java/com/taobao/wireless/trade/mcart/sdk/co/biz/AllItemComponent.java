/*
 * Reads a shop-level select-all entry's value, title and checked flag from the component's JSON
 * fields, with each getter looking up its key on every call.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

/**
 * <b>同店宝贝全选组件</b>
 */
public class AllItemComponent extends Component {

    public AllItemComponent(JSONObject fields) {
        super(fields);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public Integer getValue() {
        // getInteger yields null when "value" is absent, unlike the checked flag below.
        return fields.getInteger("value");
    }

    public String getTitle() {
        return fields.getString("title");
    }

    public boolean isChecked() {
        // getBooleanValue turns a missing or null "checked" into false.
        return fields.getBooleanValue("checked");
    }

    @Override
    public String toString() {
        return super.toString() + " - AllItemComponent [value=" + getValue() + ",title=" + getTitle() + ",checked=" + isChecked()
            + "]";
    }
}

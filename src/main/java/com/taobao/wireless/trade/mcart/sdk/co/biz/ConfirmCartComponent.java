/*
 * Reads the checkout entry's url, action and method strings from the component's JSON fields,
 * looking each up on every call. Absent keys give null.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

/**
 * <b>去结算组件</b>
 */
public class ConfirmCartComponent extends Component {

    public ConfirmCartComponent(JSONObject fields) {
        super(fields);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public String getUrl(){
        return this.fields.getString("url");
    }

    public String getAction(){
        return this.fields.getString("action");

    }
    public String getMethod(){
        return this.fields.getString("method");

    }
    @Override
    public String toString() {
        // Prints url, then method, then action, an order that differs from the order the getters
        // are declared in.
        return super.toString() + " - ConfirmCartComponent [url=" + getUrl() + ",method=" + getMethod() + ",action="
            + getAction() + "]";
    }
}

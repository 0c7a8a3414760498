/*
 * Reads a title and url from the component's JSON fields, looking up each key on every call so
 * that changes to the fields show at once.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

public class CoudanComponent extends Component {

    public CoudanComponent(JSONObject fields) {
        super(fields);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public String getTitle() {
        return fields.getString("title");
    }
    public String getUrl() {
        return fields.getString("url");
    }

    @Override
    public String toString() {
        // Missing keys print as null after the base description.
        return super.toString() + " - CoudanComponent [title=" + getTitle()
                + ", url=" + getUrl() + "]";
    }
}

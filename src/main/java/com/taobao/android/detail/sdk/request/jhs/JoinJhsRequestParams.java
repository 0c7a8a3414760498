/*
 * Builds the join call params: an item id plus an exParams JSON string carrying the action.
 */
package com.taobao.android.detail.sdk.request.jhs;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.request.BaseRequestParams;

import java.io.Serializable;
import java.util.HashMap;

public class JoinJhsRequestParams extends BaseRequestParams implements Serializable {

    public String itemNumId;
    public String exParams;

    /**
     * Transient, so serialization leaves it out; it is read only in the constructor to build
     * exParams.
     */
    private transient String action;

    public JoinJhsRequestParams(String itemNumId, String action) {
        this.itemNumId = itemNumId;
        this.action = action;
        // Built once here; a later change to action does not update exParams.
        this.exParams = buildExParams();
    }

    private String buildExParams() {
        String exParams = null;
        // A null or empty action leaves exParams null; action "a" gives {"action":"a"}.
        if (!TextUtils.isEmpty(action)) {
            HashMap<String, String> exParamsMap = new HashMap<String, String>();
            exParamsMap.put("action", action);

            exParams = JSONObject.toJSONString(exParamsMap);
        }

        return exParams;
    }
}

/*
 * Subclass of DetailRequestParams that adds no behaviour, so its toMap output matches the parent's
 * for the same arguments.
 */
package com.taobao.tao.detail.request;

import com.taobao.verify.Verifier;

import java.util.HashMap;

public class DetailRequestParamsExtended extends DetailRequestParams {

    public DetailRequestParamsExtended(String num, HashMap<String, String> activityExParams) {
        super(num, activityExParams);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

}

/*
 * Forwards a successful request result to the MSOA client singleton, keyed by request id.
 */
package com.taobao.tao.sku.util;

import com.taobao.android.msoa.MSOAClient;

import java.util.Map;

public class MSOAUtil {

    public static void onRequestSuccess(String requestId, Map<String,Object> result) {
        MSOAClient.getInstance().onRequestSuccess(requestId,result);
    }
}

// Stand-in for the order SDK's result monitor (not in the tree): reports an order answer that failed or came back
// empty through OrderMonitor (log lines).
package com.taobao.order.common.helper;

import com.taobao.order.monitor.OrderMonitor;

import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

public class MtopResultHelper {

    public static void checkMtopResult(MtopResponse response, Map<String, String> params) {
        if (response != null && !response.isApiSuccess()) {
            OrderMonitor.onWarn(response.getApi(), response.getRetCode(), response.getRetMsg());
        }
    }

    public static void reportMtopResultNoEmpty(MtopResponse response, Map<String, String> params, String code, String msg) {
        OrderMonitor.onWarn(response == null ? null : response.getApi(), code, msg);
    }
}

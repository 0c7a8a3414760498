/*
 * Logs failed market requests as failure monitor events. Each static method builds a MonitorEvent
 * with the same monitor point "LoadChaoShi" and error code "80007", then passes it to
 * FailureReporter.commitFail. The methods share no state and need no call order.
 */
package com.taobao.android.detail.kit.market;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.monitor.MonitorEvent;
import com.taobao.android.detail.sdk.utils.FailureReporter;

import java.util.HashMap;

public class MarketMonitor {

    /**
     * This is the only variant that also records a detail version string, next to the item id and
     * TTID. Its type value "3" tells it apart from the other three failures.
     */
    public static void monitorQueryMarketBagPriceRequestError(String itemId) {
        FailureReporter.commitFail(new MonitorEvent.Builder()
                .monitorPoint("LoadChaoShi")
                .errorCode("80007")
                .type("3")
                .itemId(itemId)
                .ttid(CommonUtils.getTTID())
                .detailV("3.1.1")
                .build());
    }

    /**
     * Flash and hot activity failures carry no item id or TTID, so only the type value ("1" here,
     * "0" below) separates them in reports.
     */
    public static void monitorMarketFlashActivityRequestError() {
        FailureReporter.commitFail(new MonitorEvent.Builder()
                .monitorPoint("LoadChaoShi")
                .errorCode("80007")
                .type("1")
                .build());
    }

    public static void monitorMarketHotActivityRequestError() {
        FailureReporter.commitFail(new MonitorEvent.Builder()
                .monitorPoint("LoadChaoShi")
                .errorCode("80007")
                .type("0")
                .build());
    }

    /**
     * Uses type "2" and attaches the caller's param map to the event, next to the item id and
     * TTID.
     */
    public static void monitorMarketRecommendRequestError(String itemId, HashMap<String, String> param) {
        FailureReporter.commitFail(new MonitorEvent.Builder()
                .monitorPoint("LoadChaoShi")
                .errorCode("80007")
                .ttid(CommonUtils.getTTID())
                .type("2")
                .itemId(itemId)
                .params(param)
                .build());
    }
}

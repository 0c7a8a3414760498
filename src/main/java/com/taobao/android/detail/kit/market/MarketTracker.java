/*
 * Writes info-level log entries around market requests. Each static method builds an ErrorReport
 * with a fixed position tag, formats it with DetailLog.logMsg, and passes it to DetailLog.i with
 * the caller's JSON string as the first argument. The methods come in send/success pairs for
 * price, recommend, hot activity and flash activity requests, plus one for WeApp rendering. The
 * methods share no state and need no call order.
 */
package com.taobao.android.detail.kit.market;

import com.taobao.android.detail.sdk.model.monitor.ErrorReport;
import com.taobao.android.detail.sdk.utils.DetailLog;

/**
 * 超市 ChaoShi Tracker
 */
public class MarketTracker {
    /**
     * Every entry uses error message "ADT_006" and level 0, so the position string is the only
     * field that tells one event from another. Adding "Success" to a send entry's position gives
     * its matching success entry, for example "updateSMCartPrice" and "updateSMCartPriceSuccess".
     */
    public static void touchMarketPriceRequestSend(String jsonStr) {
        DetailLog.i(jsonStr, DetailLog.logMsg(new ErrorReport.Builder()
                .position("updateSMCartPrice")
                .errorMsg("ADT_006")
                .level(0)
                .build()));
    }

    public static void touchMarketPriceRequestSuccess(String jsonStr) {
        DetailLog.i(jsonStr, DetailLog.logMsg(new ErrorReport.Builder()
                .position("updateSMCartPriceSuccess")
                .errorMsg("ADT_006")
                .level(0)
                .build()));
    }

    /**
     * Recommend entries are tagged "recommendChaoshi", not with the market naming that the method
     * names use.
     */
    public static void touchMarketRecommendRequestSend(String jsonStr) {
        DetailLog.i(jsonStr, DetailLog.logMsg(new ErrorReport.Builder()
                .position("recommendChaoshi")
                .errorMsg("ADT_006")
                .level(0)
                .build()));
    }

    public static void touchMarketRecommendRequestSuccess(String jsonStr) {
        DetailLog.i(jsonStr, DetailLog.logMsg(new ErrorReport.Builder()
                .position("recommendChaoshiSuccess")
                .errorMsg("ADT_006")
                .level(0)
                .build()));
    }

    public static void touchMarketHotActivityRequestSend(String jsonStr) {
        DetailLog.i(jsonStr, DetailLog.logMsg(new ErrorReport.Builder()
                .position("hotActivity")
                .errorMsg("ADT_006")
                .level(0)
                .build()));
    }

    public static void touchMarketHotActivityRequestSuccess(String jsonStr) {
        DetailLog.i(jsonStr, DetailLog.logMsg(new ErrorReport.Builder()
                .position("hotActivitySuccess")
                .errorMsg("ADT_006")
                .level(0)
                .build()));
    }

    /**
     * Flash activity entries are logged under the "timelimitActivity" position, so log searches
     * must use that string rather than "flash".
     */
    public static void touchMarketFlashActivityRequestSend(String jsonStr) {
        DetailLog.i(jsonStr, DetailLog.logMsg(new ErrorReport.Builder()
                .position("timelimitActivity")
                .errorMsg("ADT_006")
                .level(0)
                .build()));
    }

    public static void touchMarketFlashActivityRequestSuccess(String jsonStr) {
        DetailLog.i(jsonStr, DetailLog.logMsg(new ErrorReport.Builder()
                .position("timelimitActivitySuccess")
                .errorMsg("ADT_006")
                .level(0)
                .build()));
    }

    /**
     * Has no success counterpart; it logs only the "renderWeapp" position.
     */
    public static void touchWeAppRend(String jsonStr) {
        DetailLog.i(jsonStr, DetailLog.logMsg(new ErrorReport.Builder()
                .position("renderWeapp")
                .errorMsg("ADT_006")
                .level(0)
                .build()));
    }
}

/*
 * Logs marker lines that record when market rendering starts and when market requests are sent and
 * succeed. Each method builds an ErrorReport that names the step in its position. The error code
 * and level 0 are the same in every method. The report is formatted with LogUtils.logMsg and
 * handed to LogUtils.i with the caller's trace string. No state is kept, so calls may come in any
 * order.
 */
package com.taobao.android.detail.kit.market;

import com.taobao.android.detail.sdk.model.monitor.ErrorReport;
import com.taobao.android.detail.sdk.utils.LogUtils;

public class MarketTrace {

    /**
     * Render has a single marker with no Success counterpart, unlike the request methods below.
     */
    public static void touchWeAppRend(String trace){
        LogUtils.i(trace,LogUtils.logMsg(new ErrorReport.Builder().position("renderWeapp").errorMsg("ADT_006").level(0).build()));
    }

    /**
     * Send and success markers pair up by position, the success one adding a Success suffix, e.g.
     * recommendChaoshi then recommendChaoshiSuccess.
     */
    public static void touchMarketRecommendRequestSend(String trace){
        LogUtils.i(trace,LogUtils.logMsg(new ErrorReport.Builder().position("recommendChaoshi").errorMsg("ADT_006").level(0).build()));
    }

    public static void touchMarketRecommendRequestSuccess(String trace){
        LogUtils.i(trace,LogUtils.logMsg(new ErrorReport.Builder().position("recommendChaoshiSuccess").errorMsg("ADT_006").level(0).build()));
    }

    public static void touchMarketHotActivityRequestSend(String trace){
        LogUtils.i(trace,LogUtils.logMsg(new ErrorReport.Builder().position("hotActivity").errorMsg("ADT_006").level(0).build()));
    }

    public static void touchMarketHotActivityRequestSuccess(String trace){
        LogUtils.i(trace,LogUtils.logMsg(new ErrorReport.Builder().position("hotActivitySuccess").errorMsg("ADT_006").level(0).build()));
    }

    /**
     * These positions use timelimit rather than the method name's flash wording.
     */
    public static void touchMarketFlashActivityRequestSend(String trace){
        LogUtils.i(trace,LogUtils.logMsg(new ErrorReport.Builder().position("timelimitActivity").errorMsg("ADT_006").level(0).build()));
    }

    public static void touchMarketFlashActivityRequestSuccess(String trace){
        LogUtils.i(trace,LogUtils.logMsg(new ErrorReport.Builder().position("timelimitActivitySuccess").errorMsg("ADT_006").level(0).build()));
    }

    public static void touchMarketPriceRequestSend(String trace){
        LogUtils.i(trace,LogUtils.logMsg(new ErrorReport.Builder().position("updateSMCartPrice").errorMsg("ADT_006").level(0).build()));
    }

    public static void touchMarketPriceRequestSuccess(String trace){
        LogUtils.i(trace,LogUtils.logMsg(new ErrorReport.Builder().position("updateSMCartPriceSuccess").errorMsg("ADT_006").level(0).build()));
    }
}

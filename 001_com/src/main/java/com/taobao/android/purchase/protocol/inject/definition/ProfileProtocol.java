/*
 * Reporting contract for timing and user-action profiling of the order flow, obtained through
 * injection as a Definition. The watch methods come in Start/End pairs around the load, init,
 * query, refresh and generate phases of building and creating an order. The commit methods report
 * outcomes and UI actions. ProfileReporter forwards to each method after a null check.
 */
package com.taobao.android.purchase.protocol.inject.definition;

import android.content.Context;

import com.taobao.android.purchase.protocol.event.ComponentEvent;
import com.taobao.tao.purchase.inject.Definition;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

import java.util.HashMap;

/**
 * Profile上报的抽象协议
 */
public interface ProfileProtocol extends Definition {

    void watchBuildOrderLoadStart();

    void watchBuildOrderLoadEnd();

    void watchBuildOrderInitStart();

    void watchBuildOrderInitEnd();

    /**
     * ProfileReporter's watchBuildOrderRequestStart and watchBuildOrderRequestEnd are the callers
     * of this query pair.
     */
    void watchBuildOrderQueryStart();

    void watchBuildOrderQueryEnd();

    void watchBuildOrderRefreshStart();

    void watchBuildOrderRefreshEnd();

    void watchCreateOrderLoadStart();

    void watchCreateOrderLoadEnd();

    void watchCreateOrderGenerateStart();

    void watchCreateOrderGenerateEnd();

    void watchCreateOrderQueryStart();

    void watchCreateOrderQueryEnd();

    void commitBuildOrderSuccessEvent();

    void commitCreateOrderSuccessEvent();

    /**
     * ProfileReporter calls this only when both strings are non-null.
     */
    void commitBuildOrderFailedEvent(String errornumber, String errorMsg);

    void commitCreateOrderFailedEvent(String errornumber, String errorMsg);

    void commitChangeShipAddressEvent();

    void commitClickBackButtonEvent();

    void commitDatePickerClickedEvent();

    void commitClickConfirmButtonEvent(BuyEngine engine);

    void commitClickHelpShoppingConfirmButtonEvent();

    void commitClickMyselConfirmButtonEvent();

    void commitEnterPageEvent(Context context, int eventId);

    void commitLeavePageEvent(Context context, int eventId);

    void commitCtrlEvent(String arg, HashMap<String, Object> kv);

    /**
     * BaseEventSubscriber reaches this with a null kv for each event it handles.
     */
    void commitEvent(ComponentEvent event, HashMap<String, Object> kv);

    void commitTradeFail(String fail_code,String type,String error_type,String error_code);

    void addressFloatTipHasBeenClick();

    void addressFloatTipHasBeenShow();

    void showHelpPayersExposure();

    void dump();

}

/*
 * Declares an injectable Definition for purchase-page tracking. It covers page enter and leave
 * events keyed by a trace type, and start and end hooks, declared in pairs, for the load, query,
 * generate, refresh and init phases of build-order and create-order. It also covers success and
 * failure commits carrying a sub-code and message, and click, control and generic events that
 * carry parameter maps.
 */
package com.taobao.android.purchase.protocol.inject.definition;

import android.content.Context;

import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.tao.purchase.inject.Definition;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

import java.util.HashMap;

public interface ProfileProtocol extends Definition {

    void commitEnterPageEvent(Context context, int traceType);

    void commitLeavePageEvent(Context context, int traceType);

    void addressFloatTipHasBeenShow();

    void addressFloatTipHasBeenClick();

    void watchCreateOrderLoadStart();

    void watchCreateOrderLoadEnd();

    void watchCreateOrderQueryStart();

    void watchCreateOrderQueryEnd();

    void watchCreateOrderGenerateStart();

    void watchCreateOrderGenerateEnd();

    void watchBuildOrderRefreshStart();

    void watchBuildOrderRefreshEnd();

    void watchBuildOrderLoadStart();

    void watchBuildOrderLoadEnd();

    void watchBuildOrderQueryStart();

    void watchBuildOrderQueryEnd();


    void watchBuildOrderInitStart();

    void watchBuildOrderInitEnd();

    void dump();

    void showHelpPayersExposure();

    void commitBuildOrderFailedEvent(String subCode, String msg);

    void commitBuildOrderSuccessEvent();

    void commitCreateOrderFailedEvent(String subCode, String msg);

    void commitCreateOrderSuccessEvent();

    /**
     * Generic commit for any PurchaseEvent with a free-form parameter map, beside the fixed-event
     * commits around it.
     */
    void commitEvent(PurchaseEvent event, HashMap<String, Object> params);

    void commitClickConfirmButtonEvent(TradeEngine engine);
    void commitClickBackButtonEvent();
    void commitDatePickerClickedEvent();

    void commitClickMyselConfirmButtonEvent();

    void commitClickHelpShoppingConfirmButtonEvent();

    void commitChangeShipAddressEvent();

    /**
     * Reports a trade failure naming the component and sub-component involved, an error code and a
     * message.
     */
    void commitTradeFail(String component, String subComponent, String failorErrorCode,String msg);

    /**
     * Control events are keyed by a plain string instead of a PurchaseEvent and carry their own
     * parameter map.
     */
    void commitCtrlEvent(String key, HashMap<String, Object> params);
}

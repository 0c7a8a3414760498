/*
 * Static front for profiling calls that forwards each one to an injected ProfileProtocol. Every
 * method checks the shared profiler field first, so calls made while it is null are dropped
 * silently. Most methods pass their arguments through unchanged. The exceptions are the failure
 * reports, which also drop calls with a null code or message, and the Request-named watch methods,
 * which map to the protocol's Query methods.
 */
package com.taobao.android.purchase.protocol.inject.helper;

import android.content.Context;

import com.taobao.android.purchase.protocol.event.ComponentEvent;
import com.taobao.android.purchase.protocol.inject.definition.ProfileProtocol;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

import java.util.HashMap;

/**
 * Profile上报的help类
 */
public class ProfileReporter {

    /**
     * Static, so a single profiler is shared by every caller; it stays null until injection
     * assigns it.
     */
    @ExternalInject
    public static ProfileProtocol profiler;

    public static void watchBuildOrderLoadStart() {
        if(profiler != null) {
            profiler.watchBuildOrderLoadStart();
        }
    }

    public static void watchBuildOrderLoadEnd() {
        if(profiler != null) {
            profiler.watchBuildOrderLoadEnd();
        }
    }

    public static void watchBuildOrderInitStart() {
        if(profiler != null) {
            profiler.watchBuildOrderInitStart();
        }
    }

    public static void watchBuildOrderInitEnd() {
        if(profiler != null) {
            profiler.watchBuildOrderInitEnd();
        }
    }

    /**
     * Maps the Request name to the protocol's watchBuildOrderQueryStart; pair it with
     * watchBuildOrderRequestEnd so the query phase gets both a start and an end mark.
     */
    public static void watchBuildOrderRequestStart() {
        if(profiler != null) {
            profiler.watchBuildOrderQueryStart();
        }

    }

    /**
     * Maps to the protocol's watchBuildOrderQueryEnd.
     */
    public static void watchBuildOrderRequestEnd() {
        if(profiler != null) {
            profiler.watchBuildOrderQueryEnd();
        }
    }

    public static void watchBuildOrderRefreshStart() {
        if(profiler != null) {
            profiler.watchBuildOrderRefreshStart();
        }
    }

    public static void watchBuildOrderRefreshEnd() {
        if(profiler != null) {
            profiler.watchBuildOrderRefreshEnd();
        }
    }

    public static void watchCreateOrderLoadStart() {
        if(profiler != null) {
            profiler.watchCreateOrderLoadStart();
        }
    }

    public static void watchCreateOrderLoadEnd() {
        if(profiler != null) {
            profiler.watchCreateOrderLoadEnd();
        }
    }

    public static void watchCreateOrderGenerateStart() {
        if(profiler != null) {
            profiler.watchCreateOrderGenerateStart();
        }
    }

    public static void watchCreateOrderGenerateEnd() {
        if(profiler != null) {
            profiler.watchCreateOrderGenerateEnd();
        }
    }

    /**
     * Maps to the protocol's watchCreateOrderQueryStart; pair it with watchCreateOrderRequestEnd.
     */
    public static void watchCreateOrderRequestStart() {
        if(profiler != null) {
            profiler.watchCreateOrderQueryStart();
        }
    }

    /**
     * Maps to the protocol's watchCreateOrderQueryEnd.
     */
    public static void watchCreateOrderRequestEnd() {
        if(profiler != null) {
            profiler.watchCreateOrderQueryEnd();
        }
    }

    public static void commitBuildOrderSuccessEvent() {
        if(profiler != null) {
            profiler.commitBuildOrderSuccessEvent();
        }
    }

    public static void commitCreateOrderSuccessEvent() {
        if(profiler != null) {
            profiler.commitCreateOrderSuccessEvent();
        }
    }

    /**
     * A null errorCode or errorMsg drops the report even when a profiler is present, so an empty
     * string is needed to report a missing message.
     */
    public static void commitBuildOrderFailureEvent(String errorCode,String errorMsg) {
        if(profiler != null && errorCode != null && errorMsg != null) {
            profiler.commitBuildOrderFailedEvent(errorCode,errorMsg);
        }
    }

    /**
     * Same null rule as the build-order failure: both strings must be non-null, or the call is
     * dropped.
     */
    public static void commitCreateOrderFailureEvent(String errorCode,String errorMsg) {
        if(profiler != null && errorCode != null && errorMsg != null) {
            profiler.commitCreateOrderFailedEvent(errorCode,errorMsg);
        }
    }

    public static void commitChangeShipAddressEvent() {
        if(profiler != null) {
            profiler.commitChangeShipAddressEvent();
        }
    }

    public static void commitClickBackButtonEvent() {
        if(profiler != null) {
            profiler.commitClickBackButtonEvent();
        }
    }

    public static void commitDatePickerClickedEvent() {
        if(profiler != null) {
            profiler.commitDatePickerClickedEvent();
        }
    }

    /**
     * The engine is passed through unchanged, and it may be null.
     */
    public static void commitClickConfirmButtonEvent(BuyEngine engine) {
        if(profiler != null) {
            profiler.commitClickConfirmButtonEvent(engine);
        }
    }

    public static void commitClickHelpShoppingConfirmButtonEvent() {
        if(profiler != null) {
            profiler.commitClickHelpShoppingConfirmButtonEvent();
        }
    }

    /**
     * The method name matches the protocol's spelling, so it must not be renamed on one side only.
     */
    public static void commitClickMyselConfirmButtonEvent() {
        if(profiler != null) {
            profiler.commitClickMyselConfirmButtonEvent();
        }
    }

    /**
     * Context and eventId go to the profiler as given, with no check on either.
     */
    public static void commitEnterPageEvent(Context context, int eventId) {
        if(profiler != null) {
            profiler.commitEnterPageEvent(context,eventId);
        }
    }

    public static void commitLeavePageEvent(Context context, int eventId) {
        if(profiler != null) {
            profiler.commitLeavePageEvent(context,eventId);
        }
    }


    /**
     * kv is forwarded unchanged, and it may be null.
     */
    public static void commitCtrlEvent(String arg, HashMap<String, Object> kv) {
        if(profiler != null) {
            profiler.commitCtrlEvent(arg,kv);
        }
    }

    /**
     * BaseEventSubscriber calls this with a null kv for each ComponentEvent it handles.
     */
    public static void commitEvent(ComponentEvent event, HashMap<String, Object> kv) {
        if(profiler != null) {
            profiler.commitEvent(event,kv);
        }
    }

    /**
     * The four strings are forwarded in the same order and without null checks, unlike the order
     * failure reports.
     */
    public static void commitTradeFail(String fail_code,String type,String error_type,String error_code) {
        if(profiler != null) {
            profiler.commitTradeFail(fail_code,type,error_type,error_code);
        }
    }

    /**
     * No arguments are passed; this only marks that the address tip was clicked.
     */
    public static void addressFloatTipHasBeenClick() {
        if (profiler != null) {
            profiler.addressFloatTipHasBeenClick();
        }
    }

    public static void addressFloatTipHasBeenShow() {
        if (profiler != null) {
            profiler.addressFloatTipHasBeenShow();
        }
    }

    public static void showHelpPayersExposure() {
        if (profiler != null) {
            profiler.showHelpPayersExposure();
        }
    }

    /**
     * Delegates to the profiler's dump; nothing happens when no profiler is injected.
     */
    public static void dump() {
        if ( profiler != null) {
            profiler.dump();
        }
    }
}

/*
 * Static facade that forwards timing marks and business events for building and creating orders to
 * an injected ProfileProtocol. Each method is a single null-guarded call, so every call does
 * nothing until a profiler is injected. The facade keeps no state of its own. Start and end marks
 * come in pairs, and matching them is left entirely to the profiler.
 */
package com.taobao.android.purchase.protocol.inject.hooks;

import android.content.Context;

import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.inject.definition.ProfileProtocol;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

import java.util.HashMap;

/**
 * Desc: 注意一个事情，当前侦测代码的调用不会出现异常，即不需要判断profiler对象是否为null就可以直接使用
 */
public class ProfilerFacade {

    @ExternalInject
    public static ProfileProtocol profiler;

    /**
     * The load, init, request and refresh marks bracket phases of building an order; the facade
     * does not check that a Start call came before its End call.
     */
    public static void watchBuildOrderLoadStart() {
        if (profiler != null) profiler.watchBuildOrderLoadStart();
    }

    public static void watchBuildOrderLoadEnd() {
        if (profiler != null) profiler.watchBuildOrderLoadEnd();
    }

    public static void watchBuildOrderInitStart() {
        if (profiler != null) profiler.watchBuildOrderInitStart();
    }

    public static void watchBuildOrderInitEnd() {
        if (profiler != null) profiler.watchBuildOrderInitEnd();
    }

    /**
     * The request pair is forwarded to the profiler's query methods under a different name.
     */
    public static void watchBuildOrderRequestStart() {
        if (profiler != null) profiler.watchBuildOrderQueryStart();
    }

    public static void watchBuildOrderRequestEnd() {
        if (profiler != null) profiler.watchBuildOrderQueryEnd();
    }

    public static void watchBuildOrderRefreshStart() {
        if (profiler != null) profiler.watchBuildOrderRefreshStart();
    }

    public static void watchBuildOrderRefreshEnd() {
        if (profiler != null) profiler.watchBuildOrderRefreshEnd();
    }

    /**
     * The create-order marks mirror the build-order ones, covering the load, generate and request
     * phases.
     */
    public static void watchCreateOrderLoadStart() {
        if (profiler != null) profiler.watchCreateOrderLoadStart();
    }

    public static void watchCreateOrderLoadEnd() {
        if (profiler != null) profiler.watchCreateOrderLoadEnd();
    }

    public static void watchCreateOrderGenerateStart() {
        if (profiler != null) profiler.watchCreateOrderGenerateStart();
    }

    public static void watchCreateOrderGenerateEnd() {
        if (profiler != null) profiler.watchCreateOrderGenerateEnd();
    }

    /**
     * This pair is also forwarded to the profiler's query methods.
     */
    public static void watchCreateOrderRequestStart() {
        if (profiler != null) profiler.watchCreateOrderQueryStart();
    }

    public static void watchCreateOrderRequestEnd() {
        if (profiler != null) profiler.watchCreateOrderQueryEnd();
    }

    public static void commitBuildOrderSuccessEvent() {
        if (profiler != null) profiler.commitBuildOrderSuccessEvent();
    }

    public static void commitCreateOrderSuccessEvent() {
        if (profiler != null) profiler.commitCreateOrderSuccessEvent();
    }

    /**
     * The event is dropped when either string is null, so a failure with no type or no message is
     * never recorded.
     */
    public static void commitBuildOrderFailureEvent(String errorType, String errorMessage) {
        if (profiler != null && errorType != null && errorMessage != null) {
            profiler.commitBuildOrderFailedEvent(errorType, errorMessage);
        }
    }

    /**
     * The same null rule as for the build-order failure applies: both strings are required.
     */
    public static void commitCreateOrderFailureEvent(String errorType, String errorMessage) {
        if (profiler != null && errorType != null && errorMessage != null) {
            profiler.commitCreateOrderFailedEvent(errorType, errorMessage);
        }
    }

    /**
     * This report and the click reports below take no arguments, so they carry no payload from
     * this side.
     */
    public static void commitChangeShipAddressEvent() {
        if (profiler != null) profiler.commitChangeShipAddressEvent();
    }

    public static void commitClickBackButtonEvent() {
        if (profiler != null) profiler.commitClickBackButtonEvent();
    }

    public static void commitDatePickerClickedEvent() {
        if (profiler != null) profiler.commitDatePickerClickedEvent();
    }

    public static void commitClickConfirmButtonEvent(TradeEngine tradeEngine) {
        if (profiler != null) profiler.commitClickConfirmButtonEvent(tradeEngine);
    }

    public static void commitClickHelpShoppingConfirmButtonEvent() {
        if (profiler != null) profiler.commitClickHelpShoppingConfirmButtonEvent();
    }

    public static void commitClickMyselConfirmButtonEvent() {
        if (profiler != null) profiler.commitClickMyselConfirmButtonEvent();
    }

    /**
     * Page enter and leave both take a Context and an int id and forward them unchanged.
     */
    public static void commitEnterPageEvent(Context context, int id) {
        if (profiler != null) profiler.commitEnterPageEvent(context, id);
    }

    public static void commitLeavePageEvent(Context context, int id) {
        if (profiler != null) profiler.commitLeavePageEvent(context, id);
    }

    /**
     * Parameters are passed on exactly as given, null included.
     */
    public static void commitCtrlEvent(String pageName, HashMap<String, Object> parameters) {
        if (profiler != null) profiler.commitCtrlEvent(pageName, parameters);
    }

    /**
     * PurchaseEventSubscriber.handleEvent calls this with null params for each event that reaches
     * the base method.
     */
    public static void commitEvent(PurchaseEvent event, HashMap<String, Object> params) {
        if (profiler != null) profiler.commitEvent(event, params);
    }

    /**
     * Unlike the order failure methods, this one forwards null strings.
     */
    public static void commitTradeFail(String errorType, String component2Type, String component2Tag
            , String errorMessage) {
        if (profiler != null)
            profiler.commitTradeFail(errorType, component2Type, component2Tag, errorMessage);
    }

    /**
     * Exposure and click of the address float tip are reported through separate calls.
     */
    public static void addressFloatTipHasBeenClick() {
        if (profiler != null) profiler.addressFloatTipHasBeenClick();
    }

    public static void addressFloatTipHasBeenShow() {
        if (profiler != null) profiler.addressFloatTipHasBeenShow();
    }

    public static void showHelpPayersExposure() {
        if (profiler != null) profiler.showHelpPayersExposure();
    }

    public static void dump() {
        if (profiler != null) profiler.dump();
    }

}

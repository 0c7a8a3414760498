/*
 * Static facade over an injected ProfileProtocol for timing and event statistics of the order
 * pages: every method forwards to the profiler only when one is set and does nothing otherwise.
 * Timing calls come as start/end pairs for building an order (load, init, query, refresh) and for
 * creating one (load, generate, query). This class keeps no state between those calls, so pairing
 * and order are left to callers and the profiler.
 */
package com.taobao.android.purchase.protocol.inject.account;

import android.content.Context;

import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.inject.definition.ProfileProtocol;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

import java.util.HashMap;

/**
 * 性能统计信息
 */
public final class ProfilerHolder {

    /**
     * Public static and set from outside; while it is null, every method here is a no-op.
     */
    @ExternalInject
    public static ProfileProtocol profiler;

    /**
     * 统计创建订单-数据加载开始
     *
     * @see ProfileProtocol#watchBuildOrderLoadStart()
     */
    public static void watchBuildOrderLoadStart() {
        // Opens the build-order load span, which watchBuildOrderLoadEnd closes; nothing here stops
        // an end call that arrives without a start.
        if (profiler != null) {
            profiler.watchBuildOrderLoadStart();
        }
    }

    /**
     * 统计创建订单-数据加载结束
     *
     * @see ProfileProtocol#watchBuildOrderLoadEnd()
     */
    public static void watchBuildOrderLoadEnd() {
        if (profiler != null) {
            profiler.watchBuildOrderLoadEnd();
        }
    }

    /**
     * 统计创建订单-数据初始化开始
     *
     * @see ProfileProtocol#watchBuildOrderInitStart()
     */
    public static void watchBuildOrderInitStart() {
        // Init is timed separately from load and is closed by watchBuildOrderInitEnd.
        if (profiler != null) {
            profiler.watchBuildOrderInitStart();
        }
    }

    /**
     * 统计创建订单-数据初始化结束
     *
     * @see ProfileProtocol#watchBuildOrderInitEnd()
     */
    public static void watchBuildOrderInitEnd() {
        if (profiler != null) {
            profiler.watchBuildOrderInitEnd();
        }
    }

    /**
     * 创建订单-开始query
     *
     * @see ProfileProtocol#watchBuildOrderQueryStart()
     */
    public static void watchBuildOrderRequestStart() {
        // This Request wrapper forwards to the protocol's Query method, so the names differ
        // between the two layers.
        if (profiler != null) {
            profiler.watchBuildOrderQueryStart();
        }
    }

    /**
     * 创建订单-请求返回结果
     *
     * @see ProfileProtocol#watchBuildOrderQueryEnd()
     */
    public static void watchBuildOrderRequestEnd() {
        // Matching end of the query span, forwarded as watchBuildOrderQueryEnd.
        if (profiler != null) {
            profiler.watchBuildOrderQueryEnd();
        }
    }

    /**
     * 数据刷新开始
     */
    public static void watchBuildOrderRefreshStart() {
        // Refresh spans are separate from the initial load pair above and are closed by
        // watchBuildOrderRefreshEnd.
        if (profiler != null) {
            profiler.watchBuildOrderRefreshStart();
        }
    }

    /**
     * 数据刷新结束
     */
    public static void watchBuildOrderRefreshEnd() {
        if (profiler != null) {
            profiler.watchBuildOrderRefreshEnd();
        }
    }


    /**
     * 统计生成订单-数据加载开始
     *
     * @see ProfileProtocol#watchCreateOrderLoadStart()
     */
    public static void watchCreateOrderLoadStart() {
        // Create-order spans mirror the build-order ones, with a generate span in place of init
        // and no refresh span.
        if (profiler != null) {
            profiler.watchCreateOrderLoadStart();
        }
    }

    /**
     * 统计生成订单-数据加载结束
     *
     * @see ProfileProtocol#watchCreateOrderLoadEnd()
     */
    public static void watchCreateOrderLoadEnd() {
        if (profiler != null) {
            profiler.watchCreateOrderLoadEnd();
        }
    }

    /**
     * 统计生成订单-生成开始
     *
     * @see ProfileProtocol#watchCreateOrderGenerateStart()
     */
    public static void watchCreateOrderGenerateStart() {
        // Generate span, closed by watchCreateOrderGenerateEnd.
        if (profiler != null) {
            profiler.watchCreateOrderGenerateStart();
        }
    }

    /**
     * 统计生成订单-生成结束
     *
     * @see ProfileProtocol#watchCreateOrderGenerateEnd()
     */
    public static void watchCreateOrderGenerateEnd() {
        if (profiler != null) {
            profiler.watchCreateOrderGenerateEnd();
        }
    }


    /**
     * 生成订单-开始query
     *
     * @see ProfileProtocol#watchCreateOrderQueryStart()
     */
    public static void watchCreateOrderRequestStart() {
        // Again, Request maps to the protocol's Query call, and watchCreateOrderRequestEnd ends
        // it.
        if (profiler != null) {
            profiler.watchCreateOrderQueryStart();
        }
    }

    /**
     * 生成订单-请求返回结果
     *
     * @see ProfileProtocol#watchCreateOrderQueryEnd()
     */
    public static void watchCreateOrderRequestEnd() {
        if (profiler != null) {
            profiler.watchCreateOrderQueryEnd();
        }
    }

    /**
     * buildQuery成功
     *
     * @see ProfileProtocol#commitBuildOrderSuccessEvent()
     */
    public static void commitBuildOrderSuccessEvent() {
        // Success events take no arguments; the failure events below carry a ret and a page
        // string.
        if (profiler != null) {
            profiler.commitBuildOrderSuccessEvent();
        }
    }

    /**
     * createOrder成功
     *
     * @see ProfileProtocol#commitCreateOrderSuccessEvent()
     */
    public static void commitCreateOrderSuccessEvent() {
        if (profiler != null) {
            profiler.commitCreateOrderSuccessEvent();
        }
    }


    /**
     * buildQuery失败，任一参数为null时不上报
     */
    public static void commitBuildOrderFailureEvent(String ret, String page) {
        // Forwards to commitBuildOrderFailedEvent; with ret "FAIL" and page null, the event is
        // dropped even when a profiler is set.
        if (profiler != null && ret != null && page != null) {
            profiler.commitBuildOrderFailedEvent(ret, page);
        }
    }

    /**
     * createOrder失败，任一参数为null时不上报
     */
    public static void commitCreateOrderFailureEvent(String ret, String page) {
        // Same guard as the build-order failure, forwarded to commitCreateOrderFailedEvent.
        if (profiler != null && ret != null && page != null) {
            profiler.commitCreateOrderFailedEvent(ret, page);
        }
    }

    /**
     * 更换收货地址
     */
    public static void commitChangeShipAddressEvent() {
        if (profiler != null) {
            profiler.commitChangeShipAddressEvent();
        }
    }

    /**
     * 点击后退按钮
     */
    public static void commitClickBackButtonEvent() {
        if (profiler != null) {
            profiler.commitClickBackButtonEvent();
        }
    }

    /**
     * 点击日期选择控件
     */
    public static void commitDatePickerClickedEvent() {
        if (profiler != null) {
            profiler.commitDatePickerClickedEvent();
        }
    }

    /**
     * 点击确认按钮
     */
    public static void commitClickConfirmButtonEvent(TradeEngine factory) {
        // The TradeEngine is passed as is; which of its data gets reported is up to the profiler.
        if (profiler != null) {
            profiler.commitClickConfirmButtonEvent(factory);
        }
    }

    /**
     * 进入页面
     */
    public static void commitEnterPageEvent(Context context, int pageType) {
        // pageType is passed through with no range check here; commitLeavePageEvent takes the same
        // pair of arguments.
        if (profiler != null) {
            profiler.commitEnterPageEvent(context, pageType);
        }
    }

    /**
     * 退出页面
     */
    public static void commitLeavePageEvent(Context context, int pageType) {
        if (profiler != null) {
            profiler.commitLeavePageEvent(context, pageType);
        }
    }

    public static void commitCtrlEvent(String controlName, HashMap<String, Object> kvs) {
        // Unlike the failure events, a null controlName or kvs map is not filtered here and
        // reaches the profiler.
        if (profiler != null) {
            profiler.commitCtrlEvent(controlName, kvs);
        }
    }

    public static void commitEvent(PurchaseEvent event, HashMap<String, Object> kvs) {
        // Forwards a PurchaseEvent with extra key-value data; neither argument is null-checked
        // here.
        if (profiler != null) {
            profiler.commitEvent(event, kvs);
        }
    }

    /**
     * 订单提交失败统计
     */
    public static void commitTradeFail(String pageName, String errorType, String actionCode, String message) {
        // All four strings go to the profiler unchecked, nulls included.
        if (profiler != null) {
            profiler.commitTradeFail(pageName, errorType, actionCode, message);
        }
    }

    /**
     * dump统计数据
     */
    public static void dump() {
        // dump is forwarded without arguments; what it outputs depends on the profiler.
        if (profiler != null) {
            profiler.dump();
        }
    }
}

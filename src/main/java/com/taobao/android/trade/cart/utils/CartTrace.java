/*
 * Static hooks marking the start and end of each cart loading step, such as creation, init, view
 * setup, queries, UI updates and native timing. Every method body is empty, so calls have no
 * effect and all arguments, including the local-cache flags and result data, are ignored. Callers
 * can place them freely without changing behavior or ordering.
 */
package com.taobao.android.trade.cart.utils;

import com.taobao.wireless.trade.mcart.sdk.co.result.CartResultData;

/**
 * 购物车加载过程的打点入口，目前均为空实现
 *
 */
public class CartTrace {

    public static void cartLoadStart() {
    }

    public static void cartLoadEnd(boolean isForceUpdate) {
    }

    public static void cartLoadFirstStart() {
    }

    public static void cartLoadFirstEnd() {
    }

    public static void cartonCreatStart() {
    }

    public static void cartonCreatEnd() {
    }

    public static void cartSuperonCreatStart() {
    }

    public static void cartSuperonCreatEnd() {
    }

    public static void cartInitStart() {
    }

    public static void cartInitEnd() {
    }

    public static void cartShowProgressStart() {
    }

    public static void cartShowProgressEnd() {
    }

    public static void cartInitActionBarItemStart() {
    }

    public static void cartInitActionBarItemEnd() {
    }

    public static void cartInitViewStart() {
    }

    public static void cartInitViewEnd() {
    }

    public static void cartTailStart() {
    }

    public static void cartTailEnd() {
    }

    public static void cartFirstQueryStart() {
    }

    public static void cartFirstQueryEnd() {
    }

    public static void cartonResumeStart() {
    }

    public static void cartonResumeEnd() {
    }

    public static void cartsetContentViewStart() {
    }

    public static void cartsetContentViewEnd() {
    }

    public static void cartupdateUIStart(boolean islocal) {
    }

    public static void cartupdateUIEnd(boolean islocal) {
    }

    public static void cartdoForceQueryStart(boolean islocal) {
    }

    public static void cartdoForceQueryEnd(boolean islocal) {
    }

    public static void cartdoNotForceQueryStart(boolean islocal) {
    }

    public static void cartdoNotForceQueryEnd(boolean islocal) {
    }

    public static void cartNativeTimeStart() {
    }

    public static void cartNativeTimeEnd() {
    }

    /**
     * Receives the loaded result and whether it came from the local cache, but does nothing with
     * them.
     */
    public static void cartdataCB(CartResultData resultData, boolean isLocalCache) {
    }

    /**
     * Has nothing to output, because no timings are recorded.
     */
    public static void dump() {
    }
}

package com.taobao.android.trade.cart.utils;

import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mcart.sdk.co.business.DataProcessResult;

/**
 * Cart performance profiling hooks; all of them are currently no-ops.
 */
public class CartProfiler
{
    /**
     * All hooks are static and empty, so instances carry no state and calls have no effect on cart
     * behavior.
     */
    public CartProfiler()
    {
        // Boolean.FALSE unboxes to false, so this branch never runs; its only effect is a
        // reference to Verifier.
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /** Cart Data load start. */
    public static void cartLoadStart()
    {
    }

    /**
     * Cart Data load end.
     *
     * @param cache
     *            Whether data load from cache
     */
    public static void cartLoadEnd(boolean cache)
    {
    }

    /** Cart 'First' data load start. */
    public static void cartLoadFirstStart()
    {
    }

    /** Cart 'First' data load end. */
    public static void cartLoadFirstEnd()
    {
    }

    /** Cart onCreat start. */
    public static void cartonCreatStart()
    {
    }

    /** Cart onCreat end. */
    public static void cartonCreatEnd()
    {
    }

    /**
     * Start of the super onCreate span, paired with cartSuperonCreatEnd. Because both bodies are
     * empty, calls can be added, dropped or reordered without changing behavior. Any boolean,
     * result or cache arguments passed to the hooks are ignored.
     */
    public static void cartSuperonCreatStart()
    {
    }

    /**
     * Closes the span opened by cartSuperonCreatStart.
     */
    public static void cartSuperonCreatEnd()
    {
    }

    /** Cart init start. */
    public static void cartInitStart()
    {
    }

    /** Cart init end. */
    public static void cartInitEnd()
    {
    }

    /** Cart initShowProgress start. */
    public static void cartShowProgressStart()
    {
    }

    /** Cart initShowProgress end. */
    public static void cartShowProgressEnd()
    {
    }

    /** Cart initActionBarItem start. */
    public static void cartInitActionBarItemStart()
    {
    }

    /** Cart initActionBarItem end. */
    public static void cartInitActionBarItemEnd()
    {
    }

    /** Cart initView start. */
    public static void cartInitViewStart()
    {
    }

    /** Cart initView end. */
    public static void cartInitViewEnd()
    {
    }

    /** Cart Tail start. */
    public static void cartTailStart()
    {
    }

    /** Cart Tail end. */
    public static void cartTailEnd()
    {
    }

    /** Cart FirstQuery start. */
    public static void cartFirstQueryStart()
    {
    }

    /** Cart FirstQuery end. */
    public static void cartFirstQueryEnd()
    {
    }

    /** Cart onResume start. */
    public static void cartonResumeStart()
    {
    }

    /** Cart onResume end. */
    public static void cartonResumeEnd()
    {
    }

    /** Cart setContentView start. */
    public static void cartsetContentViewStart()
    {
    }

    /** Cart setContentView end. */
    public static void cartsetContentViewEnd()
    {
    }

    /** Cart updateUI Start. */
    public static void cartupdateUIStart(boolean updateView)
    {
    }

    /** Cart updateUI end. */
    public static void cartupdateUIEnd(boolean updateView)
    {
    }

    /** Cart doForceQuery Start. */
    public static void cartdoForceQueryStart(boolean updateView)
    {
    }

    /** Cart doForceQuery end. */
    public static void cartdoForceQueryEnd(boolean updateView)
    {
    }

    /** Cart doNotForceQuery Start. */
    public static void cartdoNotForceQueryStart(boolean updateView)
    {
    }

    /** Cart doNotForceQuery end. */
    public static void cartdoNotForceQueryEnd(boolean updateView)
    {
    }

    /** Cart native time start. */
    public static void cartNativeTimeStart()
    {
    }

    /** Cart native time end. */
    public static void cartNativeTimeEnd()
    {
    }

    /** Cart query data callback. */
    public static void cartdataCB(DataProcessResult result, boolean localCache)
    {
    }

    /** Cart profiling dump. */
    public static void dump()
    {
    }
}

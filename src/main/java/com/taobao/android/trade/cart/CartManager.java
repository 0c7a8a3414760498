/*
 * Static registry for the cart's outside hooks: an action listener, a UI config and three
 * statistics collectors. Hosts register them and cart code reads them through the getters. Each
 * getter returns null for anything not registered, except getUIConfig, which creates a default
 * UIConfig on demand. destroy() clears only the listener and the UI config.
 */
package com.taobao.android.trade.cart;

import com.taobao.android.trade.cart.listener.CartActionListener;
import com.taobao.android.trade.cart.listener.CartActionListenerProxy;
import com.taobao.android.trade.cart.statistics.CartEventStatistics;
import com.taobao.android.trade.cart.statistics.CartMonitorStatistics;
import com.taobao.android.trade.cart.statistics.CartProfileStatistics;
import com.taobao.android.trade.cart.ui.UIConfig;
import com.taobao.verify.Verifier;

public class CartManager {

    private static CartActionListener actionListener;

    private static UIConfig uiConfig;

    private static CartEventStatistics eventStatistics;

    private static CartProfileStatistics profileStatistics;

    private static CartMonitorStatistics monitorStatistics;

    /**
     * The private constructor means the class is used only through its static members.
     */
    private CartManager() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * 注册一个外部对购物车的callback
     * 
     */
    public static void registerActionListener(CartActionListener actionListener) {
        // A null argument is ignored and keeps any earlier listener. A non-null listener is
        // wrapped in CartActionListenerProxy, so the getter returns the proxy, not the object
        // passed in.
        if (actionListener != null) {
            CartManager.actionListener = new CartActionListenerProxy(actionListener);
        }
    }

    public static CartActionListener getCartActionListener() {
        return CartManager.actionListener;
    }

    /**
     * 注册一个UI配置类
     * 
     */
    public static void registerUIConfig(UIConfig uiConfig) {
        // Null is accepted here and clears the config, after which getUIConfig builds a default.
        CartManager.uiConfig = uiConfig;
    }

    public static UIConfig getUIConfig() {
        if (CartManager.uiConfig == null) {
            CartManager.uiConfig = new UIConfig();
        }
        return CartManager.uiConfig;
    }

    /**
     * The three statistics references survive this call and stay until they are registered again.
     */
    public static void destroy() {
        actionListener = null;
        uiConfig = null;
    }

    public static void registerEventStatistics(CartEventStatistics eventStatistics) {
        CartManager.eventStatistics = eventStatistics;
    }

    public static CartEventStatistics getEventStatistics() {
        return CartManager.eventStatistics;
    }

    public static CartProfileStatistics getProfilerStatistics() {
        return CartManager.profileStatistics;
    }

    public static void registerProfilerStatistics(CartProfileStatistics profileStatistics) {
        CartManager.profileStatistics = profileStatistics;
    }

    public static CartMonitorStatistics getMonitorStatistics() {
        return CartManager.monitorStatistics;
    }

    public static void registerMonitorStatistics(CartMonitorStatistics monitorStatistics) {
        CartManager.monitorStatistics = monitorStatistics;
    }
}

/*
 * Carries no state or behavior; creating an instance has no visible effect.
 */
package com.taobao.android.trade.cart.statistics;

import com.taobao.verify.Verifier;

/**
 * 购物车监控
 */
public class CartMonitorStatistics{
    public CartMonitorStatistics() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
}

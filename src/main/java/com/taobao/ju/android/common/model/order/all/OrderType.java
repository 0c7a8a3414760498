/*
 * Two-value enum that separates current orders from history orders.
 */
package com.taobao.ju.android.common.model.order.all;

public enum OrderType {
    CURRENT_ORDER, HISTORY_ORDER
}

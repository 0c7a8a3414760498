/*
 * Receives the user's choice from AlterResultDialog: true for confirm, false for cancel.
 */
package com.taobao.order.common.widget;

public interface IAlterResultListener {
    void onResult(boolean result);
}

/*
 * Serializable callback handed to showLimitTip so the prompt can request a refresh.
 */
package com.taobao.android.detail.protocol.adapter.core;

import java.io.Serializable;

public interface ILimitRefreshListener extends Serializable {
    /**
     * 刷新接口隐藏限流弹框
     */
    public void refresh();
}

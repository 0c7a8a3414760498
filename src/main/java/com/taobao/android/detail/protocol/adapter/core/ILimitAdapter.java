/*
 * Declares how a host shows a rate-limit prompt, handing it a listener that can trigger a refresh.
 */
package com.taobao.android.detail.protocol.adapter.core;

import android.content.Context;

import java.io.Serializable;

public interface ILimitAdapter extends Serializable {

    /**
     * 显示限流弹框提示
     */
    public void showLimitTip(Context context, ILimitRefreshListener refreshListener);
}

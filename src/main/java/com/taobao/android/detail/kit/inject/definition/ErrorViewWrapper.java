package com.taobao.android.detail.kit.inject.definition;

import android.view.View;

/**
 * 错误页视图
 */
public interface ErrorViewWrapper extends ViewWrapper {
    /**
     * 给重试按钮设置监听
     *
     * @param onClickListener 监听
     */
    void setRetryBtnOnClickListener(View.OnClickListener onClickListener);
}

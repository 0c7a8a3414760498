package com.taobao.android.detail.kit.inject.definition;

import android.content.Context;
import android.view.View;

/**
 * 视图接口
 */
public interface ViewWrapper {
    /**
     * 获取真实显示的视图
     *
     * @return 视图
     */
    View getView(Context context);
}

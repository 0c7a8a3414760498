/*
 * Provides the detail page's loading view. Each getView call inflates a fresh copy of the loading
 * layout without a parent, and the stored interceptor is only kept.
 */
package com.taobao.ju.android.detail.provider;


import com.taobao.ju.android.detail.R;
import android.content.Context;
import android.view.View;

import com.taobao.android.detail.kit.inject.definition.ViewWrapper;
/**
 * 加载中页面
 */
class LoadingViewWrapper implements ViewWrapper{

    final DetailViewInterceptor interceptor;

    LoadingViewWrapper(DetailViewInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    @Override
    public View getView(Context context) {
        return View.inflate(context, R.layout.jhs_detail_view_loading,null);
    }
}

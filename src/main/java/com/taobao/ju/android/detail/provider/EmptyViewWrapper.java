/*
 * Provides the detail page's empty-state view. Each getView call inflates a fresh copy of the
 * empty layout without a parent, and the stored interceptor is only kept.
 */
package com.taobao.ju.android.detail.provider;


import com.taobao.ju.android.detail.R;
import android.content.Context;
import android.view.View;

import com.taobao.android.detail.kit.inject.definition.ViewWrapper;
/**
 * 空页面
 */
class EmptyViewWrapper implements ViewWrapper{
    final DetailViewInterceptor interceptor;


    EmptyViewWrapper(DetailViewInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    @Override
    public View getView(Context context) {
        return View.inflate(context,R.layout.jhs_detail_view_empty,null);
    }
}

/*
 * Supplies the detail page's error view: getView inflates the error layout and keeps its reload
 * button, and setRetryBtnOnClickListener later attaches the retry handler to that stored button.
 */
package com.taobao.ju.android.detail.provider;


import com.taobao.ju.android.detail.R;
import android.content.Context;
import android.view.View;

import com.taobao.android.detail.kit.inject.definition.ErrorViewWrapper;
/**
 * 异常页面
 */
class DetailErrorViewWrapper implements ErrorViewWrapper {

    final DetailViewInterceptor interceptor;
    private View retryButton;

    DetailErrorViewWrapper(DetailViewInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    @Override
    public View getView(Context context) {
        View errorView = View.inflate(context,R.layout.jhs_detail_view_error,null);
        retryButton = errorView.findViewById(R.id.reloadButton);
        return errorView;
    }

    @Override
    public void setRetryBtnOnClickListener(View.OnClickListener listener) {
        // retryButton is only assigned in getView, so getView must run first. Only the button of
        // the most recently inflated error view receives the listener.
        retryButton.setOnClickListener(listener);
    }
}

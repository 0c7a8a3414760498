/*
 * Default loading-timeout handler created by doLoadingTimeoutPolicy; it keeps the view, and its
 * onClick takes no action.
 */
package com.taobao.ju.luaview.ui;

import android.view.View;

class LoadingTimeoutListener implements View.OnClickListener {
    final ErrorOrLoadingView errorView;

    LoadingTimeoutListener(ErrorOrLoadingView errorOrLoadingView) {
        this.errorView = errorOrLoadingView;
    }

    @Override
    public void onClick(View v) {
    }
}

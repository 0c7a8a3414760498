/*
 * Default no-network handler created by doNoNetPolicy when no listener was set; its onClick takes
 * no action.
 */
package com.taobao.ju.luaview.ui;

import android.view.View;

class NoNetListener implements View.OnClickListener {
    final ErrorOrLoadingView errorView;

    NoNetListener(ErrorOrLoadingView errorOrLoadingView) {
        this.errorView = errorOrLoadingView;
    }

    @Override
    public void onClick(View v) {
    }

}

/*
 * Image-button handler for the no-data state that forwards each tap to doNoDataPolicy, with no
 * tracking event.
 */
package com.taobao.ju.luaview.ui;

import android.view.View;

class NoDataActionListener implements View.OnClickListener {
    final ErrorOrLoadingView errorView;

    NoDataActionListener(ErrorOrLoadingView errorOrLoadingView) {
        this.errorView = errorOrLoadingView;
    }

    @Override
    public void onClick(View v) {
        errorView.doNoDataPolicy(v);
    }
}

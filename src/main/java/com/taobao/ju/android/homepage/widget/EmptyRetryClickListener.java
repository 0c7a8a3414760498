/*
 * Click listener that passes each click, with the clicked view, to the empty view's retry handler.
 */
package com.taobao.ju.android.homepage.widget;

import android.view.View;

class EmptyRetryClickListener implements View.OnClickListener {

    final EmptyView emptyView;

    EmptyRetryClickListener(EmptyView emptyView) {
        this.emptyView = emptyView;
    }

    @Override
    public void onClick(View v) {
        emptyView.onRetry(v);
    }

}

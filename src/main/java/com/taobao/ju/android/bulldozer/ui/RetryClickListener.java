/*
 * Forwards clicks on the retry button to the owning EmptyView's onRetry, passing along the clicked
 * view.
 */
package com.taobao.ju.android.bulldozer.ui;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final EmptyView emptyView;

    RetryClickListener(EmptyView emptyView) {
        this.emptyView = emptyView;
    }

    @Override
    public void onClick(View v) {
        emptyView.onRetry(v);
    }
}

/*
 * Reloads the frame when the empty view's retry is pressed, through request(), which shows no
 * loading state.
 */
package com.taobao.ju.android.bulldozer;

import com.taobao.ju.android.bulldozer.ui.EmptyView;

class RetryRequestListener implements EmptyView.RetryListener {
    RetryRequestListener(BulldozerView view) {
        this.view = view;
    }

    final BulldozerView view;

    @Override
    public void onRetry() {
        view.request();
    }
}

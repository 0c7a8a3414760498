/*
 * A retry on the empty view requests the home options again through HomeActivity.requestOptions.
 */
package com.taobao.ju.android.homepage;

import com.taobao.ju.android.homepage.widget.EmptyView;

class RetryListener implements EmptyView.RetryListener {

    final HomeActivity activity;

    RetryListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.requestOptions();
    }

}

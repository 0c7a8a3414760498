/*
 * Retry button handler on the error view: each click calls the activity's loadData again.
 */
package com.taobao.ju.android.live;

import android.view.View;

class ErrorRetryClickListener implements View.OnClickListener {
    final LiveVideoActivity activity;
    
    ErrorRetryClickListener(LiveVideoActivity activity) {
        this.activity = activity;
    }
    
    public void onClick(View view) {
        this.activity.loadData();
    }
}

package com.taobao.ju.android.live;

import android.view.View;

class LiveVideoActivity$13 implements View.OnClickListener {
    final LiveVideoActivity activity;
    
    LiveVideoActivity$13(LiveVideoActivity activity) {
        this.activity = activity;
    }
    
    public void onClick(View view) {
        // Each click issues a fresh loadData call.
        this.activity.loadData();
    }
}

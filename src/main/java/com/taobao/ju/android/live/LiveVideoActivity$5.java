package com.taobao.ju.android.live;

import android.view.View;

class LiveVideoActivity$5 implements View.OnClickListener {
    final LiveVideoActivity activity;
    
    LiveVideoActivity$5(LiveVideoActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Tapping this view only hides the keyboard.
     */
    public void onClick(View view) {
        this.activity.hideKeyboard();
    }

}

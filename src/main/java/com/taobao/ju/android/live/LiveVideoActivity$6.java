package com.taobao.ju.android.live;

import android.view.View;

class LiveVideoActivity$6 implements View.OnClickListener {
    final LiveVideoActivity activity;
    
    LiveVideoActivity$6(LiveVideoActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Tapping this view only opens the keyboard.
     */
    public void onClick(View view) {
        this.activity.showKeyboard();
    }

}

/*
 * Click handler that opens the soft keyboard through the activity whenever its view is clicked.
 */
package com.taobao.ju.android.live;

import android.view.View;

class ShowKeyboardClickListener implements View.OnClickListener {
    final LiveVideoActivity activity;
    
    ShowKeyboardClickListener(LiveVideoActivity activity) {
        this.activity = activity;
    }
    
    public void onClick(View view) {
        this.activity.showKeyboard();
    }

}

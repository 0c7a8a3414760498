/*
 * Click handler that hides the soft keyboard through the activity whenever its view is clicked.
 */
package com.taobao.ju.android.live;

import android.view.View;

class HideKeyboardClickListener implements View.OnClickListener {
    final LiveVideoActivity activity;
    
    HideKeyboardClickListener(LiveVideoActivity activity) {
        this.activity = activity;
    }
    
    public void onClick(View view) {
        this.activity.hideKeyboard();
    }

}

/*
 * Hides the soft keyboard when a touch starts on the chat frame.
 */
package com.taobao.ju.android.live;

import android.view.MotionEvent;
import android.view.View;

class ChatFrameTouchListener implements View.OnTouchListener {
    final LiveVideoActivity activity;
    
    ChatFrameTouchListener(LiveVideoActivity activity) {
        this.activity = activity;
    }
    
    public boolean onTouch(View view, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            this.activity.hideKeyboard();
        }
        // Returning false leaves the event unconsumed, so the touched view still handles it as
        // normal.
        return false;
    }

}

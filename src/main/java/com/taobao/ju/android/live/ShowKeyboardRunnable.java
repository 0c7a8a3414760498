/*
 * Opens the soft keyboard through the activity when run, so the call can be posted to a queue.
 */
package com.taobao.ju.android.live;

class ShowKeyboardRunnable implements Runnable {
    final LiveVideoActivity activity;
    
    ShowKeyboardRunnable(LiveVideoActivity activity) {
        this.activity = activity;
    }
    
    public void run() {
        this.activity.showKeyboard();
    }
}

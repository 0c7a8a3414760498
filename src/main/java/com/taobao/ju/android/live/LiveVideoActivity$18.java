package com.taobao.ju.android.live;

class LiveVideoActivity$18 implements Runnable {
    final LiveVideoActivity activity;
    
    LiveVideoActivity$18(LiveVideoActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Wraps showKeyboard as a Runnable so it can run deferred.
     */
    public void run() {
        this.activity.showKeyboard();
    }
}

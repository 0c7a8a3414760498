package com.taobao.ju.android.live;

class LiveVideoActivity$2$1 implements Runnable {
    final LiveVideoActivity$2 listener;
    
    LiveVideoActivity$2$1(LiveVideoActivity$2 listener) {
        this.listener = listener;
    }
    
    /**
     * Shows the bottom bar (VISIBLE) and removes the edit bar (GONE).
     */
    public void run() {
        this.listener.activity.mBottomBar.setVisibility(0);
        this.listener.activity.mEditBar.setVisibility(8);
    }
}

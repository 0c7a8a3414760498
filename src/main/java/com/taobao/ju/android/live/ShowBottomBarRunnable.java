/*
 * Restores the bottom bar and removes the edit bar once the keyboard has closed; 0 is View.VISIBLE
 * and 8 is View.GONE.
 */
package com.taobao.ju.android.live;

class ShowBottomBarRunnable implements Runnable {
    final KeyboardChangedListener listener;
    
    ShowBottomBarRunnable(KeyboardChangedListener listener) {
        this.listener = listener;
    }
    
    public void run() {
        this.listener.activity.mBottomBar.setVisibility(0);
        this.listener.activity.mEditBar.setVisibility(8);
    }
}

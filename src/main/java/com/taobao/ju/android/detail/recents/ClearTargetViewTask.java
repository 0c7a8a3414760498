/*
 * Runnable that, when run, clears the touch listener's target view so the listener no longer
 * refers to it.
 */
package com.taobao.ju.android.detail.recents;

class ClearTargetViewTask implements Runnable {
    final RecentsFragment.CustomItemTouchListener listener;

    ClearTargetViewTask(RecentsFragment.CustomItemTouchListener l) {
        this.listener = l;
    }

    @Override public void run() {
        listener.mTargetView = null;
    }
}

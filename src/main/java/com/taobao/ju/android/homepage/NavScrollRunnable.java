/*
 * Posted by SectionNavClickListener after a nav scroll; it calls changeBackStatus on that
 * listener's activity.
 */
package com.taobao.ju.android.homepage;

class NavScrollRunnable implements Runnable {
    final SectionNavClickListener navClickListener;

    NavScrollRunnable(SectionNavClickListener navClickListener) {
        this.navClickListener = navClickListener;
    }

    @Override
    public void run() {
        navClickListener.activity.changeBackStatus();
    }
}

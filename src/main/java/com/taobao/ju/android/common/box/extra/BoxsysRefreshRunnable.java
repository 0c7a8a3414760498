/*
 * Runnable that makes its BoxsysBlock call syscGetBoxsys each time it runs.
 */
package com.taobao.ju.android.common.box.extra;

class BoxsysRefreshRunnable implements Runnable {
    final BoxsysBlock host;

    BoxsysRefreshRunnable(BoxsysBlock host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.syscGetBoxsys();
    }
}

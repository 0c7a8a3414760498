/*
 * Carries a BoxsysBlock onto the UI thread; once there, the call fetches directly instead of
 * posting again.
 */
package com.taobao.ju.android.ui.item;

/**
 * 在UI线程中执行 {@link BoxsysBlock#syscGetBoxsys()}
 */
class BoxsysRefreshRunnable implements Runnable {


    final BoxsysBlock blockSelf;

    BoxsysRefreshRunnable(BoxsysBlock container) {
        this.blockSelf = container;
    }

    @Override
    public void run() {
        blockSelf.syscGetBoxsys();
    }
}

/*
 * Runs the view's native teardown, then sets the view's mDestroyNativeRunnable field to null.
 */
package com.taobao.android.diva.player;

class DivaDestroyNativeRunnable implements Runnable {

    final DivaView divaView;

    DivaDestroyNativeRunnable(DivaView divaView) {
        this.divaView = divaView;
    }

    public void run() {
        divaView.destroyNative();
        divaView.mDestroyNativeRunnable = null;
    }
}

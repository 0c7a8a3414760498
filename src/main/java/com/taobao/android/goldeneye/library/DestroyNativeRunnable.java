/*
 * Calls destoryNative on the held GEView, then sets the view's mDestoryNativeRunnable field to
 * null.
 */
package com.taobao.android.goldeneye.library;

class DestroyNativeRunnable implements Runnable{

    GEView view;

    DestroyNativeRunnable(GEView geView) {
        view = geView;
    }

    @Override
    public void run() {
        view.destoryNative();
        view.mDestoryNativeRunnable = null;
    }
}

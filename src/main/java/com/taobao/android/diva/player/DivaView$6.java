package com.taobao.android.diva.player;

class DivaView$6 implements Runnable {

    final DivaView divaView;

    DivaView$6(DivaView divaView) {
        this.divaView = divaView;
    }

    /**
     * Clearing the field afterwards marks that no native destroy is still scheduled.
     */
    public void run() {
        divaView.destroyNative();
        divaView.mDestroyNativeRunnable = null;
    }
}

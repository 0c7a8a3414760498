/*
 * Runnable that passes a BitmapProvider's load listener, if one is set, true only when the
 * provider's status is STATUS_LOADSUCCESS.
 */
package com.taobao.android.goldeneye.library;

class LoadCompletedNotifier implements Runnable {
    final BitmapProvider provider;

    LoadCompletedNotifier(BitmapProvider bitmapProvider) {
        this.provider = bitmapProvider;
    }

    @Override
    public void run() {
        if (this.provider.mLoadListener != null) {
            this.provider.mLoadListener.onLoadCompleted(this.provider.mStatus == BitmapProvider.Status.STATUS_LOADSUCCESS);
        }
    }
}

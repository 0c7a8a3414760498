/*
 * Reports to the provider's load listener, if one is set, whether loading succeeded.
 */
package com.taobao.android.goldeneye.library;

class LoadCompleteRunnable implements Runnable {
    final BitmapProvider provider;

    LoadCompleteRunnable(BitmapProvider provider) {
        this.provider = provider;
    }

    @Override
    public void run() {
        if (provider.mLoadListener != null) {
            // Any status other than STATUS_LOADSUCCESS reports failure.
            boolean success = provider.mStatus == BitmapProvider.Status.STATUS_LOADSUCCESS;
            provider.mLoadListener.onLoadCompleted(success);
        }
    }
}

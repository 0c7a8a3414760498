/*
 * Turns GEView load and interaction events into the provider's GEViewCallback calls. Success and
 * interaction events pass straight through, a load error becomes onLoadFail, and progress is
 * dropped. Every call does nothing when the callback is null.
 */
package com.taobao.ju.android.impl;

import com.taobao.android.goldeneye.library.GEView;
import com.taobao.ju.android.injectproviders.IGEViewProvider;

class GEViewCallbackAdapter implements GEView.GECallback {
    final IGEViewProvider provider;
    final IGEViewProvider.GEViewCallback callback;

    GEViewCallbackAdapter(IGEViewProvider provider, IGEViewProvider.GEViewCallback callback) {
        this.provider = provider;
        this.callback = callback;
    }

    @Override
    public void onLoadSuccess() {
        if (callback != null) {
            callback.onLoadSuccess();
        }
    }

    @Override
    public void onLoadError() {
        if (callback != null) {
            callback.onLoadFail();
        }
    }

    /**
     * Progress has no matching call on GEViewCallback, so it is ignored.
     */
    @Override
    public void onLoadProgress(int i) {
    }

    @Override
    public void onInteractEvent(long i) {
        if (callback != null) {
            callback.onInteractEvent(i);
        }
    }
}

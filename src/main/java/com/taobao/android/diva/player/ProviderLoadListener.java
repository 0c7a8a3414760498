/*
 * On a successful load with a provider present, copies the provider's min and max degrees into the
 * view's degree range; progress reports are ignored.
 */
package com.taobao.android.diva.player;

import android.graphics.Bitmap;

import com.taobao.android.diva.core.BitmapProvider;

class ProviderLoadListener implements BitmapProvider.LoadListener {

    final DivaView view;
    ProviderLoadListener(DivaView view) {
        this.view = view;
    }

    @Override
    public void onLoadProgress(Bitmap frame, int progress) {

    }

    @Override
    public void onLoadCompleted(boolean success) {

        if (success && view.mFrameProvider != null) {
            view.mDegreeRange[0] = view.mFrameProvider.getMinDegree();
            view.mDegreeRange[1] = view.mFrameProvider.getMaxDegree();
        }

    }
}

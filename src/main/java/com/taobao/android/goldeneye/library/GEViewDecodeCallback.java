/*
 * When BitmapProvider reports a finished native decode, asks the GEView to reload its current
 * mGEFilePath if an earlier load was blocked.
 */
package com.taobao.android.goldeneye.library;

class GEViewDecodeCallback implements BitmapProvider.NativeDecodeCallback{

    GEView view;


    GEViewDecodeCallback(GEView geView) {
        view = geView;
    }

    @Override
    public void onNativeDecodeCompleted() {
        view.reLoadIfPreviousBlocked(view.mGEFilePath);
    }
}

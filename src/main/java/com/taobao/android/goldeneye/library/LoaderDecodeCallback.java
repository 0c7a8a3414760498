/*
 * When BitmapProvider reports a finished native decode, asks the GEViewLoader to reload if its
 * earlier load was blocked.
 */
package com.taobao.android.goldeneye.library;

class LoaderDecodeCallback implements BitmapProvider.NativeDecodeCallback {

    GEViewLoader loader;

    LoaderDecodeCallback(GEViewLoader loader1) {
        loader = loader1;
    }

    @Override
    public void onNativeDecodeCompleted() {
        loader.reLoadIfPreviousBlocked();
    }
}

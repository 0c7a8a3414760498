/*
 * Registered as a native decode callback; once a native decode finishes, it asks its loader to
 * retry a load that was left waiting.
 */
package com.taobao.android.goldeneye.library;

class GEViewLoaderDecodeCallback implements BitmapProvider.NativeDecodeCallback {
    final GEViewLoader loader;

    GEViewLoaderDecodeCallback(GEViewLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onNativeDecodeCompleted() {
        StringBuilder sb = new StringBuilder();
        sb.append("onInitCompleted, this --> ");
        sb.append(this);
        sb.toString();
        this.loader.reLoadIfPreviousBlocked();
    }
}

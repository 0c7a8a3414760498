/*
 * Registered as a native decode callback for a GEView; once a native decode finishes, it asks the
 * view to retry loading its current file path.
 */
package com.taobao.android.goldeneye.library;

class GEViewReloadDecodeCallback implements BitmapProvider.NativeDecodeCallback {
    final GEView view;

    GEViewReloadDecodeCallback(GEView view) {
        this.view = view;
    }

    @Override
    public void onNativeDecodeCompleted() {
        StringBuilder sb = new StringBuilder();
        sb.append("onInitCompleted, this --> ");
        sb.append(this);
        sb.toString();
        this.view.reLoadIfPreviousBlocked(this.view.mGEFilePath);
    }
}

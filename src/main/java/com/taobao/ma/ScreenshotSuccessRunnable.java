package com.taobao.ma;

import android.graphics.Bitmap;

import com.taobao.ma.ui2.ShareDialogHelper;

/**
 * On the UI thread: shows the AR screenshot and offers to share it with the scan page's link.
 */
class ScreenshotSuccessRunnable implements Runnable {

    final GarreTixFragment fragment;
    final Bitmap bitmap;

    ScreenshotSuccessRunnable(GarreTixFragment fragment, Bitmap bitmap) {
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (fragment.mCancelFlag || fragment.getActivity() == null) {
            return;
        }
        fragment.mScreenshotIv.setImageBitmap(bitmap);
        ShareDialogHelper.showShareDialog(fragment.getActivity(), GarreTixFragment.sShareUrl, GarreTixFragment.sShareUrl, bitmap, null);
    }
}

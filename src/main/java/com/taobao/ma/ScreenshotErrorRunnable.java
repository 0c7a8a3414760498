package com.taobao.ma;

import android.widget.Toast;

/**
 * On the UI thread: the AR screenshot failed.
 */
class ScreenshotErrorRunnable implements Runnable {

    final GarreTixFragment fragment;

    ScreenshotErrorRunnable(GarreTixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!fragment.mCancelFlag && fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), "截图失败", Toast.LENGTH_SHORT).show();
        }
    }
}

// Stand-in for the camera page's view handler (com.taobao.android.pissarro.album.fragment, not in the tree): shows or
// hides the tool bar and shows the close button, on the main thread.
package com.taobao.android.pissarro.album.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

class CameraHandler extends Handler {
    final CameraFragment fragment;

    CameraHandler(CameraFragment fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case CameraFragment.SHOW_TOOLBAR_WHAT:
                fragment.mToolbar.setVisibility(View.VISIBLE);
                break;
            case CameraFragment.HIDE_TOOLBAR_WHAT:
                fragment.mToolbar.setVisibility(View.GONE);
                break;
            case CameraFragment.SHOW_CLOSE_WHAT:
                fragment.mCloseButton.setVisibility(View.VISIBLE);
                break;
        }
    }
}

/*
 * Image-load listener held for a JuTotalImageView. It logs the URL from the event and returns true
 * without touching the view.
 */
package com.taobao.ju.android.common.widget.pulltorefresh;

import android.util.Log;

import com.taobao.phenix.intf.event.IPhenixListener;

class ImageFetchFailListener implements IPhenixListener {
    final JuTotalImageView imageView;

    ImageFetchFailListener(JuTotalImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onHappen(com.taobao.phenix.intf.event.c event) {
        // The cast to com.taobao.phenix.intf.event.a throws ClassCastException for an event of any
        // other class.
        return onImageFetchFail((com.taobao.phenix.intf.event.a) event);
    }

    public boolean onImageFetchFail(com.taobao.phenix.intf.event.a event) {
        Log.e("JuImageView", "image fetch fail,url-->" + event.url);
        return true;
    }
}

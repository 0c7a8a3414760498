/*
 * Handles a failed image fetch for an ExtendImageView: it logs the URL, may switch the view to its
 * failure display, marks the request ticket done and reports a null bitmap to the optional
 * callback, and it always returns true.
 */
package com.taobao.ju.android.common.jui.imageview;

import android.util.Log;

import com.taobao.phenix.intf.event.IPhenixListener;

/**
 * 失败监听
 */
class FailureListener implements IPhenixListener<com.taobao.phenix.intf.event.FailPhenixEvent> {

    final ExtendImageView imageView;
    final ExtendImageView.LoadCallback callback;

    FailureListener(ExtendImageView imageView, ExtendImageView.LoadCallback callback) {
        this.imageView = imageView;
        this.callback = callback;
    }

    @Override
    public boolean onHappen(com.taobao.phenix.intf.event.FailPhenixEvent event) {
        return handleFailure(event);
    }

    public boolean handleFailure(com.taobao.phenix.intf.event.FailPhenixEvent event) {
        Log.e("JuImageView", "image fetch fail,url-->" + event.getUrl() + ",juImageView is -->" + imageView);
        // onLoadFail runs only when a separate error image is configured (nonzero and not the
        // default one) and the view already holds a drawable.
        if (imageView.mErrorImageId != 0 && imageView.mErrorImageId != imageView.mDefaultImageId && imageView.getDrawable() != null) {
            imageView.onLoadFail(false);
        }
        event.getTicket().setDone(true);

        if (callback != null) {
            callback.onLoadResult(null);
        }

        return true;
    }
}

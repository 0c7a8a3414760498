/*
 * Runs once before the next draw: it removes itself from the stored observer, moves the pop view
 * to the rect's left and top, and starts the URL if the video view exists.
 */
package com.taobao.ju.android.detail.video;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

class ScrollOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final ScrollPopVideoView popView;
    final ViewTreeObserver vto;
    final Rect location;
    final String url;

    ScrollOnPreDrawListener(ScrollPopVideoView popView, ViewTreeObserver vto, Rect location, String url) {
        this.popView = popView;
        this.vto = vto;
        this.location = location;
        this.url = url;
    }

    @Override
    public boolean onPreDraw() {
        vto.removeOnPreDrawListener(this);
        popView.scrollToLocation(location.left, location.top);
        if (popView.mVideoView != null) {
            popView.mVideoView.startVideo(url);
        }
        // Returning false cancels this draw pass, so the frame is drawn again with the view in its
        // new place.
        return false;
    }
}

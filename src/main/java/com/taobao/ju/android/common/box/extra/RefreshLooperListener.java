/*
 * Box listener for VideoBox that removes the playing video on refresh, pause and stop. In each
 * case it first leaves fullscreen, then takes the layout out of the container and clears the box's
 * reference, so the next cover click builds a new layout. Resume does nothing.
 */
package com.taobao.ju.android.common.box.extra;

import com.taobao.ju.android.common.box.extra.listener.IRefreshLooperBoxListener;

class RefreshLooperListener implements IRefreshLooperBoxListener {
    final VideoBox videoBox;

    RefreshLooperListener(VideoBox videoBox) {
        this.videoBox = videoBox;
    }

    @Override
    public void onRefresh() {
        if (videoBox.container != null && videoBox.videoLayout != null) {
            // Fullscreen is left before removal, because while in fullscreen the layout is held by
            // the window manager rather than the container.
            if (videoBox.videoLayout.isFullScreen()) {
                videoBox.videoLayout.toggleFullScreen();
            }
            videoBox.container.removeView(videoBox.videoLayout);
            // Clearing the reference lets the back-press, close and screen-change handlers see
            // that no video is showing.
            videoBox.videoLayout = null;
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
        // Pausing tears down the video the same way as a refresh.
        if (videoBox.container != null && videoBox.videoLayout != null) {
            if (videoBox.videoLayout.isFullScreen()) {
                videoBox.videoLayout.toggleFullScreen();
            }
            videoBox.container.removeView(videoBox.videoLayout);
            videoBox.videoLayout = null;
        }
    }

    @Override
    public void onStop() {
        // Stopping tears down the video the same way as a refresh.
        if (videoBox.container != null && videoBox.videoLayout != null) {
            if (videoBox.videoLayout.isFullScreen()) {
                videoBox.videoLayout.toggleFullScreen();
            }
            videoBox.container.removeView(videoBox.videoLayout);
            videoBox.videoLayout = null;
        }
    }
}

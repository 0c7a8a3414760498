/*
 * Back-press hook that VideoBox registers on the activity when a video starts; it handles back
 * only to leave fullscreen.
 */
package com.taobao.ju.android.common.box.extra;

import com.taobao.ju.android.common.JuActivity;

class VideoBackPressedListener implements JuActivity.OnBackPressedListener {
    final VideoBox videoBox;

    VideoBackPressedListener(VideoBox videoBox) {
        this.videoBox = videoBox;
    }

    @Override
    public boolean onBackPressed() {
        if (videoBox.videoLayout != null && videoBox.videoLayout.isFullScreen()) {
            videoBox.videoLayout.toggleFullScreen();
            // Returning true consumes the press; false lets the activity handle back as usual.
            return true;
        }
        return false;
    }
}

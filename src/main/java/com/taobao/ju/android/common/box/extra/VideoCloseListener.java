/*
 * Close callback that removes the video layout from VideoBox's container and clears the reference,
 * whether or not playback completed.
 */
package com.taobao.ju.android.common.box.extra;

import com.taobao.ju.android.common.video.callback.OnVideoCloseCallback;

class VideoCloseListener implements OnVideoCloseCallback {
    final VideoBox videoBox;

    VideoCloseListener(VideoBox videoBox) {
        this.videoBox = videoBox;
    }

    @Override
    public void onClose(boolean completed) {
        // The check keeps a second close, or a close after a refresh already removed the video,
        // from doing anything.
        if (videoBox.container != null && videoBox.videoLayout != null) {
            videoBox.container.removeView(videoBox.videoLayout);
            videoBox.videoLayout = null;
        }
    }
}

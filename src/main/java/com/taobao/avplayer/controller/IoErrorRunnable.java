/*
 * Follow-up posted after a video error: shows the refresh notice with the IO error text, but skips
 * it when the container is set and its play state is not 3.
 */
package com.taobao.avplayer.controller;

import com.taobao.ju.android.R;

class IoErrorRunnable implements Runnable {
    final VideoNoticeController notice;

    IoErrorRunnable(VideoNoticeController notice) {
        this.notice = notice;
    }

    @Override
    public void run() {
        if (notice.container != null && notice.container.getPlayState() != 3)
            return;
        if (notice.context != null) {
            notice.showRefreshNotice(notice.context.getString(R.string.tbavsdk_error_io));
        }
    }
}

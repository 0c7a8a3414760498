/*
 * Schedules auto-play once per holder. On the first layout pass while firstWifiPlay is false, it
 * posts a VideoAutoPlayTask to the main thread 100 ms later and sets the flag, so later layout
 * passes do nothing.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewTreeObserver;

import com.taobao.android.detail.sdk.vmodel.desc.VideoModel;

class VideoLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final VideoHolder holder;
    final VideoModel data;

    VideoLayoutListener(VideoHolder holder, VideoModel data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void onGlobalLayout() {
        if (! holder.firstWifiPlay) {
            // The flag is set right after posting, so layout passes during the 100 ms delay do not
            // schedule a second task.
            new Handler(Looper.getMainLooper()).postDelayed(new VideoAutoPlayTask(this), 100);
            holder.firstWifiPlay = true;
        }
    }
}

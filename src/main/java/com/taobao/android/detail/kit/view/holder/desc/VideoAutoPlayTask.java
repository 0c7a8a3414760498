/*
 * Requests an automatic video play. It reads the video model and holder from the layout listener
 * that scheduled it, builds a VideoPlayEvent flagged for auto Wi-Fi play, and posts it through
 * EventCenter on the holder's activity.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import com.taobao.android.detail.sdk.event.basic.VideoPlayEvent;
import com.taobao.android.detail.sdk.vmodel.desc.VideoModel;
import com.taobao.android.trade.event.EventCenter;

class VideoAutoPlayTask implements Runnable {
    final VideoLayoutListener listener;

    VideoAutoPlayTask(VideoLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        VideoPlayEvent event = new VideoPlayEvent(listener.data.position, listener.data.videoUrl, listener.holder.mContainer, listener.data.width, listener.data.height);
        event.setAutoWifi(true);
        event.setScm(listener.data.scm);
        // spm comes from the holder's bound model, while scm, the URL, the size and the id come
        // from the listener's model.
        event.setSpm(((VideoModel)listener.holder.data).spm);
        event.setVideoId(listener.data.videoId);
        EventCenter.post(listener.holder.activity, event);
    }
}

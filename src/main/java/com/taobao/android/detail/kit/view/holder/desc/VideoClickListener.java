/*
 * Handles a tap by posting a VideoPlayEvent for this model through EventCenter on the holder's
 * activity. The event is built like the auto-play one, but with auto Wi-Fi play turned off.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.view.View;

import com.taobao.android.detail.sdk.event.basic.VideoPlayEvent;
import com.taobao.android.detail.sdk.vmodel.desc.VideoModel;
import com.taobao.android.trade.event.EventCenter;

class VideoClickListener implements View.OnClickListener {
    final VideoHolder holder;
    final VideoModel data;

    VideoClickListener(VideoHolder holder, VideoModel data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        VideoPlayEvent event = new VideoPlayEvent(data.position, data.videoUrl, holder.mContainer, data.width, data.height);
        event.setScm(data.scm);
        // spm is taken from the holder's bound model rather than from the model passed to this
        // listener.
        event.setSpm(((VideoModel)holder.data).spm);
        event.setAutoWifi(false);
        event.setVideoId(data.videoId);
        EventCenter.post(holder.activity, event);
    }
}

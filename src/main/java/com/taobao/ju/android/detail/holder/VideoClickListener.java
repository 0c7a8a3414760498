/*
 * Click handler for VideoDescHolder's video area. It builds a play event from the captured model's
 * position, URL, thumbnail and size, together with the holder's videoLayout. It then sets scm, spm
 * and the video id, turns auto-wifi off, and posts the event.
 */
package com.taobao.ju.android.detail.holder;

import android.view.View;

import com.taobao.android.detail.sdk.vmodel.desc.q;

class VideoClickListener implements View.OnClickListener {
    final VideoDescHolder holder;
    final q model;

    public void onClick(View view) {
        com.taobao.android.detail.sdk.event.basic.x videoplayevent = new com.taobao.android.detail.sdk.event.basic.x(model.position, model.videoUrl, model.thumbnail, holder.videoLayout, model.width, model.height);
        videoplayevent.setScm(model.scm);
        // The spm comes from the holder's f_2 at click time, not from the captured model.
        videoplayevent.setSpm(((q) holder.f_2).spm);
        videoplayevent.setAutoWifi(false);
        videoplayevent.setVideoId(model.videoId);
        com.taobao.android.trade.event.f.post(holder.a_3, videoplayevent);
    }

    VideoClickListener(VideoDescHolder videodescholder, q videomodel) {
        holder = videodescholder;
        model = videomodel;
    }
}

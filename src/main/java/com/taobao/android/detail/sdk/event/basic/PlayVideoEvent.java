/*
 * Event that bundles video playback settings into one VideoParam built by the constructor; the
 * setters then fill in optional fields on that same object. getParam hands out the VideoParam
 * itself, not a copy, so setter calls made later are visible to whoever holds it.
 */
package com.taobao.android.detail.sdk.event.basic;

import android.view.View;

import com.taobao.android.trade.event.Event;

/**
 * 播放视频事件
 *
 */
public class PlayVideoEvent implements Event {

    public PlayVideoEvent(int position, String videoUrl,String thumbnailUrl, View parentView, float width, float height){
        // videoParam is assigned only here, so every setter can write into it without a null
        // check.
        videoParam = new VideoParam(position, videoUrl, thumbnailUrl,parentView, width, height);
    }

    private VideoParam videoParam;

    /**
     * The flag is stored as VideoParam.autoPlay.
     */
    public void setAutoWifi(boolean autoWifi){
        videoParam.autoPlay = autoWifi;
    }

    public void setSpm(String spm){
        videoParam.spm = spm;
    }

    public void setScm(String scm){
        videoParam.scm = scm;
    }

    public void setVideoId(String videoId){
        videoParam.videoId = videoId;
    }

    /**
     * Non-static inner class, so each instance keeps a reference to its enclosing PlayVideoEvent
     * and needs one to be created.
     */
    public class VideoParam{
        public int position;
        public String videoUrl;
        public String thumbnailUrl;
        public View parentView;
        public float width;
        public float height;
        public boolean autoPlay;

        public String spm;
        public String scm;
        public String videoId;

        public VideoParam(int position, String videoUrl, View parentView,
                          float width, float height, boolean autoPlay) {
            this.position = position;
            this.videoUrl = videoUrl;
            this.parentView = parentView;
            this.width = width;
            this.height = height;
            this.autoPlay = autoPlay;
        }

        /**
         * This form leaves autoPlay false until setAutoWifi is called.
         */
        public VideoParam(int position, String videoUrl,String thumbnailUrl, View parentView,
                          float width, float height) {
            this.position = position;
            this.videoUrl = videoUrl;
            this.thumbnailUrl = thumbnailUrl;
            this.parentView = parentView;
            this.width = width;
            this.height = height;
        }
    }

    @Override
    public int getEventId() {
        return 29909;
    }

    @Override
    public Object getParam() {
        return videoParam;
    }
}

/*
 * Packs everything needed to play a video into one VideoParams object and hands it to consumers as
 * the parameter under id 29909. The constructor fills position, URLs, parent view and size. The
 * setters then write the auto-play flag, spm, scm and video id into that same object, so values
 * set after getParam has been read are still visible through the returned reference.
 */
package com.taobao.android.detail.sdk.event.basic;

import android.view.View;

import com.taobao.android.trade.event.Event;

/**
 * 播放视频效果的事件
 */
public class VideoPlayEvent implements Event {

    /**
     * 视频播放效果中的参数，将作为事件的参数传递到消费该事件的模块中
     */
    private VideoParams params;

    /**
     * 构造函数
     *  @param position    位置
     * @param videoUrl    视频地址
     * @param thumbnailUrl 视频封面图片地址
     * @param parentView   视频需要放置的父控件
     * @param width        视频的宽度
     * @param height       视频的高度
     */
    public VideoPlayEvent(int position, String videoUrl, String thumbnailUrl, View parentView, float width, float height) {
        // Uses the six-argument VideoParams constructor, so videoId, spm, scm and autoPlay stay
        // null or false until the setters below are called.
        params = new VideoParams(position, videoUrl, thumbnailUrl, parentView, width, height);
    }


    /**
     * The flag is stored as VideoParams.autoPlay; this event reaches that field only through this
     * setter.
     */
    public void setAutoWifi(boolean isAutoWifi) {
        params.autoPlay = isAutoWifi;
    }

    public void setSpm(String spm) {
        params.spm = spm;
    }

    public void setScm(String scm) {
        params.scm = scm;
    }

    public void setVideoId(String videoId) {
        params.videoId = videoId;
    }

    /**
     * 获取事件编号，用于进行事件消费方的区分
     *
     * @return 事件编号
     */
    @Override
    public int getEventId() {
        return 29909;
    }

    /**
     * 获取事件需要传递的参数对象，用于事件传递参数给消费方
     *
     * @return 参数对象
     */
    @Override
    public Object getParam() {
        return params;
    }


    /**
     * Inner, non-static class, so each instance needs an enclosing VideoPlayEvent, as the
     * constructor above provides.
     */
    public class VideoParams {

        /**
         * 播放视频的图片索引
         */
        public int position;

        /**
         * videoId，唯一标示
         */
        public String videoId;

        /**
         * 视频地址
         */
        public String videoUrl;

        /**
         * 视频封面地址
         */
        public String thumbnailUrl;

        /**
         * 视频需要放置的父控件
         */
        public View parentView;

        /**
         * 视频的宽度
         */
        public float width;

        /**
         * 视频的高度
         */
        public float height;

        /**
         * wifi下是否自动播放
         */
        public boolean autoPlay;

        public String scm;

        public String spm;

        public VideoParams(int position, String videoUrl, String thumbnailUrl, View parentView, float width, float height) {
            this.position = position;
            this.videoUrl = videoUrl;
            this.thumbnailUrl = thumbnailUrl;
            this.parentView = parentView;
            this.width = width;
            this.height = height;
        }

        /**
         * Takes the auto-play flag directly but leaves thumbnailUrl, videoId, scm and spm null.
         */
        public VideoParams(int position, String videoUrl, View parentView, float width, float height, boolean autoPlay) {
            this.position = position;
            this.videoUrl = videoUrl;
            this.parentView = parentView;
            this.width = width;
            this.height = height;
            this.autoPlay = autoPlay;
        }
    }
}

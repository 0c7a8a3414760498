/*
 * Packs the settings needed to play a video into one VideoParams object under event id 29909. The
 * constructor fills in position, URLs, parent view and size, and the setters then add the autoplay
 * flag, spm, scm and video id to that same object. getParam returns this object itself, so later
 * setter calls change what any holder of it sees.
 */
package com.taobao.android.detail.sdk.event.basic;

import android.view.View;

import com.taobao.android.trade.event.Event;

public class VideoEvent implements Event {
    private VideoParams params;

    public VideoEvent(final int position, final String videoUrl, final String thumbnailUrl, final View parentView, final float width,
                      final float height) {
        params = new VideoParams(position, videoUrl, thumbnailUrl, parentView, width, height);
    }

    /**
     * The argument goes into autoPlay, which otherwise stays false because the constructor used
     * here never sets it.
     */
    public void setAutoWifi(boolean autoWifi) {
        params.autoPlay = autoWifi;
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
     * This is a non-static inner class, so each instance holds a reference to its enclosing
     * VideoEvent.
     */
    public class VideoParams {
        public int position;

        public String videoUrl;

        public String thumbnailUrl;

        public View parentView;

        public float width;

        public float height;

        public boolean autoPlay;

        public String spm;

        public String videoId;

        public String scm;

        public VideoParams(final int position, final String videoUrl, final String thumbnailUrl, final View parentView, final float width,
                           final float height) {
            this.position = position;
            this.videoUrl = videoUrl;
            this.thumbnailUrl = thumbnailUrl;
            this.parentView = parentView;
            this.width = width;
            this.height = height;
        }

        /**
         * Leaves thumbnailUrl, spm, videoId and scm null; VideoEvent itself only uses the other
         * constructor.
         */
        public VideoParams(final int position, final String videoUrl, final View parentView, final float width,
                           final float height, boolean autoPlay) {
            this.position = position;
            this.videoUrl = videoUrl;
            this.parentView = parentView;
            this.width = width;
            this.height = height;
            this.autoPlay = autoPlay;
        }
    }

    @Override
    public int getEventId() {
        return 29909;
    }

    @Override
    public Object getParam() {
        return params;
    }
}

/*
 * Event that hands the mini-window a player instance, its view, the source of playback and two
 * size pairs; all values are set once in the constructor and read from the public fields, since
 * getParam returns null.
 */
package com.taobao.android.detail.sdk.event.video;

import android.view.View;

import com.taobao.android.trade.event.Event;
import com.taobao.avplayer.DWInstance;

/**
 * 显示小窗事件
 */
public class ShowMinVideoEvent implements Event {

    public DWInstance dwInstance;
    /**
     * VideoEvents fills this from dwInstance.getView() at post time.
     */
    public View videoView;
    /**
     * Where the video came from: GALLERY, DESC or UNKNOWN.
     */
    public DetailVideoSource source;
    /**
     * Stored unchanged from the poster, separately from the originalW and originalH pair.
     */
    public int width, height;
    public int originalW, originalH;

    public ShowMinVideoEvent(DWInstance dwInstance, View videoView, DetailVideoSource source, int width, int height, int originalW, int originalH) {
        this.dwInstance = dwInstance;
        this.videoView = videoView;
        this.source = source;
        this.width = width;
        this.height = height;
        this.originalW = originalW;
        this.originalH = originalH;
    }

    @Override
    public int getEventId() {
        return 28000;
    }

    @Override
    public Object getParam() {
        return null;
    }
}

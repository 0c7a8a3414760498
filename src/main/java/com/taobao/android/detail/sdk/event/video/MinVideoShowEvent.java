/*
 * Event with id 28000 carrying a player instance, its view, the video source and two size pairs
 * for showing a small video; getParam returns null, so the data travels only in the public fields.
 */
package com.taobao.android.detail.sdk.event.video;

import android.view.View;

import com.taobao.android.trade.event.Event;
import com.taobao.avplayer.DWInstance;

public class MinVideoShowEvent implements Event {

    public View videoView;

    public DetailVideoSource source;

    public int width;

    public int height;

    public int originalW;

    public int originalH;

    public DWInstance dwInstance;

    public MinVideoShowEvent(DWInstance dwInstance,View view, DetailVideoSource source, int width, int height, int x, int y) {
        this.dwInstance=dwInstance;
        videoView = view;
        this.source = source;
        this.width = width;
        this.height = height;
        // The x and y arguments are stored as originalW and originalH, not as a position.
        originalW = x;
        originalH = y;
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

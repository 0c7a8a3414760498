// Stand-in for the DW video SDK's Weex video component (com.taobao.avplayer.component.weex; the SDK's player is not
// rebuilt and Weex renders no page here): a player's group, priority and bounds on the screen; play and pause have no
// player to drive.
package com.taobao.avplayer.component.weex;

import android.graphics.Rect;

public class DWSplayer {
    public String mSplayerGroup;
    public int mPriority;
    private final Rect componentSize = new Rect();

    public Rect getComponentSize() {
        return componentSize;
    }

    public void play() {
    }

    public void pause() {
    }
}

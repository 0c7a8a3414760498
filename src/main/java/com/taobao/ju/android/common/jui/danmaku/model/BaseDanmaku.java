package com.taobao.ju.android.common.jui.danmaku.model;

/**
 * One comment that flies over the view: its text, style and the time (on the view's clock, in ms)
 * at which it enters.
 */
public class BaseDanmaku {

    /** Scrolls from the right edge to the left. */
    public static final int TYPE_SCROLL_RL = 1;
    /** Stands still at the top. */
    public static final int TYPE_FIX_TOP = 5;

    public final int type;
    public CharSequence text;
    public int padding;
    public int priority;
    public boolean isLive;
    public long time;
    public float textSize = 24;
    public int textColor = 0xFFFFFFFF;
    public int textShadowColor;

    public BaseDanmaku(int type) {
        this.type = type;
    }
}

/*
 * Holds one marker for the progress bar: a float position, a source string, a drawable, and an
 * index that the constructor leaves at zero.
 */
package com.taobao.avplayer.dataobject;

import android.graphics.drawable.Drawable;

public class ProgressBubble {
    public float mPercentPostion;
    public String mSource;
    public Drawable mBubbleView;
    public int index;

    public ProgressBubble(float percentPostion, String source, Drawable bubbleView){
        mPercentPostion = percentPostion;
        mSource = source;
        mBubbleView = bubbleView;
    }

}

/*
 * Holds one navigation card for a video: its position as a fraction of playback, a source string
 * and a bubble drawable.
 */
package com.taobao.avplayer.dataobject;

import android.graphics.drawable.Drawable;

/**
 * 视频导航卡片对象
 */
public class DWNavInfo {

	public float mPercentPostion;
	public String mSource;
	public int index;
	public Drawable mBubbleView;
	
	public DWNavInfo(float percentPostion, String source, Drawable bubbleView){
		mPercentPostion = percentPostion;
		mSource = source;
		mBubbleView = bubbleView;
	}
}

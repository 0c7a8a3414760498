/*
 * Plain data holder for a pull-to-refresh animation: picture list, duration, background picture
 * and position arrays.
 */
package com.taobao.ju.android.common.widget.pulltorefresh;

import java.util.List;

public class PullRefreshAnimaConfig {
	public List<String> pics;//数组字段
	public int duration;
	public String bgPic;
	
	public float[] animationPos;
	public float[] bgPos;
	
}

/*
 * Plain data for the header's remote look; JuRefreshHeader reads only bgPos and animationPos.
 */
package com.taobao.ju.android.common.widget.pulltorefresh;

import java.util.List;

public class RefreshHeaderConfig {

	public int duration;
	public float[] bgPos;
	public float[] animationPos;
	public String bgPic;
	public List<String> pics;
	
}

/*
 * Holds the frame-animation settings that fastjson parses from a downloaded package's JSON config
 * file.
 */
package com.taobao.ju.android.common.widget.pulltorefresh;

import java.util.List;

public class AnimateConfig {
	public int duration;// 帧之间时间间隔
	public List<String> pics; // 动画图片列表
	public String bgPic; // 垫底图
	public float[] bgPos; // 垫底位置
	public float[] animationPos;// 动画位置
}

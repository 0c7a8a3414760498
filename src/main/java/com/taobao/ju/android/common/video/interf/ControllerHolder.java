/*
 * Groups a video controller's views with the image resource IDs for its start/pause and
 * fullscreen/exit-fullscreen icons, all as public fields with no logic of their own.
 */
package com.taobao.ju.android.common.video.interf;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

public class ControllerHolder {
	public View parentLayout; 
	public View controllerLayout;
	public SeekBar seekBar;
	public TextView currentTimeTv;
	public TextView totalTimeTv;
	public ImageView pauseButton;
	public ImageView fullScreenButton;
	
	/** 开始按钮图片资源ID */
	public int startResId;
	/** 暂停按钮图片资源ID */
	public int pauseResId;
	/** 全屏按钮图片资源ID */
	public int fullscreenResId;
	/** 非全屏按钮图片资源ID */
	public int unFullscreenResId;
}

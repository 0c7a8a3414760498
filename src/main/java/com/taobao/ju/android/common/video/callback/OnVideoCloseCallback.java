/*
 * Single-method callback that receives whether the view was full screen before it closed.
 */
package com.taobao.ju.android.common.video.callback;

public interface OnVideoCloseCallback {
	/**
	 * 
	 * @param isFullScreen 界面原来所处的方向，true代表原来处于全屏模式，false代表原来处于非全屏模式
	 */
	void onClose(boolean isFullScreen);
}

package com.taobao.ju.android.common.video.callback;

/**
 * Called when the player enters or leaves full screen, with the new configuration orientation and
 * a finish flag.
 */
public interface OnFixedScreenChangeCallback {
	/**
	 * 视频播放界面全屏和恢复的时候会调用
	 * @param isFullScreen
	 * @param newConfigOrientation
	 * @param isFinish
	 */
	void onScreenChanged(boolean isFullScreen, int newConfigOrientation, boolean isFinish);
}

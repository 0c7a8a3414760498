/*
 * Paired notifications for the start and end of a switch into or out of full screen.
 */
package com.taobao.ju.android.common.video.callback;

public interface OnScreenChangeCallback {
	void onScreenChangeBegin(boolean isFullScreen);

	void onScreenChangeFinish(boolean isFullScreen);
}

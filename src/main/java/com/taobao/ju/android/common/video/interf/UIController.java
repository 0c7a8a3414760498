/*
 * Declares what a media controller overlay supports: attaching to a parent view, showing, hiding
 * or toggling, resetting its views, showing play and full-screen state, and holding a player
 * controller.
 */
package com.taobao.ju.android.common.video.interf;

import android.view.ViewGroup;

public interface UIController {

	public void attachToParent(ViewGroup parent);

	public void detachedFromParent();

	public void show();

	public void hide();

	public void toggle();

	public void resetViews();

	public void setFullScreenState(boolean isIntoFullScreen);

	public void setPlayState(boolean isPlaying);
	
	public void setTimeVisibility(int visibility);
	
	public void setPlayerController(IPlayerController controller);
}

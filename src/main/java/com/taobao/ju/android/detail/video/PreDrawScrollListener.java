/*
 * One-shot pre-draw hook that positions the player once the overlay's window offset is known, then
 * starts playback.
 */
package com.taobao.ju.android.detail.video;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

class PreDrawScrollListener implements ViewTreeObserver.OnPreDrawListener {
	final ScrollPopVideoView popView;
	final ViewTreeObserver observer;
	final Rect rect;
	final String url;

	PreDrawScrollListener(ScrollPopVideoView popView, ViewTreeObserver observer, Rect rect, String url) {
		this.popView = popView;
		this.observer = observer;
		this.rect = rect;
		this.url = url;
	}

	@Override
	public boolean onPreDraw() {
		// Removing itself first makes it run for one frame only.
		observer.removeOnPreDrawListener(this);
		popView.scrollToLocation(rect.left, rect.top);
		if(popView.mVideoView!=null)
			popView.mVideoView.startVideo(url);
		// Returning false cancels this draw, so the next frame shows the player already in place.
		return false;
	}
}

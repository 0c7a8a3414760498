/*
 * Collects successfully loaded images into the view's URL-to-drawable map and schedules the view's
 * notifyImageSuccess runnable.
 */
package com.taobao.ju.android.common.widget.pulltorefresh;

import android.graphics.drawable.BitmapDrawable;

import com.taobao.phenix.intf.event.IPhenixListener;

class ImageSuccessListener implements IPhenixListener<com.taobao.phenix.intf.event.f> {
	final JuTotalImageView view;

	ImageSuccessListener(JuTotalImageView view) {
		this.view = view;
	}

	public boolean onHappen(com.taobao.phenix.intf.event.f event) {
		return handleResult(event, event.isImmediate());
	}

	public boolean handleResult(com.taobao.phenix.intf.event.f event, boolean immediate) {
		// Immediate results are re-posted through ImageDeliverRunnable, which calls back here with
		// immediate false on a later message-loop turn.
		if (immediate) {
			this.view.post(new ImageDeliverRunnable(this, event));
		} else {
			String url = event.getUrl();
			if (url != null) {
				BitmapDrawable bmDrawable = event.getDrawable();
				if (bmDrawable != null && view.mAnimaUrls != null) {
					view.mAnimaUrls.put(url, bmDrawable);
					// Removing before posting debounces: frames arriving within 80 ms of each
					// other lead to a single notifyImageSuccess run, 80 ms after the last one.
					view.removeCallbacks(view.notifyImageSuccess);
					view.postDelayed(view.notifyImageSuccess, 80L);
				}
			}
		}
		return true;
	}
}

/*
 * Assembles the view's downloaded frames into a looping animation once every URL in its map has a
 * drawable, then plays it, or shows only the first frame while the view is paused.
 */
package com.taobao.ju.android.common.widget.pulltorefresh;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

import java.util.Iterator;
import java.util.Map;

class BuildAnimationRunnable implements Runnable {
	final JuTotalImageView view;

	BuildAnimationRunnable(JuTotalImageView view) {
		this.view = view;
	}

	public void run() {
		if (view.mAnimaUrls == null || view.mAnimaUrls.size() <= 0)
			return;
		Iterator images = view.mAnimaUrls.entrySet().iterator();
		// 所有帧都已加载后才组装动画
		boolean allLoaded = true;
		// Any entry that is still null means a frame is outstanding, so the run exits and leaves
		// assembly to a later run.
		do {
			if (!images.hasNext())
				break;
			if (((Map.Entry) images.next()).getValue() == null) {
				allLoaded = false;
				break;
			}
		} while (true);
		if (!allLoaded) {
			return;
		}
		view.mAnimaDrawables = new AnimationDrawable();
		view.mAnimaDrawables.setOneShot(false);
		for (Object entry : view.mAnimaUrls.entrySet()) {
			Map.Entry itor = (Map.Entry) entry;
			if (itor.getValue() != null) {
				// Frames play for 50 ms each, in the map's iteration order.
				view.mAnimaDrawables.addFrame((Drawable) itor.getValue(), 50);
			}
		}
		view.setImageDrawable(view.mAnimaDrawables);
		if (view.mAnimaPaused) {
			view.mAnimaDrawables.stop();
			view.mAnimaDrawables.selectDrawable(0);
			return;
		}
		view.mAnimaDrawables.start();
	}
}

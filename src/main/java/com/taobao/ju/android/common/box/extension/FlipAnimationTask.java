/*
 * Repeating flip step: once the time since the last animation exceeds mScheduleDuration minus 100
 * ms, it swaps the front and back images and animates, then reposts the view's transition runnable
 * while attached.
 */
package com.taobao.ju.android.common.box.extension;

import com.taobao.ju.android.common.widget.motion.ParallaxImageView;

class FlipAnimationTask implements Runnable{

	final Transition3dButtonView view;
	FlipAnimationTask(Transition3dButtonView view){
		this.view = view;
	}


	@Override
	public void run() {
		if (System.currentTimeMillis() - view.mLastAnimateTime > view.mScheduleDuration - 100) {
			ParallaxImageView swap = view.mFrontView;
			view.mFrontView = view.mBackView;
			view.mBackView = swap;
			view.scheduleAnimate(0);
		}

		if (view.mAttachedToWindow)
			view.postDelayed(view.mTransitionRunnable, view.mScheduleDuration);
	}
}

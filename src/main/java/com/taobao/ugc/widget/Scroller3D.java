package com.taobao.ugc.widget;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

/**
 * This class encapsulates scrolling along the X, Y and Z axes. Interpolation
 * is supported.
 */
public class Scroller3D {
	private long startTime;
	private int duration;
	private float reciprocalDuration;

	// Scrolling variables.
	private float startX;
	private float startY;
	private float startZ;
	private float finalX;
	private float finalY;
	private float finalZ;
	private float currX;
	private float currY;
	private float currZ;
	private float deltaX;
	private float deltaY;
	private float deltaZ;

	private boolean finished = true;
	private Interpolator interpolator;

	/**
	 * Create a Scroller with the specified interpolator. If the interpolator is
	 * null, an AccelerateDecelerateInterpolator will be used.
	 */
	public Scroller3D(Interpolator interpolator) {
		this.interpolator = interpolator;
		if (this.interpolator == null) {
			this.interpolator = new AccelerateDecelerateInterpolator();
		}
	}

	public void startScroll(float startX, float startY, float startZ,
			float deltaX, float deltaY, float deltaZ, int duration) {
		startTime = AnimationUtils.currentAnimationTimeMillis();
		this.duration = duration;
		// Computed once so each frame multiplies instead of dividing. A zero duration gives
		// infinity here, but then the first computeScrollOffset takes the final branch and jumps
		// straight to the end.
		reciprocalDuration = 1.0f / this.duration;
		finished = false;

		this.startX = startX;
		this.startY = startY;
		this.startZ = startZ;
		this.finalX = this.startX + deltaX;
		this.finalY = this.startY + deltaY;
		this.finalZ = this.startZ + deltaZ;

		this.deltaX = deltaX;
		this.deltaY = deltaY;
		this.deltaZ = deltaZ;
	}

	/*
	 * Call this when you want to know the new location.  If it returns true, then you 
	 * should  invalidate.
	 * 
	 * @return  True if the scroll was still running before this call (the
	 *         position has been updated), false if it had already finished.
	 */
	public boolean computeScrollOffset() {
		if (finished) {
			return false;
		}

		int timePassed = (int) (AnimationUtils.currentAnimationTimeMillis() - startTime);

		if (timePassed < duration) {
			// Fraction of time elapsed, e.g. 100 ms into a 400 ms scroll gives 0.25 before
			// interpolation.
			final float sc = timePassed * reciprocalDuration;
			final float interpolatedValue = interpolator.getInterpolation(sc);
			currX = startX + interpolatedValue * deltaX;
			currY = startY + interpolatedValue * deltaY;
			currZ = startZ + interpolatedValue * deltaZ;
		} else {
			// Snaps to the stored end values rather than computing start plus delta, so the last
			// frame lands exactly on them.
			currX = finalX;
			currY = finalY;
			currZ = finalZ;
			finished = true;
		}

		// Also true on the frame that finishes, so the caller still draws the final position.
		return true;
	}

	public float getCurrX() {
		return currX;
	}

	public float getCurrY() {
		return currY;
	}

	public float getCurrZ() {
		return currZ;
	}

}

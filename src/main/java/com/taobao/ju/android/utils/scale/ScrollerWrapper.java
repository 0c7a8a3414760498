/*
 * Hides the choice between the platform Scroller and OverScroller behind one fling API.
 * getScroller picks the implementation once, from the device SDK level. Callers then start a
 * motion with fling, call computeScrollOffset each frame and read getCurrX/getCurrY while it
 * returns true, and can stop early with forceFinished. Each subclass owns one platform scroller
 * and forwards each call to it.
 */
package com.taobao.ju.android.utils.scale;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;
import android.widget.Scroller;

public abstract class ScrollerWrapper {
	public abstract boolean computeScrollOffset();

	public abstract void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY);

	public abstract void forceFinished(boolean finished);

	public abstract int getCurrX();

	public abstract int getCurrY();

	public static ScrollerWrapper getScroller(Context paramContext) {
		// OverScroller exists from API level 9. On an older device, for example SDK_INT 8, the
		// legacy Scroller is used, and the overscroll ranges passed to fling have no effect.
		if (Build.VERSION.SDK_INT < 9)
			return new LegacyScrollerWrapper(paramContext);
		else
			return new OverScrollerWrapper(paramContext);
	}

	private static class LegacyScrollerWrapper extends ScrollerWrapper {
		private Scroller scroller;

		public LegacyScrollerWrapper(Context paramContext) {
			this.scroller = new Scroller(paramContext);
		}

		@Override
		public boolean computeScrollOffset() {
			return this.scroller.computeScrollOffset();
		}

		// Scroller has no overscroll support, so overX and overY are ignored
		@Override
		public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY) {
			this.scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
		}

		@Override
		public void forceFinished(boolean finished) {
			this.scroller.forceFinished(finished);
		}

		@Override
		public int getCurrX() {
			return this.scroller.getCurrX();
		}

		@Override
		public int getCurrY() {
			return this.scroller.getCurrY();
		}
	}

	/**
	 * TargetApi only suppresses the lint API-level check. What keeps this class from being created
	 * below level 9 is the SDK check in getScroller.
	 */
	@TargetApi(9)
	private static class OverScrollerWrapper extends ScrollerWrapper {
		private OverScroller overScroller;

		public OverScrollerWrapper(Context paramContext) {
			this.overScroller = new OverScroller(paramContext);
		}

		@Override
		public boolean computeScrollOffset() {
			return this.overScroller.computeScrollOffset();
		}

		@Override
		public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY) {
			// overX and overY let the fling run that many pixels past the min/max bounds before
			// the OverScroller springs back.
			this.overScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
		}

		@Override
		public void forceFinished(boolean finished) {
			this.overScroller.forceFinished(finished);
		}

		@Override
		public int getCurrX() {
			return this.overScroller.getCurrX();
		}

		@Override
		public int getCurrY() {
			return this.overScroller.getCurrY();
		}
	}
}

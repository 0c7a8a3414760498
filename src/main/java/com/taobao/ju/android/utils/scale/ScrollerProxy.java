/*
 * Flings content with whichever Android scroller the device's API level supports, behind one
 * abstract interface. Callers get an instance from getScroller, start a fling with bounds, then
 * poll computeScrollOffset on each frame and read getCurrX and getCurrY while it returns true.
 * Each private subclass wraps its own scroller and forwards every call to it.
 */
package com.taobao.ju.android.utils.scale;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;
import android.widget.Scroller;

import com.taobao.verify.Verifier;

public abstract class ScrollerProxy {
	public ScrollerProxy() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	/**
	 * Picks the implementation by SDK level: on API 8 this returns the Scroller-backed proxy, and
	 * on API 9 or later it returns the OverScroller-backed one.
	 */
	public static ScrollerProxy getScroller(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            return new PreGingerScroller(context);
        } else {
            return new GingerScroller(context);
        }
    }

    /**
     * Advances the animation to the current time and returns true while it is still moving, so the
     * current coordinates are only fresh after this call.
     */
    public abstract boolean computeScrollOffset();

    /**
     * The min and max arguments bound the final position on each axis, while overX and overY take
     * effect only in the OverScroller version.
     */
    public abstract void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY);

	public abstract void forceFinished(boolean finished);

    public abstract int getCurrX();

    public abstract int getCurrY();

    private static class PreGingerScroller extends ScrollerProxy {
        private Scroller scroller;

        public PreGingerScroller(Context context) {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            scroller = new Scroller(context);
        }

        public boolean computeScrollOffset() {
            return scroller.computeScrollOffset();
        }

		// Scroller has no overscroll, so overX and overY are ignored
		public void fling(int startX, int startY, int velocityX, int velocityY,
				int minX, int maxX, int minY, int maxY, int overX, int overY) {
			scroller.fling(startX, startY, velocityX, velocityY, minX, maxX,minY, maxY);
		}

		public void forceFinished(boolean finished) {
			scroller.forceFinished(finished);
		}

		public int getCurrX() {
			return scroller.getCurrX();
		}

		public int getCurrY() {
			return scroller.getCurrY();
		}
    }

    /**
     * Lint is told this class targets API 9 because OverScroller first exists there, and
     * getScroller builds it only when SDK_INT is at least that level.
     */
    @TargetApi(9)
    private static class GingerScroller extends ScrollerProxy {
        private OverScroller scroller;

        public GingerScroller(Context context) {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            scroller = new OverScroller(context);
        }

        public boolean computeScrollOffset() {
            return scroller.computeScrollOffset();
        }

		public void fling(int startX, int startY, int velocityX, int velocityY,
				int minX, int maxX, int minY, int maxY, int overX, int overY) {
			// overX and overY give how far, in pixels, the fling may overshoot the min and max
			// bounds.
			scroller.fling(startX, startY, velocityX, velocityY, minX, maxX,
					minY, maxY, overX, overY);
		}

		/**
		 * Passing true stops the fling at its current position.
		 */
		public void forceFinished(boolean finished) {
			scroller.forceFinished(finished);
		}

		public int getCurrX() {
			return scroller.getCurrX();
		}

		public int getCurrY() {
			return scroller.getCurrY();
		}
    }
}

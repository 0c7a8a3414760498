/*
 * Picks a fling scroller by platform level and exposes one interface over it: below API 9 it wraps
 * a plain Scroller, otherwise an OverScroller. Callers start a fling, then on each frame call
 * computeScrollOffset and read getCurrX and getCurrY until it returns false. forceFinished stops
 * the motion. Each wrapper owns its own scroller instance and forwards every call to it unchanged.
 */
package com.taobao.ju.android.utils.scale;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;
import android.widget.Scroller;

/**
 * scroller compat，兼容大部分版本,根据不同版本调用不同的API，严格遵循大于9的时候调用overscroller
 *
 */

public abstract class ScrollerCompat {
    /**
     * SDK_INT is checked at runtime so that OverScroller, added in API 9, is only constructed on
     * devices that have it; SDK 8, for example, yields a ScrollerWrapper.
     */
    public static ScrollerCompat getScroller(Context context) {
        if (android.os.Build.VERSION.SDK_INT < 9) {
            return new ScrollerWrapper(context);
        } else {
            return new OverScrollerWrapper(context);
        }
    }

    /**
     * overX and overY give the overscroll range past the min and max bounds, and only the
     * OverScroller path uses them.
     */
    public abstract void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY);

    public abstract boolean computeScrollOffset();

    public abstract int getCurrX();

    public abstract int getCurrY();

    public abstract void forceFinished(boolean b);

    private static class ScrollerWrapper extends ScrollerCompat {
        private Scroller scroller;

        public ScrollerWrapper(Context context) {
            this.scroller = new Scroller(context);
        }

        @Override
        public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY) {
            // Scroller has no overscroll, so overX and overY are dropped here and the fling ends
            // within the min and max bounds.
            scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        }

        @Override
        public boolean computeScrollOffset() {
            return scroller.computeScrollOffset();
        }

        @Override
        public int getCurrX() {
            return scroller.getCurrX();
        }

        @Override
        public int getCurrY() {
            return scroller.getCurrY();
        }

        @Override
        public void forceFinished(boolean b) {
            scroller.forceFinished(b);
        }
    }

    @TargetApi(9)
    private static class OverScrollerWrapper extends ScrollerCompat {
        private OverScroller overScroller;

        public OverScrollerWrapper(Context context) {
            this.overScroller = new OverScroller(context);
        }

        @Override
        public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY) {
            overScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
        }

        @Override
        public boolean computeScrollOffset() {
            return overScroller.computeScrollOffset();
        }

        @Override
        public int getCurrX() {
            return overScroller.getCurrX();
        }

        @Override
        public int getCurrY() {
            return overScroller.getCurrY();
        }

        @Override
        public void forceFinished(boolean b) {
            overScroller.forceFinished(b);
        }
    }
}

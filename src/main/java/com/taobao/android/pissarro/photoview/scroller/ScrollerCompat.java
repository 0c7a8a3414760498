package com.taobao.android.pissarro.photoview.scroller;

import android.content.Context;
import android.os.Build;

/**
 * Common scroller API over OverScroller; getScroller chooses the subclass from the running SDK
 * level.
 */
public abstract class ScrollerCompat {

    /**
     * Returns a scroller suitable for the current SDK version.
     * 
     * @param context
     *            the context to be used for the scroller
     * @return a GingerbreadScroller below API 14, otherwise an IcsScroller
     */
    public static ScrollerCompat getScroller(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return new GingerbreadScroller(context);
        } else {
            return new IcsScroller(context);
        }
    }

    /**
     * Advances the scroll and returns true while it is still running. Callers read getCurrX and
     * getCurrY after calling it.
     */
    public abstract boolean computeScrollOffset();

    public abstract void fling(int startX, int startY, int velocityX,
            int velocityY, int minX, int maxX, int minY, int maxY, int overX,
            int overY);

    public abstract void forceFinished(boolean finished);

    public abstract int getCurrX();

    public abstract int getCurrY();

    public abstract boolean isFinished();
}

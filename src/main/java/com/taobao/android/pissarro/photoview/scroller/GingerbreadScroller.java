/*
 * Adapts OverScroller to the ScrollerCompat interface by forwarding each call, so fling animation
 * code can use one API across Android versions.
 */
package com.taobao.android.pissarro.photoview.scroller;

import android.annotation.TargetApi;
import android.content.Context;
import android.widget.OverScroller;

@TargetApi(9)
public class GingerbreadScroller extends ScrollerCompat {

    private boolean scrollPending = false;

    protected final OverScroller overScroller;

    public GingerbreadScroller(Context context) {
        overScroller = new OverScroller(context);
    }

    @Override
    public boolean computeScrollOffset() {
        if (scrollPending) {
            overScroller.computeScrollOffset();
            scrollPending = false;
        }

        // Returns true while the fling is still running, after moving getCurrX and getCurrY to the
        // current animation position.
        return overScroller.computeScrollOffset();
    }

    @Override
    public void fling(int startX, int startY, int velocityX, int velocityY,
            int minX, int maxX, int minY, int maxY, int overX, int overY) {
        // Velocities and bounds pass through unchanged; overX and overY let the fling run that
        // many pixels past the bounds.
        overScroller.fling(startX, startY, velocityX, velocityY, minX, maxX,
                minY, maxY, overX, overY);
    }

    @Override
    public void forceFinished(boolean finished) {
        overScroller.forceFinished(finished);
    }

    @Override
    public boolean isFinished() {
        return overScroller.isFinished();
    }

    @Override
    public int getCurrX() {
        return overScroller.getCurrX();
    }

    @Override
    public int getCurrY() {
        return overScroller.getCurrY();
    }
}

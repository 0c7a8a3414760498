/*
 * Draws one page at a time for a paging container. drawOnFling draws the left screen and
 * drawOnScrolling draws the right screen, each through the shared TransitionSource. In circular
 * mode, the page that wraps around is shifted by a full strip width so that it sits beside the
 * opposite end.
 */
package com.tmall.wireless.ui.widget.effect;

import android.graphics.Canvas;

/**
 * Default ViewPager Transition  
 */
public class TransitionDefault extends TransitionEffectMatrix{

	TransitionSource source;
	public TransitionDefault(){}
	public TransitionDefault(TransitionManager tm, int width, int height) {
		super(tm, width, height);
		this.source = tm.getTransitionSource();
	}

	@Override
	public void drawOnFling(Canvas canvas, long drawingTime) {
		final int childCount = source.getChildCount();
		// scrollBound is the scroll offset of the last page; for example, width 100 with 3
		// children gives 200.
		final int scrollBound = mWidth * (childCount - 1);
		final int leftScreen = source.getLeftScreenIndex();
		// In circular mode, after scrolling left past the first page, the last child is moved left
		// by count*width so that it appears before page 0; for example, -300 takes its left edge
		// from 200 to -100.
		if(leftScreen >= childCount - 1 && mScrollX <= 0 && source.isCircle()){
			canvas.save();
			canvas.translate(-scrollBound - mWidth, 0);
			source.startDrawChild(canvas, source.getChildAt(leftScreen), drawingTime);
			canvas.restore();
		}else{
			source.startDrawChild(canvas, source.getChildAt(leftScreen), drawingTime);
		}
	}

	@Override
	public void drawOnScrolling(Canvas canvas, long drawingTime) {
		final int childCount = source.getChildCount();
        final int scrollBound = mWidth * (childCount - 1);
        final int rightScreen = source.getRightScreenIndex();
        // This mirrors the fling case: after scrolling past the last page, child 0 is moved right
        // by count*width so that it appears after the last page.
        if(rightScreen == 0 && mScrollX > scrollBound && source.isCircle()){
            canvas.save();
            canvas.translate(mWidth + scrollBound, 0);
            source.startDrawChild(canvas, source.getChildAt(rightScreen), drawingTime);
            canvas.restore();
        }else{
        	source.startDrawChild(canvas, source.getChildAt(rightScreen), drawingTime);
        }
	}

}

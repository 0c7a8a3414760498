/*
 * Base page-transition effect. It stores the size and the latest scroll offset from scrollTo, then
 * draws the left and right screens. Each screen is drawn under the matrix that getMatrix returns
 * for its index. Here getMatrix returns an identity matrix, so children stay in their normal
 * places. Subclasses change the look by overriding getMatrix or the draw methods.
 */
package com.tmall.wireless.ui.widget.effect;

import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;

/**
 * Default matrix EffectTransition  
 */
public class TransitionEffectMatrix implements ITransitionEffect {

	/**
	 * This filter turns on anti-aliasing and bitmap filtering for every child drawn through
	 * drawOnScrolling.
	 */
	private final static DrawFilter filter = new PaintFlagsDrawFilter(0,
			Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	/**
	 * The same matrix is reset and returned on every getMatrix call, so each result must be used
	 * before the next call.
	 */
	protected Matrix mMatrix = new Matrix();
	protected int mWidth;
	protected int mHeight;
	/**
	 * This holds the value from the last scrollTo call, which subclasses use in their matrix
	 * calculations.
	 */
	protected int mScrollX;
	protected int mScrollY;
	
	TransitionManager dm;
	public TransitionEffectMatrix() {
	}
	public TransitionEffectMatrix(TransitionManager tm, int width, int height) {
		this.mWidth = width;
		this.mHeight = height;
		this.dm = tm;
	}
	public int getWidth() {
		return mWidth;
	}
	@Override
	public void setWidth(int mWidth) {
		this.mWidth = mWidth;
	}
	
	public int getHeight() {
		return mHeight;
	}
	@Override
	public void setHeight(int mHeight) {
		this.mHeight = mHeight;
	}
	@Override
	public void scrollTo(int scrollX, int scrollY) {
		this.mScrollX = scrollX;
		this.mScrollY = scrollY;
	}
	@Override
	public void drawOnFling(Canvas canvas, long drawingTime) {
		// A fling is drawn exactly like a scroll unless a subclass overrides this.
		drawOnScrolling(canvas, drawingTime);
	}
	@Override
	public void drawOnScrolling(Canvas canvas, long drawingTime) {
		TransitionSource source = dm.getTransitionSource();
		int leftScreen = source.getLeftScreenIndex();
    	int rightScreen = source.getRightScreenIndex();
        canvas.setDrawFilter(filter);

        // Each child gets its own save/restore, so one screen's matrix never carries over to the
        // other.
        canvas.save();
			canvas.concat(getMatrix(leftScreen, source));
            source.startDrawChild(canvas, source.getChildAt(leftScreen), drawingTime);
        canvas.restore();

        canvas.save();
			canvas.concat(getMatrix(rightScreen, source));
	        source.startDrawChild(canvas, source.getChildAt(rightScreen), drawingTime);
        canvas.restore();
	}
	
	/**
	 * Matrix for View which will be draw.
	 * @param screen index.
	 * @return Matrix 
	 */
	protected Matrix getMatrix(int screen, TransitionSource ts){
		mMatrix.reset();
		return mMatrix;
	}
	
	@Override
	public void destroy() {
	}

}

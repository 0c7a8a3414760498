/*
 * Draws a drawer-style page change. The left screen is pinned at the current scroll position, and
 * the right screen slides over it with its normal placement. Each scrollTo value from the base
 * class drives both draws. setHeight keeps the vertical centre that drawScreen uses up to date.
 */
package com.tmall.wireless.ui.widget.effect;

import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

/**
 * Like a drawer  
 */
public class TransitionDrawer extends TransitionEffectMatrix{

	/**
	 * This matrix is kept apart from the inherited mMatrix, so getMatrix does not overwrite the
	 * matrix that drawScreen builds.
	 */
	private Matrix matrix = new Matrix();
	private Camera mCamera;
	private int mCenterY;

	TransitionSource source;
	public TransitionDrawer(){}
	public TransitionDrawer(TransitionManager tm,int width, int height) {
		super(tm,width, height);
		mCamera = new Camera();
		mCenterY = height/2;
		this.source  = tm.getTransitionSource();
	}

	@Override
	public void setWidth(int mWidth) {
       super.setWidth(mWidth);
	}

	@Override
	public void setHeight(int height) {
		super.setHeight(height);
		// The centre must follow height changes, because drawScreen translates around it.
		mCenterY = height / 2;
	}

	@Override
	public void drawOnScrolling(Canvas canvas, long drawingTime) {
		// The left screen is drawn first so that the right screen is painted on top of it.
		int currentScreen = source.getRightScreenIndex();
    	int leftScrren = source.getLeftScreenIndex();
    	canvas.save();
			drawScreen(canvas, leftScrren, source.getChildAt(leftScrren), drawingTime);
		canvas.restore();
		
		canvas.save();
			canvas.concat(getMatrix(currentScreen, source));
			source.startDrawChild(canvas, source.getChildAt(currentScreen), drawingTime);
		canvas.restore();
	}
	
	public void drawScreen(Canvas canvas, int index, View child, long drawingTime){
		final int width = mWidth;
        final Camera camera = mCamera;
        final Matrix matrix = mMatrix;
		final int left = index * width;
		final int count = source.getChildCount();
		final int scrollX = mScrollX;
		// The left screen is skipped only when it is the last child and the scroll lies within
		// 0..width.
		if((index < count - 1 || scrollX < 0 || scrollX > width)){
			int xt = width / 2;
			int xl = scrollX + width / 2;
			// For a child that is not last, this only proceeds when the container is circular or
			// the scroll has reached the child's left edge.
			if(source.isCircle() || index < count -1 || scrollX >= left) {
				final float centerY = mCenterY;
	            camera.save();
	            camera.getMatrix(matrix);
	            camera.restore();
	            // The camera has no rotation applied, so the three translations add up to scrollX
	            // - left. That pins the child at the visible scroll position instead of letting it
	            // move with the strip.
	            matrix.preTranslate(-xt, -centerY);
	            matrix.postTranslate(xl, centerY);
	            canvas.save();
	            matrix.preTranslate(-left, 0);
	            canvas.concat(matrix);
				// This opens a fully opaque layer clipped to the child's bounds. The first restore
				// below pops this layer, and the second restore pops the earlier canvas.save.
				canvas.saveLayerAlpha(child.getLeft(), child.getTop(), child.getRight(),
						child.getBottom(), 255, Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
            source.startDrawChild(canvas, child, drawingTime);
            canvas.restore();
	            canvas.restore();
			}
		}
	}

	@Override
	protected Matrix getMatrix(int screen, TransitionSource source) {
		final Matrix matrix = this.matrix;
        final TransitionSource ts = source;
        final int count = ts.getChildCount();
        final int width = mWidth;
        matrix.reset();
        // This only shifts screen 0, and only when a circular container has scrolled past the last
        // page. Moving it by count*width places it after the last page; every other case draws at
        // the normal position.
        if(ts.isCircle() && (screen < count -1 || mScrollX >= 0)){
        	if(screen <=0 && mScrollX > (count -1) * width){
	            matrix.postTranslate(count * width, 0);
        	}
        }
        return matrix;
	}
}

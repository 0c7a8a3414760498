/*
 * Rotates each page about its vertical axis as it scrolls, like a turning cube. The angle grows by
 * 180 degrees per page width of distance between the page and the scroll offset. In circular mode
 * the wrapped pages get mirrored angles, and any page turned more than 90 degrees is hidden.
 */
package com.tmall.wireless.ui.widget.effect;

import android.graphics.Camera;
import android.graphics.Matrix;

/**
 * Rotate Y axis
 */
public class TransitionRotate extends TransitionEffectMatrix{

	protected Camera mCamera = new Camera();
	
	protected int centerX;
	protected int centerY;
	/**
	 * This is the number of degrees per pixel of offset; width 360 gives 0.5.
	 */
	protected float mFactor;
	
	public TransitionRotate() {
	}
	public TransitionRotate(TransitionManager tm,int width, int height) {
		super(tm,width, height);
		this.mFactor = 180.f/width;
	}
	@Override
	public void setWidth(int width) {
		super.setWidth(width);
		mFactor = 180.f/width;
	}
	@Override
	protected Matrix getMatrix(int screen, TransitionSource ts) {
		final int width = mWidth;
		final Camera camera = mCamera;
		final Matrix matrix = mMatrix;
		int left = screen * width ;
		// For example, with width 360, screen 1 and scrollX 180, left is 360 and the angle is 90.
		float degrees = (left - mScrollX) * mFactor; 
		centerX = left + (width/2);
		int count = ts.getChildCount();
		if(ts.isCircle()){
			if(screen >= count - 1 && mScrollX < 0){
				// The last page, wrapped to the left of page 0, starts at -180 and turns toward 0
				// as the scroll goes further negative.
				degrees = -mScrollX * mFactor - 180;
			}else if(screen <= 0 && mScrollX > (count - 1) * width){
				degrees = 180 - (mScrollX - (count -1) * width) * mFactor;
			}
		}
		// A page turned past 90 degrees would face away from the viewer, so it is scaled to
		// nothing instead.
		if(degrees > 90.f || degrees < -90.f){
			matrix.setScale(0,0);
		}else{
			camera.save();
			camera.rotateY(degrees);
			camera.getMatrix(matrix);
			camera.restore();

			matrix.preTranslate(-centerX, -centerY);
			// This moves the rotation pivot from the page's own centre to the centre of the
			// visible area.
			matrix.postTranslate(mScrollX + width/2, centerY);
		}
		return matrix;
	}

}

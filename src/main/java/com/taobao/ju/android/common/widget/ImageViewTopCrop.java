/*
 * Scales its drawable uniformly to fill the view width from the top-left corner, cutting off at
 * the bottom any height the view lacks. The MATRIX scale type set in each constructor makes
 * drawing use the matrix computed here.
 */
package com.taobao.ju.android.common.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class ImageViewTopCrop extends JuImageView {

    public ImageViewTopCrop(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public ImageViewTopCrop(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public ImageViewTopCrop(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        if(drawable != null) {
            Matrix matrix = getImageMatrix();
            // For example, a 720-px-wide drawable in a 360-px view gives 0.5, so a 1000-px-tall
            // image draws 500 tall; before layout getWidth() is 0, which onSizeChanged corrects
            // once the real width arrives.
            float scale = (float) getWidth() / (float) drawable.getIntrinsicWidth();
            matrix.setScale(scale, scale, 0, 0);
            setImageMatrix(matrix);
        }
        super.setImageDrawable(drawable);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Drawable drawable = getDrawable();
        if(drawable != null) {
            Matrix matrix = new Matrix(getImageMatrix());
            float scale = (float) w / (float) drawable.getIntrinsicWidth();
            matrix.setScale(scale, scale, 0, 0);
            setImageMatrix(matrix);
        }
    }

}

/*
 * Speed indicator that enlarges its image child as a touch point nears the image centre, and swaps
 * in a selected drawable while it is touched. onTouched takes coordinates in this layout's space
 * and returns whether they hit the image. Leaving the image, or calling onReleaseTouch, restores
 * the normal drawable and scale.
 */
package com.taobao.ju.android.wheelmode;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.ju.android.R;

/**
 * 轮盘可调速度指示按钮
 */

public class WheelSpeedIndicator extends FrameLayout {
    private ImageView mImageView;
    private TextView mTextView;

    private boolean mImageTouched = false;
    private float mScale = 1f;

    public WheelSpeedIndicator(Context context) {
        super(context);
    }

    public WheelSpeedIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelSpeedIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The layout must supply the image as the first child and the text as the second, or these
        // casts fail.
        mImageView = (ImageView) getChildAt(0);
        mTextView = (TextView) getChildAt(1);
    }

    public void onReleaseTouch() {
        mImageTouched = false;
        mImageView.setImageResource(R.drawable.jhs_home_ext_wheel_speed);
        mImageView.setScaleX(1f);
        mImageView.setScaleY(1f);
    }

    public boolean onTouched(float x, float y) {
        if (x >= mImageView.getLeft() && x < mImageView.getRight() && y >= mImageView.getTop() && y < mImageView.getBottom()) {
            int width = mImageView.getMeasuredWidth();
            int height = mImageView.getMeasuredHeight();

            float deltaX = mImageView.getLeft() + width / 2f - x;
            float deltaY = mImageView.getTop() + height / 2f - y;
            float distance = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY); // distance to the image center

            // Scale falls linearly with distance relative to width: width 100 and distance 50 give
            // 1.3 - 15/100 = 1.15, and the centre gives 1.3.
            mScale = 1.3f - distance * 0.3f / width;  // largest at the center
            mImageView.setScaleX(mScale);
            mImageView.setScaleY(mScale);

            // The drawable is swapped only on the first hit, not on every move inside the image.
            if (!mImageTouched) {
                mImageTouched = true;
                mImageView.setImageResource(R.drawable.jhs_home_ext_wheel_speed_selected);
            }
            return true;
        } else {
            if (mImageTouched) {
                onReleaseTouch();
            }
            return false;
        }
    }
}

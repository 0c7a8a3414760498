/*
 * A frame view with an image first and a text second that enlarges and swaps the image while a
 * finger is over it. onTouched takes a point in this view's coordinates and scales the image by
 * the point's closeness to the image center. Leaving the image, or calling onReleaseTouch,
 * restores the normal image and a scale of 1.
 */
package com.quariza.ju.android.homepage.ext.impl.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.ju.android.homepage.ext.R;

public class WheelSpeedIndicator extends FrameLayout {

    private ImageView mImageView;

    private TextView mTextView;

    /**
     * Ensures the selected image is set once per touch rather than on every move.
     */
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
        mImageView = (ImageView) getChildAt(0);
        mTextView = (TextView) getChildAt(1);
    }

    public void onReleaseTouch() {
        mImageTouched = false;
        mImageView.setImageResource(R.drawable.jhs_home_ext_wheel_speed);
        mImageView.setScaleX(1.0f);
        mImageView.setScaleY(1.0f);
    }

    public boolean onTouched(float x, float y) {
        if (x >= mImageView.getLeft() && x < mImageView.getRight() && y >= mImageView.getTop()
                && y < mImageView.getBottom()) {
            // update scale
            final int imageWidth = mImageView.getMeasuredWidth();
            final float dx = mImageView.getLeft() + imageWidth / 2f - x;
            final float dy = mImageView.getTop() + mImageView.getMeasuredHeight() / 2f - y;
            // Scale is 1.3 at the center and drops by 0.3 per image width of distance, e.g. width
            // 60 with the point 30 px from center gives 1.3 - 30 * 0.3 / 60 = 1.15.
            mScale = 1.3f - (float) Math.sqrt(dx * dx + dy * dy) * 0.3f / imageWidth;
            mImageView.setScaleX(mScale);
            mImageView.setScaleY(mScale);
            if (!mImageTouched) {
                mImageTouched = true;
                mImageView.setImageResource(R.drawable.jhs_home_ext_wheel_speed_selected);
            }

            // True tells the caller that the image itself was hit.
            return true;
        } else {
            if (mImageTouched) {
                onReleaseTouch();
            }

            return false;
        }
    }
}

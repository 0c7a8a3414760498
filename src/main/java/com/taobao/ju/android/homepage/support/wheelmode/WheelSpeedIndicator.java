/*
 * Shows one speed choice as an image (child 0) over text (child 1). The image grows the closer the
 * touch point is to its center and switches to a selected drawable while touched. The parent
 * controller calls onTouched with local coordinates on each event and onReleaseTouch when the
 * finger leaves.
 */
package com.taobao.ju.android.homepage.support.wheelmode;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.ju.android.homepage.R;

public class WheelSpeedIndicator extends FrameLayout {
    private ImageView mImageView;
    private TextView mTextView;
    /**
     * Makes sure the drawable is swapped only on entering or leaving the image, not on every move.
     */
    private boolean mImageTouched = false;
    private float mScale = 1;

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
        // Back to the normal drawable and scale.
        mImageView.setImageResource(R.drawable.jhs_home_wheel_speed);
        mImageView.setScaleX(1.0f);
        mImageView.setScaleY(1.0f);
    }

    public boolean onTouched(float x, float y) {
        boolean inImageView = x >= mImageView.getLeft() && x < mImageView.getRight()
                && y >= mImageView.getTop() && y < mImageView.getBottom();
        if (inImageView) {
            // effect that image is getting bigger and bigger
            int w = mImageView.getMeasuredWidth();
            float cx = mImageView.getLeft() + w / 2.0F;
            float cy = mImageView.getTop() + mImageView.getMeasuredHeight() / 2.0F;
            float dx = cx - x, dy = cy - y;
            float d = (float) Math.sqrt(dx * dx + dy * dy);
            // Scale is 1.3 at the center and drops by 0.3 per image width of distance. Example:
            // width 100 and distance 50 give 1.15.
            mScale = 1.3F - 0.3F * d / w;
            mImageView.setScaleX(mScale);
            mImageView.setScaleY(mScale);
            if (!mImageTouched) {
                mImageTouched = true;
                mImageView
                        .setImageResource(R.drawable.jhs_home_wheel_speed_selected);
            }
        } else if (mImageTouched) {
            // Leaving the image after touching it resets it once.
            onReleaseTouch();
        }
        
        // The controller picks this indicator's speed only when this is true.
        return inImageView;
    }
}

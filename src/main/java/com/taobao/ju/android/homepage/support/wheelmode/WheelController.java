/*
 * Lays out three speed indicator children on an arc around an anchor point, flies them out from
 * that anchor when shown, and turns a drag over them into a selected speed. setupAnchor must run
 * before layout places them. Each touch event is hit-tested against the children. Any indicator
 * whose image is under the finger sets the speed to its index plus one and grows. On release or
 * cancel, the listener gets the current speed and the controller hides itself.
 */
package com.taobao.ju.android.homepage.support.wheelmode;

import android.content.Context;
import android.graphics.Point;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class WheelController extends FrameLayout {
    public interface OnSelectSpeedListener {
        public void onSelectSpeed(int speed);
    }

    private WheelSpeedIndicator[] mIndicators;
    private WheelSpeedIndicator mLastTouchedIndicator;
    /**
     * Center of the arc in this view's coordinates; each indicator's center lies mRadius away from
     * it.
     */
    private Point mAnchorPoint = new Point();
    private int mRadius;
    /**
     * Keeps the last speed chosen, starting at 1, and is never reset. A release off every image
     * therefore reports the previous choice.
     */
    private int mSpeed = 1;
    private OnSelectSpeedListener mListener;

    private static final int START_ANGLE = 85;
    /**
     * Indicators sit at 85°, 45° and 5°, measured counter-clockwise from the positive x axis.
     */
    private static final int ANGLE_STEP = 40;

    public WheelController(Context context) {
        super(context);
    }

    public WheelController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelController(Context context, AttributeSet attrs,
                           int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout must have three WheelSpeedIndicator children in this order; anything else
        // fails the cast or leaves a null.
        mIndicators = new WheelSpeedIndicator[3];
        mIndicators[0] = (WheelSpeedIndicator) getChildAt(0);
        mIndicators[1] = (WheelSpeedIndicator) getChildAt(1);
        mIndicators[2] = (WheelSpeedIndicator) getChildAt(2);

        mRadius = (int) (getResources().getDisplayMetrics().density * 90);
        for (WheelSpeedIndicator indicator : mIndicators) {
            // Hidden until setVisibility(VISIBLE) runs animateIndicators.
            ViewCompat.setAlpha(indicator, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Does not call super, so children get only the positions on the arc.
        layoutIndicators();
    }

    private void layoutIndicators() {
        int x, y, angle;
        int indicatorCount = mIndicators.length;
        // All three share the size of the first indicator.
        int halfWidth = (int) (mIndicators[0].getMeasuredWidth() / 2.0f);
        int halfHeight = (int) (mIndicators[0].getMeasuredHeight() / 2.0f);

        for (int i = 0; i < indicatorCount; i++) {
            WheelSpeedIndicator indicator = mIndicators[i];
            angle = START_ANGLE - i * ANGLE_STEP;
            x = (int) (mAnchorPoint.x + mRadius * Math.cos(angle * Math.PI / 180.0f));
            // y is subtracted because screen y grows downward. Example: radius 180 at 45° puts the
            // center about (127, −127) from the anchor.
            y = (int) (mAnchorPoint.y - mRadius * Math.sin(angle * Math.PI / 180.0f));
            indicator.layout(x - halfWidth, y - halfHeight, x + halfWidth, y + halfHeight);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        WheelSpeedIndicator current = findIndicatorUnder(event.getX(), event.getY());
        // Moving from one indicator to another resets the one just left.
        if (mLastTouchedIndicator != null && mLastTouchedIndicator != current) {
            mLastTouchedIndicator.onReleaseTouch();
        }
        mLastTouchedIndicator = current;

        if (event.getAction() == MotionEvent.ACTION_CANCEL
                || event.getAction() == MotionEvent.ACTION_UP) {
            if (mListener != null) {
                mListener.onSelectSpeed(getSpeed());
            }

            if (mLastTouchedIndicator != null) {
                mLastTouchedIndicator.onReleaseTouch();
            }

            setVisibility(GONE);
        }

        // Always consumes the event, so the whole gesture stays here.
        return true;
    }

    private WheelSpeedIndicator findIndicatorUnder(float x, float y) {
        final int size = 3;
        WheelSpeedIndicator indicator = null;
        for (int i = 0; i < size; i++) {
            indicator = (WheelSpeedIndicator) getChildAt(i);
            if (x >= indicator.getLeft() && x < indicator.getRight()
                    && y >= indicator.getTop() && y < indicator.getBottom()) {
                // Passes coordinates local to the indicator; only a hit on its image changes the
                // speed.
                if (indicator.onTouched(x - indicator.getLeft(), y - indicator.getTop())) {
                    mSpeed = i + 1;
                }
                break;
            }

            // Cleared so a miss on all three returns null.
            indicator = null;
        }

        return indicator;
    }

    public void animateIndicators() {
        int angle;
        float transX, transY;
        for (int i = 0; i < mIndicators.length; i++) {
            WheelSpeedIndicator indicator = mIndicators[i];
            angle = START_ANGLE - i * ANGLE_STEP;
            transX = -(float) (mRadius * Math.cos(angle * Math.PI / 180.0f));
            // The negated arc offset starts each indicator exactly on the anchor, and the
            // animation then carries it out to its place.
            transY = -(float) (-mRadius * Math.sin(angle * Math.PI / 180.0f));
            ViewCompat.setTranslationX(indicator, transX);
            ViewCompat.setTranslationY(indicator, transY);

            ViewCompat.setAlpha(indicator, 1.0f);
            ViewCompat.animate(indicator).translationX(0.0f)
                    .translationY(0.0f).start();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            animateIndicators();
        } else {
            for (WheelSpeedIndicator indicator : mIndicators) {
                // Any visibility other than VISIBLE drops the indicators' alpha to 0, so the next
                // show must fly them out again.
                ViewCompat.setAlpha(indicator, 0.0f);
            }
        }
    }

    public void setOnSelectSpeedListener(OnSelectSpeedListener listener) {
        mListener = listener;
    }

    public void setupAnchor(int x, int y) {
        mAnchorPoint.set(x, y);
    }

    public int getSpeed() {
        return mSpeed;
    }
}

/*
 * A frame view that places three WheelSpeedIndicator children on an arc around an anchor point and
 * lets one drag pick a speed from 1 to 3. Positions come from mAnchorPoint and a fixed radius of
 * 90 density-scaled pixels, so setupAnchor should be called before layout. Making the view visible
 * starts each indicator over the anchor and animates it out to its arc spot, and any other
 * visibility hides them by zeroing alpha. During a touch, the indicator under the finger reports
 * whether its image was hit, which sets mSpeed; on UP or CANCEL the listener gets the speed and
 * the controller hides itself.
 */
package com.quariza.ju.android.homepage.ext.impl.wheel;

import android.content.Context;
import android.graphics.Point;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class WheelController extends FrameLayout {

    private final static int ANGLE_STEP = 40;
    /**
     * The first indicator sits at 85 degrees, almost straight above the anchor, and the next two
     * at 45 and 5 degrees, because each index subtracts 40.
     */
    private final static int START_ANGLE = 85;

    public interface OnSelectSpeedListener {
        public void onSelectSpeed(int speed);
    }

    private int mRadius;

    /**
     * Kept across gestures; it starts at 1 and changes only when an indicator reports that its
     * image was hit.
     */
    private int mSpeed;

    private WheelSpeedIndicator[] mIndicators;

    /**
     * The indicator under the finger at the previous event, so it can be released once the finger
     * leaves it.
     */
    private WheelSpeedIndicator mLastTouchedIndicator;

    private OnSelectSpeedListener mListener;

    private Point mAnchorPoint = new Point();

    public WheelController(Context context) {
        super(context);

        mSpeed = 1;
    }

    public WheelController(Context context, AttributeSet attrs) {
        super(context, attrs);

        mSpeed = 1;
    }

    public WheelController(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mSpeed = 1;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Expects three inflated children, all WheelSpeedIndicator, in arc order; the casts throw
        // otherwise.
        mIndicators = new WheelSpeedIndicator[3];
        mIndicators[0] = (WheelSpeedIndicator) getChildAt(0);
        mIndicators[1] = (WheelSpeedIndicator) getChildAt(1);
        mIndicators[2] = (WheelSpeedIndicator) getChildAt(2);
        mRadius = (int) (getResources().getDisplayMetrics().density * 90);
        for (WheelSpeedIndicator indicator : mIndicators) {
            // Indicators stay invisible until the controller is shown.
            ViewCompat.setAlpha(indicator, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // FrameLayout's own child placement is replaced entirely by the arc positions.
        layoutIndicators();
    }

    private void layoutIndicators() {
        // All indicators are sized from the first child's measurement.
        int cHalfWidth = (int) (mIndicators[0].getMeasuredWidth() / 2f);
        int cHalfHeight = (int) (mIndicators[0].getMeasuredHeight() / 2f);
        int index = 0;
        for (WheelSpeedIndicator indicator : mIndicators) {

            final int angle = START_ANGLE - index * 40;
            final int x = (int) (mAnchorPoint.x + mRadius * Math.cos(angle * Math.PI / 180));
            // Y is subtracted because screen y grows downward, e.g. a radius of 180 px at 45
            // degrees gives x = anchor.x + 127 and y = anchor.y - 127.
            final int y = (int) (mAnchorPoint.y - mRadius * Math.sin(angle * Math.PI / 180));

            indicator.layout(x - cHalfWidth, y - cHalfHeight, x + cHalfWidth, y + cHalfHeight);
            index++;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        WheelSpeedIndicator indicator = findIndicatorUnder(ev.getX(), ev.getY());
        // The finger moved off the previous indicator, onto another or onto none, so that
        // indicator gets back its normal image and scale.
        if (mLastTouchedIndicator != null && mLastTouchedIndicator != indicator) {
            mLastTouchedIndicator.onReleaseTouch();
        }

        mLastTouchedIndicator = indicator;

        final int action = ev.getAction();
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {

            // notify result while finished
            if (mListener != null) {
                // Reports the last chosen speed even when the finger lifts outside every
                // indicator.
                mListener.onSelectSpeed(getSpeed());
            }

            if (mLastTouchedIndicator != null) {
                mLastTouchedIndicator.onReleaseTouch();
            }
            // hide itself
            setVisibility(View.GONE);
        }

        // Consumes every event so the whole gesture stays with this view.
        return true;
    }

    private WheelSpeedIndicator findIndicatorUnder(float x, float y) {
        // Child order sets the speed: child 0 is speed 1.
        for (int i = 0; i < 3; i++) {
            WheelSpeedIndicator indicator = (WheelSpeedIndicator) getChildAt(i);
            if (x >= indicator.getLeft() && x < indicator.getRight() && y >= indicator.getTop()
                    && y < indicator.getBottom()) {

                // The point is converted to the indicator's own coordinates; only a hit on its
                // image changes mSpeed, but the indicator is returned for any point inside its
                // bounds.
                if (indicator.onTouched(x - indicator.getLeft(), y - indicator.getTop())) {
                    mSpeed = i + 1;
                }

                return indicator;
            }
        }

        return null;
    }

    public void animateIndicators() {

        int index = 0;
        for (WheelSpeedIndicator indicator : mIndicators) {
            final int angle = START_ANGLE - index * 40;
            final float startX = (float) -(mRadius * Math.cos(angle * Math.PI / 180));
            // Negating the layout offset puts each indicator over the anchor point at the start,
            // and the animation carries it out to its laid-out position.
            final float startY = (float) -(-mRadius * Math.sin(angle * Math.PI / 180));

            ViewCompat.setTranslationX(indicator, startX);
            ViewCompat.setTranslationY(indicator, startY);
            ViewCompat.setAlpha(indicator, 1f);

            ViewCompat.animate(indicator).translationX(0).translationY(0).start();
            index++;
        }
    }

    @Override
    public void setVisibility(final int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            animateIndicators();
        } else {
            // reset all indicators
            for (WheelSpeedIndicator indicator : mIndicators) {
                ViewCompat.setAlpha(indicator, 0f);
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

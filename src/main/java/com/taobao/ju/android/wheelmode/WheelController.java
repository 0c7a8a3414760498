/*
 * Shows three speed indicators on an arc around an anchor point and lets one press-and-drag
 * gesture choose among them. onFinishInflate takes the first three children as indicators and
 * hides them. setupAnchor sets the arc centre used by onLayout, and setVisibility(VISIBLE)
 * animates the indicators out from that centre. Each touch event hit-tests the indicators and sets
 * mSpeed to 1–3 when one accepts the point. On up or cancel, the view reports the speed to the
 * listener and hides itself.
 */
package com.taobao.ju.android.wheelmode;

import android.content.Context;
import android.graphics.Point;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class WheelController extends FrameLayout {
    /**
     * Indicator i sits at START_ANGLE - i * ANGLE_STEP degrees, counter-clockwise from the
     * positive x axis. The three indicators land at 85, 45 and 5 degrees.
     */
    private static final int START_ANGLE = 85;
    private static final int ANGLE_STEP = 40;

    private WheelSpeedIndicator[] mIndicators;
    private WheelSpeedIndicator mLastTouchedIndicator;
    private OnSelectSpeedListener mListener;

    private Point mAnchorPoint = new Point();
    private int mRadius;
    /**
     * Keeps the last accepted choice and is never reset when the wheel hides. A release that
     * touches no indicator reports the previous speed, which is 1 at first.
     */
    private int mSpeed = 1;

    public interface OnSelectSpeedListener {
        void onSelectSpeed(int speedTimes);
    }

    public WheelController(Context context) {
        super(context);
    }

    public WheelController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout must supply at least three children, and each must be a WheelSpeedIndicator,
        // or the casts throw.
        mIndicators = new WheelSpeedIndicator[3];
        mIndicators[0] = (WheelSpeedIndicator) getChildAt(0);
        mIndicators[1] = (WheelSpeedIndicator) getChildAt(1);
        mIndicators[2] = (WheelSpeedIndicator) getChildAt(2);
        // 90 dp in pixels, for example 270 px at density 3.
        mRadius = (int) (getResources().getDisplayMetrics().density * 90);
        for (WheelSpeedIndicator indicator : mIndicators) {
            ViewCompat.setAlpha(indicator, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutIndicators();
    }

    // places the indicators on an arc around the anchor point
    private void layoutIndicators() {
        // Every indicator is centred using the first one's measured size.
        int hw = (int) (mIndicators[0].getMeasuredWidth() / 2f);
        int hh = (int) (mIndicators[0].getMeasuredHeight() / 2f);
        int angle;
        int x, y;
        for (int i = 0; i < mIndicators.length; i++) {
            angle = START_ANGLE - i * ANGLE_STEP;
            x = (int) (mAnchorPoint.x + mRadius * Math.cos(angle * Math.PI / 180));
            // Screen y grows downward, so the sine term is subtracted to place positive angles
            // above the anchor. With radius 270 at 45 degrees, the centre is offset by about
            // (+190, -190).
            y = (int) (mAnchorPoint.y - mRadius * Math.sin(angle * Math.PI / 180));
            mIndicators[i].layout(x - hw, y - hh, x + hw, y + hh);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        WheelSpeedIndicator touchedIndicator = findIndicatorUnder(event.getX(), event.getY());

        // Releases the previously touched indicator once the finger leaves it or reaches another,
        // before the new one is remembered.
        if (mLastTouchedIndicator != null && mLastTouchedIndicator != touchedIndicator) {
            mLastTouchedIndicator.onReleaseTouch();
        }
        mLastTouchedIndicator = touchedIndicator;
        int action = event.getAction();
        // Up and cancel both commit the current mSpeed. Returning true below keeps this view
        // receiving the whole gesture after the down event.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            if (mListener != null) {
                mListener.onSelectSpeed(getSpeed());
            }
            if (mLastTouchedIndicator != null) {
                mLastTouchedIndicator.onReleaseTouch();
            }
            setVisibility(GONE);
        }

        return true;
    }

    private WheelSpeedIndicator findIndicatorUnder(float x, float y) {
        WheelSpeedIndicator indicator;
        for (int i = 0; i < 3; i++) {
            indicator = (WheelSpeedIndicator) getChildAt(i);
            // The bounds are half-open, so a point on a shared edge hits only one indicator.
            if (x >= indicator.getLeft() &&
                    x < indicator.getRight() &&
                    y >= indicator.getTop() &&
                    y < indicator.getBottom()
                    ) {
                // The indicator judges the point in its own coordinates, and child index 0, 1, 2
                // maps to speed 1, 2, 3. A rejected point still returns the indicator, so release
                // handling still sees it.
                if (indicator.onTouched(x - indicator.getLeft(), y - indicator.getTop())) {
                    mSpeed = i + 1;
                }
                return indicator;
            }
        }
        return null;
    }

    public void animateIndicators() {
        int angle;
        float tx, ty;
        for (int i=0;i<mIndicators.length;i++) {
            angle = START_ANGLE - i * ANGLE_STEP;
            // The translation cancels the layout offset (cosine here, the negated y offset below),
            // so each indicator starts at the anchor. Animating back to 0 fans it out along the
            // arc.
            tx = -(float) (mRadius * Math.cos(angle * Math.PI / 180));
            ty = -(float) (-mRadius * Math.sin(angle * Math.PI / 180));
            ViewCompat.setTranslationX(mIndicators[i], tx);
            ViewCompat.setTranslationY(mIndicators[i], ty);
            ViewCompat.setAlpha(mIndicators[i], 1);
            ViewCompat.animate(mIndicators[i])
                    .translationX(0)
                    .translationY(0)
                    .start();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Showing replays the fan-out animation. Any other visibility zeroes alpha, so the
        // indicators stay invisible until the next show.
        if (visibility == VISIBLE) {
            animateIndicators();
        } else {
            for (WheelSpeedIndicator indicator : mIndicators) {
                ViewCompat.setAlpha(indicator, 0);
            }
        }
    }

    public void setOnSelectSpeedListener(OnSelectSpeedListener listener) {
        mListener = listener;
    }

    /**
     * Takes effect on the next layout pass; this method does not request one.
     */
    public void setupAnchor(int x, int y) {
        mAnchorPoint.set(x, y);
    }

    public int getSpeed() {
        return mSpeed;
    }
}

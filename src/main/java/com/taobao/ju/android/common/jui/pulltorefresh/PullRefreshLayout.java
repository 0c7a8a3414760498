/*
 * Provides a vertical pull-to-refresh container with two children: the header view at index 0,
 * supplied by a RefreshHeader, and the scrollable content at index 1 (mTarget). When the content
 * cannot scroll up, a downward drag is intercepted and scaled by mRatio. The content moves down by
 * that amount, and the header receives the pull as a fraction of its measured height. On release,
 * if the pull reaches the header's refresh height, the content animates to that height, refreshing
 * starts and the listener fires; otherwise the content animates back to the top. The drag code and
 * both animations share mFrom, mFromPercentage, mCurrentTargetOffsetTop and mCurrPercentage.
 */
package com.taobao.ju.android.common.jui.pulltorefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.AbsListView;

public class PullRefreshLayout extends ViewGroup {

    /**
     * Only android:enabled is read from XML; the constructor reads it back as index 0 and defaults
     * it to true.
     */
    private static final int[] LAYOUT_ATTRS = new int[]{
            android.R.attr.enabled
    };

    /**
     * Delay in milliseconds before mCancel runs when updatePositionTimeout schedules it.
     */
    private static final long RETURN_TO_ORIGINAL_POSITION_TIMEOUT = 300L;
    private static final float ACCELERATE_INTERPOLATION_FACTOR = 1.5f;
    private static final float DECELERATE_INTERPOLATION_FACTOR = 2.0f;
    /**
     * A change of refreshing state is not applied until this many milliseconds have passed since
     * mRefreshStartTime; earlier calls are reposted.
     */
    private static final long MIN_REFRESHING_TIME = 1500L;
    private MotionEvent mDownEvent;
    private boolean mIsBeingDragged;
    private RefreshHeader mHeader;
    /**
     * Finger movement is multiplied by this before use, so 180 px of dragging moves the content
     * about 100 px.
     */
    private float mRatio = 0.5555556f;
    private int mTouchSlop;
    private int mMediumAnimationDuration;
    private boolean mRefreshing = false;
    /**
     * Set to the header's measured height in onMeasure, and -1 until then. It is the divisor for
     * the pull percentage and the point where square-root damping begins.
     */
    private float mDistanceToTriggerSync = -1;
    /**
     * Start top for whichever OffsetAnimation is running; each animate method writes it before
     * starting.
     */
    private int mFrom;
    /**
     * Header percentage at the moment an animation starts; OffsetAnimation interpolates from it to
     * its end percentage.
     */
    private float mFromPercentage = 0;
    /**
     * Set when the content starts animating back. While it is set, drags are ignored; the next
     * ACTION_DOWN clears it in onInterceptTouchEvent.
     */
    private boolean mReturningToStart;
    private final DecelerateInterpolator mDecelerateInterpolator;
    private final AccelerateInterpolator mAccelerateInterpolator;
    protected View mTarget;
    /**
     * Last known top of the content. onLayout uses it so a layout pass keeps the content at its
     * pulled or refreshing position.
     */
    int mCurrentTargetOffsetTop;
    private int mOriginalOffsetTop;
    float mCurrPercentage = 0;
    long mRefreshStartTime;
    /**
     * True while the content animates to the refresh position; onInterceptTouchEvent swallows all
     * touches during that time.
     */
    boolean mAnimateOffsetToRefreshPosition = false;
    private boolean mDisablePull = false;

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        // Both offset animations use this platform duration.
        mMediumAnimationDuration = getResources().getInteger(
                android.R.integer.config_mediumAnimTime);
        setWillNotDraw(false);
        getResources().getDisplayMetrics();
        mDecelerateInterpolator = new DecelerateInterpolator(DECELERATE_INTERPOLATION_FACTOR);
        mAccelerateInterpolator = new AccelerateInterpolator(ACCELERATE_INTERPOLATION_FACTOR);
        final TypedArray a = context.obtainStyledAttributes(attrs, LAYOUT_ATTRS);
        this.setEnabled(a.getBoolean(0, true));
        a.recycle();
        // Adding the header here puts it at index 0 before any children from XML are added, so the
        // content declared in XML follows it.
        setDefaultHeader();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(mCancel);
        removeCallbacks(mReturnToStartPosition);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mReturnToStartPosition);
        removeCallbacks(mCancel);
    }

    class EmptyAnimationListener implements AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

    }

    /**
     * One shared instance animates to offset 0; it is reset and given a fresh listener on each
     * use.
     */
    private final Animation mAnimateToStartPosition = new OffsetAnimation(
            0, "zero", 0, false);
    private Animation mAnimateToRefreshPosition = null;
    private final AnimationListener mReturnToStartPositionListener = new EmptyAnimationListener() {
        @Override
        public void onAnimationEnd(Animation animation) {
            // Once the target content has returned to its start position, reset
            // the target offset to 0
            mCurrentTargetOffsetTop = 0;
        }
    };

    private void animateOffsetToStartPosition(int from, AnimationListener listener) {
        mFrom = from;
        mAnimateToStartPosition.reset();
        mAnimateToStartPosition.setDuration(mMediumAnimationDuration);
        mAnimateToStartPosition.setAnimationListener(listener);
        mAnimateToStartPosition.setInterpolator(mDecelerateInterpolator);
        mTarget.startAnimation(mAnimateToStartPosition);
    }

    /**
     * Starting from the current top, the content moves to the header's refresh height, and the
     * header percentage is carried toward getRefreshPercentage.
     */
    private void animateOffsetToRefreshPosition(int from, AnimationListener listener) {
        // Built on each use, so the refresh height and percentage are read from the current
        // header at that moment.
        mAnimateToRefreshPosition = new OffsetAnimation((int) getRefreshHeight(), "header",
                getRefreshPercentage(), false);

        mFrom = from;
        mAnimateToRefreshPosition.reset();
        mAnimateToRefreshPosition.setDuration(mMediumAnimationDuration);
        mAnimateToRefreshPosition.setAnimationListener(listener);
        mAnimateToRefreshPosition.setInterpolator(mDecelerateInterpolator);
        mTarget.startAnimation(mAnimateToRefreshPosition);
    }

    // Moves the target from mFrom to targetOffset and animates the header percentage alongside.
    private class OffsetAnimation extends Animation {

        private int targetOffset;
        private String label;
        private float endPercentage;
        /**
         * Passed as the invoke flag to the header; both current instances pass false.
         */
        private boolean animateHeader;

        private OffsetAnimation(int offset, String label, float endPercentage,
                boolean animateHeader) {
            targetOffset = offset;
            this.label = label;
            this.endPercentage = endPercentage;
            this.animateHeader = animateHeader;
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            // If the start equals the original top, the content jumps straight to targetOffset.
            // Otherwise it is interpolated; for example, from 200 to 0 at time 0.5 gives 100.
            int targetTop = targetOffset;
            if (mFrom != mOriginalOffsetTop) {
                targetTop = (mFrom + (int) ((targetOffset - mFrom) * interpolatedTime));
            }
            // The offset is relative to the current top, because offsetTopAndBottom moves the view
            // by a delta.
            int offset = targetTop - mTarget.getTop();
            final int currentTop = mTarget.getTop();
            // The content is never moved above the layout's top: with a current top of 10 and an
            // offset of -30, the offset becomes -10.
            if (offset + currentTop < 0) {
                offset = 0 - currentTop;
            }
            setTargetOffsetTopAndBottom(offset);
            float tempFloat = mFromPercentage
                    + (endPercentage - mFromPercentage) * interpolatedTime;
            mHeader.setTriggerPercentage(tempFloat, animateHeader);
        }

    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /**
     * A non-zero value is stored and forwarded with its invoke flag to the header.
     */
    private void setTriggerPercentage(float percent, boolean invoke) {
        if (percent == 0f) {
            // Zero only resets the current percentage; the header is left untouched.
            mCurrPercentage = 0;
            return;
        }
        mCurrPercentage = percent;
        mHeader.setTriggerPercentage(percent, invoke);
    }

    /**
     * Only a change of state is acted on. If under MIN_REFRESHING_TIME has passed since
     * mRefreshStartTime, the same call is reposted for the remainder: at 500 ms elapsed it retries
     * after 1000 ms and is then checked again.
     */
    public void setRefreshing(boolean refreshing) {
        if (mRefreshing != refreshing) {
            long delay = System.currentTimeMillis() - mRefreshStartTime;
            if (delay > MIN_REFRESHING_TIME) {
                ensureTarget();
                mRefreshing = refreshing;
                mHeader.setRefreshing(mRefreshing);
                if (!mRefreshing) {
                    // Stopping sends the content back to the top through the same animation as a
                    // cancelled pull.
                    mReturnToStartPosition.run();
                }
            } else {
                postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        setRefreshing(refreshing);
                    }
                }, MIN_REFRESHING_TIME - delay);
            }

        }
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * Child 1 is taken as the content once; its original top, including padding, is captured at
     * that moment and later compared against mFrom.
     */
    private void ensureTarget() {
        if (mTarget == null) {
            mTarget = getChildAt(1);
            mOriginalOffsetTop = mTarget.getTop() + getPaddingTop();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The header is pinned at the top at its measured height. The content fills the padded
        // area but is shifted down by mCurrentTargetOffsetTop.
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        if (getChildCount() == 0) {
            return;
        }
        final int childLeft = getPaddingLeft();
        final int childTop = mCurrentTargetOffsetTop + getPaddingTop();
        final int childWidth = width - getPaddingLeft() - getPaddingRight();
        final int childHeight = height - getPaddingTop() - getPaddingBottom();
        final View header = getChildAt(0);
        header.layout(childLeft, getPaddingTop(), childLeft + childWidth,
                getPaddingTop() + header.getMeasuredHeight());
        getChildAt(1).layout(childLeft, childTop, childLeft + childWidth,
                childTop + childHeight);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With at least two children, the header is measured with the parent's specs and its
        // height becomes the trigger distance. The content is sized exactly to the padded area.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 1) {
            measureChild(getChildAt(0), widthMeasureSpec, heightMeasureSpec);
            mDistanceToTriggerSync = getChildAt(0).getMeasuredHeight();
            getChildAt(1).measure(
                    MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft()
                            - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop()
                            - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
    }

    /**
     * From API 14 the platform check is used. Below that, a list counts as scrolled if its first
     * visible item is past 0 or its first child sits above its top padding, and any other view
     * counts as scrolled if scrollY is positive.
     */
    public boolean canChildScrollUp() {
        boolean ret = false;
        if (android.os.Build.VERSION.SDK_INT < 14) {
            if (mTarget instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) mTarget;
                ret = absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0)
                                .getTop() < absListView.getPaddingTop());
            } else {
                ret = mTarget.getScrollY() > 0;
            }
        } else {
            ret = ViewCompat.canScrollVertically(mTarget, -1);
        }
        return ret;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true here keeps every touch from the content until the refresh ends.
        if (mRefreshing || mAnimateOffsetToRefreshPosition) {
            // refreshing or refresh position offset animation, do not dispatch
            // touch event
            return true;
        }
        if (mDisablePull) {
            return false;
        }
        ensureTarget();

        // A new press ends the block set by a return animation, so a fresh pull can begin.
        if (mReturningToStart && ev.getAction() == MotionEvent.ACTION_DOWN) {
            mReturningToStart = false;
        }

        boolean handled = false;
        // onTouchEvent returns true only for a move during a drag, so interception starts only
        // once a pull is recognised.
        if (isEnabled() && !mReturningToStart && !canChildScrollUp()) {
            handled = onTouchEvent(ev);
        }
        if (!handled) {
            handled = super.onInterceptTouchEvent(ev);
        }
        return handled;
    }

    /**
     * Left empty so children can never stop this layout from intercepting a pull.
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Nope.
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDisablePull) {
            return false;
        }
        if (mRefreshing) {
            // refreshing, do not handle touch event
            return true;
        }
        final int action = event.getAction();
        boolean handled = false;
        boolean refreshStarted = false;
        switch (action) {
        case MotionEvent.ACTION_DOWN:
            // The press is copied because later moves are measured against it; the copy is
            // recycled on UP or CANCEL.
            mCurrPercentage = 0;
            mDownEvent = MotionEvent.obtain(event);
            break;
        case MotionEvent.ACTION_MOVE:
            if (mDownEvent != null && !mReturningToStart) {
                final float eventY = event.getY();
                float yDiff = eventY - mDownEvent.getY();
                // A drag starts only when moving downward past the touch slop and more vertically
                // than horizontally; it stays set until UP or CANCEL.
                if (!mIsBeingDragged && yDiff > mTouchSlop) {
                    final float xDiff = event.getX() - mDownEvent.getX();
                    if (Math.abs(yDiff) > Math.abs(xDiff)) { // 移动在上下方向
                        mIsBeingDragged = true;
                    }
                }
                // For example, a 180 px pull becomes about 100 px. With a 200 px header, the
                // percentage is 0.5 and the content offset is 100.
                yDiff *= mRatio;
                if (mIsBeingDragged) {
                    setTriggerPercentage(yDiff / mDistanceToTriggerSync, true);
                    updateContentOffsetTop(yDiff);
                    handled = true;
                }
            }
            break;

        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
            // The pulled distance is the percentage times the trigger distance. With the clock
            // header it must reach 40% of the header height, so a 200 px header needs 80 px, or
            // about 144 px of finger travel.
            if (mDownEvent != null) {
                // 达到下拉刷新高度
                if (mCurrPercentage * mDistanceToTriggerSync >= mHeader.getRefreshHeight()) {
                    startRefresh();
                    refreshStarted = true;
                }
                mDownEvent.recycle();
                mDownEvent = null;
            }
            mIsBeingDragged = false;
            // Without a refresh, the content returns at once; any delayed mCancel is removed first
            // so it cannot run a second time.
            if (!refreshStarted) {
                removeCallbacks(mCancel);
                mCancel.run();
            }
            break;

        default:
            break;
        }

        return handled;
    }

    /**
     * The percentage is set to 1 and the content jumps to the refresh height. startRefresh then
     * animates from there and fires the listener, with no touch involved.
     */
    public void autoRefresh() {
        setTriggerPercentage(1, true);
        updateContentOffsetTop(getRefreshHeight());
        startRefresh();
    }

    /**
     * The current percentage becomes the animation's start value, and the flag blocks touches
     * until the animation ends.
     */
    private void startRefresh() {
        mFromPercentage = mCurrPercentage;
        if (mHeader != null) {
            mAnimateOffsetToRefreshPosition = true;
            animateOffsetToRefreshPosition(mCurrentTargetOffsetTop + getPaddingTop(),
                    new EmptyAnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // When the animation ends, the offset and percentage are pinned to the
                            // refresh position. setRefreshing(true) is applied, and it may be
                            // deferred if the previous refresh started under 1.5 s ago. Only then
                            // is the start time stamped and the listener told.
                            mCurrentTargetOffsetTop = (int) getRefreshHeight();
                            mCurrPercentage = getRefreshPercentage();
                            removeCallbacks(mCancel);
                            setRefreshing(true);
                            mAnimateOffsetToRefreshPosition = false;
                            mRefreshStartTime = System.currentTimeMillis();
                            if (mListener != null) {
                                mListener.onRefresh();
                            }
                        }

                    });
        }
    }

    /**
     * A negative pull is clamped to 0. Beyond the trigger distance the pull is damped, so with a
     * 200 px trigger distance, 800 becomes 200 × √4 = 400. The result is applied as a delta from
     * the current top.
     */
    private void updateContentOffsetTop(float targetY) {
        ensureTarget();
        final int currentTop = mTarget.getTop();
        if (targetY < 0) {
            targetY = 0;
        }
        final int targetOffsetTop = (int) targetY;
        // Beyond the trigger distance the pull is damped with a square root curve
        int offset = (targetY > mDistanceToTriggerSync
                ? (int) (mDistanceToTriggerSync * Math.sqrt(targetY / mDistanceToTriggerSync))
                : targetOffsetTop) - currentTop;
        setTargetOffsetTopAndBottom(offset);
    }

    /**
     * Below API 14 the view is invalidated explicitly after moving. The new top is recorded for
     * layout and the animations.
     */
    private void setTargetOffsetTopAndBottom(int offset) {
        mTarget.offsetTopAndBottom(offset);
        if (android.os.Build.VERSION.SDK_INT < 14) {
            mTarget.invalidate();
        }
        mCurrentTargetOffsetTop = mTarget.getTop();
    }

    /**
     * Used by setRefreshing(false). It marks the return, starts from the current percentage and
     * animates to the top; when that ends, the offset is reset to 0.
     */
    private final Runnable mReturnToStartPosition = new Runnable() {

        @Override
        public void run() {
            mReturningToStart = true;
            mFromPercentage = mCurrPercentage;
            if (mHeader != null) {
                animateOffsetToStartPosition(mCurrentTargetOffsetTop + getPaddingTop(),
                        mReturnToStartPositionListener);
            }

        }
    };

    /**
     * Same steps as mReturnToStartPosition; it runs when a pull is released short of the refresh
     * height, or after updatePositionTimeout.
     */
    final Runnable mCancel = new Runnable() {

        @Override
        public void run() {
            mReturningToStart = true;
            mFromPercentage = mCurrPercentage;
            if (mHeader != null) {
                animateOffsetToStartPosition(mCurrentTargetOffsetTop + getPaddingTop(),
                        mReturnToStartPositionListener);
            }
        }
    };

    /**
     * Any pending return is replaced, so only the latest schedule fires, 300 ms later.
     */
    private void updatePositionTimeout() {
        removeCallbacks(mCancel);
        postDelayed(mCancel, RETURN_TO_ORIGINAL_POSITION_TIMEOUT);
    }

    public interface OnRefreshListener {
        public void onRefresh();
    }

    private void setDefaultHeader() {
        ClockRefreshHeader clockHeader = new ClockRefreshHeader();
        this.setHeader(clockHeader);
    }

    /**
     * The old header's view is removed and the new one is inserted at index 0, so the content
     * stays at index 1.
     */
    public void setHeader(RefreshHeader header) {
        if (this.mHeader != null) {
            removeView(mHeader.getView(getContext(), this));
        }
        this.mHeader = header;
        addView(mHeader.getView(getContext(), this), 0);
    }

    public void setHeaderSource(int source) {
        if (mHeader != null) {
            mHeader.setSource(source);
        }
    }

    /**
     * The refresh height as a fraction of the header view's height; the clock header gives 0.4
     * once it has been laid out.
     */
    final float getRefreshPercentage() {
        return mHeader != null ? mHeader.getRefreshHeight()
                / ((float) mHeader.getView(getContext(), this).getHeight()) : 0;
    }

    final float getRefreshHeight() {
        return mHeader != null ? mHeader.getRefreshHeight() : 0;
    }

    OnRefreshListener mListener;

    /**
     * On animation end, marks the layout as refreshing and starts the header's refreshing
     * animation.
     */
    private final AnimationListener huitan = new AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            mRefreshing = true;
            mHeader.setRefreshing(true);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    /**
     * While true, both touch methods return early so no pull starts. Touches are still swallowed
     * during a refresh, because that check comes first in onInterceptTouchEvent.
     */
    public void disablePull(boolean disable) {
        mDisablePull = disable;
    }
}

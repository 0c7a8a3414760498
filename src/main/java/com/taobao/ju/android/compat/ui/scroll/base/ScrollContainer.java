/*
 * Turns a RelativeLayout into a vertically scrolling container for a header, an optional indicator
 * and a content child, with pull-to-refresh when the header is dragged below the top. The
 * container overrides dispatchTouchEvent, so handleTouchEvent sees each event before any child
 * does. Once a move passes the touch slop, the gesture either goes to the children or scrolls the
 * container itself through applyScrollDelta, which applies friction. On release, a fling may
 * start, and endTouch calls settleScroll to snap the scroll or start a refresh. computeScroll
 * advances the OverScroller and repeats the settle check through updateRefreshState. The shared
 * state is touchState, the last pointer position, the VelocityTracker and the refreshing flag.
 */
package com.taobao.ju.android.compat.ui.scroll.base;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.u;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.OverScroller;
import android.widget.RelativeLayout;

import com.taobao.ju.android.compat.ui.listview.NumberTipListView;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The getters find the header, indicator and content among the direct children by type. A missing
 * header or content makes them throw InflateException, while a missing indicator makes
 * getScrollIndicator return null.
 */
public class ScrollContainer extends RelativeLayout {
    private ScrollHeader header;
    private ScrollIndicator indicator;
    private ScrollContent content;

    /**
     * Runs both flings and settle animations; computeScroll reads its current position back into
     * scrollTo on every animation frame.
     */
    OverScroller scroller;
    private VelocityTracker velocityTracker;
    /**
     * The four thresholds below are set from ViewConfiguration in initScroller and stay zero until
     * it has run.
     */
    private int maxFlingVelocity;
    private int minFlingVelocity;
    private int touchSlop;
    private int overflingDistance;
    /**
     * The down position is kept for the synthetic move sent to the children. The last position is
     * the previous point of the active pointer, so each move delta is last minus current and is
     * positive when the finger moves up.
     */
    private float downX, downY;
    private float lastX, lastY;

    /**
     * Moves are ignored while this is invalid, and endTouch sets it back to -1 at the end of every
     * gesture.
     */
    private int activePointerId = MotionEvent.INVALID_POINTER_ID;
    /**
     * Delay in milliseconds before the refresh end runnable is run after pull to refresh is
     * triggered.
     */
    private long refreshDelay = 1000L;

    private SavedState savedState;
    /** Whether a synthetic move event was already dispatched to the content */
    private boolean dispatchedDown = false;
    /** Allows settle scrolling to run only once per scroll. */
    private AtomicBoolean refreshPending = new AtomicBoolean(false);

    /**
     * Stays null until the first ACTION_DOWN, which isTouchActive treats like STATE_REST;
     * updateRefreshState does not settle while it is null.
     */
    private TouchState touchState = null;

    /**
     * Each listener is called once per computeScroll pass, whether or not the scroller moved; a
     * null list skips notification.
     */
    private List<OnScrollListener> scrollListeners;

    /**
     * calculatePullDirection picks one of these from the dominant axis of a single move step, and
     * canScrollContent uses it to choose whether to ask the content.
     */
    public enum PullDirection {
        HORIZONTAL_LEFT, HORIZONTAL_RIGHT, VERTICAL_UP, VERTICAL_DOWN;
        public boolean isHorizontal() {
            return this == HORIZONTAL_LEFT || this == HORIZONTAL_RIGHT;
        }

        public boolean isVertical() {
            return this == VERTICAL_UP || this == VERTICAL_DOWN;
        }

        /**
         * True only when the finger moved toward the top of the screen, which is the case where
         * canScrollContent skips asking the content.
         */
        public boolean isUp() {
            return this == VERTICAL_UP;
        }
    }

    /** Initialization */

    public ScrollContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs);
    }

    public ScrollContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init(context, attrs);
    }

    /**
     * Both constructors end here. computeScroll and the fling code use scroller without a null
     * check, so initScroller must run before any drawing or touch; the two other init steps are
     * empty.
     */
    private void init(Context context, AttributeSet attrs) {
        // Allow this view group to draw
        setWillNotDraw(false);

        // Descendants get focus only if this view does not take it
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);

        // Makes sense for a scrolling container, I guess...
        setFocusable(true);

        this.initDefaults(context, attrs);

        // OverScroller initialization
        this.initScroller(context, attrs);

        // Now, do the misc initialization
        this.initListeners(context, attrs);
    }

    private void initDefaults(Context context, AttributeSet attrs) {

    }

    private void initScroller(Context context, AttributeSet attrs) {

        scroller = new OverScroller(context);
        setFocusable(true);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        setWillNotDraw(false);

        // The scaled values depend on display density, so every slop, velocity and overfling
        // threshold below is in pixels of this device.
        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        overflingDistance = configuration.getScaledOverflingDistance();
    }

    private void initListeners(Context context, AttributeSet attrs) {

    }

    /**
     * Measures the children with an unbounded height and extends the own height by the
     * measured scroll range.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This first pass gives this view a measured height, which each child's height spec below
        // is derived from.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            final View child = getChildAt(index);
            if (child == null) {
                continue;
            }
            final ViewGroup.LayoutParams layoutParams = child.getLayoutParams();

            final int childWidthMeasureSpec = getChildMeasureSpec(widthMeasureSpec,
                    getPaddingLeft() + getPaddingRight(), layoutParams.width);
            // Children get an unbounded height capped at nothing, sized from this view's measured
            // height minus vertical padding, so they may end up taller than the container.
            final int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight()
                    - getPaddingTop() - getPaddingBottom(), MeasureSpec.UNSPECIFIED);
            child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
        }

        // The second measure pass asks for the given height plus the header height and the
        // indicator's modified height; for example, 1000 with a header of 150 and an indicator of
        // 50 gives 1200.
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        final int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        // add the header and indicator heights to the given height
        final int modifiedHeightSize = heightSize + getMeasuredScrollRange();

        // A measure spec keeps its mode in the top two bits and its size in the lower bits, so
        // OR-ing the original mode with a size that fits in the low bits builds the spec.
        final int modifiedHeightSpec = heightSpecMode | modifiedHeightSize;
        super.onMeasure(widthMeasureSpec, modifiedHeightSpec);
    }

    /** pass/do not pass On Touch */

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // When a child disallows interception, the gathered velocity is dropped. ACTION_UP then
        // skips the fling unless a later move recreates the tracker through ensureVelocityTracker.
        if (disallowIntercept) {
            recycleVelocityTracker();
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    /**
     * ACTION_DOWN uses this to start each gesture with empty samples, obtaining a tracker only
     * when none is held.
     */
    private void resetVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            this.velocityTracker.clear();
        }
    }

    /**
     * Called when the active pointer changes, so samples from two fingers are not mixed into one
     * velocity.
     */
    private void clearVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
        }
    }

    private void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Advances the scroller, updates the refresh state and notifies the scroll listeners.
     */
    @Override
    public void computeScroll() {

        // computeScrollOffset stays true while a fling or settle is running, and each invalidate
        // schedules another draw and so another computeScroll.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate(getInvalidateRect());
        }

        // This runs on every pass, not just while the scroller moves, so a plain drag that leaves
        // the view past the threshold is also settled once the finger is up.
        updateRefreshState();

        if (scrollListeners != null) {
            for (OnScrollListener listener : scrollListeners) {
                listener.onScroll();
            }
        }
    }

    /**
     * Intercepting at dispatch lets the container decide per event what the children receive,
     * through super.dispatchTouchEvent, instead of relying on onInterceptTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return handleTouchEvent(ev);
    }

    private boolean handleTouchEvent(MotionEvent ev) {
        // While a refresh is pending, every event is swallowed, and neither the container nor its
        // children react to touch.
        if (refreshing.get()) {
            return true;
        }

        boolean consumed = true;

        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:

                // A new touch stops a running fling or settle, so the finger catches the container
                // where it currently is.
                abortFling();

                lastX = ev.getX();
                downX = lastX;

                lastY = ev.getY();
                downY = lastY;

                activePointerId = ev.getPointerId(0);

                dispatchedDown = false;

                touchState = TouchState.STATE_REST;

                resetVelocityTracker();
                velocityTracker.addMovement(ev);

                // The down always reaches the children so they can start their own tracking, but
                // its result is ignored and the container claims the gesture by returning true.
                super.dispatchTouchEvent(ev);
                return true;

            case MotionEvent.ACTION_MOVE:
                if (activePointerId != MotionEvent.INVALID_POINTER_ID) {
                    int pointerIndex = ev.findPointerIndex(activePointerId);
                    // findPointerIndex returns -1 when the active pointer is not part of this
                    // event.
                    if (pointerIndex == -1) {
                        // Invalid pointer, do nothing
                        return consumed;
                    }

                    final int x = (int) ev.getX(pointerIndex);
                    final int y = (int) ev.getY(pointerIndex);

                    // For example, lastY 500 and y 480 give +20, which scrolls the container
                    // toward its end.
                    final int scrollDeltaXCurrTouch = (int) (lastX - x);
                    int scrollDeltaYCurrTouch = (int) (lastY - y);

                    final int absDeltaX = Math.abs(scrollDeltaXCurrTouch);
                    final int absDeltaY = Math.abs(scrollDeltaYCurrTouch);
                    // Touches in the lower half of the content are shifted up by half the content
                    // height before hit testing; for example, with a content height of 800, y 600
                    // becomes 200.
                    int modifiedY = y;
                    if (y > getScrollContentHeight() / 2) {
                        modifiedY = y - getScrollContentHeight() / 2;
                    }

                    final PullDirection direction = calculatePullDirection(lastX, lastY, x, y);
                    final boolean atEnd = isScrolledToEnd();

                    // The first move past the slop fixes the state for the whole gesture. Until
                    // then the method returns before lastX and lastY are updated, so the delta
                    // keeps growing from the down point.
                    if (touchState == TouchState.STATE_REST) {
                        // This runs on every move while in STATE_REST, so ancestors stop
                        // intercepting as soon as the finger moves.
                        requestParentNoIntercept();

                        // On first move
                        if (absDeltaY > touchSlop) {
                            // Take the touch slop off the delta
                            if (scrollDeltaYCurrTouch > 0) {
                                // Removing the slop avoids a jump when scrolling starts; for
                                // example, a delta of 30 with a slop of 8 becomes 22.
                                scrollDeltaYCurrTouch -= touchSlop;
                            } else {
                                scrollDeltaYCurrTouch += touchSlop;
                            }
                        }
                        // The horizontal test comes first. A horizontal step whose x delta is
                        // still within the slop falls through to the early return.
                        if (direction.isHorizontal() && absDeltaX > touchSlop) {
                            touchState = TouchState.STATE_CHILD_X_SCROLLING;
                        } else if (direction.isVertical() && absDeltaY > touchSlop) {
                            // The container starts scrolling vertically
                            touchState = TouchState.STATE_SCROLLING;

                            // This is true when the container is already at its end and the
                            // content can take the pull (always so for an upward pull); in that
                            // case no synthetic move is sent.
                            final boolean swipeOnly = atEnd && canScrollContent(direction,
                                    scrollDeltaYCurrTouch, x, modifiedY);

                            // A synthetic move at the down x and slop plus one pixel below the
                            // down y is sent, with dispatchedDown marking that the later forwarded
                            // moves must be offset.
                            if (!swipeOnly) {
                                // move the children past their touch slop as well
                                super.dispatchTouchEvent(MotionEvent.obtain(ev.getDownTime(),
                                        ev.getEventTime(), MotionEvent.ACTION_MOVE, downX,
                                        downY + touchSlop + 1.0f, ev.getMetaState()));
                                dispatchedDown = true;
                            }
                        } else {
                            return consumed;
                        }
                    }

                    // Worked out after the state is fixed, for every scrolling move, using the
                    // delta with the slop already removed on the first move.
                    final boolean consumedDelta = canScrollContent(direction, scrollDeltaYCurrTouch, x,
                            modifiedY);
                    // The position is committed only after the early returns above, so skipped
                    // moves add up into the next delta.
                    lastX = x;
                    lastY = y;
                    ensureVelocityTracker();
                    velocityTracker.addMovement(ev);
                    // Horizontal gestures are passed through untouched, and the container never
                    // scrolls during them.
                    if (touchState == TouchState.STATE_CHILD_X_SCROLLING) {
                        // Horizontal drags go to the children
                        return super.dispatchTouchEvent(ev);
                    } else if (touchState == TouchState.STATE_SCROLLING) {
                        // scroll event
                        if (consumedDelta && atEnd) {
                            // Once the container is at its end and the content can move, moves go
                            // to the children, shifted down by twice the slop plus one when the
                            // synthetic move was sent; with a slop of 8 that is 18 pixels.
                            if (dispatchedDown) {
                                return super.dispatchTouchEvent(MotionEvent.obtain(ev.getDownTime(),
                                        ev.getEventTime(), MotionEvent.ACTION_MOVE, ev.getX(),
                                        ev.getY() + 2.0f * (touchSlop + 1.0f), ev.getMetaState()));
                            } else {
                                return super.dispatchTouchEvent(ev);
                            }

                        } else {
                            // Otherwise the container scrolls itself, and the children get none of
                            // these moves because the method returns true.
                            applyScrollDelta(scrollDeltaYCurrTouch);
                        }
                    }


                }

                break;
            case MotionEvent.ACTION_POINTER_DOWN: {
                // The new finger becomes the active pointer, and its own position replaces the
                // last one so the next delta does not jump.
                final int newPointerIndex = ev.getActionIndex();
                lastX = ev.getX(newPointerIndex);
                lastY = ev.getY(newPointerIndex);
                activePointerId = ev.getPointerId(newPointerIndex);
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                handlePointerUp(ev);

                // handlePointerUp may have switched the active pointer, so its position is read
                // again here and skipped if it is absent.
                final int pointerIndex = ev.findPointerIndex(activePointerId);
                if (pointerIndex != -1) {
                    lastX = ev.getX(pointerIndex);
                    lastY = ev.getY(pointerIndex);
                }
                break;
            }
            case MotionEvent.ACTION_UP:

                // A fling only follows a container-scrolling gesture that has not reached the end
                // and still has a tracker.
                if (touchState == TouchState.STATE_SCROLLING && !isScrolledToEnd()
                        && velocityTracker != null) {
                    final VelocityTracker vt = velocityTracker;
                    // Units of 1000 give pixels per second, capped at maxFlingVelocity. The
                    // velocity is negated because a downward finger speed is positive while
                    // scrollY must decrease.
                    vt.computeCurrentVelocity(1000, maxFlingVelocity);
                    final int initialVelocity = (int) vt.getYVelocity(activePointerId);
                    if (Math.abs(initialVelocity) > minFlingVelocity) {
                        fling(-initialVelocity);
                    }
                }

            {
                // After the optional fling, ACTION_UP ends the same way as ACTION_CANCEL.
                return endTouch(ev);
            }

            case MotionEvent.ACTION_CANCEL:
                return endTouch(ev);

            default:
                break;
        }

        return consumed;
    }

    /**
     * Settling comes first and may start an animation or a refresh; the tracker, the pointer and
     * the synthetic-move flag are then reset for the next gesture.
     */
    private boolean endTouch(MotionEvent ev) {
        settleScroll();
        recycleVelocityTracker();
        dispatchedDown = false;
        activePointerId = -1;
        // A vertical gesture that ends over the header or indicator keeps its final event from the
        // children; any other ending is forwarded so children see the up or cancel.
        if (touchState == TouchState.STATE_SCROLLING && isTouchInHeaderArea((int) ev.getX(),
                (int) ev.getY())) {
            // The scroll ended inside the header area, the event is not passed on
            touchState = TouchState.STATE_REST;
            return true;
        } else {
            touchState = TouchState.STATE_REST;
            return super.dispatchTouchEvent(ev);
        }
    }

    // package private, tells the header that the pull was released
    final void notifyPullReleased() {
        if (getScrollHeader() != null) {
            getScrollHeader().onPullReleased();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean consumed = super.onInterceptTouchEvent(ev);
        return consumed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean consumed = super.onTouchEvent(ev);
        return consumed;
    }

    /**
     * The pointer index is taken from the action bits, the same value getActionIndex gives. If the
     * lifted finger was the active one, the other of the first two pointers takes over and the
     * velocity samples are cleared.
     */
    private void handlePointerUp(MotionEvent ev) {
        final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >>
                MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        final int pointerId = ev.getPointerId(pointerIndex);
        if (pointerId == activePointerId) {
            // This was our active pointer going up. Choose a new
            // active pointer and adjust accordingly.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            lastX = (int) ev.getX(newPointerIndex);
            lastY = (int) ev.getY(newPointerIndex);
            activePointerId = ev.getPointerId(newPointerIndex);

            clearVelocityTracker();
        }
    }

    /**
     * Scroller stuff
     */

    private void fling(int velocityY) {
        // A fling only starts while scrollY lies in [0, header scroll range). It moves y alone,
        // between 0 and getScrollRange, with overflingDistance allowed past each end.
        if (Math.abs(getScrollY()) < getHeaderScrollRange() && getScrollY() >= 0) {
            scroller.fling(getScrollX(), getScrollY(), // start
                    0, velocityY, // velocities
                    0, 0, // x
                    0, getScrollRange(), // y
                    0, overflingDistance); // overscroll

            invalidate(getInvalidateRect());
        }
    }

    /**
     * Used to safely manage the abortAnim state)
     */
    private void abortFling() {
        // Also safe to call before initScroller has run, because of the null check.
        if (scroller != null && !scroller.isFinished()) {
            scroller.abortAnimation();
        }
    }

    /** Utility */

    private PullDirection calculatePullDirection(float lastX, float lastY, float newX, float newY) {
        // Ties go to the vertical axis and a zero y step counts as up; for example, dx 5 and dy -5
        // give VERTICAL_UP, and no movement at all also gives VERTICAL_UP.
        final int xDiff = (int) (newX - lastX);
        final int yDiff = (int) (newY - lastY);

        if (Math.abs(xDiff) > Math.abs(yDiff)) {
            return xDiff > 0 ? PullDirection.HORIZONTAL_RIGHT : PullDirection.HORIZONTAL_LEFT;
        } else {
            return yDiff > 0 ? PullDirection.VERTICAL_DOWN : PullDirection.VERTICAL_UP;
        }
    }

    // ##################################################################################
    // Header, indicator and content
    // ##################################################################################

    private boolean isScrolledToEnd() {
        // True once the header and indicator ranges are fully scrolled off, that is, when scrollY
        // is at least getScrollRange.
        return getScrollHeader() != null && getScrollY() >= getScrollRange();
    }

    public boolean isTouchActive() {
        // True from the first move of a gesture to its end, and false before any touch, because
        // the state is null then.
        return touchState != null && touchState != TouchState.STATE_REST;
    }

    public interface OnScrollListener {
        void onScroll();
    }


    /**
     * The delta is negated here and negated again inside canChildScroll, so the content is asked
     * about the original move delta, which is negative when the finger moves down.
     */
    private boolean canScrollContent(PullDirection direction, int dy, final int x,
                                     final int modifiedY) {
        if (direction.isUp()) { // 头部阻尼上拉，无所谓是否可以滑动~
            return true;
        } else { // 下拉的情况下，内容是可以滑动的，那就禁止下拉
            return this.canChildScroll(getScrollContent(), false, -dy, x, modifiedY);
        }
    }

    /**
     * Hit-tests from the topmost child down, turning the point into each child's coordinates by
     * adding the group's scroll offset and subtracting the child's origin. It returns true if any
     * hit descendant can scroll by the given amount. The top-level call passes false, so the
     * content view counts only if it is a NumberTipListView.
     */
    protected boolean canChildScroll(View view, boolean checkV, int dy, final int x, final int y) {
        if (view instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) view;
            int scrollX = view.getScrollX();
            int scrollY = view.getScrollY();
            int count = group.getChildCount();
            for (int i = count - 1; i >= 0; i--) {
                final View child = group.getChildAt(i);
                if (x + scrollX >= child.getLeft() && x + scrollX < child.getRight()
                        && y + scrollY >= child.getTop() && y + scrollY < child.getBottom()
                        && canChildScroll(child, true, dy, x + scrollX - child.getLeft(),
                        y + scrollY - child.getTop())) {
                    return true;
                }
            }
        }

        // A leaf counts as scrollable only through NumberTipListView.canScrollInDirection or, for
        // nested views, the u.b call with the negated delta.
        boolean canScroll = false;
        if (view instanceof NumberTipListView) {
            canScroll = ((NumberTipListView) view).canScrollInDirection(-dy);
        } else if (checkV) {
            canScroll = u.b(view, -dy);
        }
        return canScroll;
    }

    /**
     * The request travels up the parent chain and lasts for the current gesture.
     */
    private void requestParentNoIntercept() {
        final ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * The MAX_VALUE marker from clampScrollDelta means the move leaves the allowed range. The
     * container then snaps to getScrollRange when moving toward the end and to the maximum pull
     * distance when pulling down.
     */
    private void applyScrollDelta(int scrollDelta) {
        if (scrollDelta != 0) {
            final int clampedDelta = clampScrollDelta(scrollDelta);
            if (clampedDelta == Integer.MAX_VALUE) {
                if (scrollDelta > 0) {
                    scrollTo(0, getScrollRange());
                } else {
                    scrollTo(0, -getMaxPullToRefreshDistance());
                }
            } else {
                scrollBy(0, clampedDelta);
            }
        }
    }

    /**
     * Applies the pull friction to the scroll delta; returns Integer.MAX_VALUE when the
     * scroll would leave the allowed range.
     */
    private int clampScrollDelta(int scrollDelta) {
        // Targets in (0, scroll range] pass through unchanged. Only targets at or below zero get
        // friction, and targets above the range or beyond the pull limit get the marker.
        int scrollRange = getScrollRange();
        final int scrolledAbsDelta = Math.abs(getScrollY());
        final int scrolledDelta = getScrollY() + scrollDelta;
        final int modifiedDelta = Math.abs(scrolledDelta);
        final int refreshDistance = getMaxPullToRefreshDistance();
        // The marker is returned when the target passes the scroll range, or when it is negative
        // while the current pull already exceeds the maximum pull distance.
        if (scrolledDelta > 0 && modifiedDelta > scrollRange || scrolledDelta < 0
                && scrolledAbsDelta > refreshDistance) {
            scrollDelta = Integer.MAX_VALUE;
        } else if (scrolledDelta <= 0) {
            // The scale is the pull distance still left before the maximum, so friction grows as
            // the header is pulled further.
            float scale;
            if (scrolledAbsDelta <= refreshDistance) {
                scale = Math.max(0f, refreshDistance - scrolledAbsDelta);
            } else {
                scale = Math.max(0f, refreshDistance - modifiedDelta);
            }
            float friction = getPullToRefreshFriction();
            if (scrollDelta > 0) {
                // scrolling back up, limited by the scroll range
                scrollDelta = Math.min(scrollDelta, scrollRange - getScrollY());
            } else {
                // pulling the header further down is slowed by the friction
                final float val = Math.min(scale / refreshDistance * scrollDelta * friction, 0f);
                // For example, with a maximum pull of 350, scrollY -175, a delta of -20 and
                // friction 1.0, the scale is 175 and the delta becomes -10; the max keeps it from
                // passing the remaining 175.
                scrollDelta = Math.max(
                        Math.round(val),
                        -(refreshDistance - scrolledAbsDelta));
            }
        }
        return scrollDelta;
    }

    // ##################################################################################
    // Scroll Header
    // ##################################################################################

    private boolean isPastThreshold(int scrollRange, int absScrollY) {
        // The threshold is the scroll range minus the indicator range. For example, header 150 and
        // indicator 50 give a threshold of 150; because the value is absolute, a pull to -160 also
        // counts.
        if (absScrollY >= scrollRange - getIndicatorScrollRange()) {
            return true;
        }
        return false;
    }

    private int getHeaderScrollRange() {
        return getScrollHeader() != null
                ? getScrollHeader().getScrollRange() : 0;
    }

    private int getIndicatorScrollRange() {
        return getScrollIndicator() != null
                ? getScrollIndicator().getScrollRange() : 0;
    }

    private int getIndicatorRemainHeight() {
        return getScrollIndicator() != null
                ? getScrollIndicator().getHeight() - getScrollIndicator().getScrollRange() : 0;
    }

    /**
     * With visible content the range is header plus indicator. Otherwise the content height is
     * subtracted and the result floored at zero, so header 150, indicator 50 and content 120 give
     * 80.
     */
    private int getScrollRange() {

        if (getScrollContent() != null && getScrollContent().getVisibility() == VISIBLE) {
            return this.getHeaderScrollRange() + this.getIndicatorScrollRange();
        } else {
            return Math.max(0,
                    this.getHeaderScrollRange() + this.getIndicatorScrollRange() - getScrollContentHeight());
        }
    }

    /**
     * Measured total scrollable range
     *
     * @return {@link ScrollHeader}'s height + {@link ScrollIndicator}'s modified height.
     */
    private int getMeasuredScrollRange() {
        // The values come from measured heights, for onMeasure, and use the header's whole
        // measured height rather than its scroll range.
        return getScrollIndicator() != null
                ? getScrollHeader().getMeasuredHeight()
                + getScrollIndicator().getModifiedMeasuredHeight()
                : getScrollHeader().getMeasuredHeight();
    }

    /**
     * 判断是否展露底部
     *
     * @return boolean exposed bottom.
     */
    public boolean isIndicatorExposed() {
        if (getScrollIndicator() != null) {
            // The indicator counts as exposed when it says it can handle this container, or once
            // the container has scrolled fully to its end.
            return getScrollIndicator().canHandleChild(this) || getScrollY() >= getScrollRange();
        }
        return false;
    }

    public boolean isAtBottom() {

        int scrollRange = getScrollRange();
        int absScrollY = Math.abs(getScrollY());
        return isPastThreshold(scrollRange, absScrollY);
    }

    public int getMinPullToRefreshDistance() {
        return getScrollHeader() != null
                ? getScrollHeader().getMinPullToRefreshDistance() : 200;
    }

    /**
     * The maximum bounds the drag in clampScrollDelta and applyScrollDelta, while the minimum
     * decides in settleScroll whether a release starts a refresh.
     */
    public int getMaxPullToRefreshDistance() {
        return getScrollHeader() != null
                ? getScrollHeader().getMaxPullToRefreshDistance() : 350;
    }

    public float getPullToRefreshFriction() {
        return getScrollHeader() != null
                ? getScrollHeader().getPullToRefreshFriction() : 1.0f;
    }

    public void setPullToRefreshView(View view) {
        if (getScrollHeader() != null) {
            getScrollHeader().setPullToRefreshView(view);
        }
    }

    public void setOnPullToRefreshListener(
            ScrollHeader.OnPullToRefreshListener onPullToRefreshListener) {
        if (getScrollHeader() != null) {
            getScrollHeader().setOnPullToRefreshListener(onPullToRefreshListener);
        }
    }

    /**
     * Whether the header is pulled down below the top.
     */
    public boolean isOverscrolledTop() {
        return getScrollY() < 0;
    }


    Runnable scrollRunnable = new ScrollSettleTask(this);
    /**
     * Posted with the refresh delay once pull to refresh is triggered.
     */
    Runnable refreshRunnable = new RefreshDelayTask(this);
    /**
     * Whether pull to refresh is in the "refreshing" state; touch events are ignored meanwhile.
     */
    AtomicBoolean refreshing = new AtomicBoolean(false);

    /**
     * Whether pull to refresh is currently performing a refresh task and is not allowed to refresh
     * again.
     */
    public boolean isRefreshing() {
        return this.refreshing.get();
    }

    /**
     * Hiding or showing the content changes how getScrollRange is worked out, so the scroll range
     * changes with it.
     */
    public void setContentVisible(int visibility) {
        final View view = getScrollContent();
        if (view != null) {
            view.setVisibility(visibility);
        }
    }


    /**
     * Called from computeScroll; settles the scroll once per pass over the threshold.
     */
    private void updateRefreshState() {
        // refreshPending makes the settle run once for each time the scroll crosses the threshold,
        // and only while no finger is down; it resets once the scroll drops below the threshold.
        int absScrollY = Math.abs(getScrollY());
        if (this.isPastThreshold(this.getScrollRange(), absScrollY)) {
            if (!this.refreshPending.get() && this.touchState == TouchState.STATE_REST) {
                this.refreshPending.set(true);
                this.settleScroll();
            }
        } else {
            this.refreshPending.set(false);
        }
    }

    /**
     * Settle scrolling to either a new state completely or parts of it,
     * depending on the current state.
     */
    private void settleScroll() {
        // At scrollY of zero or more and past the threshold, the view animates to the full range
        // in 300 ms. Below zero and within the maximum pull, it either starts a refresh or
        // animates back to zero. Any other position is left as it is.
        final int scrollRange = getScrollRange();
        final int absScrollY = Math.abs(getScrollY());
        final int maxPull = getMaxPullToRefreshDistance();
        if (getScrollY() >= 0 && this.isPastThreshold(scrollRange, absScrollY)) {
            int duration = 300;
            scroller.startScroll(0, getScrollY(), 0, scrollRange - getScrollY(), duration);
            invalidate(getInvalidateRect());
        } else if (getScrollY() < 0 && absScrollY <= maxPull) {
            int minPull = getMinPullToRefreshDistance();
            // For example, with a minimum of 200 and a maximum of 350, a release at -250 starts a
            // refresh and a release at -120 springs back.
            if (absScrollY >= minPull) {
                // The user pulled to or past the refresh distance.
                if (!refreshing.get()) {
                    // The flag is set before posting, so repeated settles cannot post twice and
                    // touches are swallowed until the flag is cleared. The scroller is not moved,
                    // so the header stays pulled open.
                    refreshing.set(true);
                    postDelayed(refreshRunnable, refreshDelay);
                    triggerRefresh();
                }

            } else {
                // The user released the view before reaching the minimal pull.
                // Scroll the header back out.
                int duration = 300;
                scroller.startScroll(0, getScrollY(), 0, -getScrollY(), duration);
                invalidate(getInvalidateRect());
            }
        }
    }

    /**
     * Dispatches refresh callback to application
     */
    private void triggerRefresh() {
        // The header delivers the refresh callback it was given through
        // setOnPullToRefreshListener.
        if (getScrollHeader() != null) {
            getScrollHeader().firePullToRefresh();
        }
    }

    /**
     * @return The distance the container is scrolled away from the top.
     */
    public int getHeaderPullDistanceFromTop() {
        return Math.abs(getScrollY());
    }

    public int getIndicatorPullDistanceFromTop() {
        // This is negative while part of the header is still visible, and it reaches the
        // indicator's offset once the header has fully scrolled off.
        return Math.abs(getScrollY()) - getScrollHeader().getScrollRange();
    }

    public void setMaxPullToRefreshInterval(long duration) {
        // A negative interval falls back to 1000 ms, while zero is accepted and posts the refresh
        // runnable with no delay.
        if (duration >= 0) {
            this.refreshDelay = duration;
        } else {
            this.refreshDelay = 1000;
        }
    }

    /**
     * Get the internal rect of view's invalidation
     */
    final Rect getInvalidateRect() {
        // The hit rect is in the parent's coordinates, and a new Rect is made on each call.
        final Rect invalidateRect = new Rect();
        getHitRect(invalidateRect);
        return invalidateRect;
    }

    /**
     * Carries scrollY next to the superclass state and is rebuilt through CREATOR.
     */
    static class SavedState extends BaseSavedState {
        public int scrollPosition;

        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

        SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in) {
            super(in);
            // Reads must follow the write order in writeToParcel: the super state first, then the
            // scroll position.
            scrollPosition = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(scrollPosition);
        }

        @Override
        public String toString() {
            return "ScrollContainer.SavedState{" + Integer.toHexString(System.identityHashCode(this))
                    + " scrollPosition=" + scrollPosition + "}";
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Apps targeting SDK 17 or lower use the plain superclass state. Newer targets expect the
        // SavedState produced by onSaveInstanceState under the same rule, and the cast fails on
        // any other Parcelable.
        if (getContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            super.onRestoreInstanceState(state);
        } else {
            SavedState ss = (SavedState) state;
            super.onRestoreInstanceState(ss.getSuperState());
            savedState = ss;
            requestLayout();
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Must mirror the SDK check in onRestoreInstanceState, so both sides agree on whether a
        // SavedState wraps the superclass state.
        if (getContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return super.onSaveInstanceState();
        } else {
            Parcelable superState = super.onSaveInstanceState();
            SavedState ss = new SavedState(superState);
            ss.scrollPosition = getScrollY();
            return ss;
        }
    }


    /**
     * Found lazily on the first call; with no ScrollContent child it throws rather than returning
     * null.
     */
    public ScrollContent getScrollContent() {
        if (content == null) {
            findChildViews();
        }

        if (content != null) {
            return content;
        } else {
            throw new InflateException("must have ScrollHeader defined in your layout(.xml) file when using ScrollContainer");
        }
    }

    /**
     * This is zero until the content has been laid out.
     */
    public int getScrollContentHeight() {
        if (getScrollContent() != null) {
            return getScrollContent().getHeight();
        }
        return 0;
    }

    public ScrollHeader getScrollHeader() {
        if (header == null) {
            findChildViews();
        }

        if (header != null) {
            return header;
        } else {
            throw new InflateException("must have ScrollHeader defined in your layout(.xml) file when using ScrollContainer");
        }
    }

    /**
     * Converts y to content coordinates by adding scrollY; for example, scrollY 100 and y 120 give
     * 220, which is outside a 150 header plus a 50 indicator.
     */
    public boolean isTouchInHeaderArea(int x, int y) {
        int y1 = 0;
        if (getScrollHeader() != null) {
            y1 += getScrollHeader().getHeight();
        }
        if (getScrollIndicator() != null) {
            y1 += getScrollIndicator().getHeight();
        }

        if (getScrollY() + y <= y1) {
            return true;
        }
        return false;
    }

    /**
     * The only optional child: it returns null when absent, and every call then scans the children
     * again.
     */
    public ScrollIndicator getScrollIndicator() {
        if (indicator == null) {
            findChildViews();
        }
        return indicator;
    }

    /**
     * Only direct children are checked. A later child of the same type replaces an earlier one,
     * and a view matching several types counts only as the first type tested.
     */
    private void findChildViews() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child instanceof ScrollHeader) {
                header = (ScrollHeader) child;
            } else if (child instanceof ScrollIndicator) {
                indicator = (ScrollIndicator) child;
            } else if (child instanceof ScrollContent) {
                content = (ScrollContent) child;
            }
        }
    }

    /**
     * STATE_REST covers the time between gestures and before the slop is passed. STATE_SCROLLING
     * means the container drives vertical scrolling, and STATE_CHILD_X_SCROLLING means horizontal
     * moves pass straight to the children.
     */
    private enum TouchState {
        STATE_REST,
        STATE_SCROLLING,
        STATE_CHILD_X_SCROLLING
    }

}

/*
 * A vertical ScrollView that stacks the root views of registered ScrollChildHelper objects in one
 * vertical LinearLayout, and hands drags and flings back and forth between itself and whichever
 * child's top is lined up with the scroll position. dispatchTouchEvent lets a horizontal-dominant
 * gesture go to the parent. Otherwise it tracks movement and velocity, snaps onto a scrollable
 * child's top when a move skips past it, and uses requestDisallowInterceptTouchEvent to pick
 * whether the child or the container scrolls. On release it starts its own fling, and
 * computeScroll splits each Scroller step between container scrollTo and the child's
 * childScrollBy, adding a delayed child when the end is reached. Every scroll change recomputes
 * the visible child range and calls onResume/onPause on children that enter or leave it. The code
 * assumes layout child i and mScrollChildList entry i are the same child.
 */
package com.taobao.order.list.widget;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Scroller;

import com.taobao.ju.android.order.R;

import java.util.ArrayList;
import java.util.List;

public class ScrollContainer extends ScrollView {
    private static final String TAG = "ScrollContainer";

    /**
     * Tolerance in pixels for treating the container's scrollY as lined up with a child's top,
     * used by getScrollingChildIndex and by the upward-fling stop in computeScroll.
     */
    private static final int SCROLL_OFFSET = 3;
    private int mTouchSlop;
    private int mMinimumVelocity;
    private int mMaximumVelocity;
    private Context mContext;
    /**
     * Pixels taken off child bounds when choosing the current and first visible index. Example
     * with 50: child 0 spans 0..500 and child 1 starts at 500, so scrollY 460 fails child 0 (460
     * >= 450) and matches child 1 (460 >= 450).
     */
    public int mAdditionalHeight;
    private GestureDetector gestureDetector;
    private LinearLayout mLinearLayout;
    /**
     * Summed absolute X and Y movement since ACTION_DOWN, compared with mDirectionRatio on each
     * move to classify the drag as horizontal or vertical.
     */
    private int mDispatchXDistance;
    private int mDispatchYDistance;
    private int mLastDispatchX;
    private int mLastDispatchY;
    /**
     * When false, dispatchTouchEvent only blocks its own interception and passes events to
     * ScrollView, and onInterceptTouchEvent leaves the result false for events the gesture
     * detector does not claim.
     */
    private boolean isSelfScrollEnabled = true;
    /**
     * Y of the last ACTION_DOWN seen in onInterceptTouchEvent; later moves are measured against it
     * for the touch-slop test.
     */
    private float mLastInterceptY = -1;
    private VelocityTracker mVelocityTracker;
    /**
     * Y velocity in px/s taken at the last ACTION_UP. Its sign steers computeScroll: negative
     * (finger moved up) means the content is moving toward the bottom.
     */
    private int mInitialVelocity = 0;
    private List<ScrollChildHelper> mScrollChildList;
    /**
     * Children registered but not yet in the layout. They are held only while the first registered
     * root is a ListView, and one is added once a fling reaches the bottom.
     */
    private List<ScrollChildHelper> mScrollDelayChildList;
    private Scroller mScroller;
    /**
     * Scroller Y from the previous frame. 0 means no previous frame, so the first frame of a fling
     * yields a diff of 0.
     */
    private int mLastScrollerY = 0;
    /**
     * Sum of the children's getScrollRange values. Adding or removing a child sets it to 0, and
     * fling recomputes it.
     */
    private float mScrollRange;
    private int mCurrentIndex = -1;
    /**
     * Visible child range, -1 when unknown. Public so callers can read it, and refreshed by the
     * scroll-change listener only while mNeedNotify is true.
     */
    public int mFirstVisibleIndex = -1;
    public int mLastVisibleIndex = -1;
    private float mDirectionRatio = 1.5f;
    /**
     * Set when the current drag is horizontal; stops ACTION_UP from starting a vertical fling.
     */
    private boolean mHorizontalMove = false;
    public boolean mNeedNotify = true;
    /**
     * Cleared at the start of every dispatched event. It is set when the lined-up child has hit
     * its edge in the drag direction, so onTouchEvent lets ScrollView scroll instead of forwarding
     * to the child.
     */
    private boolean reachEdge;
    /**
     * Container scrollY after the previous move, reset to 0 on down and up. Together with the
     * current scrollY it brackets the span crossed between two moves.
     */
    private int mLastMoveScrollY;

    public ScrollContainer(Context context) {
        this(context, null);
    }

    public ScrollContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        // XScroll reports a scroll as handled when horizontal distance is at least vertical
        // distance. Both touch entry points treat that as "let the parent have it".
        gestureDetector = new GestureDetector(new XScroll());
        init();
    }

    /**
     * Initializes some internal system stuff
     */
    private void init() {
        final ViewConfiguration configuration = ViewConfiguration.get(mContext);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
        mAdditionalHeight = 0;

        // ScrollView could not has more than one child, so we add a LinearLayout as it's
        // root child.
        mLinearLayout = new LinearLayout(mContext);
        mLinearLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);

        mLinearLayout.setLayoutParams(params);
        super.addView(mLinearLayout, 0);

        // once the first layout is done, fix the layout params of the added children
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // removeGlobalOnLayoutListener was renamed at API 16; both calls drop the same
                // listener.
                if (Build.VERSION.SDK_INT < 16) {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                checkChildrenParams();
            }
        });

        setVerticalScrollBarEnabled(false);

        // Avoid drawing after scrolling reach the edge.
        setOverScrollMode(OVER_SCROLL_NEVER);
        setFocusable(true);
        setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS);
        setWillNotDraw(false);

        mScroller = new Scroller(getContext());
        mScrollChildList = new ArrayList<ScrollChildHelper>();
        mScrollDelayChildList = new ArrayList<ScrollChildHelper>(1);
        // Fires on every scroll change. The current index is always refreshed, and the visible
        // range and child lifecycle only when mNeedNotify is true.
        getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                notifyCurrentIndex();
                if(mNeedNotify) {
                    // The old range is kept so notifyLifecycle can work out which children entered
                    // and which left.
                    int lastFirst = mFirstVisibleIndex;
                    int lastLast = mLastVisibleIndex;
                    mFirstVisibleIndex = calFirstVisibleIndex();
                    mLastVisibleIndex = calLastVisibleIndex();
                    notifyLifecycle(mFirstVisibleIndex, mLastVisibleIndex, lastFirst, lastLast);
                }
            }
        });
    }

    /**
     * Appends to the list and the layout at the same position, which keeps the index alignment the
     * touch and fling code relies on.
     */
    public void addScrollChild(ScrollChildHelper scrollChild) {
        mScrollChildList.add(scrollChild);
        addChildView(scrollChild);
        // reset scroll range
        mScrollRange = 0;
    }

    /**
     * Checks the first registered child, which is this one if the list was empty. When that root
     * is a ListView, this child joins the list but not the layout, so its index has no layout
     * child until computeScroll adds it.
     */
    public void addScrollChildDelay(ScrollChildHelper scrollChild) {
        mScrollChildList.add(scrollChild);
        if(mScrollChildList.get(0).getRootView() instanceof ListView) {
            mScrollDelayChildList.add(scrollChild);
        } else {
            addChildView(scrollChild);
        }
        // reset scroll range
        mScrollRange = 0;
    }


    private void addChildView(ScrollChildHelper scrollChild) {
        View child = scrollChild.getRootView();
        // in order to avoid duplicate over scroll
        child.setOverScrollMode(OVER_SCROLL_NEVER);
        mLinearLayout.addView(child);
        // Sizes a ListView or RecyclerView, or the first list directly inside the root, to fit
        // inside the container.
        checkLayoutParams(child);
    }

    /**
     * Detaches the root view from whatever parent holds it, then drops the helper. An index at or
     * past the list size returns with no change.
     */
    public void removeScrollChild(int index) {
        if (mScrollChildList == null || index >= mScrollChildList.size()) {
            return;
        }
        View child = mScrollChildList.get(index).getRootView();
        if (child != null) {
            if (child.getParent() != null) {
                ((ViewGroup)child.getParent()).removeView(child);
            }
        }
        mScrollChildList.remove(index);
        // reset scroll range
        mScrollRange = 0;
    }

    public List<ScrollChildHelper> getScrollChildList() {
        return mScrollChildList;
    }


    /**
     * Resumes only children in the last computed visible range. Indices outside the list are
     * skipped, and a range of -1..-1 resumes nothing.
     */
    public void onResume() {
        if (mScrollChildList != null && mScrollChildList.size() > 0) {
            int length = mScrollChildList.size();
            for(int i = mFirstVisibleIndex; i <= mLastVisibleIndex; i++) {
                if (i < 0 || i >= length) {
                    continue;
                }
                mScrollChildList.get(i).onResume();
            }
        }
    }

    /**
     * A ListView is sized to its content and a RecyclerView to the container height. Because both
     * are ViewGroups, their direct children are then also scanned for a nested list.
     */
    public void checkLayoutParams(View child) {
        if (child instanceof ListView) {
            ViewGroup.LayoutParams lp = getListViewParams((ListView) child);
            child.setLayoutParams(lp);
        } else if (child instanceof RecyclerView) {
            LinearLayout.LayoutParams lp = getRecyclerViewParams((RecyclerView) child);
            child.setLayoutParams(lp);
        }
        if (child instanceof ViewGroup) {
            setChildLayoutParams((ViewGroup)child);
        }

    }

    /**
     * Skips children whose helper reports canScroll() false; layout position i is matched to list
     * entry i.
     */
    public void checkChildrenParams() {
        for(int i = 0; i < mLinearLayout.getChildCount(); i++) {
            View child = mLinearLayout.getChildAt(i);
            if (!mScrollChildList.get(i).canScroll()) {
                continue;
            }
            checkLayoutParams(child);
        }
    }

    private void setChildLayoutParams(ViewGroup child) {
        int childCount = child.getChildCount();
        // only direct children are checked, stopping at the first list
        for(int i = 0; i < childCount; i++) {
            View childView = child.getChildAt(i);
            if (childView instanceof ListView) {
                ViewGroup.LayoutParams lp = getListViewParams((ListView)childView);
                childView.setLayoutParams(lp);
                break;
            } else if(childView instanceof RecyclerView) {
                LinearLayout.LayoutParams lp = getRecyclerViewParams((RecyclerView) childView);
                childView.setLayoutParams(lp);
                break;
            }
        }
    }

    /**
     * get the scrolling child view
     * @return index of the child whose top matches the current scroll position, or -1
     */
    private int getScrollingChildIndex() {
        int count = mLinearLayout.getChildCount();
        if (count == 0) {
            return -1;
        }
        for(int i = 0; i < count; i++) {
            View child = mLinearLayout.getChildAt(i);
            if (child.getVisibility() == GONE || ((getScrollY() == 0 && getTop() == 0) && (child.getScrollY() == 0 && child.getTop() == 0))) {
                continue;
            }
            if (Math.abs(getScrollY() - child.getTop()) <= SCROLL_OFFSET) {
                return i;
            }
        }
        return -1;
    }

    /**
     * find the scrollable child whose top lies between the two scroll positions
     * @param arriveScrollY the scroll position to arrive at
     * @param currentScrollY the current scroll position
     * @return index of that child, or -1
     */
    private int getArriveScrollingChildIndex(int arriveScrollY, int currentScrollY) {
        int count = mLinearLayout.getChildCount();
        if (count == 0) {
            return -1;
        }
        if (arriveScrollY >= currentScrollY) {
            for (int i = 0; i < count; i++) {
                View child = mLinearLayout.getChildAt(i);
                if (mScrollChildList.get(i).canScroll() && child.getVisibility() != View.GONE
                        && ((child.getTop() > arriveScrollY && child.getTop() <= currentScrollY)
                        || (child.getTop() <= arriveScrollY && child.getTop() > currentScrollY))) {
                    return i;
                }
            }
        } else {
            for (int i = count - 1; i >= 0; i--) {
                View child = mLinearLayout.getChildAt(i);
                if (mScrollChildList.get(i).canScroll() && child.getVisibility() != View.GONE
                        && ((child.getTop() > arriveScrollY && child.getTop() <= currentScrollY)
                        || (child.getTop() <= arriveScrollY && child.getTop() > currentScrollY))) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * Every matching child overwrites mCurrentIndex, so the last match wins. If none matches, the
     * old value stays.
     */
    public void notifyCurrentIndex() {
        int count = mLinearLayout.getChildCount();
        if (count == 0) {
            return;
        }
        for (int i = 0; i < count; i++) {
            View child = mLinearLayout.getChildAt(i);
            if (i == 0) {
                if (getScrollY() >= child.getTop() && getScrollY() < child.getBottom() - mAdditionalHeight) {
                    mCurrentIndex = i;
                }
            } else {
                if (getScrollY() >= child.getTop() - mAdditionalHeight && getScrollY() < child.getBottom() - mAdditionalHeight) {
                    mCurrentIndex = i;
                }
            }
        }
    }

    /**
     * Same window test as notifyCurrentIndex, but returns the first match, or -1.
     */
    public int calFirstVisibleIndex() {
        int count = mLinearLayout.getChildCount();
        if (count == 0) {
            return -1;
        }
        for (int i = 0; i < count; i++) {
            View child = mLinearLayout.getChildAt(i);
            if (i == 0) {
                if (getScrollY() >= child.getTop()&& getScrollY() < child.getBottom() - mAdditionalHeight) {
                    return i;
                }
            } else {
                if (getScrollY() >= child.getTop() - mAdditionalHeight && getScrollY() < child.getBottom() - mAdditionalHeight) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Returns the child holding the container's bottom edge, searching from the end. Example:
     * scrollY 300 and height 800 give edge 1100, which matches a child spanning 1000..1500.
     */
    public int calLastVisibleIndex() {
        int count = mLinearLayout.getChildCount();
        if (count == 0) {
            return -1;
        }
        for (int i = count - 1; i >= 0; i--) {
            View child = mLinearLayout.getChildAt(i);
            if(getScrollY() + getHeight() > child.getTop() && getScrollY() + getHeight() <= child.getBottom()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Resumes indices in the new range that were not in the old one, then pauses indices in the
     * old range that are not in the new one. Example: old 1..3, new 2..4 resumes 4 and pauses 1.
     */
    public void notifyLifecycle(int first, int last, int lastFirst, int lastLast) {
        for(int i = first; i <= last; i++) {
            if ((i <= lastLast && i >= lastFirst)) {
                continue;
            }
            if (i < 0 || i >= mScrollChildList.size()) {
                return;
            }
            mScrollChildList.get(i).onResume();
        }
        for(int i = lastFirst; i <= lastLast; i++) {
            if((i >= first && i <= last)) {
                continue;
            }
            if (i < 0 || i >= mScrollChildList.size()) {
                break;
            }
            mScrollChildList.get(i).onPause();
        }
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean dispatch = false;

        reachEdge = false;
        // A horizontal-dominant scroll lets the parent intercept, and the event goes through
        // ScrollView unchanged.
        if (gestureDetector.onTouchEvent(ev)) {
            //如果X的拖动大于y的拖动
            getParent().requestDisallowInterceptTouchEvent(false);
            dispatch = super.dispatchTouchEvent(ev);
        } else {
            // Any other event claims the touch stream from ancestors before deciding between
            // container and child.
            getParent().requestDisallowInterceptTouchEvent(true);
            if (!isSelfScrollEnabled) {
                requestDisallowInterceptTouchEvent(true);
                dispatch = super.dispatchTouchEvent(ev);
            } else {
                obtainVelocityTracker(ev);
                VelocityTracker velocityTracker = mVelocityTracker;
                final int action = ev.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:

                        // A new touch stops a running fling so the content halts under the finger.
                        if (!mScroller.isFinished()) {
                            mScroller.abortAnimation();
                        }
                        mDispatchYDistance = 0;
                        mDispatchXDistance = 0;
                        mLastDispatchX = (int) ev.getX();
                        mLastDispatchY = (int) ev.getY();
                        mLastMoveScrollY = 0;
                        mHorizontalMove = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int index = getScrollingChildIndex();
                        final int dispatchY = (int) ev.getY();
                        final int dispatchX = (int) ev.getX();
                        // Adds absolute deltas. With ratio 1.5, X 30 against Y 15 is horizontal
                        // (30 > 22.5), while X 20 against Y 15 is vertical.
                        mDispatchXDistance = mDispatchXDistance + Math.abs(dispatchX - mLastDispatchX);
                        mDispatchYDistance = mDispatchYDistance + Math.abs(dispatchY - mLastDispatchY);
                        velocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                        mLastDispatchX = dispatchX;
                        if (mDispatchXDistance > mDispatchYDistance * mDirectionRatio) {
                            mLastDispatchY = dispatchY;
                            // Horizontal drag: own interception stays off and the event is
                            // forwarded without any vertical handling.
                            requestDisallowInterceptTouchEvent(true);
                            mHorizontalMove = true;
                            return super.dispatchTouchEvent(ev);
                        } else {
                            requestDisallowInterceptTouchEvent(false);
                            mHorizontalMove = false;
                        }
                        // No child is lined up. If the scroll since the last move passed a
                        // scrollable child's top (index 0 excluded), the container snaps to that
                        // top so the child takes the next moves.
                        if (index < 0) {
                            if (mLastMoveScrollY != 0 && getScrollY() != 0) {
                                int overScrollIndex = getArriveScrollingChildIndex(getScrollY(), mLastMoveScrollY);
                                if (overScrollIndex > 0) {
                                    View child = mLinearLayout.getChildAt(overScrollIndex);
                                    if (mScrollChildList.get(overScrollIndex).canScroll() && child.getTop() != mLastMoveScrollY && child.getTop() != getScrollY()) {
                                        scrollTo(0, child.getTop());
                                        mLastDispatchY = dispatchY;
                                        mLastMoveScrollY = child.getTop();
                                        // Returns false without passing this move to ScrollView,
                                        // so the snap is not followed by an extra container
                                        // scroll.
                                        return dispatch;
                                    }
                                }
                            }
                            // Otherwise ScrollView may intercept and scroll the container itself.
                            requestDisallowInterceptTouchEvent(false);
                            mLastDispatchY = dispatchY;
                            mLastMoveScrollY = getScrollY();
                            return super.dispatchTouchEvent(ev);
                        }
                        ScrollChildHelper child = mScrollChildList.get(index);
                        // Finger moving down pulls content toward the top. A child already at its
                        // top hands over to the container, except child 0, which keeps the event.
                        if (mLastDispatchY < dispatchY) {
                            if (child.reachTop() && index != 0) {
                                reachEdge = true;
                                requestDisallowInterceptTouchEvent(false);
                            } else {
                                requestDisallowInterceptTouchEvent(true);
                            }
                        } else if (mLastDispatchY > dispatchY) {
                            // Finger moving up with the child at its bottom lets the container
                            // scroll on to the next child.
                            if (child.reachBottom()) {
                                reachEdge = true;
                                requestDisallowInterceptTouchEvent(false);
                            } else {
                                requestDisallowInterceptTouchEvent(true);
                            }
                        } else {
                            // No vertical change: it counts as an edge only if the child can
                            // scroll neither way.
                            if (child.reachBottom() && child.reachTop()) {
                                reachEdge = true;
                                requestDisallowInterceptTouchEvent(false);
                            } else {
                                requestDisallowInterceptTouchEvent(true);
                            }
                        }
                        mLastDispatchY = dispatchY;
                        mLastMoveScrollY = getScrollY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Same snap test as ACTION_MOVE, but without an early return, so the fling
                        // below still runs.
                        int upIndex = getScrollingChildIndex();
                        if (upIndex < 0 && mLastMoveScrollY != 0) {
                            if (getScrollY() != 0) {
                                int upOverScroll = getArriveScrollingChildIndex(getScrollY(), mLastMoveScrollY);
                                if (upOverScroll > 0) {
                                    View upChild = mLinearLayout.getChildAt(upOverScroll);
                                    if (mScrollChildList.get(upOverScroll).canScroll() && upChild.getTop() != mLastMoveScrollY && upChild.getTop() != getScrollY()) {
                                        scrollTo(0, upChild.getTop());
                                    }
                                }
                            }
                        }
                        mLastMoveScrollY = 0;
                        // Velocity in pixels per second, capped at the system maximum, read for
                        // pointer id 0.
                        velocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                        mInitialVelocity = (int) velocityTracker.getYVelocity(0);
                        if (Math.abs(mInitialVelocity) > mMinimumVelocity) {
                            if (!mHorizontalMove) {
                                // Negated because a finger moving up (negative velocity) must
                                // scroll content down (positive scrollY).
                                fling(-mInitialVelocity);
                            }
                        }
                        mHorizontalMove = false;
                        releaseVelocityTracker();
                        break;
                    default:
                        break;
                }
                // Every vertical-path event still reaches ScrollView and its children, and the
                // method reports it as handled.
                super.dispatchTouchEvent(ev);
                dispatch = true;
            }
        }
        return dispatch;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = false;
        if (gestureDetector.onTouchEvent(ev)) {
            //如果X的拖动大于y的拖动
            getParent().requestDisallowInterceptTouchEvent(false);
            intercepted = super.dispatchTouchEvent(ev);
        } else {
            getParent().requestDisallowInterceptTouchEvent(true);
            if (isSelfScrollEnabled) {
                intercepted = super.onInterceptTouchEvent(ev);
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    mLastInterceptY = ev.getY();
                } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                    // With no child lined up, a vertical move of at least touch slop from the down
                    // point makes the container intercept and scroll itself.
                    if (getScrollingChildIndex() < 0) {
                        if (Math.abs(ev.getY() - mLastInterceptY) >= mTouchSlop) {
                            intercepted = true;
                        }
                    }
                }
            }
        }
        return intercepted;
    }

    /**
     * When the drag is not at an edge and the lined-up child can still scroll at least one way,
     * the event goes to that child and false is returned, so ScrollView does not scroll as well.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = getScrollingChildIndex();
        if (!reachEdge && index >= 0) {
            View child = mLinearLayout.getChildAt(index);
            ScrollChildHelper childHelper = mScrollChildList.get(index);
            if (!childHelper.reachTop() || !childHelper.reachBottom()) {
                child.onTouchEvent(event);
                return false;
            }
        }
        boolean execute = super.onTouchEvent(event);
        return execute;
    }

    @Override
    public void fling(int velocityY) {
        mScrollRange = 0;
        if (mScrollRange == 0) {
            for (int i = 0; i < mLinearLayout.getChildCount(); i++) {
                if(mLinearLayout.getChildAt(i).getVisibility() != GONE) {
                    ScrollChildHelper child = mScrollChildList.get(i);
                    mScrollRange += child.getScrollRange();
                }
            }
        }
        if (mScroller != null && !mScroller.computeScrollOffset()) {
            mLastScrollerY = 0;
            mScroller.fling(getScrollX(), (int) mScrollRange, 0, velocityY, 0, 0,
                    0, (int) mScrollRange * 2);
        }
        invalidate();
    }

    private void obtainVelocityTracker(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        // One tracker collects a whole gesture; ACTION_UP recycles it and the next event obtains a
        // new one.
        mVelocityTracker.addMovement(event);
    }

    private void releaseVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller == null) {
            return;
        }
        if (mScroller.computeScrollOffset()) {
            int x = mScroller.getCurrX();
            int y = mScroller.getCurrY();
            int index = getScrollingChildIndex();
            int diff = 0;
            if (mLastScrollerY != 0) {
                diff = y - mLastScrollerY;
            }
            if (index < 0) {
                if (mInitialVelocity < 0) {
                    if (reachContainerBottom()) {
                        // At the container bottom, the first delayed child is added and the fling
                        // keeps going into it. With nothing delayed, the fling stops.
                        if (mScrollDelayChildList.size() > 0) {
                            addChildView(mScrollDelayChildList.get(0));
                            mScrollDelayChildList.clear();
                        } else {
                            mScroller.abortAnimation();
                        }
                        return;
                    } else {
                        int reachIndex = getArriveScrollingChildIndex(getScrollY() + diff, getScrollY());
                        if (reachIndex < 0) {
                            scrollTo(x, getScrollY() + diff);
                        } else {
                            View child = mLinearLayout.getChildAt(reachIndex);
                            ScrollChildHelper scrollChild = mScrollChildList.get(reachIndex);
                            if (scrollChild.canScroll()) {
                                scrollTo(x, child.getTop());
                                scrollChild.childScrollBy(0, getScrollY() + diff - child.getTop());
                            } else {
                                scrollTo(x, getScrollY() + diff);
                            }
                        }
                    }
                } else {
                    if (reachContainerTop()) {
                        mScroller.abortAnimation();
                        return;
                    } else {
                        int reachIndex = getArriveScrollingChildIndex(getScrollY() + diff, getScrollY());
                        if (reachIndex < 0) {
                            scrollTo(x, getScrollY() + diff);
                        } else {
                            View child = mLinearLayout.getChildAt(reachIndex);
                            ScrollChildHelper scrollChild = mScrollChildList.get(reachIndex);
                            if (scrollChild.canScroll()) {
                                scrollTo(x, child.getTop());
                                scrollChild.childScrollBy(0, getScrollY() + diff - child.getTop());
                            } else {
                                scrollTo(x, getScrollY() + diff);
                            }
                        }
                    }
                }
            } else {
                View child = mLinearLayout.getChildAt(index);
                ScrollChildHelper scrollChild = mScrollChildList.get(index);
                // Flinging down with the lined-up child at its bottom: if it is the last laid-out
                // child and the next registered child is still delayed, that child is added now.
                if (mInitialVelocity < 0 && scrollChild.reachBottom()) {
                    // the next child is still delayed, so add it now
                    if (index == mLinearLayout.getChildCount() - 1 && index < mScrollChildList.size() - 1
                            && mScrollDelayChildList.contains(mScrollChildList.get(index + 1))) {
                        addChildView(mScrollChildList.get(index + 1));
                        mScrollDelayChildList.clear();
                    } else {
                        // The fling stops at the last child or when this child ends the content;
                        // otherwise the container takes the diff.
                        if (index == mLinearLayout.getChildCount() - 1
                                || mLinearLayout.getChildAt(index).getBottom() == mLinearLayout.getMeasuredHeight()) {
                            mScroller.abortAnimation();
                            return;
                        }
                        scrollTo(x, getScrollY() + diff);
                    }
                } else if (mInitialVelocity > 0 && scrollChild.reachTop()) {
                    // Flinging up with the child at its top stops at child 0 or at a child within
                    // SCROLL_OFFSET of the layout top; otherwise the container moves.
                    if (index == 0 || mLinearLayout.getChildAt(index).getTop() < SCROLL_OFFSET) {
                        mScroller.abortAnimation();
                        return;
                    }
                    scrollTo(x, getScrollY() + diff);
                } else if (diff != 0) {
                    // The child is mid-content, so it absorbs the whole step.
                    scrollChild.childScrollBy(0, diff);
                }
            }

            mLastScrollerY = y;
            // Schedules another frame, which calls computeScroll again until the Scroller finishes
            // or is aborted.
            postInvalidate();
        } else {
            // Reset so the next fling's first frame produces diff 0.
            mLastScrollerY = 0;
        }
    }

    private boolean reachContainerTop() {
        return getScrollY() == 0;
    }

    private boolean reachContainerBottom() {
        // True once the viewport's bottom reaches or passes the end of the stacked children.
        return getScrollY() + getMeasuredHeight() >= mLinearLayout.getMeasuredHeight();
    }


    /**
     * Read on every touch event; see isSelfScrollEnabled for what turning it off does.
     */
    public void enableSelfScroll(boolean enabled) {
        isSelfScrollEnabled = enabled;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    /**
     * Treats equal distances as horizontal, so a diagonal drag at exactly 45 degrees goes to the
     * parent.
     */
    class XScroll extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return Math.abs(distanceX) >= Math.abs(distanceY);
        }
    }

    /**
     * 更改recyclerView的高度为容器高度
     * @param recyclerView 要修改的RecyclerView
     * @return 新的布局参数，recyclerView为空时返回null
     */
    private LinearLayout.LayoutParams getRecyclerViewParams(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return null;
        }
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getHeight());
    }

    /**
     * 更改ListView的高度
     * @param listView 要修改的ListView
     * @return 新的布局参数，listView为空时返回null
     */
    private ViewGroup.LayoutParams getListViewParams(ListView listView) {
        if (listView == null) {
            return null;
        }
        // cal height by self
        ListAdapter adapter = listView.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (count == 1) {
            // a single item uses the fixed no-data height
            int height = mContext.getResources().getDimensionPixelSize(R.dimen.order_no_data_height);
            if (params == null) {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            } else {
                params.height = height;
            }
        } else {
            int totalHeight = 0;
            for (int i = 0, len = count; i < len; i++) {
                View listItem = adapter.getView(i, null, listView);
                // Zero specs are UNSPECIFIED on both axes, so each item reports its natural size.
                listItem.measure(0, 0); // measure by self
                int measuredHeight = 0;
                if (listItem.getLayoutParams() != null) {
                    measuredHeight =
                            listItem.getLayoutParams().height > listItem.getMeasuredHeight() ?
                                    listItem.getLayoutParams().height : listItem.getMeasuredHeight();
                    measuredHeight = measuredHeight > listItem.getHeight() ? measuredHeight : listItem.getHeight();
                } else {
                    measuredHeight = listItem.getHeight() > listItem.getMeasuredHeight() ?
                            listItem.getHeight() : listItem.getMeasuredHeight();
                }
                totalHeight += measuredHeight;
            }
            if(totalHeight >= getHeight() || totalHeight <= 0) {
                totalHeight = getHeight();
            }
            if (params == null) {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, totalHeight);
            } else {
                params.height = totalHeight;
            }
        }

        return params;
    }
}

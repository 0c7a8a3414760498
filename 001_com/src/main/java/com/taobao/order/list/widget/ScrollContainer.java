/*
 * Stacks several scrollable child views vertically inside one ScrollView and coordinates scrolling
 * so that the container and each child share a single drag or fling. Each ScrollChildHelper is
 * paired by index with a view in an internal vertical LinearLayout. A child counts as active when
 * its top sits within 3 pixels of the container's scroll position. The touch methods use the
 * active child's reachTop and reachBottom to decide whether the child or the container takes a
 * move, and they snap the container to a child's top when a drag crosses it. A private Scroller
 * drives flings, and computeScroll splits its per-frame steps between the container and the active
 * child, attaching a queued child view at the bottom; a scroll-change listener sends onResume and
 * onPause to children entering or leaving view.
 */
package com.taobao.order.list.widget;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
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

import com.taobao.ju.android.order.OrderResources;

import java.util.ArrayList;
import java.util.List;

/**
 * Most methods read mScrollChildList and the LinearLayout's children with the same index i, so
 * helpers and attached views must stay in the same order; a GONE view still occupies its index.
 */
public class ScrollContainer extends ScrollView {

    private static final String TAG = "ScrollContainer";
    // 子View顶部与容器滚动位置之间允许的误差
    private static final int SCROLL_OFFSET = 3;
    // 延迟添加子View列表
    private List<ScrollChildHelper> mScrollDelayChildList;
    // 子View列表
    private List<ScrollChildHelper> mScrollChildList;
    // 容器LinearLayout，用于存放子TAB
    private LinearLayout mLinearLayout;
    private Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private int mMinimumVelocity;
    private int mMaximumVelocity;
    // 容器是否需要自己滚动
    private boolean isSelfScrollEnabled = true;
    /**
     * Y of the last ACTION_DOWN seen in onInterceptTouchEvent; later moves are measured against
     * it, not against the previous move, so the slop test is cumulative for the gesture.
     */
    private float mLastInterceptY = -1;
    /**
     * Raw Y velocity at the last ACTION_UP in pixels per second; fling receives its negation, and
     * computeScroll reads its sign for direction: negative means the finger moved up and scrollY
     * grows.
     */
    private int mInitialVelocity = 0;
    /**
     * Scroller Y of the previous animation frame; 0 means there was no frame yet, so the first
     * frame after a fling starts produces no movement.
     */
    private int mLastScrollerY = 0;
    /**
     * Sum of the helpers' getScrollRange values, used as the fling's start point and as half its
     * upper bound; zeroed whenever the child list changes and rebuilt in fling.
     */
    private float mScrollRange;
    /**
     * Set during ACTION_MOVE when the active child is already at the edge it is moving toward, and
     * cleared at the start of every dispatch, so onTouchEvent, which runs inside that dispatch,
     * sees only the current event's state.
     */
    private boolean reachEdge;

    private int mLastDispatchX;
    private int mLastDispatchY;
    /**
     * Absolute X and Y movement accumulated since ACTION_DOWN; their ratio decides whether the
     * gesture is treated as horizontal.
     */
    private int mDispatchYDistance;
    private int mDispatchXDistance;

    /**
     * Index of the child whose band contains scrollY, updated on each scroll change; it keeps its
     * previous value when no band matches.
     */
    private int mCurrentIndex = -1;
    /**
     * Visible range of child indexes; both start at -1, so the first scroll change resumes every
     * child that is then in view.
     */
    private int mFirstVisibleIndex = -1;
    private int mLastVisibleIndex = -1;

    private int mTouchSlop;

    /**
     * A move counts as horizontal only when the accumulated X distance exceeds 1.5 times the Y
     * distance, e.g. X 40 against Y 20 qualifies, X 30 against Y 20 does not.
     */
    private float mDirectionRatio = 1.5f;
    /**
     * True once the gesture is judged horizontal; it blocks the fling on ACTION_UP and is cleared
     * on DOWN and after UP.
     */
    private boolean mHorizontalMove = false;

    /**
     * Shifts every child's band upward by this many pixels in the current and first-visible index
     * tests.
     */
    public int mAdditionalHeight;

    /**
     * Container scrollY at the previous ACTION_MOVE, reset to 0 on DOWN and after UP; together
     * with the current scrollY it bounds the range searched for a crossed child top.
     */
    private int mLastMoveScrollY;
    private GestureDetector gestureDetector;
    private Context mContext;
    /**
     * Gates the visible-range update and the lifecycle calls in the scroll-change listener.
     */
    private boolean mNeedNotify = true;

    public ScrollContainer(Context context) {
        this(context, null);
    }

    public ScrollContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;

        gestureDetector = new GestureDetector(new ScrollGestureListener());

        init();
    }

    private void init() {

        // Touch slop and the minimum and maximum fling velocities come from the platform's values
        // scaled for this display.
        ViewConfiguration configuration = ViewConfiguration.get(mContext);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = ViewConfiguration.get(mContext).getScaledMinimumFlingVelocity();
        mMaximumVelocity = ViewConfiguration.get(mContext).getScaledMaximumFlingVelocity();

        mAdditionalHeight = 0;

        mLinearLayout = new LinearLayout(mContext);
        mLinearLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mLinearLayout.setLayoutParams(params);
        // The LinearLayout becomes the ScrollView's single direct child; every scroll child's view
        // is added inside it, not to the container itself.
        super.addView(mLinearLayout, 0);
        // Runs after the first layout pass, when getHeight() is known, so list heights derived
        // from the container height are recomputed with the real value for every child whose
        // helper canScroll.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so later layouts do not resize the children again;
                // the removal method has a different name before API 16.
                if (Build.VERSION.SDK_INT < 16) {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                Log.d(TAG, "onGlobalLayout");
                checkChildrenParams();
            }
        });

        setVerticalScrollBarEnabled(false);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        setFocusable(true);
        setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS);
        setWillNotDraw(false);

        mScroller = new Scroller(getContext());

        mScrollChildList = new ArrayList<ScrollChildHelper>();
        mScrollDelayChildList = new ArrayList<ScrollChildHelper>(1);

        // Fires on scroll changes reported through the view tree; it refreshes mCurrentIndex and
        // then, when notifications are on, compares the new visible range with the previous one.
        getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {

                // 监听滚动的事件
                Log.d(TAG, "on scroll change listener y " + getScrollY());
                notifyCurrentIndex();

                if (mNeedNotify) {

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
     * 添加子部件，顺序按嵌套的从上到下排列
     */
    public void addScrollChild(ScrollChildHelper child) {

        // The helper and its view are appended together, keeping list index and layout index
        // equal.
        mScrollChildList.add(child);
        addChildView(child);

        // Clears the cached fling range, since it depends on the set of children.
        mScrollRange = 0;
    }

    /**
     * 延迟添加子Fragment的view
     */
    public void addScrollChildDelay(ScrollChildHelper child) {
        // The helper is always registered, but its view is queued instead of attached when the
        // first registered child's root is a ListView; computeScroll attaches it when a fling
        // reaches the bottom. For the very first child the test looks at its own root view.
        mScrollChildList.add(child);
        if (mScrollChildList.get(0).getRootView() instanceof ListView) {
            mScrollDelayChildList.add(child);
        } else {
            addChildView(child);
        }
        mScrollRange = 0;
    }

    /**
     * Turns off overscroll effects on the child so only the container's edges apply, then sizes it
     * through checkLayoutParams.
     */
    private void addChildView(ScrollChildHelper child) {
        View childView = child.getRootView();
        childView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mLinearLayout.addView(childView);
        checkLayoutParams(childView);
    }

    public void removeScrollChild(int index) {
        // Indexes at or past the end are ignored; the view is detached from whichever parent holds
        // it, then the helper is dropped from the list.
        if (mScrollChildList != null && index < mScrollChildList.size()) {
            View childView = mScrollChildList.get(index).getRootView();
            if (childView != null && childView.getParent() != null) {
                ((ViewGroup) childView.getParent()).removeView(childView);
            }
            mScrollChildList.remove(index);

            mScrollRange = 0;
        }
    }

    /**
     * 获得子部件列表
     */
    public List<ScrollChildHelper> getScrollChildList() {
        // Returns the field itself, so changes made by callers alter the index pairing the
        // container relies on.
        return mScrollChildList;
    }

    /**
     * 通知当前可见的子部件onResume
     */
    public void onResume() {

        // Resumes each child from mFirstVisibleIndex to mLastVisibleIndex, skipping values outside
        // the list; with both at -1 the loop runs once and calls nothing.
        if (mScrollChildList != null && mScrollChildList.size() > 0) {

            final int size = mScrollChildList.size();
            int index = mFirstVisibleIndex;

            while (index <= mLastVisibleIndex) {

                if (index >= 0 && index < size) {
                    mScrollChildList.get(index).onResume();
                }
                index++;
            }
        }
    }

    /**
     * A ListView gets a height fitted to its items and a RecyclerView the container's full height;
     * any ViewGroup, including those two, then has its first direct ListView or RecyclerView child
     * sized the same way.
     */
    public void checkLayoutParams(View view) {
        if (view instanceof ListView) {
            ListView listView = (ListView) view;
            view.setLayoutParams(getListViewParams(listView));
        } else if (view instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) view;
            view.setLayoutParams(getRecyclerViewParams(recyclerView));
        }

        if (view instanceof ViewGroup) {
            setChildLayoutParams((ViewGroup) view);
        }
    }

    /**
     * Reads helper i for layout child i, so the helper list must hold at least as many entries as
     * the layout has children.
     */
    private void checkChildrenParams() {
        for (int i = 0; i < mLinearLayout.getChildCount(); i++) {
            View child = mLinearLayout.getChildAt(i);
            Log.d(TAG, "checkLayoutParams child height " + child.getHeight() + " meaHeight " + child.getMeasuredHeight() + " parent height " + getHeight());
            if (mScrollChildList.get(i).canScroll()) {
                checkLayoutParams(child);
            }
        }
    }

    /**
     * Only the first ListView or RecyclerView among direct children is sized; deeper descendants
     * are not searched.
     */
    private void setChildLayoutParams(ViewGroup viewGroup) {
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ListView) {
                ListView listView = (ListView) child;
                child.setLayoutParams(getListViewParams(listView));
                break;
            } else if (child instanceof RecyclerView) {
                RecyclerView recyclerView = (RecyclerView) child;
                child.setLayoutParams(getRecyclerViewParams(recyclerView));
                break;
            }
        }
    }

    /**
     * Returns the first non-GONE child whose top is within 3 pixels of the container's scrollY, or
     * -1. Example: scrollY 1002 and a child top of 1000 give that child's index.
     */
    private int getScrollingChildIndex() {
        int index = -1;
        int count = mLinearLayout.getChildCount();
        if (count != 0) {
            for (int i = 0; i < count; i++) {
                View child = mLinearLayout.getChildAt(i);
                Log.d(TAG, "getScrollingChildIndex getScrollY " + getScrollY() + " get top " + getTop()
                        + " child scrollY " + child.getScrollY() + " child top " + child.getTop());
                if (child.getVisibility() != View.GONE) {

                    // When the container's scrollY and top and the child's scrollY and top are all
                    // 0, the child is not treated as active, so at rest at the very top the
                    // container handles the gesture.
                    if (getScrollY() != 0 || getTop() != 0 || child.getScrollY() != 0 || child.getTop() != 0) {
                        if (Math.abs(getScrollY() - child.getTop()) <= 3) {
                            index = i;
                            Log.d(TAG, "getScrollingChildIndex index " + index);
                            break;
                        }
                    }
                }
            }
        }

        return index;
    }

    /**
     * Finds a scrollable, non-GONE child whose top is passed when the container moves from
     * currentScrollY to arriveScrollY: a top in (current, arrive] when moving down the content, or
     * in (arrive, current] when moving up. Example: current 900, arrive 1050 and a top of 1000
     * match. Returns -1 when none does.
     */
    private int getArriveScrollingChildIndex(int arriveScrollY, int currentScrollY) {

        Log.d(TAG, "getArriveScrollingChildIndex arriveScrollY " + arriveScrollY + " currentScrollY " + currentScrollY);
        int index = -1;
        int count = mLinearLayout.getChildCount();
        if (count != 0) {
            // Scanning forward for a downward move and backward for an upward one returns the
            // first top crossed, because tops grow with the index in the vertical layout.
            if (arriveScrollY >= currentScrollY) {

                for (int i = 0; i < count; i++) {
                    View child = mLinearLayout.getChildAt(i);

                    if (mScrollChildList.get(i).canScroll() && child.getVisibility() != View.GONE) {

                        if ((child.getTop() > arriveScrollY && child.getTop() <= currentScrollY)
                                || (child.getTop() <= arriveScrollY && child.getTop() > currentScrollY)) {
                            index = i;
                            Log.d(TAG, "getArriveScrollingChildIndex index " + index + " child top " + child.getTop());
                            break;
                        }
                    }
                }
            } else {

                for (int i = count - 1; i >= 0; i--) {
                    View child = mLinearLayout.getChildAt(i);

                    if (mScrollChildList.get(i).canScroll() && child.getVisibility() != View.GONE) {

                        if ((child.getTop() > arriveScrollY && child.getTop() <= currentScrollY)
                                || (child.getTop() <= arriveScrollY && child.getTop() > currentScrollY)) {
                            index = i;
                            Log.d(TAG, "getArriveScrollingChildIndex index " + index + " child top " + child.getTop());
                            break;
                        }
                    }
                }
            }
        }

        return index;
    }

    /**
     * Uses the same bands as calFirstVisibleIndex but does not stop at a match, so the last
     * matching child is kept.
     */
    private void notifyCurrentIndex() {

        int count = mLinearLayout.getChildCount();
        if (count != 0) {

            for (int i = 0; i < count; i++) {
                View child = mLinearLayout.getChildAt(i);

                // Child 0's band starts at its own top, later children start mAdditionalHeight
                // earlier, and every band ends mAdditionalHeight before the bottom. Example: with
                // mAdditionalHeight 100, a child spanning 1000..2000 covers scrollY 900..1899.
                if (i == 0) {

                    if (getScrollY() >= child.getTop() && getScrollY() < child.getBottom() - mAdditionalHeight) {
                        Log.d(TAG, "current index change from " + mCurrentIndex + " to " + i);
                        mCurrentIndex = i;
                    }
                } else {

                    if (getScrollY() >= child.getTop() - mAdditionalHeight && getScrollY() < child.getBottom() - mAdditionalHeight) {
                        Log.d(TAG, "current index change from " + mCurrentIndex + " to " + i);
                        mCurrentIndex = i;
                    }
                }
            }
        }
    }

    /**
     * Index of the first child whose band contains scrollY, or -1.
     */
    private int calFirstVisibleIndex() {
        int index = -1;

        int count = mLinearLayout.getChildCount();
        if (count != 0) {

            for (int i = 0; i < count; i++) {
                View child = mLinearLayout.getChildAt(i);

                if (i == 0) {

                    if (getScrollY() >= child.getTop() && getScrollY() < child.getBottom() - mAdditionalHeight) {
                        index = i;
                        break;
                    }
                } else {

                    if (getScrollY() >= child.getTop() - mAdditionalHeight && getScrollY() < child.getBottom() - mAdditionalHeight) {
                        index = i;
                        break;
                    }
                }
            }
        }

        return index;
    }

    /**
     * Scans from the last child for the one holding the viewport's bottom edge, scrollY +
     * getHeight(), within (top, bottom]; e.g. scrollY 500 and height 1200 look for 1700.
     */
    private int calLastVisibleIndex() {
        int index = -1;

        int count = mLinearLayout.getChildCount();
        if (count != 0) {

            for (int i = count - 1; i >= 0; i--) {
                View child = mLinearLayout.getChildAt(i);

                if ((getScrollY() + getHeight()) > child.getTop() && ((getScrollY() + getHeight()) <= child.getBottom())) {
                    index = i;
                    break;
                }
            }
        }

        return index;
    }

    /**
     * Resumes indexes in the new range that were outside the old one, then pauses old indexes
     * outside the new one; e.g. old 0..1 and new 1..2 resume 2 and pause 0. An out-of-range index
     * in the resume pass returns from the method, skipping the pause pass; in the pause pass it
     * only ends that loop.
     */
    private void notifyLifecycle(int first, int last, int lastFirst, int lastLast) {

        for (int i = first; i <= last; i++) {

            if (i > lastLast || i < lastFirst) {
                Log.d(TAG, "appear index " + i);

                if (i < 0 || i >= mScrollChildList.size()) {
                    return;
                }

                mScrollChildList.get(i).onResume();
            }
        }

        for (int i = lastFirst; i <= lastLast; i++) {

            if (i < first || i > last) {
                Log.d(TAG, "disappear index " + i);

                if (i < 0 || i >= mScrollChildList.size()) {
                    break;
                }
                mScrollChildList.get(i).onPause();
            }
        }
    }

    /**
     * Decides per event whether ancestors, this container or the active child handles it. Early
     * exits return the superclass result, or false after a snap; the final path returns true
     * whatever the superclass reports.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        Log.d(TAG, "dispatchTouchEvent begin");

        // Cleared first so onTouchEvent, called from super.dispatchTouchEvent below, sees only
        // this event's edge state.
        reachEdge = false;

        // The detector returns true when its listener sees horizontal movement at least as large
        // as vertical; ancestors may then intercept and ScrollView dispatches normally. Otherwise
        // ancestors are told not to intercept.
        if (gestureDetector.onTouchEvent(ev)) {
            getParent().requestDisallowInterceptTouchEvent(false);
            return super.dispatchTouchEvent(ev);
        } else {
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        // With self scrolling off, the container stops intercepting so its children receive every
        // event.
        if (!isSelfScrollEnabled) {
            requestDisallowInterceptTouchEvent(true);
            return super.dispatchTouchEvent(ev);
        }

        // Every event past this point is fed to the tracker, which is released on ACTION_UP.
        obtainVelocityTracker(ev);
        VelocityTracker trackerHelper = mVelocityTracker;

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:

                // A new touch stops any running fling and resets the per-gesture counters.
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
            case MotionEvent.ACTION_MOVE: {

                int scrollIndex = -1;

                scrollIndex = getScrollingChildIndex();

                int moveY = (int) ev.getY();
                int moveX = (int) ev.getX();

                // Distances are summed as absolute values, so back-and-forth motion still adds up.
                mDispatchXDistance += Math.abs(moveX - mLastDispatchX);
                mDispatchYDistance += Math.abs(moveY - mLastDispatchY);

                Log.d(TAG, "dispatchTouchEvent x distance " + mDispatchXDistance + " y distance " + mDispatchYDistance);

                trackerHelper.computeCurrentVelocity(1000, mMaximumVelocity);
                Log.d(TAG, "dispatchTouchEvent x velocity " + trackerHelper.getXVelocity() + " y velocity " + trackerHelper.getYVelocity());

                mLastDispatchX = moveX;
                // A horizontal move is passed on with interception disabled; mLastDispatchY is
                // still updated so the next vertical comparison starts from here.
                if (mDispatchXDistance > mDispatchYDistance * mDirectionRatio) {
                    mLastDispatchY = moveY;
                    requestDisallowInterceptTouchEvent(true);
                    mHorizontalMove = true;
                    return super.dispatchTouchEvent(ev);
                } else {
                    requestDisallowInterceptTouchEvent(false);
                    mHorizontalMove = false;
                }

                Log.d(TAG, "dispatchTouchEvent action_move scrollIndex " + scrollIndex
                        + " scrollY " + getScrollY() + " lastMoveScrollY " + mLastMoveScrollY
                        + " lastDispatchY " + mLastDispatchY
                        + " dispatchY " + moveY);

                // No active child: if the drag crossed a scrollable child's top since the last
                // move, the container snaps to that top and consumes the event, so the next move
                // finds that child active. The index > 0 test never snaps to child 0.
                if (scrollIndex < 0) {

                    if (mLastMoveScrollY != 0 && getScrollY() != 0) {
                        int index = getArriveScrollingChildIndex(getScrollY(), mLastMoveScrollY);

                        if (index > 0) {
                            View child = mLinearLayout.getChildAt(index);

                            if (mScrollChildList.get(index).canScroll()
                                    && child.getTop() != mLastMoveScrollY
                                    && child.getTop() != getScrollY()) {
                                Log.d(TAG, "dispatchTouchEvent scroll over " + index + " child top " + child.getTop());
                                scrollTo(0, child.getTop());
                                mLastDispatchY = moveY;
                                mLastMoveScrollY = child.getTop();
                                return false;
                            }
                        }
                    }

                    // Otherwise the container may intercept and scroll itself; the current scrollY
                    // is kept for the next crossing test.
                    requestDisallowInterceptTouchEvent(false);
                    mLastDispatchY = moveY;
                    mLastMoveScrollY = getScrollY();
                    return super.dispatchTouchEvent(ev);
                }

                // 每个Child需要容器分发事件
                ScrollChildHelper child = mScrollChildList.get(scrollIndex);

                // With an active child, finger direction picks the edge to test: moving down
                // checks reachTop (never for child 0), moving up checks reachBottom, and no
                // movement needs both. At that edge the container may intercept and reachEdge is
                // set; otherwise interception is disabled so the child keeps the gesture.
                if (mLastDispatchY < moveY) {
                    // 手指向下移动

                    if (child.reachTop() && scrollIndex != 0) {

                        Log.d(TAG, "dispatchTouchEvent reachTop index " + scrollIndex);
                        reachEdge = true;
                        requestDisallowInterceptTouchEvent(false);
                    } else {

                        Log.d(TAG, "dispatchTouchEvent not reachTop index " + scrollIndex);
                        requestDisallowInterceptTouchEvent(true);
                    }
                } else if (mLastDispatchY > moveY) {
                    // 手指向上移动

                    if (child.reachBottom()) {

                        Log.d(TAG, "dispatchTouchEvent reachBottom index " + scrollIndex);
                        reachEdge = true;
                        requestDisallowInterceptTouchEvent(false);
                    } else {

                        Log.d(TAG, "dispatchTouchEvent not reachBottom index " + scrollIndex);
                        requestDisallowInterceptTouchEvent(true);
                    }
                } else {
                    // 不动

                    if (child.reachBottom() && child.reachTop()) {

                        Log.d(TAG, "dispatchTouchEvent reachBottom index not move " + scrollIndex);

                        reachEdge = true;
                        requestDisallowInterceptTouchEvent(false);
                    } else {

                        Log.d(TAG, "dispatchTouchEvent not reachBottom index not move " + scrollIndex);
                        requestDisallowInterceptTouchEvent(true);
                    }
                }

                mLastDispatchY = moveY;
                mLastMoveScrollY = getScrollY();
            }
            break;
            // On release the same crossed-top snap is applied, without consuming the event, before
            // the fling check.
            case MotionEvent.ACTION_UP: {
                int scrollIndex = getScrollingChildIndex();

                if (scrollIndex < 0) {

                    if (mLastMoveScrollY != 0 && getScrollY() != 0) {
                        int index = getArriveScrollingChildIndex(getScrollY(), mLastMoveScrollY);

                        if (index > 0) {
                            View child = mLinearLayout.getChildAt(index);

                            if (mScrollChildList.get(index).canScroll()
                                    && child.getTop() != mLastMoveScrollY
                                    && child.getTop() != getScrollY()) {
                                Log.d(TAG, "dispatchTouchEvent up scroll over " + index + " child top " + child.getTop());
                                scrollTo(0, child.getTop());
                            }
                        }
                    }
                }
                mLastMoveScrollY = 0;

                // Velocity is read for pointer id 0 in pixels per second, capped at the maximum
                // fling velocity; a fling starts only above the minimum and when the gesture was
                // not horizontal, with the sign flipped into scroll direction.
                trackerHelper.computeCurrentVelocity(1000, mMaximumVelocity);

                mInitialVelocity = (int) trackerHelper.getYVelocity(0);

                Log.d(TAG, "dispatchTouchEvent velocity = " + mInitialVelocity + " minimumVelocity = " + mMinimumVelocity);
                if (Math.abs(mInitialVelocity) > mMinimumVelocity && !mHorizontalMove) {
                    fling(-mInitialVelocity);
                }

                mHorizontalMove = false;

                releaseVelocityTracker();
            }
            break;
        }
        // Each path reaching here, including DOWN and actions not handled above, runs the normal
        // ScrollView dispatch.
        super.dispatchTouchEvent(ev);
        Log.d(TAG, "dispatchTouchEvent: " + true + " action " + ev.getAction());
        return true;
    }

    /**
     * When self scrolling is on, the container intercepts a move once no child is active and the
     * finger is at least the touch slop away from the DOWN point; otherwise ScrollView's own
     * decision is returned.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        boolean result = false;

        if (gestureDetector.onTouchEvent(ev)) {
            getParent().requestDisallowInterceptTouchEvent(false);
            return super.dispatchTouchEvent(ev);
        } else {
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        // 仅在容器自身可滚动时处理拦截；无子部件处于滚动位置且纵向移动超过阈值时拦截
        if (isSelfScrollEnabled) {

            result = super.onInterceptTouchEvent(ev);

            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                mLastInterceptY = ev.getY();
            } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {

                int scrollIndex = getScrollingChildIndex();

                // Example: touch slop 16 and a DOWN at y 300 intercept from y 316 or y 284 onward,
                // but only while getScrollingChildIndex returns -1.
                if (scrollIndex < 0 && (Math.abs(ev.getY() - mLastInterceptY) >= mTouchSlop)) {
                    Log.d(TAG, "onInterceptTouchEvent Move: " + true);
                    return true;
                }
            }
            Log.d(TAG, "onInterceptTouchEvent: " + result + " action " + ev.getAction());
        }

        return result;
    }

    /**
     * When a child is active, no edge was reached in this event and the child is not at both ends,
     * the event goes straight to the child's view and false is returned; in every other case
     * ScrollView scrolls the container.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        Log.d(TAG, "onTouchEvent begin");

        boolean result = false;

        // 分发子view的事件
        int scrollIndex = getScrollingChildIndex();
        if (!reachEdge && scrollIndex >= 0) {

            View child = mLinearLayout.getChildAt(scrollIndex);

            ScrollChildHelper helper = mScrollChildList.get(scrollIndex);

            if (!helper.reachTop() || !helper.reachBottom()) {
                child.onTouchEvent(ev);
                Log.d(TAG, "onTouchEvent child execute onTouchEvent");
                return false;
            }
        }

        result = super.onTouchEvent(ev);
        Log.d(TAG, "onTouchEvent container exexute onTouchEvent: " + result);

        return result;
    }

    /**
     * Replaces ScrollView's fling. The scroller starts at mScrollRange with bounds 0..2 *
     * mScrollRange so it can travel the full range either way, and only its per-frame change is
     * used. Example: ranges 400 and 600 on visible children give a start of 1000 and bounds
     * 0..2000.
     */
    @Override
    public void fling(int initialVelocity) {

        Log.d(TAG, "fling begin");

        // The range is rebuilt on every call, counting only children that are not GONE.
        mScrollRange = 0;

        if (mScrollRange == 0) {
            for (int i = 0; i < mLinearLayout.getChildCount(); i++) {

                // 由于mScrollChildList对应于初始所有的Child，并不是mLinearLayout一直保留的Child，所以需要判断Child状态
                if (mLinearLayout.getChildAt(i).getVisibility() != View.GONE) {
                    ScrollChildHelper child = mScrollChildList.get(i);
                    mScrollRange += child.getScrollRange();
                }
            }
        }

        Log.d(TAG, "fling scroll range " + mScrollRange);
        if (mScroller != null) {
            // A fling already in progress is left running rather than restarted.
            if (!mScroller.computeScrollOffset()) {
                mLastScrollerY = 0;
                mScroller.fling(getScrollX(), (int) mScrollRange, 0, initialVelocity, 0, 0, 0, (int) mScrollRange * 2);
            }
        }

        // Requests a redraw so computeScroll begins advancing the scroller.
        invalidate();
    }

    /**
     * Creates the tracker lazily for each gesture and records the event.
     */
    private void obtainVelocityTracker(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }

        mVelocityTracker.addMovement(event);
    }

    private void releaseVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /**
     * Each frame takes diffY, the change in the scroller's Y since the last frame, and routes it
     * to the container or the active child; postInvalidate at the end asks for the next frame
     * while the scroller runs.
     */
    @Override
    public void computeScroll() {

        if (mScroller != null) {
            if (mScroller.computeScrollOffset()) {

                int x = mScroller.getCurrX();
                int y = mScroller.getCurrY();

                // The first frame after a fling has no previous Y, so it moves nothing and only
                // records the position.
                int diffY = 0;
                if (mLastScrollerY != 0) {
                    diffY = y - mLastScrollerY;
                }

                int scrollIndex = getScrollingChildIndex();

                Log.d(TAG, "computeScroll diff scrollY " + diffY +
                        " scrollY " + getScrollY() + " scrollIndex " + scrollIndex);

                // No active child: the container moves, but a step that would pass a scrollable
                // child's top stops at that top and hands the step to the child. A negative
                // initial velocity means the content moves toward the bottom.
                if (scrollIndex < 0) {
                    // 容器滑动
                    if (mInitialVelocity < 0) {

                        if (reachContainerBottom()) {

                            // At the bottom, the first queued view is attached and the whole queue
                            // cleared, returning without recording this frame; with nothing queued
                            // the fling is aborted.
                            if (mScrollDelayChildList.size() > 0) {
                                addChildView(mScrollDelayChildList.get(0));
                                mScrollDelayChildList.clear();
                                return;
                            } else {
                                mScroller.abortAnimation();
                                return;
                            }
                        } else {

                            // Example: scrollY 900, diffY 150 and a scrollable child top of 1000
                            // pin the container at 1000 and scroll the child; with no crossed top
                            // the container moves by the full diffY.
                            int index2 = getArriveScrollingChildIndex(getScrollY() + diffY, getScrollY());

                            if (index2 < 0) {
                                Log.d(TAG, "computeScroll container scrollTo true " + (getScrollY() + diffY));
                                scrollTo(x, getScrollY() + diffY);
                            } else {

                                View child = mLinearLayout.getChildAt(index2);
                                ScrollChildHelper helper = mScrollChildList.get(index2);
                                if (helper.canScroll()) {
                                    Log.d(TAG, "computeScroll container scrollTo index " + index2 + " " + child.getTop() + " child scrollBy " + (getScrollY() + diffY - child.getTop()));

                                    // Pinning the container at the child's top makes that child
                                    // active for the next frame.
                                    scrollTo(x, child.getTop() );
                                    helper.childScrollBy(0, diffY + getScrollY() - child.getTop());
                                } else {
                                    Log.d(TAG, "computeScroll container scroll over index " + index2 + " " + (getScrollY() + diffY));
                                    scrollTo(x, getScrollY() + diffY);
                                }
                            }
                        }
                    } else {

                        // Moving toward the top stops once scrollY reaches 0; a zero initial
                        // velocity also takes this branch.
                        if (reachContainerTop()) {
                            mScroller.abortAnimation();
                            return;
                        }

                        int index2 = getArriveScrollingChildIndex(getScrollY() + diffY, getScrollY());

                        if (index2 < 0) {
                            Log.d(TAG, "computeScroll container scrollTo true " + (getScrollY() + diffY));
                            scrollTo(x, getScrollY() + diffY);
                        } else {

                            View child = mLinearLayout.getChildAt(index2);
                            ScrollChildHelper helper = mScrollChildList.get(index2);
                            if (helper.canScroll()) {
                                Log.d(TAG, "computeScroll container scrollTo index " + index2 + " " + child.getTop() + " child scrollBy " + (getScrollY() + diffY - child.getTop()));

                                scrollTo(x, child.getTop() );
                                helper.childScrollBy(0, diffY + getScrollY() - child.getTop());
                            } else {
                                Log.d(TAG, "computeScroll container scroll over index " + index2 + " " + diffY + getScrollY());
                                scrollTo(x, getScrollY() + diffY);
                            }
                        }
                    }
                } else {
                    // An active child absorbs the step until it reaches the edge in the fling
                    // direction; then the container moves on past it, or the fling stops at an
                    // outer end.
                    View child = mLinearLayout.getChildAt(scrollIndex);
                    ScrollChildHelper helper = mScrollChildList.get(scrollIndex);

                    // Moving down at the child's bottom: if it is the last attached view and the
                    // next helper is queued, that view is attached; if it is the last view or ends
                    // at the layout's bottom, the fling stops; otherwise the container scrolls
                    // past it.
                    if (mInitialVelocity < 0 && helper.reachBottom()) {

                        if (scrollIndex == mLinearLayout.getChildCount() - 1
                                && scrollIndex < mScrollChildList.size() - 1
                                && mScrollDelayChildList.contains(mScrollChildList.get(scrollIndex + 1))) {
                            addChildView(mScrollChildList.get(scrollIndex + 1));
                            mScrollDelayChildList.clear();
                        } else if (scrollIndex == mLinearLayout.getChildCount() - 1
                                || mLinearLayout.getChildAt(scrollIndex).getBottom() == mLinearLayout.getMeasuredHeight()) {
                            mScroller.abortAnimation();
                            return;
                        } else {
                            Log.d(TAG, "computeScroll child reach bottom container scrollTo: " + (getScrollY() + diffY));
                            scrollTo(x, getScrollY() + diffY);
                        }
                    } else if (mInitialVelocity > 0 && helper.reachTop()) {

                        // Moving up at the child's top: the fling stops for the first child or for
                        // one whose top is below 3 pixels, else the container scrolls up past it.
                        if (scrollIndex == 0 || mLinearLayout.getChildAt(scrollIndex).getTop() < SCROLL_OFFSET) {
                            mScroller.abortAnimation();
                            return;
                        } else {
                            Log.d(TAG, "computeScroll child reach top container scrollTo: " + (getScrollY() + diffY));
                            scrollTo(x, getScrollY() + diffY);
                        }
                    } else if (diffY != 0) {
                        Log.d(TAG, "computeScroll child scroll by " + diffY + " child scrollY " + child.getScrollY());
                        helper.childScrollBy(0, diffY);
                        Log.d(TAG, "computeScroll the code above has executed?");
                    }
                }

                // When no edge case applied, the child took the whole diffY; the Y is saved only
                // on frames that did not return early.
                mLastScrollerY = y;
                postInvalidate();
            } else {
                Log.d(TAG, "compute scroll finish arrive scrollY " + mScroller.getCurrY() + " scrollY " + getScrollY());
                // A finished scroller resets the previous Y so the next fling again begins with a
                // zero step.
                mLastScrollerY = 0;
            }
        }
    }

    private boolean reachContainerTop() {
        return getScrollY() == 0;
    }

    /**
     * True when the viewport's bottom reaches the LinearLayout's measured height.
     */
    private boolean reachContainerBottom() {
        return getScrollY() + getMeasuredHeight() >= mLinearLayout.getMeasuredHeight();
    }

    /**
     * Turning self scroll off makes dispatchTouchEvent pass events through with interception
     * disabled.
     */
    public void enableSelfScroll(boolean enable) {
        isSelfScrollEnabled = enable;
    }

    @Override
    public void scrollTo(int x, int y) {

        Log.d(TAG, "scrollTo(" + x +", " + y + ")");
        Log.d(TAG, "super.scrollTo");
        super.scrollTo(x, y);
    }

    /**
     * A RecyclerView is given the container's current height; before the first layout that height
     * is 0, and the global-layout listener recomputes it afterwards.
     */
    private LinearLayout.LayoutParams getRecyclerViewParams(RecyclerView recyclerView) {

        if (recyclerView != null) {
            return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getHeight());
        }

        return null;
    }

    /**
     * Sizes a ListView to its content: one item uses a fixed dimension; otherwise each item is
     * built and measured and the heights summed, capped at the container's height. Existing params
     * are changed in place; new ones are LinearLayout params.
     */
    private ViewGroup.LayoutParams getListViewParams(ListView listView) {

        if (listView != null) {
            ListAdapter adapter = listView.getAdapter();
            int count = 0;
            if (adapter != null) {
                count = adapter.getCount();
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();

            if (count == 1) {

                int height = mContext.getResources().getDimensionPixelSize(OrderResources.dimen.order_no_data_height);

                if (params == null) {
                    params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                }
                else {
                    params.height = height;
                }
            } else {

                // Example: items of 200 and 300 in a 1200 container give 500; a total of 1500
                // gives 1200; no items, or no adapter, give 0 and fall back to 1200.
                int totalHeight = 0;
                for (int i = 0; i < count; i++) {
                    View view = adapter.getView(i, null, listView);
                    // measure(0, 0) passes UNSPECIFIED specs, so each item reports its natural
                    // height.
                    view.measure(0, 0);
                    // 取LayoutParams高度、测量高度与实际高度中的较大者
                    int height = 0;
                    // Takes the largest of the item's layout height, measured height and current
                    // height; e.g. params 120, measured 100 and height 0 yield 120.
                    if (view.getLayoutParams() != null) {
                        if (view.getLayoutParams().height > view.getMeasuredHeight()) {
                            height = view.getLayoutParams().height;
                        } else {
                            height = view.getMeasuredHeight();
                        }
                        if (height <= view.getHeight()) {
                            height = view.getHeight();
                        }
                    } else {
                        if (view.getHeight() > view.getMeasuredHeight()) {
                            height = view.getHeight();
                        } else {
                            height = view.getMeasuredHeight();
                        }
                    }
                    totalHeight += height;
                }

                // A non-positive or too-large total falls back to the container's height, so the
                // list is never taller than the container.
                if (totalHeight >= getHeight() || totalHeight <= 0) {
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

        return null;
    }

    /**
     * 专用的手势监听类
     */
    class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Returns true when the horizontal scroll distance is at least the vertical one, which
         * dispatchTouchEvent and onInterceptTouchEvent take as the signal to let ancestors
         * intercept.
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            if (Math.abs(distanceX) < Math.abs(distanceY)) {
                return false;
            } else {
                return true;
            }
        }
    }
}

/*
 * Lets a CoordinatorLayout child be dragged and flung vertically along with a nested-scrolling
 * inner view, then animate to a resting, bottom or top position. The child is measured taller than
 * its parent by the initial offset. mTargetCurrentOffset records how far the child's content is
 * pushed down through scrollBy, and it starts at that initial offset. The nested-scroll callbacks
 * move the offset directly while the inner view sits at its top. Release and fling set a flag and
 * post a ScrollRunnable, which drives the shared Scroller frame by frame and, when it stops,
 * starts the follow-up scroll the flag asks for. show and dismiss need onMeasureChild to have run
 * first, because they use the child it stores.
 */
package com.taobao.android.pissarro.album.behavior;

import android.content.Context;
import android.graphics.Point;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.Scroller;

import com.taobao.android.pissarro.util.BroadcastHelper;

/**
 * 预览区域的移动真实是 在有Fling 手势和松手时 动画进入顶部或底部即可
 */

public class TargetBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * Resting offset and the extra child height; doubled, it is the threshold past which a release
     * heads to the bottom.
     */
    private int mTargetInitOffset;

    /**
     * Current push-down of the child's content; moveTargetViewTo keeps it at 0 or above.
     */
    private int mTargetCurrentOffset;

    private Scroller mScroller;

    //是否是Fling 的动作
    private boolean mIsFling = false;

    //是否需要自动 滚动到初始化的位置
    private boolean mNeedScrollToInitPos = false;

    //是否自动滚动到底部
    private boolean mNeedScrollToEndPos = false;

    //是否需要自动滚动到顶部
    private boolean mNeedScrollToTop = false;
    private static final String TAG = "TargetBehavior";
    private OnScrollListener mOnScrollListener;
    private View mChild;
    private Point mScreenDisplay;

    public interface OnScrollListener {

        void onScrollToEnd();

        void onScrollToInit();

        void onScroll(int targetCurrentPos);
    }

    public TargetBehavior(Context context, int targetInitOffset) {
        mTargetInitOffset = targetInitOffset;
        //初始化的时候mTargetInitOffset = mTargetCurrentOffset
        mTargetCurrentOffset = mTargetInitOffset;
        mScroller = new Scroller(context);
        // Friction sets how fast the flings started in onNestedPreFling slow down.
        mScroller.setFriction(0.98F);
        // Its y is the extra distance that dismiss and the bottom snap scroll by.
        mScreenDisplay = BroadcastHelper.getScreenDisplay(context);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        mChild = child;
        int parentHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
        int parentHeightMode = View.MeasureSpec.getMode(parentHeightMeasureSpec);
        //child 的高度为 parent 高度加上初始化偏移的距离
        child.measure(parentWidthMeasureSpec, View.MeasureSpec.makeMeasureSpec(parentHeight + mTargetInitOffset, parentHeightMode));
        return true;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target) {
        super.onStopNestedScroll(coordinatorLayout, child, target);
        // A fling has already posted its own animation and flag, so the release snap is skipped
        // and the fling marker is cleared.
        if (mIsFling) {
            mIsFling = false;
            return;
        }
        //自动吸附
        if (mTargetCurrentOffset >= mTargetInitOffset * 2) {
            //自动进入底部
            mNeedScrollToEndPos = true;
        } else if (mTargetCurrentOffset > mTargetInitOffset) {
            //自动回到初始位置
            mNeedScrollToInitPos = true;
        }
        // With an init of 200, a release at 450 heads to the bottom, one at 300 goes back to 200,
        // and one at 150 stays put; if the Scroller is idle, the runnable goes straight to the
        // flag.
        ViewCompat.postOnAnimation(child, new ScrollRunnable(child));
    }

    @Override
    public void onNestedScroll(final CoordinatorLayout coordinatorLayout, final View child, final View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        String msg = "onNestedScroll: dyUnconsumed = " + dyUnconsumed + "   " + mTargetCurrentOffset;
        //手势向上滑的时候 dyUnconsumed >0 ; 向下滑的时候dyUnconsumed < 0
        if (dyUnconsumed < 0) {
            // When the finger moves down and the inner view could not use all the distance, the
            // leftover pulls the child down by that amount.
            if (!canViewScrollUp(target)) {
                moveTargetView(child, -dyUnconsumed);
            }
        }
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed) {
        String msg = "onNestedPreScroll: dy = " + dy;
        if (!canViewScrollUp(target)) {
            if (dy <= 0) {
                return;
            }
            // When the finger moves up and the inner view is at its top, the child is pushed back
            // toward 0 first, consuming up to its current offset: from 300, a dy of 500 consumes
            // 300 and stops at 0, and a dy of 100 leaves 200.
            if (dy > 0 && mTargetCurrentOffset > 0) {
                if (dy > mTargetCurrentOffset) {
                    consumed[1] = mTargetCurrentOffset;
                    moveTargetViewTo(child, 0);
                } else {
                    consumed[1] = dy;
                    moveTargetView(child, -dy);
                }
            }
        }
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY) {
        String msg = "onNestedPreFling: mTargetCurrentOffset = " + mTargetCurrentOffset + " ; velocityX = " + velocityX + " ; velocityY = " + velocityY;
        // Set for every fling, so the next onStopNestedScroll skips its snap.
        mIsFling = true;
        boolean isConsume = false;
        // Negated because the offset grows as the finger moves down, which reports a negative
        // velocityY.
        int curVy = (int) -velocityY;
        if (velocityY < 0) {
            if (!canViewScrollUp(target)) {
                //没有被消化 证明内部VIew 不能向上滚动
                isConsume = false;
                if (mTargetCurrentOffset > mTargetInitOffset * 2) {
                    mNeedScrollToEndPos = true;
                } else {
                    mNeedScrollToInitPos = true;
                }
                // Downward fling with the inner view at its top: the child flings with no upper
                // limit, and the flag picks the follow-up; returning true keeps the inner view
                // from flinging.
                mScroller.fling(0, mTargetCurrentOffset, 0, curVy, 0, 0, 0, Integer.MAX_VALUE);
                ViewCompat.postOnAnimation(child, new ScrollRunnable(child));
                isConsume = true;
            }
        } else {
            //只有在 mTargetCurrentOffset > 0 的时候 手动fling 才有效果
            if (mTargetCurrentOffset > 0) {
                //需要自动回到顶端
                mNeedScrollToTop = true;
                // Upward fling: the child flings up but never below 0, then goes to the top;
                // returning false lets the inner view fling as well.
                mScroller.fling(0, mTargetCurrentOffset, 0, curVy, 0, 0, 0, Integer.MAX_VALUE);
                ViewCompat.postOnAnimation(child, new ScrollRunnable(child));
            } else {
                isConsume = false;
            }
        }
        return isConsume;
    }


    private boolean canViewScrollUp(View target) {
        return ViewCompat.canScrollVertically(target, -1);
    }


    private void moveTargetView(View target, int dyOffset) {
        moveTargetViewTo(target, mTargetCurrentOffset + dyOffset);
    }

    private void moveTargetViewTo(View target, int newOffsetY) {
        //偏移量不小于 0
        int clampedOffsetY = Math.max(newOffsetY, 0);
        // A negative scrollBy y moves the content down, so moving from 200 to 350 scrolls by -150.
        target.scrollBy(0, -(clampedOffsetY - mTargetCurrentOffset));
        mTargetCurrentOffset = clampedOffsetY;
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(mTargetCurrentOffset);
        }
    }

    public int getTargetCurrentOffset() {
        return mTargetCurrentOffset;
    }

    public int getTargetInitOffset() {
        return mTargetInitOffset;
    }

    public void show() {
        // Animates back to the resting offset over 450 ms; onScrollToInit is called at once, not
        // when the animation ends.
        mScroller.startScroll(0, mTargetCurrentOffset, 0, mTargetInitOffset - mTargetCurrentOffset,450);
        ViewCompat.postOnAnimation(mChild, new ScrollRunnable(mChild));
        if (mOnScrollListener != null){
            mOnScrollListener.onScrollToInit();
        }
    }

    public void dismiss() {
        // Scrolls one screen height further down over half the screen-to-offset gap in ms: a
        // screen of 1920 and an offset of 200 end at 2120 after 860 ms.
        mScroller.startScroll(0, mTargetCurrentOffset, 0, mScreenDisplay.y, Math.abs(mScreenDisplay.y - mTargetCurrentOffset)/2);
        ViewCompat.postOnAnimation(mChild, new ScrollRunnable(mChild));
        if (mOnScrollListener != null){
            mOnScrollListener.onScrollToEnd();
        }
    }

    /**
     * Reposts itself every animation frame while the shared Scroller runs, and applies each
     * position through moveTargetViewTo.
     */
    private class ScrollRunnable implements Runnable {

        private View view;

        public ScrollRunnable(View view) {
            this.view = view;
        }

        @Override
        public void run() {
            // When the Scroller stops, only the first set flag (init, end, top) is handled and
            // cleared; any other stays set until the next stop.
            if (mScroller.computeScrollOffset()) {
                int curY = mScroller.getCurrY();
                moveTargetViewTo(view, curY);
                ViewCompat.postOnAnimation(view, this);
            } else {
                //滚动结束后 按标记自动滚动到初始化位置、底部或顶部
                if (mNeedScrollToInitPos) {
                    mNeedScrollToInitPos = false;
                    if (mTargetCurrentOffset != mTargetInitOffset) {
                        mScroller.startScroll(0, mTargetCurrentOffset, 0, mTargetInitOffset - mTargetCurrentOffset);
                        ViewCompat.postOnAnimation(view, this);
                        if (mOnScrollListener != null){
                            mOnScrollListener.onScrollToInit();
                        }
                    }
                } else if (mNeedScrollToEndPos) {
                    mNeedScrollToEndPos = false;
                    if (mTargetCurrentOffset != mScreenDisplay.y - mTargetCurrentOffset) {
                        // Lasts the screen height minus the offset in ms; for example, 1920 and
                        // 500 give 1420 ms.
                        mScroller.startScroll(0, mTargetCurrentOffset, 0,  mScreenDisplay.y, mScreenDisplay.y - mTargetCurrentOffset);
                        ViewCompat.postOnAnimation(view, this);
                        if (mOnScrollListener != null){
                            mOnScrollListener.onScrollToEnd();
                        }
                    }
                } else if (mNeedScrollToTop) {
                    mNeedScrollToTop = false;
                    mScroller.startScroll(0, mTargetCurrentOffset, 0, -mTargetCurrentOffset);
                    ViewCompat.postOnAnimation(view, this);
                }
            }
        }
    }


}

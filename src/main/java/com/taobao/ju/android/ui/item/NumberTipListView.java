/*
 * Extends ListView with a drag tracker and a "current/total" position tip. A GestureDetector fed
 * by dispatchTouchEvent records each down point and reports every scroll step to an
 * OnScrollPositionChangeListener as the down point and the current point. It also marks each fling
 * as fast or not from its vertical speed. The host's scroll listener calls
 * onScrollStateChangedForNumTip and updateNumTip to keep mTipView's text current. onMeasure and
 * onLayout size the tip and center it near the top. canScrollVertical answers from the scroll
 * offset and range.
 */
package com.taobao.ju.android.ui.item;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.ju.android.R;

public class NumberTipListView extends ListView {
    /**
     * Set while the user drags by touch, and cleared on idle or when the first visible row is a
     * header.
     */
    private boolean mShowTips = false;
    private boolean mDisableTips = false;
    protected int mCurrentCount = 0;
    protected int mTotalCount = 0;
    private TextView mTipView;

    /**
     * Gap in pixels between the top padding and the tip.
     */
    private int mMarginTop = 10;
    private GestureDetector mGestureDetector;

    /** 最后一次操控位置 X.*/
    float mLastMotionX;
    /** 最后一次操控位置 Y.*/
    float mLastMotionY;
    /**快速滑动速度*/
    int mFastFlingVelocity;
    /**是否快速滑动*/
    boolean mFastFling = false;

    /** 滑动事件监听器，监听指定点（down的位置）到当前点的 变化*/
    OnScrollPositionChangeListener mOnScrollPositionChangeListener ;
    public interface OnScrollPositionChangeListener{
        /**滑动时位置变化回调，从按下点(fromX, fromY)到当前位置(toX, toY)*/
        public void onScrollPositionChanged(float fromX, float fromY, float toX, float toY);
    }
    public void setOnScrollPositionChangeListener(OnScrollPositionChangeListener mOnScrollPositionChangeListener){
        this.mOnScrollPositionChangeListener = mOnScrollPositionChangeListener;
    }
    
    
    public NumberTipListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initGestureDetector(context);
    }

    public NumberTipListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGestureDetector(context);
    }

    public NumberTipListView(Context context) {
        super(context);
        initGestureDetector(context);
    }

    /**
     * 用来滑动速度特别快的事件区分
     * @param context
     */
    private void initGestureDetector(Context context){
        // All four handlers with a result return false, and dispatchTouchEvent ignores the
        // detector's result, so the list's own touch handling runs unchanged.
        mGestureDetector = new GestureDetector(context, new GestureDetector.OnGestureListener() {
                                 
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }
                                 
            @Override
            public void onShowPress(MotionEvent e) {
                
            }
                                 
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if(mOnScrollPositionChangeListener != null){
                    // GestureDetector reports distance as the previous point minus the current one
                    // for the latest step only, so the current point is taken from e2. Example: down
                    // at y=400 and the finger now at 310 gives toY 310.
                    mOnScrollPositionChangeListener.onScrollPositionChanged(mLastMotionX, mLastMotionY, e2.getX(), e2.getY());
                }
                return false;
            }
                                 
            @Override
            public void onLongPress(MotionEvent e) {
                
            }
                                 
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The sign is ignored. For example, with a threshold of 4000 px/s, a fling at
                // -5000 counts as fast and one at 3000 does not.
                if(Math.abs(velocityY) > mFastFlingVelocity){
                    mFastFling = true;
                }else{
                    mFastFling = false;
                }
                
                return false;
            }
                                 
            @Override
            public boolean onDown(MotionEvent ev) {
                float y = ev.getY();
                float x = ev.getX();
                // The down point stays fixed for the whole drag, so the listener always measures
                // from where the finger went down.
                mLastMotionY = y;
                mLastMotionX = x;
                
                return false;
            }
        });
        // The larger of ten times the minimum fling speed and half the maximum. For example, a
        // minimum of 50 and a maximum of 8000 give max(500, 4000) = 4000.
        mFastFlingVelocity = Math.max(ViewConfiguration.get(context).getScaledMinimumFlingVelocity() * 10, 
                        ViewConfiguration.get(context).getScaledMaximumFlingVelocity() / 2);
        // With long press off, a finger held still and then moved keeps producing onScroll
        // callbacks.
        mGestureDetector.setIsLongpressEnabled(false);
    }
    
    public boolean isFastFling(){
        return mFastFling;
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event reaches the detector before normal dispatch, including events that end up at
        // child views.
        mGestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflated with this list as parent for layout params but not attached, so the tip is no
        // adapter row; onMeasure and onLayout place it by hand.
        mTipView = (TextView)LayoutInflater.from(getContext()).inflate(R.layout.jhs_tips_listview, this, false);
    }

    public void onScrollStateChangedForNumTip(AbsListView view, int scrollState) {
        if (mDisableTips) {
            return;
        }

        // A touch drag shows the tip with the last counts, an idle state hides it, and a fling
        // leaves the flag as it was.
        if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            mShowTips = true;
            if (mTipView != null) {
                mTipView.setText(mCurrentCount + "/" + mTotalCount);
            }
        } else if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
            mShowTips = false;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (null != mTipView) {
            measureChild(mTipView, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, final int b) {
        super.onLayout(changed, l, t, r, b);

        if (null != mTipView) {
            // Centered horizontally. For example, a width of 1080 and a tip 200 wide give left 440
            // and right 640, with the top mMarginTop below the padding.
            mTipView.layout((int) (getWidth() / 2f - mTipView.getMeasuredWidth() / 2f)
                            , getPaddingTop() + mMarginTop, (int) (getWidth() / 2f
                            + mTipView.getMeasuredWidth() / 2f), getPaddingTop()
                            + mTipView.getMeasuredHeight() + mMarginTop);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        try{
            super.dispatchDraw(canvas);
            if (mShowTips && !mDisableTips && mTipView != null) {
            }
        }catch(Exception e) {
        }
    }

    public void updateNumTip(int curIndex, int totalCount, boolean isLastItem) {
        // A total of 0 leaves the previous counts and the tip text untouched.
        if (totalCount == 0) {
            return;
        }

        mTotalCount = totalCount;
        int headerCount = getHeaderViewsCount();
        // Counts from 1 after the header rows. For example, first visible index 3 with 2 headers
        // gives 2, while index 1 with 2 headers gives 0 and hides the tip.
        mCurrentCount = curIndex - headerCount + 1;
        if (mCurrentCount > 0) {
            mTipView.setText(mCurrentCount + "/" + mTotalCount);
        } else {
            mShowTips = false;
        }
    }
    
    public void disableTips(boolean disable) {
        mDisableTips = disable;
    }
    
    public boolean canScrollVertical(int direction) {
        // The range is the scroll range minus the visible extent; 0 means the content fits, so
        // neither direction can scroll.
        final int offset = computeVerticalScrollOffset();
        final int range = computeVerticalScrollRange() - computeVerticalScrollExtent();
        if (range == 0) return false;
        // A negative direction asks about scrolling up, which is possible while the offset is
        // above 0. Any other direction asks about scrolling down, which is possible until the
        // offset reaches range - 1.
        if (direction < 0) {
            return offset > 0;
        } else {
            return offset < range - 1;
        }
    }
    
    public void onDestroy() {
    	mTipView = null;
    	mGestureDetector = null;
    }
}

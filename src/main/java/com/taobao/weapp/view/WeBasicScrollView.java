/*
 * Extends NestedScrollView to draw a border that stays on the visible viewport, to stop
 * intercepting gestures that are mostly horizontal, and to report scroll, reached-bottom and
 * scroll-stopped events. Stop detection polls: a Handler sends message 0 every checkTime ms, and
 * handleMessage compares scrollY with the value saved at the previous poll. If it is unchanged,
 * the view reports a stop and stops polling. Otherwise it reports a scroll and schedules another
 * poll. fling restarts this polling chain.
 */
package com.taobao.weapp.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.taobao.weapp.utils.ApkDebugUtils;
import com.taobao.weapp.utils.LogUtils;
import com.taobao.weapp.utils.ReflectionUtils;

public class WeBasicScrollView extends NestedScrollView implements Handler.Callback{

    private final static String TAG = "WeBasicScrollView";
    private Paint borderPaint;
    private int mBorderColor;
    private float mBorderWidth;
    private ScrollViewListener scrollViewListener = null;



    //判断滑动停止
    @SuppressLint("HandlerLeak")
    private Handler mScrollerTask;
    /**
     * Interval in milliseconds between scroll-position checks. Stop detection can lag an actual
     * stop by up to about this long.
     */
    private int checkTime = 100; //检查的时间间隔单位为毫秒，控制判断滑动停止的间隔
    /**
     * scrollY recorded at the previous poll. It is compared with the current value to decide
     * whether scrolling has stopped.
     */
    private int initialPosition;



    public interface ScrollViewListener {
        void onScrollChanged(NestedScrollView scrollView,int l, int t, int oldl, int oldt);
        void onScrollToBottom(NestedScrollView scrollView ,int l, int t);
        void onScrollStoped(NestedScrollView sv,int l, int t);
        void OnScroll(NestedScrollView sv,int l, int t);
    }

    public WeBasicScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WeBasicScrollView(Context context) {
        super(context);
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                init();
            }
        });

        try {
            // Writes the superclass's private minimum-velocity field by reflection, lowering the
            // threshold for a fling. Any failure is only printed.
            ReflectionUtils.setValue(this, "mMinimumVelocity", 5);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public WeBasicScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * Also starts a first poll, so about 100 ms after creation onScrollStoped fires if nothing has
     * scrolled in the meantime.
     */
    private void init() {
        setWillNotDraw(false);
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(mBorderWidth);
        borderPaint.setColor(mBorderColor);
        startScrollerTask();
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @SuppressLint("HandlerLeak")
    public void startScrollerTask() {
        // The Handler is created once, on the looper of the thread that first calls this method,
        // and this view handles its messages.
        if (mScrollerTask == null) {
            mScrollerTask = new Handler(this);
        }
        initialPosition = getScrollY();
        mScrollerTask.sendEmptyMessageDelayed(0 , checkTime);
    }


    @Override
    public void fling(int velocityY) {
        super.fling(velocityY);
        if (mScrollerTask != null) {
            // Drops any pending check so that a fling does not leave two polling chains running at
            // the same time.
            mScrollerTask.removeMessages(0);
        }
        startScrollerTask();
    }

    public void setBorderColor(int borderColor) {
        this.mBorderColor = borderColor;
        invalidate();
    }

    public void setBorderWidth(float borderWidth) {
        this.mBorderWidth = borderWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The paint is reloaded from the fields on each draw, so setBorderColor and setBorderWidth
        // take effect through their invalidate calls.
        borderPaint.setColor(mBorderColor);
        borderPaint.setStrokeWidth(mBorderWidth);
        // The rectangle is offset by the scroll position so the border follows the visible area
        // rather than the content. Its bottom edge sits 1 px above the measured height.
        canvas.drawRect((float) getScrollX(), (float) getScrollY(), (float) (getScrollX() + getMeasuredWidth()), (float)(getScrollY() + getMeasuredHeight() -1), borderPaint);
    }

    /**
     * Distances accumulated along each axis since the last ACTION_DOWN, used to tell horizontal
     * drags from vertical ones.
     */
    private float xDistance, yDistance, xLast, yLast;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            xDistance = yDistance = 0f;
            xLast = ev.getX();
            yLast = ev.getY();
            break;
        case MotionEvent.ACTION_MOVE:
            final float curX = ev.getX();
            final float curY = ev.getY();

            xDistance += Math.abs(curX - xLast);
            yDistance += Math.abs(curY - yLast);
            xLast = curX;
            yLast = curY;
            // Example: moves of (10, 3) and then (8, 2) give 18 horizontal against 5 vertical, so
            // the view declines to intercept and the child keeps the horizontal gesture.
            if (xDistance > yDistance) {
                return false;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    public void setScrollViewListener(ScrollViewListener scollViewListener) {
        this.scrollViewListener = scollViewListener;
    }

    public void releaseScrollViewListener() {
        this.scrollViewListener = null;
    }

    /**
     * Reports the current scroll on every change. The bottom is reached when the last child's
     * bottom equals the viewport height plus scrollY; for example, bottom 2000, height 800 and
     * scrollY 1200 gives 0.
     */
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        onScroll(WeBasicScrollView.this , getScrollX(), this.getScrollY());
        if(getChildAt(getChildCount()-1).getBottom()-(getHeight()+getScrollY())==0) {
            onScrollToBottom(getScrollX() , getScrollY());
        }
    }

    protected void onScrollToBottom(int x,int y) {
        if (null != scrollViewListener) {
            scrollViewListener.onScrollToBottom(WeBasicScrollView.this , x, y);
        }
    }

    protected void onScrollStoped(WeBasicScrollView scrollView ,int x, int y) {
        if (null != scrollViewListener) {
            scrollViewListener.onScrollStoped(WeBasicScrollView.this , x, y);
        }
    }
    protected void onScroll(WeBasicScrollView scrollView ,int x, int y) {
        if(null  != scrollViewListener){
            scrollViewListener.OnScroll(WeBasicScrollView.this , x, y);
        }
    }

    @Override
    public void requestLayout() {
        Log.d("TGA","requestLayout");
        super.requestLayout();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
        case 0:
            // Clears duplicates first so that only one poll is ever pending.
            mScrollerTask.removeMessages(0);
            int newPosition = getScrollY();
            // No movement since the last poll means scrolling has stopped. The chain then ends
            // until fling or startScrollerTask begins it again.
            if (initialPosition - newPosition == 0) {//停止
                if (ApkDebugUtils.isApkDebugable()) {
                    LogUtils.debug(TAG, "handleMessage >>>> scrollView is stop");
                }
                onScrollStoped(this, getScrollX() , getScrollY());
            } else {
                if (ApkDebugUtils.isApkDebugable()) {
                    LogUtils.debug(TAG, "handleMessage >>>> scrollView is scroll");
                }
                onScroll(this, getScrollX() , getScrollY());
                initialPosition = getScrollY();
                mScrollerTask.sendEmptyMessageDelayed(0, checkTime);
            }
            break;
        }
        return true;
    }
}

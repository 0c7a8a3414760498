/*
 * Extends a paging RecyclerView to remember where the current touch gesture began and where it
 * last was, so callers can read the horizontal drag distance through getDx while normal touch
 * dispatch still runs.
 */
package com.taobao.android.detail.kit.container;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

public class GalleryRecyclerView extends RecyclerViewPager {
    private PointF mLastPt=new PointF();
    private PointF mCurrentPt=new PointF();

    public GalleryRecyclerView(Context context) {
        super(context);
    }

    public GalleryRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GalleryRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Positive when the finger has moved left of the down point: for example, down at x=300 and
     * last at x=120 gives 180. The float difference is truncated toward zero.
     */
    public int getDx(){
        return (int)(mLastPt.x-mCurrentPt.x);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch(ev.getAction()&MotionEvent.ACTION_MASK){
            case MotionEvent.ACTION_DOWN:{
                mLastPt.x=ev.getX();
                mLastPt.y=ev.getY();
                break;
            }

            case MotionEvent.ACTION_UP:{
                mCurrentPt.x=ev.getX();
                mCurrentPt.y=ev.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE:{
                mCurrentPt.x=ev.getX();
                mCurrentPt.y=ev.getY();
                break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}

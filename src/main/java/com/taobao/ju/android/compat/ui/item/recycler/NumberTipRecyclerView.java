/*
 * Declares a list view built on BaseRecyclerView, with hooks for a position number tip and a
 * scroll-position listener interface. Of these, only the vertical scroll check and the fast-fling
 * answer carry logic.
 */
package com.taobao.ju.android.compat.ui.item.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;

import com.taobao.ju.android.compat.ui.item.recycler.base.BaseRecyclerView;

/**
 * 支持显示索引的Recycler view
 *
 */
public class NumberTipRecyclerView extends BaseRecyclerView{

    public void setOnScrollPositionChangeListener(OnScrollPositionChangeListener listener){
    }

    public interface OnScrollPositionChangeListener{
        void onScrollPositionChanged(float x, float y, float oldX, float oldY);
    }


    public NumberTipRecyclerView(Context context) {
        super(context);
    }

    public NumberTipRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberTipRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Always reports false, whatever the scroll speed.
     */
    @Override
    public boolean isFastFling(){
        return false;
    }

    public void onScrollStateChangedForNumTip(AbsListView view, int scrollState){

    }

    public void updateNumTip(int firstVisibleItem, int visibleItemCount, boolean postNow){

    }

    public void disableTips(boolean disableTip){

    }

    /**
     * Works out from the scroll offset against the scrollable range (total range minus visible
     * extent) whether the list can move in direction i: a negative i means up, anything else means
     * down. With a range of 0 the content fits, so it is false both ways. Example: range 1000 -
     * 400 = 600; offset 599 with i = 1 gives false, because 599 is not below 600 - 1.
     */
    public boolean canScrollVertical(int i) {
        boolean canScroll = false;
        int offset = computeVerticalScrollOffset();
        int range = computeVerticalScrollRange() - computeVerticalScrollExtent();

        if (range != 0)
            if (i < 0) {
                canScroll = offset > 0;
            } else {
                canScroll = offset < range - 1;
            }
        return canScroll;
    }

}

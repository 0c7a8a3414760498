/*
 * A recycler view subclass whose number-tip, scroll-position-listener and tip-disabling methods
 * have empty bodies here. It reports that it is never fast-flinging. It decides whether vertical
 * scrolling can continue from the view's scroll offset, range and extent alone, without looking at
 * the children or the layout manager.
 */
package com.taobao.ju.android.ui.item.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;

import com.taobao.ju.android.ui.item.recycler.base.BaseRecyclerView;

public class NumberTipRecyclerView extends BaseRecyclerView{
    public NumberTipRecyclerView(Context context) {
        super(context);
    }

    public NumberTipRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NumberTipRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public void updateNumTip(int numTotal, int currNum, boolean currItemIsLast) {}

    @Override
    public boolean isFastFling() {
        return false;
    }

    public void onScrollStateChangedForNumTip(AbsListView view, int scrollState) {

    }

    public interface OnScrollPositionChangeListener {
        /**
         * @param currFirstPositionOffset 当前屏第一个item顶部位置
         * @param currLastPositionOffset 当前屏最后一个item底部位置
         * @param currFistChildHeight 当前屏第一个item高度
         * @param currLastChildHeight 当前屏最后一个item高度
         */
        public void onScrollPositionChanged(float currFirstPositionOffset, float currLastPositionOffset,
                                            float currFistChildHeight, float currLastChildHeight);
    }

    public void setOnScrollPositionChangeListener(OnScrollPositionChangeListener onScrollPositionChangeListener) {

    }


    public void disableTips(boolean pDisableTips) {
    }
    
    public boolean canScrollVertical(int direction) {
        final int offset = computeVerticalScrollOffset();
        // The scrollable distance is the range minus the extent. Example: with range 300 and
        // extent 100 the distance is 200, so scrolling down is allowed while the offset is below
        // 199, and scrolling up while it is above 0. Content that exactly fits gives 0, and both
        // directions report false.
        final int range = computeVerticalScrollRange() - computeVerticalScrollExtent();
        if (range == 0) return false;
        if (direction < 0) {
            return offset > 0;
        } else {
            return offset < range - 1;
        }
    }

}

/*
 * RecyclerView decoration that gives every item the same four offsets, fixed in the constructor
 * and applied in pixels as Rect insets around each child.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 该类加在在RecyclerView中，用于控制View距离父容器各边的距离。
 */
public class TMSearchGenericItemDecoration extends RecyclerView.ItemDecoration {

    private int leftDivider;
    private int topDivider;
    private int rightDivider;
    private int bottomDivider;

    /**
     * 构造方法
     */
    public TMSearchGenericItemDecoration(int leftDivider, int topDivider, int rightDivider, int bottomDivider) {
        this.leftDivider = leftDivider;
        this.topDivider = topDivider;
        this.rightDivider = rightDivider;
        this.bottomDivider = bottomDivider;
    }

    /**
     * 重写了ItemDecoration类的getItemOffsets方法。用于设置Item的四个方向的偏移量。
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the same values regardless of position, so neighbours are separated by
        // the sum of the facing sides; e.g. top 8 and bottom 8 leave 16 between rows.
        outRect.left = leftDivider;
        outRect.top = topDivider;
        outRect.right = rightDivider;
        outRect.bottom = bottomDivider;
    }
}

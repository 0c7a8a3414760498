/*
 * Adds spacing around RecyclerView items, leaving the item at adapter position 0 without any
 * offsets.
 */
package com.tmall.wireless.module.search.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class TMSearchWaterfallModeItemDecoration extends RecyclerView.ItemDecoration {
    private int itemDivider;

    public TMSearchWaterfallModeItemDecoration(int itemDivider) {
        this.itemDivider = itemDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        //第一位不加间距
        if (position != 0) {
            outRect.left = itemDivider;
            outRect.right = itemDivider;
            outRect.bottom = itemDivider * 2;
        }

    }
}

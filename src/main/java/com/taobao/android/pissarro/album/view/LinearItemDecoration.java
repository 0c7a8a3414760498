/*
 * Adds spacing around each item of a LinearLayoutManager list. Every item gets the spacing on its
 * leading side and on both cross-axis sides, and the last item also gets it on its trailing side.
 */
package com.taobao.android.pissarro.album.view;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LinearItemDecoration extends RecyclerView.ItemDecoration {

    private int mHorizontalSpacing;
    private int mVerticalSpacing;

    public LinearItemDecoration(int horizontalSpacing, int verticalSpacing) {

        mHorizontalSpacing = horizontalSpacing;
        mVerticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call zeroes the rect, so the trailing offset of every item except the last
        // stays 0.
        super.getItemOffsets(outRect, view, parent, state);

        // The cast needs a LinearLayoutManager or a subclass; any other manager throws
        // ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();

        if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
            // Only the last adapter position gets bottom spacing, so the list ends with the same
            // margin it starts with, while the gaps between items stay one spacing wide.
            if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
                outRect.bottom = mVerticalSpacing;
            }
            outRect.top = mVerticalSpacing;
            outRect.left = mHorizontalSpacing;
            outRect.right = mHorizontalSpacing;
        }else {
            if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
                outRect.right = mHorizontalSpacing;
            }
            outRect.top = mVerticalSpacing;
            outRect.left = mHorizontalSpacing;
            outRect.bottom = mVerticalSpacing;
        }
    }
}

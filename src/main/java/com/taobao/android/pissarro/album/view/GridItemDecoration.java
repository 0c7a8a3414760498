/*
 * Spaces the cells of a grid or staggered-grid RecyclerView so that the gaps between columns are
 * equal and the outer left and right edges get no spacing. getItemOffsets reads the span count and
 * whether the item is in the last row. It then splits the horizontal spacing between each item's
 * left and right offsets according to its column. Every item outside the last row gets the
 * vertical spacing below it.
 */
package com.taobao.android.pissarro.album.view;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private int mVerticalSpacing;
    private int mHorizontalSpacing;

    public GridItemDecoration(int bothSpacing) {
        mHorizontalSpacing = mVerticalSpacing = bothSpacing;
    }

    public GridItemDecoration(int horizontalSpacing, int verticalSpacing) {
        mHorizontalSpacing = horizontalSpacing;
        mVerticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanSize = getSpanCount(parent);
        boolean endColumn = isLastRow(parent, position, spanSize, (parent.getAdapter().getItemCount()));
        // spec is each item's total horizontal offset and diff is the step added to the left
        // offset per column. With 3 spans and 30 px, spec is 20 and diff is 10, giving column 0
        // left 0 right 20, column 1 left 10 right 10, and column 2 left 20 right 0, so each gap
        // sums to 30.
        int spec = (spanSize - 1) * mHorizontalSpacing / spanSize;
        int diff = mHorizontalSpacing - spec;
        // The column is taken as position % spanCount, which assumes each item fills one span.
        int left = diff * (position % spanSize); // 减多少,左上角随之增长多少px
        int right = spec - left; // 左上角px,右下脚相应要减少px

        // endColumn holds the result of isLastRow, so only the last row gets no bottom spacing.
        outRect.set(left, 0, right, endColumn ? 0 : mVerticalSpacing);
    }

    private int getSpanCount(RecyclerView parent) {
        // Layout managers other than GridLayoutManager and StaggeredGridLayoutManager leave the
        // result at -1.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    private boolean isLastRow(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // The last row holds the remainder, or a full row when the count divides evenly. With
            // 10 items and 3 spans the threshold is 9; with 9 items it is 6. Positions at or past
            // the threshold are in the last row.
            int remainder = childCount % spanCount;
            childCount = childCount - (remainder == 0 ? spanCount : remainder);
            if (pos >= childCount)
                return true;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                int remainder = childCount % spanCount;
                childCount = childCount - (remainder == 0 ? spanCount : remainder);
                if (pos >= childCount)
                    return true;
            } else {
                // In a horizontal staggered grid the bottom item of each column is the one where
                // pos + 1 is a multiple of the span count.
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if ((pos + 1) % spanCount == 0)// 如果是最后一列，则不需要绘制右边
            {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0)// 如果是最后一列，则不需要绘制右边
                {
                    return true;
                }
            } else {
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount)// 如果是最后一列，则不需要绘制右边
                    return true;
            }
        }
        return false;
    }
}

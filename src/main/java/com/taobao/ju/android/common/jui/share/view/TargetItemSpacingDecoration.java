/*
 * Spaces items in the share target list by adding itemSpacing to the right of each item except the
 * last.
 */
package com.taobao.ju.android.common.jui.share.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taobao.ju.android.common.jui.share.model.TargetItemAdapter;

// 设置space
class TargetItemSpacingDecoration extends RecyclerView.ItemDecoration {
    final ShareTargetView shareTargetView;
    final TargetItemAdapter adapter;
    final int itemSpacing;

    TargetItemSpacingDecoration(ShareTargetView shareTargetview, TargetItemAdapter adapter, int itemSpacing) {
        this.shareTargetView = shareTargetview;
        this.adapter = adapter;
        this.itemSpacing = itemSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildPosition(view);
        // Fewer than two items need no gap, so outRect is left unchanged.
        if (adapter.getItemCount() < 2) {
            return;
        }

        // Example: three items give positions 0 and 1 a right gap and position 2 none, avoiding
        // trailing space.
        if (position != adapter.getItemCount() - 1) {
            outRect.set(0, 0, itemSpacing, 0);
        }
    }
}

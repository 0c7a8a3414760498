/*
 * Places a built component view into a fixed-width cell of the horizontal recycler list, or
 * collapses the cell when building fails.
 */
package com.tmall.wireless.module.search.component.entity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.tmall.wireless.module.search.component.XOreoCallback;
import com.tmall.wireless.module.search.component.model.OreoDataModel;

import java.util.Map;

class RecyclerItemCallback implements XOreoCallback {
    final TMSearchHorizontalRecyclerViewComponent.RecyclerViewAdapter adapter;
    final int itemWidth;
    final FrameLayout container;

    RecyclerItemCallback(TMSearchHorizontalRecyclerViewComponent.RecyclerViewAdapter adapter, int itemWidth, FrameLayout container) {
        this.adapter = adapter;
        this.itemWidth = itemWidth;
        this.container = container;
    }

    @Override
    public void onSuccess(View view, OreoDataModel model, Map<String, Object> userData) {

        // Existing FrameLayout params are kept and only their width is forced to itemWidth, so the
        // view's height and margins survive. Params of any other type, or none, are replaced by
        // itemWidth by full height.
        if (FrameLayout.LayoutParams.class.isInstance(view.getLayoutParams())) {
            final FrameLayout.LayoutParams margin = (FrameLayout.LayoutParams) view.getLayoutParams();

            if (margin.width != itemWidth) {
                margin.width = itemWidth;
            }
        } else {
            view.setLayoutParams(new FrameLayout.LayoutParams(itemWidth, FrameLayout.LayoutParams.MATCH_PARENT));
        }

        container.addView(view);
    }

    @Override
    public void onException(String msg, Exception e, Map<String, Object> userData) {
        // Setting the cell width to 0 hides the failed slot; the cast requires the container to
        // carry RecyclerView layout params, as a direct child of the list.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) container.getLayoutParams();
        lp.width = 0;
        container.setLayoutParams(lp);
    }
}

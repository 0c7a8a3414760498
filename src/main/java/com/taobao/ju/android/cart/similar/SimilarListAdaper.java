/*
 * Drives the RecyclerView of SimilarListFragment. It acts as its own ViewTypeSelector, mapping
 * each JuItemSummary in the data map to a goods row backed by GoodsViewHolder. It also exposes a
 * Bundle tagging rows with the page type "similar_goods".
 */
package com.taobao.ju.android.cart.similar;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.widget.recycler.BaseRecyclerAdapter;
import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.common.widget.recycler.ViewTypeSelector;
import com.taobao.ju.android.common.widget.recycler.ViewType;
import com.taobao.ju.android.common.widget.recycler.viewholder.GoodsViewHolder;

public class SimilarListAdaper extends BaseRecyclerAdapter implements ViewTypeSelector {
    private RecyclerView.RecycledViewPool mPool;
    private final Bundle mBundle = new Bundle();

    public SimilarListAdaper(Context context) {
        super(context);
        // The fixed "pagetype" entry is the only content of the bundle that getExtralBundle
        // returns.
        mBundle.putString("pagetype", "similar_goods");

        mPool = new RecyclerView.RecycledViewPool();
        // Caps recycled holders at 10 for view type 0 and 2 for view type 1.
        mPool.setMaxRecycledViews(0, 10);
        mPool.setMaxRecycledViews(1, 2);

        setViewTypeSelector(this);

    }

    /**
     * The only row type this adapter hands out; each one inflates jhs_recycler_item_goods and is
     * bound by a GoodsViewHolder.
     */
    ViewType GoodsViewType = new ViewType(1, 1, R.layout.jhs_recycler_item_goods) {

        @Override
        public BaseViewHolder getViewHolder(Context context, ViewGroup parent, View itemView) {
            return createGoodsViewHolder(context, parent, itemView);
        }

        public GoodsViewHolder createGoodsViewHolder(Context context, ViewGroup parent,
                                                     View itemView) {
            return new GoodsViewHolder(context, itemView);
        }
    };

    @Override
    public ViewType getViewType(Object dataObj) {
        if (dataObj instanceof JuItemSummary) {
            return GoodsViewType;
        }
        return null;
    }

    @Override
    public Bundle getExtralBundle() {
        return mBundle;
    }
}

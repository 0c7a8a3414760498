/*
 * Builds vertical brand rows. It inflates jhs_item_recycler_brand_vertical into an unattached view
 * and hands it with the adapter to a new BrandVerticalViewHolder.
 */
package com.taobao.ju.android.ui.item.recycler.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.R;
import com.taobao.ju.android.ui.item.recycler.base.BaseRecyclerAdapter;
import com.taobao.ju.android.ui.item.recycler.base.ViewHolderFactory2;
import com.taobao.ju.android.ui.item.recycler.viewholder.BrandVerticalViewHolder;
import com.taobao.verify.Verifier;

/**
 * 品牌垂直Creator
 */
public class BrandVerticalCreator extends ViewHolderFactory2<BrandVerticalViewHolder> {

    public BrandVerticalCreator() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public BrandVerticalViewHolder createViewHolder(BaseRecyclerAdapter adapter, ViewGroup parent) {
        // Passing false keeps the inflated root out of the parent while still using the parent's
        // layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jhs_item_recycler_brand_vertical, parent, false);
        return new BrandVerticalViewHolder(adapter, itemView);
    }
}

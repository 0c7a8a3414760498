/*
 * Builds the "more brands" row by inflating jhs_item_recycler_brand_more and wrapping it in a
 * BrandMoreViewHolder bound to the adapter passed in.
 */
package com.taobao.ju.android.ui.item.recycler.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.R;
import com.taobao.ju.android.ui.item.recycler.base.BaseRecyclerAdapter;
import com.taobao.ju.android.ui.item.recycler.base.ViewHolderFactory2;
import com.taobao.ju.android.ui.item.recycler.viewholder.BrandMoreViewHolder;
import com.taobao.verify.Verifier;

/**
 * 更多品牌Creator
 */
public class BrandMoreCreator extends ViewHolderFactory2<BrandMoreViewHolder> {

    public BrandMoreCreator() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public BrandMoreViewHolder createViewHolder(BaseRecyclerAdapter adapter, ViewGroup parent) {
        // The parent supplies layout params only, because attachToRoot is false and the recycler
        // attaches the view later.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jhs_item_recycler_brand_more, parent, false);
        return new BrandMoreViewHolder(adapter, itemView);
    }
}

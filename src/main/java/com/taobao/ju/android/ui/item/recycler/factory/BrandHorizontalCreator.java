/*
 * Builds horizontal brand rows. It inflates jhs_item_recycler_brand_horizontal_new against the
 * parent and wraps the view in a BrandHorizontalViewHolder tied to the calling adapter.
 */
package com.taobao.ju.android.ui.item.recycler.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.R;
import com.taobao.ju.android.ui.item.recycler.base.BaseRecyclerAdapter;
import com.taobao.ju.android.ui.item.recycler.base.ViewHolderFactory2;
import com.taobao.ju.android.ui.item.recycler.viewholder.BrandHorizontalViewHolder;
import com.taobao.verify.Verifier;

/**
 * 品牌水平Creator
 */
public class BrandHorizontalCreator extends ViewHolderFactory2<BrandHorizontalViewHolder> {

    public BrandHorizontalCreator() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public BrandHorizontalViewHolder createViewHolder(BaseRecyclerAdapter adapter, ViewGroup parent) {
        // Inflating with the parent but attachToRoot false gives the root its layout params and
        // leaves attaching to the RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jhs_item_recycler_brand_horizontal_new, parent, false);
        return new BrandHorizontalViewHolder(adapter, itemView);
    }
}

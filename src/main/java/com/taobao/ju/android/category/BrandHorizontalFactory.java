/*
 * Supplies the view holder for brand entries in a grid list. getViewHolder forwards to the public
 * newBrandViewHolder, which wraps the given item view in a BrandHorizontalViewHolder. The span
 * count and spacings are stored by ViewType.
 */
package com.taobao.ju.android.category;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.model.brand.BrandModel;
import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.common.widget.recycler.ViewType;
import com.taobao.ju.android.common.widget.recycler.viewholder.BrandHorizontalViewHolder;

/**
 * Creates BrandHorizontalViewHolder items for BrandModel data. The span count and both spacings
 * are handed to ViewType.
 */
class BrandHorizontalFactory extends ViewType<BrandHorizontalViewHolder,BrandModel> {
    /**
     * Adapter that created this factory; it is held for as long as the factory lives.
     */
    final CategoryListAdaper adapter;
    BrandHorizontalFactory(CategoryListAdaper adapter, int spanCount, int horizontalSpacing, int verticalSpacing) {
        super(spanCount, horizontalSpacing, verticalSpacing);
        this.adapter=adapter;
    }

    @Override
    public BaseViewHolder getViewHolder(Context context, ViewGroup parent, View view) {
        return newBrandViewHolder(context,parent,view);
    }

    /**
     * The parent is accepted but not passed on; the holder is built only from the context and the
     * already inflated item view.
     */
    public BrandHorizontalViewHolder newBrandViewHolder(Context context, ViewGroup parent, View view) {
        return new BrandHorizontalViewHolder(context,view);
    }
}

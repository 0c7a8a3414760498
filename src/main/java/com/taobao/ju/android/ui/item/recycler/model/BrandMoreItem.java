/*
 * Row model for a brand's "more" entry. It pairs a BrandModel with a click callback that receives
 * the holder, the item and the clicked view.
 */
package com.taobao.ju.android.ui.item.recycler.model;

import android.view.View;

import com.taobao.ju.android.common.model.BaseMO;
import com.taobao.ju.android.common.model.brand.BrandModel;
import com.taobao.ju.android.ui.item.recycler.viewholder.BrandMoreViewHolder;

/**
 * 加载品牌更多
 */
public class BrandMoreItem extends BaseMO {
    /**
     * May be null; BrandMoreViewHolder then shows its progress indicator instead of text and
     * passes null track params.
     */
    public BrandModel brandModel;
    public OnBrandMoreClickListener onBrandMoreClickListener;//点击监听

    public BrandMoreItem(BrandModel brandModel, OnBrandMoreClickListener onBrandMoreClickListener) {
        this.brandModel = brandModel;
        this.onBrandMoreClickListener = onBrandMoreClickListener;
    }

    public void setOnBrandMoreClickListener(OnBrandMoreClickListener onBrandMoreClickListener) {
        this.onBrandMoreClickListener = onBrandMoreClickListener;
    }

    /**
     * 品牌更多的点击监听
     */
    public static interface OnBrandMoreClickListener {
        void onBrandMoreClick(BrandMoreViewHolder holder, BrandMoreItem item, View view);
    }

}

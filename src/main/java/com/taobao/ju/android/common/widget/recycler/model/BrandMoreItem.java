/*
 * A brand entry for a "more" cell, carrying a click callback, a count starting at 1, a wrapped
 * brand and a brand list.
 */
package com.taobao.ju.android.common.widget.recycler.model;

import com.taobao.ju.android.common.model.brand.BrandModel;

/**
 * 更多 model
 */
public class BrandMoreItem extends BrandModel {

    public interface OnMoreClick {
        void onBrandMoreClick();
    }

    public OnMoreClick mOnMoreClick = null;
    public int moreCount = 1;
    public BrandModel brandModel;
    public BrandList mBrandList;

    public BrandMoreItem(BrandModel brandModel){
        this.brandModel = brandModel;
    }

}

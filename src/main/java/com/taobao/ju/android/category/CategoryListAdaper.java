/*
 * Picks a view-type delegate for each list item by checking its class, testing subclasses before
 * their base types, and falls back to UnknowViewTypes.type. The seven delegates are built as field
 * initializers that receive this adapter. A Bundle holding pager position, category name and page
 * type "jfl" is exposed through getExtralBundle.
 */
package com.taobao.ju.android.category;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.taobao.ju.android.category.model.ArgsBundle;
import com.taobao.ju.android.category.model.BlockModel;
import com.taobao.ju.android.category.model.FilterOption;
import com.taobao.ju.android.category.model.PlaceholderModel;
import com.taobao.ju.android.category.viewholder.UnknowViewTypes;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.brand.BrandModel;
import com.taobao.ju.android.common.widget.recycler.BaseRecyclerAdapter;
import com.taobao.ju.android.common.widget.recycler.ViewType;
import com.taobao.ju.android.common.widget.recycler.ViewTypeSelector;
import com.taobao.ju.android.common.widget.recycler.model.BrandMoreItem;

public class CategoryListAdaper extends BaseRecyclerAdapter implements
        ViewTypeSelector {
    private final static String PAGETYPE = "jfl";
    private RecyclerView.RecycledViewPool mPool = new RecyclerView.RecycledViewPool();
    private final Bundle mBundle;

    public CategoryListAdaper(Context context, int pos, String categoryName) {
        // Java runs the delegate field initializers right after super(context), so the delegates
        // are constructed while mBundle is still null.
        super(context);
        mBundle = new Bundle();
        // The position is stored as a string, so pos 3 becomes "3".
        mBundle.putString("pagerPos", "" + pos);
        mBundle.putString("categoryName", categoryName);
        mBundle.putString("pagetype", PAGETYPE);
        // Limits the pool to 10 recycled views for type id 0 and 2 for type id 1.
        this.mPool.setMaxRecycledViews(0, 10);
        this.mPool.setMaxRecycledViews(1, 2);
        // Registers the adapter as its own selector, so getViewType decides every item's delegate.
        setViewTypeSelector(this);
    }

    @Override
    public ViewType getViewType(Object data) {
        if (data instanceof BlockModel) {
            // A BlockModel that is also an ArgsBundle becomes a box header, and any other
            // BlockModel becomes a box footer list.
            return data instanceof ArgsBundle ? BoxHeaderViewType : BoxFooterViewType;
        } else if (data instanceof BrandModel) {
            // BrandMoreItem is tested inside the BrandModel branch, so a "more" entry is not taken
            // for a plain horizontal brand.
            return data instanceof BrandMoreItem ? BrandMoreViewType : BrandHorizontalViewType;
        } else if (data instanceof JuItemSummary) {
            return GoodsViewType;
        } else if (data instanceof FilterOption) {
            return FooterJutouViewType;
        } else if (data instanceof PlaceholderModel) {
            return FooterLoadingMoreViewType;
        }
        // Any object matching none of the classes above gets the unknown type.
        return UnknowViewTypes.type;
    }

    /**
     * Returns the single Bundle built in the constructor, so any change made through it is seen by
     * every later reader.
     */
    public Bundle getExtralBundle() {
        return mBundle;
    }

    /**
     * 楼层头部
     */
    ViewType BoxHeaderViewType = new CategoryBoxFactory(this, 1, 2, R.layout.jhs_category_recycler_item_header);

    /**
     * 楼层尾部
     */
    ViewType BoxFooterViewType = new CategoryBoxListFactory(this, 2, 2, R.layout.jhs_category_recycler_item_header);

    /**
     * 横向排布的品牌
     */
    ViewType BrandHorizontalViewType = new BrandHorizontalFactory(this, 3, 2, R.layout.jhs_recycler_brand_horizontal);

    /**
     * 横向排布中最后一个查看更多品牌
     */
    ViewType BrandMoreViewType = new BrandMoreDelegate(this, 4, 2, R.layout.jhs_recycler_brand_more);

    /**
     * Goods单个商品
     */
    ViewType GoodsViewType = new GoodsDelegate(this, 5, 1, R.layout.jhs_recycler_item_goods);

    /**
     * 页脚
     */
    ViewType FooterJutouViewType = new FooterJutouDelegate(this, 8, 2, R.layout.jhs_category_recycler_item_footer);

    /**
     * 底部loading
     */
    ViewType FooterLoadingMoreViewType = new FooterLoadingMoreDelegate(this, 9, 2, R.layout.jhs_category_recycler_item_footer_loading_more);
}

/*
 * Supplies the layouts for a recycler list of search options. The adapter registers itself as its
 * own ViewTypeSelector, so getViewType maps each data object to a ViewType. A
 * FooterLoadingMoreItem gets the loading footer layout, and every other object gets the option
 * layout and holder. The Bundle given at construction is handed back unchanged through
 * getExtralBundle.
 */
package com.taobao.ju.android.search.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.widget.recycler.BaseRecyclerAdapter;
import com.taobao.ju.android.common.widget.recycler.ViewType;
import com.taobao.ju.android.common.widget.recycler.ViewTypeSelector;
import com.taobao.ju.android.search.model.FooterLoadingMoreItem;
import com.taobao.ju.android.search.recycler.SearchOptionHolder;
import com.taobao.ju.android.search.view.FooterLoadingMoreViewHolder;

public class SearchOptionListAdaper extends BaseRecyclerAdapter implements ViewTypeSelector {

    private final Bundle mBundle;

    public SearchOptionListAdaper(Context context, Bundle bundle) {
        super(context);
        mBundle = bundle;
        // Field initializers run right after super(context), so both ViewType fields already exist
        // when this adapter becomes the selector.
        setViewTypeSelector(this);
    }

    ViewType searchOptionType = new ViewType<SearchOptionHolder, JuItemSummary>(
            4, 1, R.layout.jhs_li_item_search_option) {

        @Override
        public SearchOptionHolder getViewHolder(Context context, ViewGroup parent, View itemView) {
            return new SearchOptionHolder(context, itemView);
        }
    };

    ViewType FooterLoadingMoreViewType = new ViewType<FooterLoadingMoreViewHolder, FooterLoadingMoreItem>(
            11, 1, R.layout.jhs_search_recycler_item_footer_loading_more) {

        @Override
        public FooterLoadingMoreViewHolder getViewHolder(Context context, ViewGroup parent, View itemView) {
            return new FooterLoadingMoreViewHolder(context, itemView);
        }
    };

    @Override
    public ViewType getViewType(Object data) {
        // Any other object, null included since instanceof is false for it, falls through to the
        // option type.
        if (data instanceof FooterLoadingMoreItem)
            return FooterLoadingMoreViewType;
        return searchOptionType;
    }

    @Override
    public Bundle getExtralBundle() {
        return mBundle;
    }
}

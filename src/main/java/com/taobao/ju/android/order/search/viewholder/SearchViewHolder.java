package com.taobao.ju.android.order.search.viewholder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.order.search.pojo.component.SearchBaseComponent;

/**
 * One row of the order search page's list (HistoryHolderFactory picks it by the row's component): its view is made
 * once, then bound to each component that the row shows.
 */
public abstract class SearchViewHolder {

    protected final Activity activity;

    public SearchViewHolder(Activity activity) {
        this.activity = activity;
    }

    public abstract View makeView(ViewGroup parent);

    public abstract void bindData(SearchBaseComponent component);
}

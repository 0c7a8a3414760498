/*
 * Handles a tap on a brand cell. It first drops input focus through the adapter. It then swaps the
 * cell background according to the brand's current selection flag. Last, it hands the brand bean
 * to the adapter's trigger as event 5.
 */
package com.tmall.wireless.module.search.xbiz.filter;

import android.view.View;

import com.taobao.ju.android.R;

class BrandClickListener implements View.OnClickListener {

    final FilterListAdapter adapter;

    BrandClickListener(FilterListAdapter filterListAdapter) {
        this.adapter = filterListAdapter;
    }

    @Override
    public void onClick(View view) {
        this.adapter.preventInputFromFocus();
        FilterListAdapter.BrandTag brandViewHolder = (FilterListAdapter.BrandTag) view.getTag();
        // The flag is read before the trigger fires, so an unselected brand gets the highlight
        // background and a selected one gets the normal background.
        if (!brandViewHolder.brandItemBean.isSelected) {
            view.setBackgroundResource(R.drawable.tm_search_filter_brand_bg_highlight);
        } else {
            view.setBackgroundResource(R.drawable.tm_search_filter_brand_bg_normal);
        }
        this.adapter.trigger.onTrigger(5, brandViewHolder.brandItemBean);
    }
}

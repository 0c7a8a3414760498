/*
 * Restyles a tapped shop-type tag and forwards it to the adapter's trigger.
 */
package com.tmall.wireless.module.search.xbiz.filter;

import com.taobao.ju.android.R;

import android.view.View;
import android.widget.TextView;

import com.tmall.wireless.module.search.xbase.beans.ShopType;

class ShopTypeClickListener implements View.OnClickListener {
    final FilterListAdapter adapter;

    ShopTypeClickListener(FilterListAdapter filterListAdapter) {
        this.adapter = filterListAdapter;
    }

    public void onClick(View paramView) {
        TextView textView = (TextView) paramView;
        ShopType shopType = (ShopType) textView.getTag();
        if (shopType != null) {
            // isSelected is read but not changed here. A selected tag switches to the normal
            // drawable and an unselected one to the highlight drawable.
            if (shopType.isSelected) {
                textView.setTextColor(0xff051b2b);
                textView.setBackgroundResource(R.drawable.tm_search_filter_normal_cat_bg);
            } else {
                textView.setTextColor(0xffdd2727);
                textView.setBackgroundResource(R.drawable.tm_search_filter_highlight_cat_bg);
            }
        }
        // Code 11 with the tag is sent even when the tag is null, so the trigger receives every
        // click.
        adapter.trigger.onTrigger(11, paramView.getTag());
    }
}

/*
 * Handles a tap on a filter info label. It drops input focus, restyles the label by the bean's
 * current selection flag and sends the tag to the trigger as event 10.
 */
package com.tmall.wireless.module.search.xbiz.filter;

import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.tmall.wireless.module.search.xbase.beans.FilterInfoItemBean;

class FilterInfoClickListener implements View.OnClickListener {

    final FilterListAdapter adapter;

    FilterInfoClickListener(FilterListAdapter filterListAdapter) {
        this.adapter = filterListAdapter;
    }

    @Override
    public void onClick(View view) {
        this.adapter.preventInputFromFocus();
        FilterInfoItemBean filterInfoItemBean = (FilterInfoItemBean) view.getTag();
        // A null tag skips the restyle, yet event 10 is still sent carrying that null.
        if (filterInfoItemBean != null) {
            TextView textView = (TextView) view;
            // The flag is read before the trigger runs, so a selected item is restyled to the
            // normal look and an unselected one to the highlight.
            if (filterInfoItemBean.isSelected) {
                textView.setTextColor(-16442581);
                textView.setBackgroundResource(R.drawable.tm_search_filter_normal_cat_bg);
            } else {
                textView.setTextColor(-2283737);
                textView.setBackgroundResource(R.drawable.tm_search_filter_highlight_cat_bg);
            }
        }
        this.adapter.trigger.onTrigger(10, view.getTag());
    }
}

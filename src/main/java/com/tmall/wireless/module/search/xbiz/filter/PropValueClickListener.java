/*
 * Handles a tap on a property value label. It drops input focus, restyles the label by the value's
 * current selection flag and sends the value to the trigger as event 7.
 */
package com.tmall.wireless.module.search.xbiz.filter;

import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.tmall.wireless.module.search.xbase.beans.PropValueBean;

class PropValueClickListener implements View.OnClickListener {

    final FilterListAdapter adapter;

    PropValueClickListener(FilterListAdapter filterListAdapter) {
        this.adapter = filterListAdapter;
    }

    @Override
    public void onClick(View view) {
        this.adapter.preventInputFromFocus();
        PropValueBean propValueBean = (PropValueBean) view.getTag();
        TextView textView = (TextView) view;
        // The flag is read before the trigger runs, so a selected value gets the normal style and
        // an unselected one gets the highlight.
        if (propValueBean.isSelected) {
            textView.setTextColor(-16442581);
            textView.setBackgroundResource(R.drawable.tm_search_filter_normal_cat_bg);
        } else {
            textView.setTextColor(-2283737);
            textView.setBackgroundResource(R.drawable.tm_search_filter_highlight_cat_bg);
        }
        this.adapter.trigger.onTrigger(7, view.getTag());
    }
}

/*
 * Handles a tap on a worry-free purchase label. It drops input focus, restyles the label by the
 * bean's current selected flag and sends the tag to the trigger as event 12.
 */
package com.tmall.wireless.module.search.xbiz.filter;

import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.tmall.wireless.module.search.xbase.beans.WorryFreePurchaseBean;

class WorryFreeClickListener implements View.OnClickListener {

    final FilterListAdapter adapter;

    WorryFreeClickListener(FilterListAdapter filterListAdapter) {
        this.adapter = filterListAdapter;
    }

    @Override
    public void onClick(View view) {
        this.adapter.preventInputFromFocus();
        WorryFreePurchaseBean worryFreePurchaseBean = (WorryFreePurchaseBean) view.getTag();
        // A null tag skips restyling, yet event 12 is still sent carrying that null.
        if (worryFreePurchaseBean != null) {
            TextView textView = (TextView) view;
            // The flag is read before the trigger runs, so a selected bean gets the normal look
            // and an unselected one gets the highlight.
            if (worryFreePurchaseBean.selected) {
                textView.setTextColor(-16442581);
                textView.setBackgroundResource(R.drawable.tm_search_filter_normal_cat_bg);
            } else {
                textView.setTextColor(-2283737);
                textView.setBackgroundResource(R.drawable.tm_search_filter_highlight_cat_bg);
            }
        }
        this.adapter.trigger.onTrigger(12, view.getTag());
    }
}

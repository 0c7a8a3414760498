/*
 * Shows a date label and a week label for a new-arrivals tip row: findView caches the two text
 * views and their parent from the inflated layout, and bindData copies spuDate and spuWeek from
 * the item into them.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import com.tmall.wireless.search.R;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;

public class NewTipsAdapter extends BaseItemAdapter<SearchItemDO>{

    /**
     * 上新提示时间
     */
    public TextView newTipsDate;
    /**
     * 上新提示父布局
     */
    public RelativeLayout newTipsParent;
    /**
     * 上新提示周
     */
    public TextView newTipsWeek;

    protected NewTipsAdapter(Context context) {
        super(context);
    }

    /**
     * bindData writes straight into the views found here, so findView has to run first.
     */
    @Override
    public void findView(View parent) {
        this.newTipsParent = (RelativeLayout) parent.findViewById(R.id.tm_search_new_tips_parent);
        this.newTipsDate = (TextView) parent.findViewById(R.id.tm_search_new_tips_date);
        this.newTipsWeek = (TextView) parent.findViewById(R.id.tm_search_new_tips_week);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_new_tips;
    }

    @Override
    public void bindData(SearchItemDO rawData, int position) {
        newTipsDate.setText(rawData.spuDate);
        newTipsWeek.setText(rawData.spuWeek);
    }

}

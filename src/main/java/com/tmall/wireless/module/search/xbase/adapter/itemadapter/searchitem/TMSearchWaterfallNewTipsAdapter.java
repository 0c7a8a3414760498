/*
 * Binds a date-and-week tip cell in the search waterfall. findView looks up the parent layout and
 * two text views from the tm_search_new_tips layout, and bindData copies the item's spuDate and
 * spuWeek strings into those views.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.tmall.wireless.module.search.dataobject.GoodsSearchDataObject;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;

public class TMSearchWaterfallNewTipsAdapter extends BaseItemAdapter<GoodsSearchDataObject> {

    public RelativeLayout newTipsParent;

    public TextView newTipsDate;

    public TextView newTipsWeek;

    protected TMSearchWaterfallNewTipsAdapter(Context context) {
        super(context);
    }

    @Override
    public void findView(View view) {
        // The casts assume these ids refer to these widget types; a mismatch throws
        // ClassCastException.
        newTipsParent = (RelativeLayout) view.findViewById(R.id.tm_search_new_tips_parent);
        newTipsDate = (TextView) view.findViewById(R.id.tm_search_new_tips_date);
        newTipsWeek = (TextView) view.findViewById(R.id.tm_search_new_tips_week);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_new_tips;
    }

    @Override
    public void bindData(GoodsSearchDataObject goodObject, int position) {
        // Writes straight into the views, so findView must already have run for this cell.
        newTipsDate.setText(goodObject.spuDate);
        newTipsWeek.setText(goodObject.spuWeek);
    }
}

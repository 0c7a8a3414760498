/*
 * Takes a list row with the new-tips layout but shows nothing: findView hides the root view and
 * bindData writes no data.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import android.content.Context;
import android.view.View;

import com.taobao.ju.android.R;
import com.tmall.wireless.module.search.dataobject.GoodsSearchDataObject;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;

public class TMSearchListNewTipsAdapter extends BaseItemAdapter<GoodsSearchDataObject> {
    
    protected TMSearchListNewTipsAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindData(GoodsSearchDataObject item, int position) {
    }

    @Override
    public void findView(View convertView) {
    	// GONE also removes the row from layout, so it takes up no space in the list.
    	convertView.setVisibility(View.GONE);

    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_new_tips_list;
    }
}

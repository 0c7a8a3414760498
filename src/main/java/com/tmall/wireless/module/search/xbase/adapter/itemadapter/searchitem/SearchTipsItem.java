/*
 * Item adapter for the tips layout. findView hides the inflated view and bindData shows nothing,
 * so rows of this type never display content.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import android.content.Context;
import android.view.View;

import com.taobao.ju.android.R;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;

/**
 * 提示项，视图始终隐藏
 */
public class SearchTipsItem extends BaseItemAdapter<SearchItemDO> {
    /**
     * Protected, so only this package or subclasses can create it.
     */
    protected SearchTipsItem(Context context) {
        super(context);
    }

    @Override
    public void findView(View convertView) {
        convertView.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_new_tips_list;
    }

    @Override
    public void bindData(SearchItemDO data, int position) {

    }
}

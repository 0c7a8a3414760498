/*
 * Row adapter for the new-tips row type: it inflates tm_search_new_tips_list, hides it in findView
 * and binds nothing, so this row takes no visible space.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import android.content.Context;
import android.view.View;

import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.search.R;

public class NewTipsItemAdapter extends BaseItemAdapter<SearchItemDO> {

    /**
     * Protected, so only code in this package or a subclass can create one.
     */
    protected NewTipsItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void findView(View view) {
        view.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_new_tips_list;
    }

    @Override
    public void bindData(SearchItemDO data, int position) {

    }
}

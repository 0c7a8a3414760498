/*
 * Responds to a pull-to-refresh gesture on the item list. It first logs a click event that carries
 * the category name and the fragment's pager position. Then it asks the fragment to reload its
 * data.
 */
package com.taobao.ju.android.ui.item;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.widget.pulltorefresh.PullRefreshLayout;
import com.taobao.verify.Verifier;

class ItemListPullRefreshListener implements PullRefreshLayout.OnRefreshListener {
    final JuItemListFragment fragment;

    ItemListPullRefreshListener(JuItemListFragment juitemlistfragment)
    {
        this.fragment = juitemlistfragment;
        if(Boolean.FALSE.booleanValue())
            String.valueOf(Verifier.class);
    }

    @Override
    public void onRefresh()
    {
        String categoryName = fragment.getCategoryNameForUT();
        JUT.click(fragment.mRefreshLayout, fragment.getListParamBuilder(8).add(ParamType.PARAM_TITLE.getName(), categoryName).add(ParamType.PARAM_PAGER_POS.getName(), Integer.valueOf(fragment.mPosInViewpager)), true);
        fragment.refreshData();
    }
}

/*
 * Supplies constant values to the common UI layer: the list footer drawables for the loading and
 * end-of-list states, and the fixed end-of-list tip text.
 */
package com.tmall.wireless.module.search.adapter.taobaoimpl;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.core.ITMCommonUiManager;

public class JHSSearchUIManager implements ITMCommonUiManager {
    public JHSSearchUIManager() {
    }

    @Override
    public int getTmRecyclerViewFooterRes() {
        return R.drawable.jhs_search_list_loading;
    }

    @Override
    public int getTmRecyclerViewEndRes() {
        return R.drawable.jhs_search_list_end;
    }

    @Override
    public String waterfallFooterEndTip() {
        return "已经看到最后啦";
    }
}

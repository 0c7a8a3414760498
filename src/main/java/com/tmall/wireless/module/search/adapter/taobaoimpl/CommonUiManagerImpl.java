/*
 * Supplies the recycler-view footer layouts for the loading and end-of-list states, plus the fixed
 * tip text shown when the waterfall list has no more items.
 */
package com.tmall.wireless.module.search.adapter.taobaoimpl;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.core.ITMCommonUiManager;

public class CommonUiManagerImpl implements ITMCommonUiManager {
    @Override
    public int getTmRecyclerViewFooterRes() {
        return R.layout.jhs_search_list_loading;
    }

    @Override
    public int getTmRecyclerViewEndRes() {
        return R.layout.jhs_search_list_end;
    }

    @Override
    public String waterfallFooterEndTip() {
        return "已经看到最后啦";
    }
}

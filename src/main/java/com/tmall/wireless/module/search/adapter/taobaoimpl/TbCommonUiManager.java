/*
 * Supplies fixed list-footer resources: a loading drawable shown while more items load, an end
 * drawable, and a constant end-of-list tip string.
 */
package com.tmall.wireless.module.search.adapter.taobaoimpl;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.core.ITMCommonUiManager;

public class TbCommonUiManager implements ITMCommonUiManager {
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

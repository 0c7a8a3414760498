/*
 * Base model for the input fragments. Its searchType, "default" unless set, is the key under which
 * no-login history is read and cleared in the shared history store. It also reports whether the
 * history and hot-query sections are offered.
 */
package com.tmall.wireless.module.search.xbiz.input.model;

import com.tmall.wireless.module.search.xbiz.input.network.TMInputHistoryCacheManager;
import com.tmall.wireless.module.search.xutils.DegradeConfig;

import java.util.List;

public abstract class TMAbstractFragmentModel implements ITMHistoryModel, ITMHotqueryModel {

    // Fragment设置的searchType
    public String searchType = "default";

    /*
     * 辅助参数
     */
    public String g_extendParam = null;

    /**
     * Returns false while the history degrade flag is set.
     */
    public boolean hasHistory() {
        return !DegradeConfig.getInstance().historyDegrade;
    }

    public boolean hasHotquery() {
        // Hot queries are always offered at this level. Only a subclass can turn them off.
        return true;
    }

    /**
     * Clears only the history stored under this model's searchType.
     */
    @Override
    public void clearCachedNologinHistory() {
        TMInputHistoryCacheManager.clearHistoryFromShare("history_module", searchType);
    }

    @Override
    public List<String> getCachedNologinHistory() {
        return TMInputHistoryCacheManager.getHistoryListFromShare("history_module", searchType);
    }

    public abstract void onDestroy();
}

/*
 * Base for models that supply both search history and hot queries. The history area's visibility
 * follows a degrade switch, while the hot-query area is always shown. Logged-out history is read
 * from and cleared in a local store named "history_module", with one list per searchType.
 * Subclasses supply the remaining interface methods and onDestroy.
 */
package com.tmall.wireless.module.search.xbiz.input.model;

import com.tmall.wireless.module.search.xbiz.input.network.ShareHistoryUtils;
import com.tmall.wireless.module.search.xutils.DegradeConfig;

import java.util.List;

public abstract class HistoryHotqueryModelBase implements ITMHistoryModel, ITMHotqueryModel {

    /**
     * bool值：关键词推荐的搜索历史区域是否可见
     */
    public boolean hasHistory() {
        // The history area is hidden while DegradeConfig marks history as degraded.
        return !DegradeConfig.getInstance().historyDegrade;
    }

    /**
     * bool值：关键词推荐的热词区域是否可见
     */
    public boolean hasHotquery() {
        return true;
    }

    /**
     * 搜索类型
     */
    public String searchType = "default";

    /**
     * 扩展参数
     */
    public String g_extendParam = null;

    @Override
    public void clearCachedNologinHistory() {
        // Clear and read use the same store key and searchType, so changing searchType in between
        // makes them act on different lists.
        ShareHistoryUtils.clearHistoryFromShare("history_module", searchType);
    }

    @Override
    public List<String> getCachedNologinHistory() {
        return ShareHistoryUtils.getHistoryListFromShare("history_module", searchType);
    }

    public abstract void onDestroy();
}

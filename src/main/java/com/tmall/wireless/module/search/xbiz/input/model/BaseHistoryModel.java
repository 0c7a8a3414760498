/*
 * Shared defaults for per-business history and hot-query models. hasHistory follows the global
 * history degrade switch in DegradeConfig, and hasHotquery always reports true. The not-logged-in
 * history is read from and cleared in SearchHistoryShare under the "history_module" store, keyed
 * by searchType. Subclasses supply the remaining ITMHistoryModel and ITMHotqueryModel methods and
 * onDestroy.
 */
package com.tmall.wireless.module.search.xbiz.input.model;

import com.tmall.wireless.module.search.xbiz.input.network.SearchHistoryShare;
import com.tmall.wireless.module.search.xutils.DegradeConfig;

import java.util.List;

/**
 * 历史模型的抽象定义，作用有：
 * <p>
 * 1. 管理所有业务的历史和热词的降级接口
 */
public abstract class BaseHistoryModel implements ITMHistoryModel, ITMHotqueryModel {

    /**
     * Key that scopes the locally stored history, so changing it before a read or clear switches
     * which list is touched.
     */
    public String searchType = BaseInputModel.DEFAULT_SEARCH_TYPE_VALUE;

    public String g_extendParam = null;

    /**
     * 判断当前业务模块是否有搜索历史
     *
     * @return true=有历史记录
     */
    public boolean hasHistory() {
        return !DegradeConfig.getInstance().historyDegrade;
    }

    /**
     * 判断当前业务模块否存在热词
     *
     * @return true=有热词
     */
    public boolean hasHotquery() {
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void clearCachedNologinHistory() {
        SearchHistoryShare.clearHistoryFromShare("history_module",
                searchType);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<String> getCachedNologinHistory() {
        List<String> historyStrList = SearchHistoryShare
                .getHistoryListFromShare("history_module", searchType);
        return historyStrList;
    }

    public abstract void onDestroy();
}

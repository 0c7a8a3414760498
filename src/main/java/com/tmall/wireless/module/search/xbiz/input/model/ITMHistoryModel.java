/*
 * Contract for a history model. Remote history is requested with an EHistoryAction and delivered
 * to a HistoryObserver, while the not-logged-in history is kept locally and is read or cleared
 * directly.
 */
package com.tmall.wireless.module.search.xbiz.input.model;

import com.tmall.wireless.module.search.xbase.history.SearchHistoryResponse;
import com.tmall.wireless.module.search.xbiz.input.network.EHistoryAction;

import java.util.List;

public interface ITMHistoryModel {

    /**
     * Callbacks for remote history: a progress notice while loading and the response once it
     * arrives.
     */
    interface HistoryObserver {

        void onHistoryReceived(SearchHistoryResponse data);

        /**
         * 正在加载提示
         */
        void onHistoryProgressUpdate();
    }

    /**
     * 请求远程历史记录数据
     */
    void requestRemoteHistory(EHistoryAction action);

    /**
     * 返回历史数据缓存
     *
     * @return 历史数据
     */
    SearchHistoryResponse getCachedHistory();

    /**
     * 返回未登录时本地保存的历史数据
     *
     * @return 历史数据
     */
    List<String> getCachedNologinHistory();

    /**
     * 清除本地保存的历史记录
     */
    void clearCachedNologinHistory();

    /**
     * 注册模型观察者
     */
    void registerHistoryObserver(HistoryObserver callback);

    /**
     * 注销模型观察者
     */
    void unregisterHistoryObserver(HistoryObserver callback);

}

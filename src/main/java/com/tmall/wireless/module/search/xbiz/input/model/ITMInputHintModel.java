/*
 * Contract for the input-box placeholder. A remote request fills a cached hint list that is pushed
 * to a HintObserver, and callers record which hint is shown through the selected-hint accessors.
 */
package com.tmall.wireless.module.search.xbiz.input.model;

import com.tmall.wireless.module.search.xbase.beans.datatype.SearchHint;

import java.util.List;

public interface ITMInputHintModel {

    /**
     * Receives the complete refreshed hint list on each update.
     */
    interface HintObserver {

        void onHintReceived(List<SearchHint> shadingHintList);
    }

    /**
     * 请求服务器的Placeholder
     */
    void requestRemoteShadingHint();

    /**
     * 获取上次输入框显示缓存的Placeholder
     */
    List<SearchHint> getShadingHintList();

    /**
     * 获取当前输入框显示的Placeholder
     */
    SearchHint getSelectedShadingHint();

    /**
     * 设置输入框显示的placeholder
     */
    void setSelectedShadingHint(SearchHint shadingHint);

    /**
     * 注册处理
     */
    void registerHintObserver(HintObserver callback);

    /**
     * 反注册
     */
    void unregisterHintObserver(HintObserver callback);
}

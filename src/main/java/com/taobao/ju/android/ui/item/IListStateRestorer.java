package com.taobao.ju.android.ui.item;

import com.taobao.ju.android.ui.item.adapter.ItemAdapterFactory;

/**
 * 相应页面恢复状态.
 */
public interface IListStateRestorer {
    /**
     * 恢复所有状态
     */
    public void restoreListState(int listScrollPosition,ItemAdapterFactory.AdapterType typeInList,boolean disabledTips,boolean notAutoLoad,int listViewScrollState);
}

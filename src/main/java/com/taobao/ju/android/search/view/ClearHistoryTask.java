/*
 * Wipes the stored search history in the background and then resets the history list on the UI
 * thread. onDoAsync removes every entry from the app-data cache named search_history and closes
 * it. onUIAfter passes the result to onHistoryCleared, which zeroes the fragment's size, hides the
 * list, shows the empty-data view, clears mDataMap and refreshes the adapter.
 */
package com.taobao.ju.android.search.view;

import android.content.Context;
import android.view.View;

import com.taobao.ju.android.common.base.cache.CacheManager;
import com.taobao.ju.android.common.base.cache.SimpleCache;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.ext.AsyncTaskExt;
import com.taobao.ju.android.sdk.util.Logger;

/**
 * 清空搜索历史记录
 */
class ClearHistoryTask extends AsyncTaskExt {
    final SearchHistoryListFragment.SearchHistoryManager host;
    /**
     * Used only to open the search_history cache.
     */
    final Context appContext;

    ClearHistoryTask(SearchHistoryListFragment.SearchHistoryManager host, Context appContext) {
        this.host = host;
        this.appContext = appContext;
    }

    @Override
    protected Object onDoAsync() throws GenericException {
        return clearHistoryCache();
    }

    @Override
    protected void onUIAfter(Object result) throws GenericException {
        // The cast matches the Boolean that clearHistoryCache returns.
        onHistoryCleared((Boolean)result);
    }

    @Override
    protected void onUIBefore() throws GenericException {
    }

    /**
     * 清除缓存数据
     */
    protected Boolean clearHistoryCache() throws GenericException {
        // Declared outside the try so finally can close the cache even when removeAll throws; it
        // stays null if opening the cache fails.
        SimpleCache appdata = null;
        try {
            appdata = CacheManager.getAppData(appContext, "search_history");
            appdata.removeAll();
        } catch (Exception e) {
            Logger.e("JuFragment",e);
        } finally {
            if (appdata != null) {
                appdata.close();
            }
        }
        // Returns false whatever happened, and onHistoryCleared never reads the value.
        return false;
    }

    /**
     * 清除搜索历史记录完毕后回调
     */
    protected void onHistoryCleared(Boolean result) throws GenericException {
        // The UI reset runs even when clearing the cache threw, because that exception is only
        // logged.
        host.fragment.size = 0;
        host.fragment.lv_history.setVisibility(View.GONE);
        host.fragment.tv_no_data.setVisibility(View.VISIBLE);
        host.fragment.mDataMap.clear();
        host.fragment.mSearchListAdapter.notifyDataSetChanged();
    }
}

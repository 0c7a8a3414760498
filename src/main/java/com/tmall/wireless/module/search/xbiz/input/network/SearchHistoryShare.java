/*
 * Keeps each user's search keyword history in SharedPreferences as one string of keywords joined
 * by NOLOGIN_SEPARATOR, newest first. Each method opens the preferences file named by
 * historyUseSpace and uses the key cacheNamePrefix followed by the current user id from
 * LoginAdapter, or the bare prefix when no id is available. addHistoryToShare reads the current
 * list through getHistoryListFromShare, puts the new keyword in front and writes the joined string
 * back, while clearHistoryFromShare removes the key.
 */
package com.tmall.wireless.module.search.xbiz.input.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tmall.wireless.common.app.ApplicationHolder;
import com.tmall.wireless.module.search.adapter.LoginAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchHistoryShare {

    public static final int MAX_CACHE_ITEM = 30;
    public static final String NOLOGIN_SEPARATOR = "\001";

    public static final String NOLOGIN_MARKET = "market";
    public static final String NOLOGIN_GLOBAL = "global";
    public static final String NOLOGIN_MODULE = "history_module";
    public static final String NOLOGIN_SEARCH = "search";

    /**
     * 取得历史关键字列表
     */
    public static List<String> getHistoryListFromShare(String historyUseSpace, String cacheNamePrefix) {
        List<String> historyList = null;
        if (!TextUtils.isEmpty(historyUseSpace) && !TextUtils.isEmpty(cacheNamePrefix)) {
            LoginAdapter loginAdapter = AdapterFactoryLoader.getAdapter(LoginAdapter.class);
            // A missing adapter or an empty user id falls back to an empty string, so history
            // saved while logged out lives under the bare prefix, apart from each user's own
            // entry.
            String userId = loginAdapter != null && !TextUtils.isEmpty(loginAdapter.getUserId()) ? loginAdapter.getUserId() : "";
            SharedPreferences preferences = ApplicationHolder.getApplication()
                    .getSharedPreferences(historyUseSpace, Context.MODE_PRIVATE);

            String userHistoryListStr = preferences.getString(cacheNamePrefix + userId, null);
            if (TextUtils.isEmpty(userHistoryListStr)) {
                historyList = new ArrayList<String>();
            } else {
                // Returns a fixed-size list backed by the split array, so callers must copy it
                // before adding or removing. An empty stored string or empty arguments give a
                // fresh empty ArrayList instead.
                historyList = Arrays.asList(userHistoryListStr.split(NOLOGIN_SEPARATOR));
            }

        } else {
            historyList = new ArrayList<String>();
        }

        return historyList;
    }

    /**
     * 清除关键字cache
     */
    public static void clearHistoryFromShare(String historyUseSpace, String cacheNamePrefix) {
        if (!TextUtils.isEmpty(historyUseSpace) && !TextUtils.isEmpty(cacheNamePrefix)) {
            LoginAdapter loginAdapter = AdapterFactoryLoader.getAdapter(LoginAdapter.class);
            String userId = loginAdapter != null && !TextUtils.isEmpty(loginAdapter.getUserId()) ? loginAdapter.getUserId() : "";
            SharedPreferences preferences = ApplicationHolder.getApplication()
                    .getSharedPreferences(historyUseSpace, Context.MODE_PRIVATE);
            // apply() writes to disk asynchronously, but the in-memory preferences already reflect
            // the removal for the next read.
            preferences.edit().remove(cacheNamePrefix + userId).apply();
        }
    }

    /**
     * 添加关键字到本地SharedPreferences
     */
    public static void addHistoryToShare(String historyUseSpace, String cacheNamePrefix, String keyword) {
        if (TextUtils.isEmpty(historyUseSpace) || TextUtils.isEmpty(cacheNamePrefix) || TextUtils.isEmpty(keyword)) {
            return;
        }
        LoginAdapter loginAdapter = AdapterFactoryLoader.getAdapter(LoginAdapter.class);
        String userId = "";
        if (loginAdapter != null && !TextUtils.isEmpty(loginAdapter.getUserId())) {
            userId = loginAdapter.getUserId();
        }
        List<String> historyList = getHistoryListFromShare(historyUseSpace, cacheNamePrefix);
        StringBuilder saveHistorystr = new StringBuilder(keyword);
        // Keeps the new keyword plus up to MAX_CACHE_ITEM older entries and drops any exact
        // earlier copy of the keyword, so it moves to the front; for example, stored "a","b","c"
        // with keyword "b" become "b","a","c".
        for (int i = 0; i < historyList.size() && i < MAX_CACHE_ITEM; i++) {
            if (!keyword.equals(historyList.get(i))) {
                saveHistorystr.append(NOLOGIN_SEPARATOR).append(historyList.get(i));
            }
        }
        ApplicationHolder.getApplication().getSharedPreferences(historyUseSpace, Context.MODE_PRIVATE)
                .edit().putString(cacheNamePrefix + userId, saveHistorystr.toString()).apply();
    }

}

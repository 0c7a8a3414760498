package com.tmall.wireless.module.search.xbiz.input.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tmall.wireless.common.app.ApplicationHolder;
import com.tmall.wireless.module.search.adapter.LoginAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TMInputHistoryCacheManager {

    public static final String NOLOGIN_SEPARATOR = "\u0001";
    public static final String NOLOGIN_MODULE = "history_module";
    public static final String NOLOGIN_SEARCH = "search";
    public static final String NOLOGIN_GLOBAL = "global";
    public static final String NOLOGIN_MARKET = "market";
    public static final int MAX_CACHE_ITEM = 30;

    public static List<String> getHistoryListFromShare(String module, String id) {
        List<String> historyList = null;
        if (!TextUtils.isEmpty(module) && !TextUtils.isEmpty(id)) {
            LoginAdapter adapter = AdapterProvider.getAdapter(LoginAdapter.class);
            String userId = "";
            if (adapter != null && !TextUtils.isEmpty(adapter.getUserId())) {
                userId = adapter.getUserId();
            }

            SharedPreferences sharedPreferences =
                    ApplicationHolder.getApplication().getSharedPreferences(module, Context.MODE_PRIVATE);
            String history = sharedPreferences.getString(id + userId, null);
            if (TextUtils.isEmpty(history)) {
                historyList = new ArrayList<>();
            } else {
                historyList = Arrays.asList(history.split(NOLOGIN_SEPARATOR));
            }
        } else {
            historyList = new ArrayList<>();
        }
        return historyList;
    }

    public static void clearHistoryFromShare(String module, String id) {
        if (!TextUtils.isEmpty(module) && !TextUtils.isEmpty(id)) {
            LoginAdapter adapter = AdapterProvider.getAdapter(LoginAdapter.class);
            String userId = "";
            if (adapter != null && !TextUtils.isEmpty(adapter.getUserId())) {
                userId = adapter.getUserId();
            }
            SharedPreferences sharedPreferences =
                    ApplicationHolder.getApplication().getSharedPreferences(module, Context.MODE_PRIVATE);
            sharedPreferences.edit().remove(id + userId).apply();
        }
    }

    public static void addHistoryToShare(String module, String id, String oneHistory) {
        if (!TextUtils.isEmpty(module) && !TextUtils.isEmpty(id) && !TextUtils.isEmpty(oneHistory)) {
            LoginAdapter adapter = AdapterProvider.getAdapter(LoginAdapter.class);
            String userId = "";
            if (adapter != null && !TextUtils.isEmpty(adapter.getUserId())) {
                userId = adapter.getUserId();
            }
            List<String> historyList = getHistoryListFromShare(module, id);
            StringBuilder newHistoryBuilder = new StringBuilder(oneHistory);
            for (int i = 0; i < historyList.size() && i < MAX_CACHE_ITEM; i++) {
                if (!oneHistory.equals(historyList.get(i))) {
                    newHistoryBuilder.append(NOLOGIN_SEPARATOR).append(historyList.get(i));
                }
            }
            SharedPreferences sharedPreferences =
                    ApplicationHolder.getApplication().getSharedPreferences(module, Context.MODE_PRIVATE);
            sharedPreferences.edit().putString(id + userId, newHistoryBuilder.toString()).apply();
        }
    }
}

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

public class ShareHistoryUtils {

    
    public static final String NOLOGIN_SEPARATOR = "\u0001";
    public static final String NOLOGIN_MODULE = "history_module";
    public static final String NOLOGIN_SEARCH = "search";
    public static final String NOLOGIN_MARKET = "market";
    public static final String NOLOGIN_GLOBAL = "global";
    
    public static final int MAX_CACHE_ITEM = 30;
    

    public static List<String> getHistoryListFromShare(String shareName, String history_n) {
        List<String> result = new ArrayList<>();

        if (!TextUtils.isEmpty(shareName) && !TextUtils.isEmpty(history_n)) {
            String uid = "";
            LoginAdapter loginAdapter = AdapterProvider.getAdapter(LoginAdapter.class);
            if (loginAdapter != null && !TextUtils.isEmpty(loginAdapter.getUserId())) {
                uid = loginAdapter.getUserId();
            }
            SharedPreferences historySharePref = ApplicationHolder.getApplication().getSharedPreferences(shareName,
                    Context.MODE_PRIVATE);

            String history = historySharePref.getString(history_n + uid, null);

            if (TextUtils.isEmpty(history)) {
                result = new ArrayList<>();
            } else {
                //取历史
                String[] historyHints = history.split(NOLOGIN_SEPARATOR);
                result = Arrays.asList(historyHints);
            }
        }
        return result;
    }

    public static void clearHistoryFromShare(String shareName, String history_n) {
        if (!TextUtils.isEmpty(shareName) && !TextUtils.isEmpty(history_n)) {
            String uid = "";
            LoginAdapter loginAdapter = AdapterProvider.getAdapter(LoginAdapter.class);
            if (loginAdapter != null && !TextUtils.isEmpty(loginAdapter.getUserId())) {
                uid = loginAdapter.getUserId();
            }

            SharedPreferences historySharePref = ApplicationHolder.getApplication().getSharedPreferences(shareName,
                    Context.MODE_PRIVATE);

            historySharePref.edit().remove(history_n + uid).apply();

        }


    }

    public static void addHistoryToShare(String shareName, String history_n, String word) {
        if (!TextUtils.isEmpty(shareName) && !TextUtils.isEmpty(history_n) && !TextUtils.isEmpty(word)) {
            String uid = "";
            LoginAdapter loginAdapter = AdapterProvider.getAdapter(LoginAdapter.class);
            if (loginAdapter != null && !TextUtils.isEmpty(loginAdapter.getUserId())) {
                uid = loginAdapter.getUserId();
            }
            List<String> historyHints = getHistoryListFromShare(shareName, history_n);
            //存历史
            int count = 0;
            StringBuilder history = new StringBuilder(word);
            while (count < historyHints.size() && count < MAX_CACHE_ITEM) {
                if (!word.equals(historyHints.get(count))) {
                    history.append(NOLOGIN_SEPARATOR).append(historyHints.get(count));
                }
                count++;
            }
            SharedPreferences historySharePref = ApplicationHolder.getApplication().getSharedPreferences(shareName,
                    Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = historySharePref.edit();

            editor.putString(history_n + uid, history.toString()).apply();
        }
    }

    
}

package com.taobao.ju.android.order.search.history;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taobao.ju.android.order.receiver.HistoryKeyBroadcasts;
import com.taobao.ju.android.order.search.pojo.component.SearchHistoryComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The order search's recent keys, newest first, at most as many as the history row shows (six), kept in the app's
 * preferences; each change is broadcast (HistoryKeyBroadcasts) so that an open search page shows it.
 */
public class SearchHistoryManager {

    private static final String PREFERENCES = "order_search_history";
    private static final String KEYS = "keys";
    private static final int MAX_KEYS = 6;

    private static SearchHistoryManager instance;

    private final Context context;

    private SearchHistoryManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized SearchHistoryManager getInstance(Context context) {
        if (instance == null) {
            instance = new SearchHistoryManager(context);
        }
        return instance;
    }

    /** Null while no key is kept. */
    public SearchHistoryComponent getSearchHistoryComponent() {
        List<String> keys = getKeys();
        if (keys.isEmpty()) {
            return null;
        }
        SearchHistoryComponent component = new SearchHistoryComponent();
        component.searchKeys = keys;
        return component;
    }

    /** An empty key is not kept; a key kept before moves to the front. */
    public void saveSearchHistory(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        List<String> keys = getKeys();
        keys.remove(key);
        keys.add(0, key);
        while (keys.size() > MAX_KEYS) {
            keys.remove(keys.size() - 1);
        }
        putKeys(keys);
    }

    public void clearSearchHistory() {
        putKeys(new ArrayList<String>());
    }

    public void onDestory() {
        synchronized (SearchHistoryManager.class) {
            instance = null;
        }
    }

    private List<String> getKeys() {
        String saved = preferences().getString(KEYS, "");
        List<String> keys = new ArrayList<String>();
        if (!TextUtils.isEmpty(saved)) {
            keys.addAll(Arrays.asList(saved.split("\n")));
        }
        return keys;
    }

    private void putKeys(List<String> keys) {
        preferences().edit().putString(KEYS, TextUtils.join("\n", keys)).apply();
        HistoryKeyBroadcasts.sendBroadcastHistoryChange(context);
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}

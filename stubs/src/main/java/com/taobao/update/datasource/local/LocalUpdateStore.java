// Stand-in for the self-update SDK's LocalUpdateStore (com.taobao.update.datasource.local): the last update data
// kept in the app's preferences as JSON.
package com.taobao.update.datasource.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

public class LocalUpdateStore {

    private static LocalUpdateStore sInstance;
    private final SharedPreferences preferences;

    private LocalUpdateStore(Context context) {
        preferences = context.getSharedPreferences("update_data", Context.MODE_PRIVATE);
    }

    public static synchronized LocalUpdateStore getInstance(Context context) {
        if (sInstance == null || sInstance.preferences != context.getSharedPreferences("update_data", Context.MODE_PRIVATE)) {
            sInstance = new LocalUpdateStore(context);
        }
        return sInstance;
    }

    public void updateData(UpdateInfo info) {
        preferences.edit().putString("data", info == null ? null : JSON.toJSONString(info)).commit();
    }

    public UpdateInfo getData() {
        String json = preferences.getString("data", null);
        return json == null ? null : JSON.parseObject(json, UpdateInfo.class);
    }
}

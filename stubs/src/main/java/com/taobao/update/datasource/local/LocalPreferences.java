// Stand-in for the self-update SDK's LocalPreferences (com.taobao.update.datasource.local): the SDK's own settings.
package com.taobao.update.datasource.local;

import android.content.Context;
import android.content.SharedPreferences;

public class LocalPreferences {

    private final SharedPreferences preferences;

    private LocalPreferences(Context context) {
        preferences = context.getSharedPreferences("update_sdk", Context.MODE_PRIVATE);
    }

    public static LocalPreferences getInstance(Context context) {
        return new LocalPreferences(context);
    }

    public String getSP(String key) {
        return preferences.getString(key, "");
    }
}

/*
 * Wraps the app preferences from ApmManager behind one shared, lazily created instance, and falls
 * back to the caller's default whenever no preferences have been loaded.
 */
package com.taobao.zcache;

import com.taobao.application.common.Apm;
import com.taobao.application.common.ApmManager;
import com.taobao.application.common.IAppPreferences;

public class AppPreferenceHolder {

    private static AppPreferenceHolder instance;
    private IAppPreferences preferences;

    public static AppPreferenceHolder getInstance() {
        if (instance == null) {
            synchronized (AppPreferenceHolder.class) {
                instance = new AppPreferenceHolder();
            }
        }
        return instance;
    }

    /**
     * Call this before the getters will return stored values; it also registers an APM event
     * listener.
     */
    public void init() {
        preferences = ApmManager.getAppPreferences();
        ApmManager.addApmEventListener(new Apm.OnApmEventListener() {

        });
    }

    /**
     * Returns a boxed Long, so a primitive defaultVal is autoboxed on either path.
     */
    public Long getLong(String name, long defaultVal) {
        if (preferences != null) {
            return preferences.getLong(name, defaultVal);
        }
        return defaultVal;
    }

    public String getString(String name, String defaultVal) {
        if (preferences != null) {
            return preferences.getString(name, defaultVal);
        }
        return defaultVal;
    }
}

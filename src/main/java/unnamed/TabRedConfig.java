/*
 * Decides whether a tab shows a red dot, using two preference files: one records the last seen
 * version for each path and the other holds a show flag. fromJson reads the on/off switch and, as
 * a side effect, writes each path entry into those files through applyTabConfig. isRedDotShown and
 * clearRedDot then read and reset the show flag keyed by the tab title.
 */
package unnamed;

import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class TabRedConfig {

    /**
     * True only when the switch value is exactly "on"; while it is false, the tab methods neither
     * read nor write preferences.
     */
    private boolean enabled;


    private TabRedConfig() {
    }


    public boolean isRedDotShown(TabItem tab) {
        boolean result = false;
        if (enabled) {
            SharedPreferences shar = PreferenceUtil.getSharedPreferences(ApplicationHolder.getApplication(), "SHAR_TAB_RED_SHOW");
            result = shar.getBoolean(tab.title, false);
        }

        return result;
    }


    public void clearRedDot(TabItem tab) {
        if (!enabled) {
            return;
        }

        if (isRedDotShown(tab)) {
            SharedPreferences showShar = PreferenceUtil.getSharedPreferences(ApplicationHolder.getApplication(), "SHAR_TAB_RED_SHOW");
            showShar.edit().putBoolean(tab.title, false).apply();
        }
    }


    public static TabRedConfig fromJson(JSONObject object) {
        TabRedConfig config = new TabRedConfig();
        if (object == null) {
            return config;
        }
        try {
            config.enabled = "on".equals(object.getString("switch"));
            JSONArray jsonArray = object.getJSONArray("pathArray");
            // A config without pathArray keeps its switch value but changes no stored flags.
            if (jsonArray == null) {
                return config;
            }
            for (int i = 0; i < jsonArray.size(); i++) {
                PathConfig dot = PathConfig.fromJson(jsonArray.getJSONObject(i));
                if (dot != null) {
                    applyTabConfig(dot, config.enabled);
                }
            }
        } catch (Exception e) {
        }

        return config;
    }


    /**
     * When disabled, the version is recorded and the dot is forced off. When enabled, stored state
     * changes only for a new version: with "2" stored and "3" arriving with show true, the flag
     * turns on, and a later load still at "3" leaves it alone, so a dot the user cleared stays
     * cleared.
     */
    private static void applyTabConfig(PathConfig dot, boolean enable) {
        SharedPreferences versionShar = PreferenceUtil.getSharedPreferences(ApplicationHolder.getApplication(), "SHAR_TAB_RED_VERSION");
        String cacheVersion = versionShar.getString(dot.path, "");
        if (!enable) {
            versionShar.edit().putString(dot.path, dot.version).apply();
            SharedPreferences showShar = PreferenceUtil.getSharedPreferences(ApplicationHolder.getApplication(), "SHAR_TAB_RED_SHOW");
            showShar.edit().putBoolean(dot.path, false).apply();
        } else {
            if (!cacheVersion.equals(dot.version)) {
                versionShar.edit().putString(dot.path, dot.version).apply();
                SharedPreferences showShar = PreferenceUtil.getSharedPreferences(ApplicationHolder.getApplication(), "SHAR_TAB_RED_SHOW");
                showShar.edit().putBoolean(dot.path, dot.show).apply();
            }
        }
    }


    public static TabRedConfig loadConfig() {
        // Returns null, not a disabled config, when no tabbar object is present, so callers must
        // check for null.
        Map<String, Object> configs = MiscDataUtils.getRedDotConfig();
        if (configs != null) {
            Object obj = configs.get("tabbar");
            if (obj != null && obj instanceof JSONObject) {
                return fromJson((JSONObject) obj);
            }
        }

        return null;
    }
}

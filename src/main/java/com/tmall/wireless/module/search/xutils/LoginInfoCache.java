/*
 * Caches the current user's id and nick in static fields and keeps a longer-lived copy that
 * survives logout. Every getter first calls refreshLoginInfo. While the LoginAdapter reports a
 * valid session, it copies id and nick from the adapter and writes changed values to the
 * tm_search_user_info preferences. When logged out, it blanks the current values and, if still
 * unset, loads the long-lived ones from preferences.
 */
package com.tmall.wireless.module.search.xutils;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tmall.wireless.common.app.ApplicationHolder;
import com.tmall.wireless.module.search.adapter.LoginAdapter;

public class LoginInfoCache {
    private static String loginId;
    private static String loginNick;
    private static String longLoginId;
    private static String longLoginNick;
    /**
     * Created on the first getPrefs call, in mode 0, which is Context.MODE_PRIVATE.
     */
    private static SharedPreferences prefs;

    public static String getLoginId() {
        refreshLoginInfo();
        return loginId;
    }

    public static String getLoginNick() {
        refreshLoginInfo();
        return loginNick;
    }

    public static String getLongLoginId() {
        refreshLoginInfo();
        return longLoginId;
    }

    public static String getLongLoginNick() {
        refreshLoginInfo();
        return longLoginNick;
    }

    // Refreshes the current login info and keeps the last known id and nick persisted across logouts.
    private static void refreshLoginInfo() {
        // Any exception is swallowed by the empty catch, leaving the fields with whatever values
        // were set before it.
        try {
            if (isLogin()) {
                LoginAdapter loginAdapter = com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader.getAdapter(LoginAdapter.class);
                loginId = loginAdapter.getUserId();
                loginNick = loginAdapter.getNick();
                // Preferences are written only when a non-empty id differs from the cached long
                // id, so repeated getter calls while logged in do not rewrite storage.
                if (!TextUtils.isEmpty(loginId) && !TextUtils.equals(loginId, longLoginId)) {
                    longLoginId = loginId;
                    getPrefs().edit().putString("LLoginId", loginId).apply();
                }
                if (!TextUtils.isEmpty(loginNick) && !TextUtils.equals(loginNick, longLoginNick)) {
                    longLoginNick = loginNick;
                    getPrefs().edit().putString("LLoginNick", loginNick).apply();
                    // Both branches return, so the logged-out reset below runs only when no
                    // session is valid.
                    return;
                }
                return;
            }
            // When logged out, the current id and nick become empty strings, never null, while the
            // long-lived copies are kept.
            loginId = "";
            loginNick = "";
            // Preferences are read only while the long field is still null. After that the
            // in-memory value is used for the rest of the process.
            if (longLoginId == null) {
                longLoginId = getPrefs().getString("LLoginId", "");
            }
            if (longLoginNick == null) {
                longLoginNick = getPrefs().getString("LLoginNick", "");
            }
        } catch (Exception e) {
        }
    }

    private static SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = ApplicationHolder.getApplication().getSharedPreferences("tm_search_user_info", 0);
        }
        return prefs;
    }

    public static boolean isLogin() {
        return com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader.getAdapter(LoginAdapter.class).isSessionValid();
    }
}

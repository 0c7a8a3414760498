/*
 * Exposes the current login id and nick, plus "long" copies that keep the last logged-in values
 * after logout. Every getter first calls synchronizeLogin, which reads the session from the
 * LoginAdapter. When a user is logged in, new non-empty values are persisted to the
 * "tm_search_user_info" SharedPreferences; when no one is, the current values are cleared and the
 * long values are loaded from those preferences.
 */
package com.tmall.wireless.module.search.xutils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tmall.wireless.common.app.ApplicationHolder;
import com.tmall.wireless.module.search.adapter.LoginAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;

public class TMSearchUserInfo {

    /**
     * The long fields start as null, which marks that they have not yet been loaded from
     * preferences.
     */
    private static String loginId, loginNick, longLoginId, longLoginNick;
    private static SharedPreferences sharedPreferences;
    public static String getLoginId() {
        synchronizeLogin();
        return loginId;
    }

    public static String getLoginNick() {
        synchronizeLogin();
        return loginNick;
    }

    public static String getLongLoginId() {
        synchronizeLogin();
        return longLoginId;
    }

    public static String getLongLoginNick() {
        synchronizeLogin();
        return longLoginNick;
    }

    private static void synchronizeLogin() {
        try {
            if (isLogin()) {
                LoginAdapter loginAdapter = AdapterProvider.getAdapter(LoginAdapter.class);
                loginId = loginAdapter.getUserId();
                loginNick = loginAdapter.getNick();
                // Writes only when the value is non-empty and differs from the cached copy, so
                // repeated getter calls do not rewrite preferences.
                if (!TextUtils.isEmpty(loginId) && !TextUtils.equals(loginId, longLoginId)) {
                    longLoginId = loginId;
                    getSharePref().edit().putString("LLoginId", loginId).apply();
                }
                if (!TextUtils.isEmpty(loginNick) && !TextUtils.equals(loginNick, longLoginNick)) {
                    longLoginNick = loginNick;
                    getSharePref().edit().putString("LLoginNick", loginNick).apply();
                }
            } else {
                // Logged out: the current id and nick become empty, while the long values survive.
                loginId = "";
                loginNick = "";
                // Preferences are read only while the field is still null; after that the
                // in-memory copy is used.
                if (longLoginId == null) {
                    longLoginId = getSharePref().getString("LLoginId", "");
                }
                if (longLoginNick == null) {
                    longLoginNick = getSharePref().getString("LLoginNick", "");
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Created lazily from the application context and reused afterwards.
     */
    private static SharedPreferences getSharePref() {
        if (sharedPreferences == null) {
            sharedPreferences = ApplicationHolder.getApplication().getSharedPreferences("tm_search_user_info", Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    public static boolean isLogin() {
        return AdapterProvider.getAdapter(LoginAdapter.class).isSessionValid();
    }
}

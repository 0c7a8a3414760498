/*
 * Persists the login username, sid and token in the app's default shared preferences. Each
 * instance loads the stored values in its constructor. saveDataToLocal builds an instance,
 * overwrites its fields and writes them back, and clearLocalUser removes the keys. The password
 * field is held in memory but is not written to or read from storage.
 */
package com.taobao.jusdk.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.alibaba.akita.a.d;
import com.taobao.ju.android.sdk.utils.StringUtils2;

/**
 * 本地存储用户登录信息
 *
 */
public class LocalUser {
    private static final String PASSWORD_HASH_KEY = "code_hash";
    private static final String PASSWORD_K_KEY = "push_happy_key";
    public static final String TAG = "LocalUser";
	private static final String USERNAME_KEY = "username";
    private static final String PASSWORD_KEY = "password";
    private static final String SID_KEY      = "sid";
    private static final String TOKEN = "token";


	public String username = "";
	public String password = "";
    public String sid = "";
    public String token = "";

    private Context context;
	
	private LocalUser(Context context){
		// Keeps the application context rather than the one passed in, so the instance does not
		// hold on to a shorter-lived context.
		this.context = context.getApplicationContext();
		//尝试从本地恢复用户登录数据。
		restoreLocalUser();
	}
	/**
	 * 尝试从本地恢复用户登录数据。
	 */
	public static LocalUser loadLocalData(Context context){		
		return new LocalUser(context);
	}

	/**
	 * 将用户登录数据保存至本地。
	 */
	public static void saveDataToLocal(Context context, String username, String password, String sid, String token) {
		// Constructing the instance first loads the stored values, so when the token argument is
		// empty the previously stored token is written back unchanged.
		LocalUser obj = new LocalUser(context);
		obj.username = username;
		obj.password = password;
		obj.sid = sid;
		if (!StringUtils2.isEmpty(token)) {
			obj.token = token;
		}
		obj.storeLocalUser();
	}
    
	/**
	 * 将用户信息存储至本地。
	 */
    public void storeLocalUser() {
        try {
			// commit writes synchronously. Any exception is logged and swallowed, so callers get
			// no signal that the write failed.
			this.getDefaultSHP().edit().putString(USERNAME_KEY, username).putString(SID_KEY, sid).putString(TOKEN, token).commit();
        } catch (Exception e) {
            d.e(TAG, e.toString(), e);
        }
    }

    /**
	 * 尝试从本地恢复用户数据。
     * 本方法会覆盖原有字段值。
	 */
    public void restoreLocalUser() {
        try {
			SharedPreferences preferences = this.getDefaultSHP();
			// Keys that are missing come back as empty strings, not null.
			username =  preferences.getString(USERNAME_KEY, "");
			sid = preferences.getString(SID_KEY, "");
			token = preferences.getString(TOKEN, "");
        } catch (Exception e) {
            d.e(TAG, e.toString(), e);
            // On failure these fields fall back to empty strings, while token keeps whatever value
            // it already held.
            username = "";
			password = "";
            sid = "";
        }
    }

    /**
     * 清理存储在本地的用户信息。
     */
    public void clearLocalUser() {
        try {
            // Also removes the code_hash key, which no method here ever writes.
            this.getDefaultSHP().edit().remove(USERNAME_KEY).remove(SID_KEY).remove(TOKEN).remove(PASSWORD_HASH_KEY).commit();
        } catch (Exception e) {
            d.e(TAG, e.toString(), e);
        }
    }

    /**
    * 获取推送密钥存储sp实例
    */
    private SharedPreferences getPushKeyStorageSHP() {
        // Mode 0 is private mode. Returns null when there is no context.
        return context == null ? null : context.getSharedPreferences("push_key_storage",
                0);
    }

    /**
     * 获取默认sp实例
     */
    private SharedPreferences getDefaultSHP() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }


}

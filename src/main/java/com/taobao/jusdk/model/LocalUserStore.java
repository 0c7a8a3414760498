/*
 * Keeps the signed-in user's name, session and token in the app's default shared preferences, and
 * the password only in Blowfish-encrypted form under code_hash. Each instance restores stored
 * values when constructed, so saveDataToLocal reads first, then overwrites and writes back.
 * Reading the password first moves any plain-text password into encrypted form. Building the key
 * first moves any key seed into a separate private preferences file, or creates a random seed when
 * none exists.
 */
package com.taobao.jusdk.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.alibaba.akita.a.d;
import com.taobao.jusdk.util.BlowfishUtils;
import com.taobao.ju.android.sdk.utils.StringUtils2;
import com.taobao.jusdk.util.codec.Md5Utils;

import java.util.UUID;

public class LocalUserStore {

    public static final String TAG = "LocalUser";

    //登录用户名
    public String username;

    //登录密码
    public String password;

    //登录的session
    public String sid;

    public String token;

    private Context appContext;

    /**
     * Fields start empty so that a failed restore still leaves non-null strings.
     */
    private LocalUserStore(Context context) {
        this.appContext = context.getApplicationContext();
        this.username = "";
        this.password = "";
        this.sid = "";
        this.token = "";
        restoreLocalUser();
    }

    /**
     * 加载用户数据
     */
    public static LocalUserStore loadLocalData(Context context) {
        return new LocalUserStore(context);
    }

    /**
     * 保存用户数据，供上层使用
     */
    public static void saveDataToLocal(Context context, String username, String password, String sid, String token) {
        LocalUserStore localUser = new LocalUserStore(context);
        localUser.username = username;
        localUser.password = password;
        localUser.sid = sid;
        // An empty or null token keeps the value just restored from storage instead of clearing
        // it.
        if (!StringUtils2.isEmpty(token)) {
            localUser.token = token;
        }
        localUser.storeLocalUser();
    }


    /**
     * 保存用户信息到本地
     */
    public void storeLocalUser() {
        // Plain fields are committed first, then the password is encrypted and written in a second
        // commit; an exception in either step is caught and logged, not rethrown.
        try {
            getDefaultPreferences().edit()
                    .putString("username", username)
                    .putString("sid", sid)
                    .putString("token", token)
                    .commit();

            saveEncryptedPassword(password);
        } catch (Exception e) {
            d.e(TAG, e.toString(), e);
        }
    }

    /**
     * 从本地恢复用户信息
     */
    public void restoreLocalUser() {
        try {
            SharedPreferences prefs = getDefaultPreferences();
            username = prefs.getString("username", "");
            sid = prefs.getString("sid", "");
            token = prefs.getString("token", "");

            password = loadEncryptedPassword();
        } catch (Exception e) {
            // On failure username, password and sid are reset to empty, while token keeps whatever
            // was read before the error.
            d.e(TAG, e.toString(), e);
            username = "";
            password = "";
            sid = "";
        }
    }

    /**
     * 清理用户
     */
    public void clearLocalUser() {
        // Removes the stored fields and the encrypted password but leaves the key seed in
        // push_key_storage, so a later save reuses the same key.
        try {
            getDefaultPreferences().edit()
                    .remove("username")
                    .remove("sid")
                    .remove("token")
                    .remove("code_hash")
                    .commit();
        } catch (Exception e) {
            d.e(TAG, e.toString(), e);
        }
    }

    private SharedPreferences getPushKeyStorage() {
        // Returns null without a context; getEncryptionKey then throws inside its try and falls
        // back to its fixed key.
        return (appContext != null) ? appContext.getSharedPreferences("push_key_storage", android.content.Context.MODE_PRIVATE) : null;
    }

    private SharedPreferences getDefaultPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(appContext);
    }

    private void saveEncryptedPassword(String password) {
        String passwordCode = BlowfishUtils.encryptBlowfish(password, getEncryptionKey());
        getDefaultPreferences().edit()
                .putString("code_hash", passwordCode)
                .commit();
    }

    private String loadEncryptedPassword() {
        migratePlainPassword();

        String passwordCode = getDefaultPreferences().getString("code_hash", "");
        // An empty code_hash means no password was saved, so an empty string is returned without
        // decrypting.
        if (!TextUtils.isEmpty(passwordCode)) {
            return BlowfishUtils.decryptBlowfish(passwordCode, getEncryptionKey());
        }

        return "";
    }

    // 密钥种子从默认配置迁移到单独的存储中，不存在时随机生成一个
    private String getEncryptionKey() {
        String secretKey = "finally_that_is_k";
        try {
            SharedPreferences keyPrefs = getPushKeyStorage();
            SharedPreferences prefs = getDefaultPreferences();

            // A seed found in the default preferences is copied to the separate file and then
            // removed there, so the move happens once.
            String oldKey = prefs.getString("push_happy_key", "");
            if (!TextUtils.isEmpty(oldKey)) {
                keyPrefs.edit().putString("push_happy_key", oldKey).commit();
                prefs.edit().remove("push_happy_key").commit();
            }

            String key = keyPrefs.getString("push_happy_key", "");
            if (TextUtils.isEmpty(key)) {
                // With no seed yet, a random UUID is hashed to MD5 hex and saved, so later calls
                // derive the same key.
                key = Md5Utils.md5Hex(UUID.randomUUID().toString());
                keyPrefs.edit().putString("push_happy_key", key).commit();
            }
            // The key is the MD5 hex of the seed with salt appended, not the seed itself.
            secretKey = Md5Utils.md5Hex(key + "salt");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return secretKey;
    }

    // 将以明文保存的旧密码改为加密保存
    private void migratePlainPassword() {
        try {
            SharedPreferences prefs = getDefaultPreferences();

            // A non-empty value under password is encrypted into code_hash and then deleted, so it
            // is read as plain text at most once.
            String decodePass = prefs.getString("password", "");
            if (!TextUtils.isEmpty(decodePass)) {
                saveEncryptedPassword(decodePass);
                prefs.edit().remove("password").commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

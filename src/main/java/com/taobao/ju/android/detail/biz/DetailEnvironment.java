/*
 * Sets up the detail library once per process and chooses the server environment. init() passes
 * the TTID and getEnv() to DetailBizConfig on every call, but runs the remote-debug check, adds
 * the supported biz names and registers the activity cache only on the first call, guarded by the
 * static initialized flag. getEnv and setEnv keep the environment as an int index in the default
 * shared preferences: 0 means "m", 1 "wapa" and 2 "waptest". The stored index is only read when
 * Logger.getShowLog() is true; otherwise the environment is always "m".
 */
package com.taobao.ju.android.detail.biz;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.ju.android.detail.DetailActivityCache;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.tao.detail.biz.DetailBizConfig;
import com.taobao.tao.detail.biz.adapter.DetailCacheAdapter;

public class DetailEnvironment {
    private static boolean initialized = false;
    /**
     * Preference key under which setEnv writes the index and getEnv reads it.
     */
    private static String envKey = "env_taobao";

    public static void init(Context context) {
        // This runs outside the guard, so an environment changed with setEnv takes effect at the
        // next init() call.
        DetailBizConfig.setDetailConfig(CommonUtils.getTTID(), getEnv());
        if (!initialized) {
            DetailBizConfig.checkRemoteDebug(context);
            DetailBizConfig.SUPPORTED_BIZ_SET.add("ebook");
            DetailBizConfig.SUPPORTED_BIZ_SET.add("jhs");
            DetailBizConfig.SUPPORTED_BIZ_SET.add("jhs_new");
            DetailBizConfig.SUPPORTED_BIZ_SET.add("wanrentuan");
            DetailBizConfig.SUPPORTED_BIZ_SET.add("presale");
            DetailBizConfig.SUPPORTED_BIZ_SET.add("seckill");
            DetailBizConfig.SUPPORTED_BIZ_SET.add("ebook");
            DetailBizConfig.SUPPORTED_BIZ_SET.add("ershou");
            DetailBizConfig.SUPPORTED_BIZ_SET.add("tmall");
            DetailBizConfig.SUPPORTED_BIZ_SET.add("ticket2");
            DetailBizConfig.SUPPORTED_BIZ_SET.add("supermarket");


            // The cache hands the library whichever activity DetailActivityCache currently records
            // as the detail activity.
            DetailBizConfig.setDetailCache(new DetailCacheAdapter.ICache() {
                @Override
                public Activity getCurrentAct() {
                    //保证进入详情页时，通过实现的该方法获取到正确的Activity实例
                    return DetailActivityCache.getCurrent().detailActivity;
                }
            });

            // Set only after all registration is done, so later calls skip the one-time block.
            initialized = true;
        }
    }

    /**
     * The index maps to a name as follows: 1 gives "wapa", and any index outside 0 to 2, such as
     * 5, falls back to "m", as does a missing key, which reads as 0.
     */
    public static String getEnv() {
        String env;
        if (Logger.getShowLog()) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(CommonUtils.getApplication());
            int envIndex = sp.getInt(envKey, 0);

            if (2 == envIndex) {
                env = "waptest";
            } else if (1 == envIndex) {
                env = "wapa";
            } else if (0 == envIndex) {
                env = "m";
            } else {
                env = "m";
            }
        } else {
            env = "m";
        }

        return env;
    }

    /**
     * Any name other than the three known ones, for example "foo", is stored as index 0, which is
     * "m".
     */
    public static void setEnv(String newEnv) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(CommonUtils.getApplication());
        SharedPreferences.Editor editor = sp.edit();
        int envIndex = 0;

        if ("m".equals(newEnv)) {
            envIndex = 0;
        } else if ("wapa".equals(newEnv)) {
            envIndex = 1;
        } else if ("waptest".equals(newEnv)) {
            envIndex = 2;
        }

        editor.putInt(envKey, envIndex);
        // apply() updates the in-memory preferences at once and writes to disk later, so a
        // following getEnv already sees the new index.
        editor.apply();
    }
}

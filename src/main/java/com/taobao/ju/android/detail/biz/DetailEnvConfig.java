/*
 * Picks the server environment for item detail pages and registers the detail business types the
 * app handles. init passes the TTID and getEnv's result to DetailBizConfig on every call. The
 * remote debug check, business type registration and detail cache setup run only once, guarded by
 * the static initialized flag. getEnv and setEnv share one integer preference under envKey: 0
 * means "m", 1 means "wapa" and 2 means "waptest".
 */
package com.taobao.ju.android.detail.biz;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.tao.detail.biz.DetailBizConfig;

/**
 * 泛详情环境配置，方便测试
 *
 */
public class DetailEnvConfig {
    private static boolean     initialized = false;

    private static String      envKey      = "env_taobao";

    public static void init(Context context) {
        DetailBizConfig.setDetailConfig(CommonUtils.getTTID(), getEnv());

        // The static flag keeps registration to the first call while still letting later calls
        // refresh the environment above.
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
            //门票
            DetailBizConfig.SUPPORTED_BIZ_SET.add("ticket2");
            //超市
            DetailBizConfig.SUPPORTED_BIZ_SET.add("supermarket");

            DetailBizConfig.setDetailCache(new CurrentActivityCache());
            initialized = true;
        }
    }

    public static String getEnv() {
        // 环境控制仅在开启日志时有效
        if (!Logger.getShowLog()) return "m";

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(CommonUtils.getApplication());
        // An unset preference reads as 0, and any value other than 1 or 2 also falls through to
        // "m".
        int flag = settings.getInt(envKey, 0);
        String env = "m";
        if (2 == flag) {
            env = "waptest";
        } else if (1 == flag) {
            env = "wapa";
        } else if (0 == flag) {
            env = "m";

        } else {
            env = "m";
        }
        return env;
    }

    public static void setEnv(String env) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(CommonUtils.getApplication());
        SharedPreferences.Editor edit = settings.edit();

        // Any unrecognised env string stores 0, so it reads back as "m".
        int flag = 0;
        if ("m".equals(env)) flag = 0;
        else if ("wapa".equals(env)) flag = 1;
        else if ("waptest".equals(env)) flag = 2;

        edit.putInt(envKey, flag);
        // apply writes the preference asynchronously, though the in-memory value is visible to
        // getEnv at once.
        edit.apply();
    }
}

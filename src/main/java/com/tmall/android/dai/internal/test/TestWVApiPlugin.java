/*
 * Windvane JS bridge plugin, registered under WVTaobaoDeviceAI, that acts on one action. For
 * startRealtimeDebug it turns on realtime debug logging with the given params, switches the
 * environment into debug mode, logs and reports that, and syncs config before signalling success.
 * Any other action is only logged.
 */
package com.tmall.android.dai.internal.test;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.text.TextUtils;

import com.tmall.android.dai.internal.DaiEnvironment;
import com.tmall.android.dai.internal.util.LogUtils;

/**
 * 测试windvane功能
 */
public class TestWVApiPlugin extends WVApiPlugin {

    /**
     * plugin标识符
     */
    public static final String API_SERVER_NAME = "WVTaobaoDeviceAI";

    private static final String TAG = "TestWVApiPlugin";

    /**
     * 注册插件
     */
    public static void register() {
        // Binds the service name to this class in the Windvane plugin manager.
        WVPluginManager.registerPlugin(API_SERVER_NAME, TestWVApiPlugin.class);
    }

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        LogUtils.logD(TAG, "action=" + action + ", param=" + params + ", callback=" + callback);

        if (TextUtils.equals("startRealtimeDebug", action)) {
            // Empty params fail the call; a null callback is tolerated in both branches.
            if (TextUtils.isEmpty(params)) {
                if (callback != null) {
                    callback.error();
                }
            } else {
                LogUtils.enableRealtimeDebug(params);
                DaiEnvironment.getInstance().setDebugMode(true);
                // 开启实时调试模式
                LogUtils.logDAndReport(TAG, "开启实时调试模式。");
                DaiEnvironment.getInstance().getConfigService().syncConfig();

                if (callback != null) {
                    callback.success();
                }
            }
        }

        // Returns false for every action, including startRealtimeDebug after it has run.
        return false;
    }

}

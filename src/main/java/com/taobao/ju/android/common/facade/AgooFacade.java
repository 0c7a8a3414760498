/*
 * Static wrapper around the ACCS push channel and the network session center. bindApp and setAlias
 * first pick the ACCS app-key mode from the current run mode, then bind the app or the user.
 * registAgooService and unregistAgooService bind or unbind the two app service ids, and the
 * foreground and background calls are passed on to SessionCenter. The shared appReceiver only logs
 * ACCS results and answers service lookups from the static services table.
 */
package com.taobao.ju.android.common.facade;

import android.content.Context;
import android.text.TextUtils;

import anet.channel.SessionCenter;

import com.taobao.accs.ACCSManager;
import com.taobao.accs.IAppReceiver;
import com.taobao.ju.android.common.JuAppState;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.sdk.util.Logger;

import java.util.HashMap;
import java.util.Map;

public class AgooFacade {
    
    protected static final String TAG = "TaobaoAgooFacade";

    /**
     * Every callback except the two service lookups only logs, so nothing here reacts to bind or
     * send failures.
     */
    public static IAppReceiver appReceiver = new IAppReceiver() {

        @Override
        public void onData(String userId, String dataId, byte[] data) {
            Logger.i(TAG, "onData userId:" + userId + " dataId:" + dataId);
        }

        @Override
        public void onBindApp(int errorCode) {
            Logger.i(TAG, "onBindApp errorCode:" + errorCode);
        }

        @Override
        public void onUnbindApp(int errorCode) {
            Logger.i(TAG, "onUnbindApp errorCode:" + errorCode);
        }

        @Override
        public void onBindUser(String userId, int errorCode) {
            Logger.i(TAG, "onBindUser userId:" + userId + " errorCode:" + errorCode);
        }

        @Override
        public void onUnbindUser(int errorCode) {
            Logger.i(TAG, "onUnbindUser errorCode:" + errorCode);
        }

        @Override
        public void onSendData(String dataId, int errorCode) {
            Logger.i(TAG, "onSendData dataId:" + dataId + " errorCode:" + errorCode);
        }

        @Override
        public String getService(String serviceId) {
            // An unknown id, or one mapped to an empty value, comes back as the empty string
            // rather than null.
            String service = services.get(serviceId);
            if (TextUtils.isEmpty(service)) {
                service = "";
            }
            return service;
        }

        @Override
        public Map<String, String> getAllServices() {
            // Returns the live table itself, not a copy, so a caller that changes it changes later
            // getService answers.
            return services;
        }
    };
    
    /**
     * Declared after appReceiver but still set before any lookup, because the receiver reads it
     * only when its methods run, after class initialization has finished.
     */
    private static final Map<String, String> services = new HashMap<String, String>() {
        {
            put("JhsAccsService", "com.taobao.ju.android.service.TaoCallbackService");
            put("ju", "com.taobao.ju.android.service.TaoCallbackService");
            put("agooSend", "org.android.agoo.accs.AgooService");
            put("agooAck", "org.android.agoo.accs.AgooService");
            put("agooTokenReport", "org.android.agoo.accs.AgooService");
            put("motu-remote", "com.taobao.ju.android.service.TaoCallbackService");
            put("powermsg", "com.taobao.tao.messagekit.base.AccsReceiverService");
        }
    };

    public static void enterForeground() {
        SessionCenter.getInstance().enterForeground();
    }

    public static void enterBackgroud() {
        SessionCenter.getInstance().enterBackground();
    }

    /**
     * Run modes map to ACCS mode numbers as DAILY to 2, PREDEPLOY to 1 and PRODUCTION to 0. For
     * any other run mode neither setAppkey nor setMode is called, and bindApp still goes ahead.
     */
    public static void bindApp(Context context, String appKey, String bindKey) {
        if (EnvConfig.runMode == EnvConfig.RunMode.DAILY) {
            ACCSManager.setAppkey(context, appKey, 2);// dev
            ACCSManager.setMode(context, 2);
        } else if (EnvConfig.runMode == EnvConfig.RunMode.PREDEPLOY) {
            ACCSManager.setAppkey(context, appKey, 1);
            ACCSManager.setMode(context, 1);
        } else if (EnvConfig.runMode == EnvConfig.RunMode.PRODUCTION) {
            ACCSManager.setAppkey(context, appKey, 0);// online
            ACCSManager.setMode(context, 0);

        }

        ACCSManager.bindApp(context, appKey, bindKey, appReceiver);
    }

    public static void registAgooService(Context context) {
        // Binds through the application context of whatever context is passed, while
        // unregistAgooService uses the JuAppState context instead.
        Context appCtx = context.getApplicationContext();
        ACCSManager.bindService(appCtx, "JhsAccsService");
        ACCSManager.bindService(appCtx, "ju");
    }

    public static void unregistAgooService() {
        ACCSManager.unbindService(JuAppState.getInstance().getContext(), "JhsAccsService");
        ACCSManager.unbindService(JuAppState.getInstance().getContext(), "ju");
    }

    /**
     * Re-applies the app key with the same mode numbers as bindApp, but without setMode, before
     * binding the alias as the user. The key comes from EnvConfig rather than from a parameter.
     */
    public static void setAlias(String alias) {
        Context context = JuAppState.getInstance().getContext();
        String appKey = EnvConfig.getAppKey();
        if (EnvConfig.runMode == EnvConfig.RunMode.DAILY) {
            ACCSManager.setAppkey(context, appKey, 2);
        } else if (EnvConfig.runMode == EnvConfig.RunMode.PREDEPLOY) {
            ACCSManager.setAppkey(context, appKey, 1);
        } else if (EnvConfig.runMode == EnvConfig.RunMode.PRODUCTION) {
            ACCSManager.setAppkey(context, appKey, 0);
        }
        ACCSManager.bindUser(JuAppState.getInstance().getContext(), alias);
    }

    public static void removeAlias() {
        ACCSManager.unbindUser(JuAppState.getInstance().getContext());
    }

}

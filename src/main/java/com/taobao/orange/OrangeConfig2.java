/*
 * Public entry point, a lazily created singleton whose methods forward to the ConfigCenter
 * singleton. init stores the application context and queues InitTask on the shared pool. Listener
 * registration is queued the same way, so both return before the work is done. Reads,
 * unregistering and foreground/background calls run on the caller's thread and catch every
 * Throwable. Reads fall back to the default or null outside the main process or on error.
 */
package com.taobao.orange;

import android.content.Context;

import com.taobao.orange.util.OLog;

import java.util.Map;

public class OrangeConfig2 {
    /**
     * Starts true and is set false only by InitTask in a non-main process. Until that task has
     * run, reads go to ConfigCenter even in other processes.
     */
    public static boolean isMainProcess = true;
    public static Context mContext;
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile OrangeConfig2 instance;

    public static OrangeConfig2 getInstance() {
        if (instance == null) {
            synchronized (OrangeConfig2.class) {
                if (instance == null) {
                    instance = new OrangeConfig2();
                }
            }
        }
        return instance;
    }


    public void init(Context context) {
        if (context == null) {
            OLog.e("OrangeConfig", "init context null");
            return;
        }
        // Must be set before InitTask is queued, because that task reads this static field for its
        // process check.
        mContext = context.getApplicationContext();
        ThreadPoolFactory.execute(new InitTask(this, context));
    }

    /**
     * 注册监听
     *
     * @param groups
     * @param listener
     */
    @Deprecated
    public void registerListener(String[] groups, OrangeConfigListener listener) {
        if (groups == null || groups.length == 0) {
            OLog.i("OrangeConfig", "registerListener groups null");
            return;
        }
        // Only the first group name is logged. The whole array goes to the task.
        OLog.i("OrangeConfig", "registerListener", "groupnames", groups[0]);
        ThreadPoolFactory.execute(new RegisterListenerTask(this, listener, groups));
    }

    /**
     * 注册监听
     *
     * @param groups
     * @param listener
     */
    public void registerListener(String[] groups, OrangeConfigListenerV1 listener) {
        if (groups == null || groups.length == 0) {
            OLog.i("OrangeConfig", "registerListener groups null");
            return;
        }
        OLog.i("OrangeConfig", "registerListener", "groupnames", groups[0]);
        ThreadPoolFactory.execute(new RegisterListenerV1Task(this, listener, groups));
    }

    /**
     * 取消监听
     *
     * @param groups
     */
    public void unregisterListener(String[] groups) {
        // Runs synchronously, unlike registration, so an unregister issued right after a register
        // may run before the queued registration task.
        try {
            ConfigCenter.getInstance().unregisterListener(groups);
        } catch (Throwable e) {
            OLog.e("OrangeConfig", "unregisterListener", e);
            e.printStackTrace();
        }
    }

    /**
     * 获取配置信息
     *
     * @param groupName
     * @param key
     * @param defaultValue
     * @return
     */
    public String getConfig(String groupName, String key, String defaultValue) {
        try {
            // Non-main processes never initialise ConfigCenter, so the caller's default is
            // returned directly.
            if (!isMainProcess) {
                OLog.w("OrangeConfig", "getConfig not main process, return", "groupName", groupName, "defaultVal", defaultValue);
                return defaultValue;
            }

            return ConfigCenter.getInstance().getConfig(groupName, key, defaultValue);
        } catch (Throwable e) {
            OLog.e("OrangeConfig", "getConfig", e);
            e.printStackTrace();
            return defaultValue;
        }
    }

    /**
     * 返回namespace的所有数据
     *
     * @param groupName
     * @return
     */
    public Map<String, String> getConfigs(String groupName) {
        try {
            if (!isMainProcess) {
                OLog.w("OrangeConfig", "getConfigs not main process, return");
                // Null here covers both the non-main-process case and a caught error, so callers
                // cannot tell them apart.
                return null;
            }
            return ConfigCenter.getInstance().getConfigs(groupName);
        } catch (Throwable e) {
            OLog.e("OrangeConfig", "getConfigs", e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 进入前台
     */
    public void enterForeground() {
        try {
            ConfigCenter.getInstance().enterForeground();
        } catch (Throwable e) {
            OLog.e("OrangeConfig", "enterForeground", e);
            e.printStackTrace();
        }
    }

    /**
     * 进入后台
     */
    public void enterBackground() {
        try {
            ConfigCenter.getInstance().enterBackground();
        } catch (Throwable e) {
            OLog.e("OrangeConfig", "enterBackground", e);
            e.printStackTrace();
        }
    }
}

/*
 * Keeps one process-wide client configuration. It loads the cached clientconfig.json from internal
 * storage, or the bundled asset when that cache is missing or too short. getConfigByName reloads
 * under lock whenever config is null, as it is after forceRequestConfigJson deletes the cache.
 * RequestConfigJson limits fetches using the config's interval in minutes, with a default of 30.
 * Status listeners are kept in a concurrent queue, without duplicates.
 */
package com.tmall.wireless.common.navigator.configcenter;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tmall.wireless.common.app.ApplicationHolder;
import com.tmall.wireless.common.util.FileUtil2;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONObject;

/**
 * 配置中心管理类
 * 从本地clientconfig.json加载配置，请使用getConfigByName(String)方法获取配置各个功能点的配置
 * 
 * <p>
 * 配置数据更新的监听器，请使用addStatusListener(TMCLientConfigStatusListener)
 * </p>
 * 配置项值请参考ITMConfigConstants中的固定值常量
 */
public class TMClientConfigManager {

    /**
     * Initialization-on-demand holder: the JVM creates INSTANCE on the first getInstance call,
     * thread-safely and without explicit locking.
     */
    private static final class Holder {
        public static final TMClientConfigManager INSTANCE = new TMClientConfigManager();
    }

    /*cache for clientconfig.json*/
    private Object lock = new Object();
    /**
     * getConfigByName, forceRequestConfigJson and RequestConfigJson read or write this under lock;
     * isValid reads it without the lock.
     */
    private ClientConfig config;
    /**
     * Static, so the limit window is shared by the whole process; 0 means no fetch has been
     * allowed yet.
     */
    private static long lastRequestTime = 0;
    
    private ConcurrentLinkedQueue<TMCLientConfigStatusListener> listeners = new ConcurrentLinkedQueue<TMClientConfigManager.TMCLientConfigStatusListener>();
    
    private boolean enabled = false;
    private long startDelay = -1;
    
    public static TMClientConfigManager getInstance() {
        return Holder.INSTANCE;
    }

    private TMClientConfigManager() {
        /*加载本地配置*/
        config = loadLocalConfig();
    }
    
    public void init() {
    }

    public void destroy() {
    }

    /**
     * 配置数据更新的监听接口
     */
    public interface TMCLientConfigStatusListener {
        public void configDataUpdated(TMClientConfigManager instance);
    }

    /**
     * 添加监听
     * @param listener {@link #TMCLientConfigStatusListener}
     */
    public void addStatusListener(TMCLientConfigStatusListener listener) {
        // The same listener, judged by equals, is not added twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * 移除监听
     * @param listener {@link #TMCLientConfigStatusListener}
     */
    public void removeStatusListener(TMCLientConfigStatusListener listener) {
        listeners.remove(listener);
    }

    //配置广播
    private BroadcastReceiver configReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (enabled && intent.getAction().equals("com.tmall.wireless.module.config.action.new")) {
                String ret = intent.getStringExtra("tmall-config");
                String slowStart = intent.getStringExtra("tmall-slow-start");
                long slowdelay = Long.parseLong(slowStart);

                // 延迟上限600，取随机值对其取模
                long delay = 600;
                if (slowdelay <= delay) {
                    delay = slowdelay;
                }
                String uuid = UUID.randomUUID().toString().replace("-", "");
                // Thirteen hex digits fit in 52 bits, so the parsed value is never negative and
                // the remainder falls in 0..delay-1. For example, a slow-start value of 120 gives
                // a start between 0 and 119.
                long start = Long.parseLong(uuid.substring(0, 13), 16);
                start = start % delay;
            } 
        }
    };

    /**
     * 配置是否可用
     * @return true为可用
     */
    public boolean isValid() {
        return config != null;
    }

    /**
     * 确认更新是否可以进行拉取,内部有时间间隔判断
     * @return true为可以更新拉取
     */
    public boolean RequestConfigJson() {
        long now = System.currentTimeMillis();
        // The config interval is read as minutes. For example, an interval of 10 gives 600000 ms,
        // while 0 or no config keeps the 30-minute default.
        long time = 1000 * 60 * 30; //默认

        synchronized (lock) {
            if (config != null && config.interval > 0) {
                time = config.interval * 60 * 1000;
            }
        }

        // Returns true on the first call and then at most once per window; the time is recorded
        // only when a fetch is allowed.
        if (lastRequestTime != 0 && (now - lastRequestTime) < time) {
            return false;
        }
        lastRequestTime = now;
        return true;
    }

    /**
     * 获取单项存储值
     * @param name 单项存储key，请使用ITMConfigConstants中的各个相关类型
     * @return
     */
    public Object getConfigByName(String name) {
        synchronized (lock) {
            if (config == null) {
                // Reloading here covers the case where forceRequestConfigJson has cleared config.
                config = loadLocalConfig();

                if (config == null) {
                    return null;
                }
            }

            return config.getConfigByName(name);
        }
    }

    /**
     * 强制更新存储数据
     */
    public void forceRequestConfigJson() {
        synchronized (lock) {
            Application app = ApplicationHolder.getApplication();
            if (app != null) {
                //删除本地缓存的配置文件
                File file = FileUtil2.getInternalFile(app.getApplicationContext(), 1, "clientconfig.json");
                file.delete();
                // With the cache deleted, the next getConfigByName reload falls back to the asset
                // file.
                config = null;
            }
        }
    }

    /*load local config from file*/
    private ClientConfig loadLocalConfig() {
        ClientConfig tmpConfig = null;
        byte[] data = null;

        try {
            Application app = ApplicationHolder.getApplication();
            if (app == null) {
                return null;
            }
            data = FileUtil2.loadInternalFile(app.getApplicationContext(), 1, "clientconfig.json", null);
            // A cached file shorter than two bytes cannot hold a JSON object, so it is treated as
            // missing.
            if (data == null || data.length < 2) {
                //如果读取失败则读取assert文档
                data = FileUtil2.getAssertsFile(app.getApplicationContext(), "clientconfig.json", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        if (data != null) {
            try {
                String json_str = new String(data, "UTF-8");
                if (!TextUtils.isEmpty(json_str)) {
                    JSONObject json_obj = new JSONObject(json_str);
                    tmpConfig = new ClientConfig(json_obj);
                }
            } catch (Exception e) {
                // Malformed JSON yields null, so getConfigByName tries to load again on its next
                // call.
                return null;
            }
        }

        return tmpConfig;
    }

}

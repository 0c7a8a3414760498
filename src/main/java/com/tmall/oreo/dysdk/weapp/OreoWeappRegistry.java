/*
 * Process-wide static registry of extra action executors, component classes and adapter
 * prototypes, read by each OreoWeappEngine when it is constructed. Adapters registered after an
 * engine is built are not applied to that engine.
 */
package com.tmall.oreo.dysdk.weapp;

import android.text.TextUtils;

import com.taobao.weapp.action.WeAppActionExecutor;
import com.taobao.weapp.component.WeAppComponent;
import com.tmall.oreo.util.OreoLog;

import java.util.HashMap;
import java.util.Map;

public class OreoWeappRegistry {

    /**
     * Keyed by action name; a later registration under the same name replaces the earlier one.
     */
    public final static Map<String, Class<? extends WeAppActionExecutor>> actions
            = new HashMap<String, Class<? extends WeAppActionExecutor>>();

    public final static Map<String, Class<? extends WeAppComponent>> components
            = new HashMap<String, Class<? extends WeAppComponent>>();

    public static CloneableImageDownloadAdapter cloneableImageLoadAdapter;
    public static CloneableNetworkAdapter cloneableNetworkAdapter;
    public static CloneableUserTrackAdapter cloneableUsertrackAdapter;

    /**
     * 注册action(已注册过相同的action，会覆盖旧的)
     * @return 是否注册成功
     */
    public static boolean registerAction(String oreoName,
                                         Class<? extends WeAppActionExecutor> clazz){
        // Rejects a null or empty name, or a null class, with a warning and returns false.
        if(TextUtils.isEmpty(oreoName) || null == clazz){
            OreoLog.warn("OreoWeappRegistry", "Register action received empty K-V pair");
            return false;
        }
        // Example: registering "share" twice keeps the second class, logs a warning and still
        // returns true.
        if(null != actions.put(oreoName, clazz)){
            OreoLog.warn("OreoWeappRegistry",
                    "registerAction method received a new action with duplicated oreoName = "+oreoName);
        }
        return true;
    }

    /**
     * 注册component
     */
    public static void registerComponent(String oreoType,
                                         Class<? extends WeAppComponent> clazz){
        // Uses the same validation and overwrite rule as registerAction, but failures are only
        // logged because nothing is returned.
        if(TextUtils.isEmpty(oreoType) || null == clazz){
            OreoLog.warn("OreoWeappRegistry", "Register component received empty K-V pair");
            return;
        }
        if(null != components.put(oreoType, clazz)){
            OreoLog.warn("OreoWeappRegistry",
                    "registerComponent method received a new component with duplicated oreoName = "+oreoType);
        }
    }

    public static void registerImageLoadAdapter(CloneableImageDownloadAdapter adapter){
        // Stored as a prototype that engines clone. Passing null makes engines built later skip
        // this adapter.
        cloneableImageLoadAdapter = adapter;
    }

    public static void registerNetworkAdapter(CloneableNetworkAdapter adapter){
        cloneableNetworkAdapter = adapter;
    }

    public static void registerUsertrackAdapter(CloneableUserTrackAdapter adapter) {
        cloneableUsertrackAdapter = adapter;
    }

}

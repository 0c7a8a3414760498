/*
 * Reads remote configuration for Lua from the OrangeConfig singleton: a single value when a key is
 * given, and the group's whole configuration otherwise.
 */
package com.taobao.ju.android.luaview.bridge.orange;

import com.taobao.orange.OrangeConfig;

/**
 * 从Orange获取配置项
 */
public class OrangeBridge {
    public Object getConfig(final String groupName, final String key, final String defValue) {
        OrangeConfig orangeConfig = OrangeConfig.getInstance();
        if (orangeConfig != null) {
            // A null key switches to getConfigs for the whole group. A missing OrangeConfig
            // instance yields null instead of defValue.
            if (key != null) {
                return orangeConfig.getConfig(groupName, key, defValue);
            } else {
                return orangeConfig.getConfigs(groupName);
            }
        }
        return null;
    }

    public Object getOrange() {
        return OrangeConfig.getInstance();
    }
}

/*
 * Source of configuration. Callers register an AVFSConfigListener for a set of modules and read
 * each module's settings as a string-to-string map. AVFSMonitor passes it to its monitor and clean
 * config objects.
 */
package com.taobao.alivfssdk.monitor.config;

import com.taobao.verify.Verifier;

import java.util.Map;

public interface IAVFSConfigCenter {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    /**
     * 注册一个监听器
     *
     * @param watchModules 注册的灰度组
     * @param listener     注册的灰度监听
     */
    void registerListener(String[] watchModules, AVFSConfigListener listener);

    /**
     * 获取配置
     */
    Map<String, String> getConfigs(String module);
}

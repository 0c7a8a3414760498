/*
 * Weex configuration adapter that forwards both single-key and whole-namespace lookups to the
 * Orange config singleton, passing the caller's default value through.
 */
package com.taobao.ju.android.weex.module;

import com.alibaba.aliweex.IConfigAdapter;
import com.taobao.orange.OrangeConfig;

import java.util.Map;

public class JuWXConfigAdapter implements IConfigAdapter {
    @Override
    public String getConfig(String namespace, String key, String defaultValue) {
        return OrangeConfig.getInstance().getConfig(namespace, key, defaultValue);
    }

    @Override
    public Map<String, String> getConfigs(String s) {
        return OrangeConfig.getInstance().getConfigs(s);
    }
}

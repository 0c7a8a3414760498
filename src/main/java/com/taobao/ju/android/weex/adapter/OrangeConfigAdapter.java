/*
 * Answers Weex config lookups by delegating directly to the shared OrangeConfig instance, either
 * for one key with a default value or for a whole namespace as a map.
 */
package com.taobao.ju.android.weex.adapter;

import com.alibaba.aliweex.IConfigAdapter;
import com.taobao.orange.OrangeConfig;

import java.util.Map;

public class OrangeConfigAdapter implements IConfigAdapter {

    @Override
    public String getConfig(String namespace, String key, String defaultValue) {
        return OrangeConfig.getInstance().getConfig(namespace, key, defaultValue);
    }

    @Override
    public Map<String, String> getConfigs(String namespace) {
        return OrangeConfig.getInstance().getConfigs(namespace);
    }
}

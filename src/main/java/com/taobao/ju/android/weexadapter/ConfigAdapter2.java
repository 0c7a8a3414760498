/*
 * Answers Weex config lookups by forwarding group and key reads to the OrangeConfig singleton and
 * returning its results unchanged.
 */
package com.taobao.ju.android.weexadapter;

import com.alibaba.aliweex.IConfigAdapter;
import com.taobao.orange.OrangeConfig;

import java.util.Map;

/**
 * 配置adapter
 */
public class ConfigAdapter2 implements IConfigAdapter {
    @Override
    public String getConfig(String group, String key, String defaultValue) {
        // The caller's default is passed straight through, so OrangeConfig decides when the
        // fallback applies.
        return  OrangeConfig.getInstance().getConfig(group, key, defaultValue);
    }

    @Override
    public Map<String, String> getConfigs(String group) {
        return OrangeConfig.getInstance().getConfigs(group);
    }
}

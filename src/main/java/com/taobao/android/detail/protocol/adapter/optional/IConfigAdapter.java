/*
 * Reads a string setting by group and key, returning a caller-supplied fallback value as the
 * default.
 */
package com.taobao.android.detail.protocol.adapter.optional;

public interface IConfigAdapter {
    //获取config
    String getConfig(String group, String key, String defaultValue);

}

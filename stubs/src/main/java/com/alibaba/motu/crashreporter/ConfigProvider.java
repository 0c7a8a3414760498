// Stand-in for the crash reporter's (motu) settings: none are given in this app, so each key answers its default.
package com.alibaba.motu.crashreporter;

public class ConfigProvider {
    public boolean getBoolean(String key, boolean def) {
        return def;
    }
}

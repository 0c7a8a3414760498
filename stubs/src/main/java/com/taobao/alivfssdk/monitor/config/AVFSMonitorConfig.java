// Stand-in for the AVFS disk monitor's switches (com.taobao.alivfssdk.monitor.config, not in the tree), read from the
// config center's "alivfs_monitor" namespace when there is one: "enable", "scanDuration" and "scanDelay" (ms).
package com.taobao.alivfssdk.monitor.config;

import java.util.Map;

public class AVFSMonitorConfig {
    static final String MODULE = "alivfs_monitor";

    private final IAVFSConfigCenter configCenter;

    public AVFSMonitorConfig(IAVFSConfigCenter configCenter) {
        this.configCenter = configCenter;
    }

    public boolean monitorEnable() {
        String value = value("enable");
        return value == null || Boolean.parseBoolean(value);
    }

    public long scanTimeDurationMillis() {
        return number(value("scanDuration"), 24L * 60 * 60 * 1000);
    }

    public long scanTimeDelayMillis() {
        return number(value("scanDelay"), 60L * 1000);
    }

    private String value(String key) {
        Map<String, String> configs = configCenter == null ? null : configCenter.getConfigs(MODULE);
        return configs == null ? null : configs.get(key);
    }

    static long number(String value, long defaultValue) {
        try {
            return value == null ? defaultValue : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}

// Stand-in for the AVFS disk monitor's size limits (com.taobao.alivfssdk.monitor.config, not in the tree): a module's
// limit in bytes from the config center's "alivfs_clean" namespace, by module name; no limit where none is set.
package com.taobao.alivfssdk.monitor.config;

import java.util.Map;

public class AVFSCleanConfig {
    private final IAVFSConfigCenter configCenter;

    public AVFSCleanConfig(IAVFSConfigCenter configCenter) {
        this.configCenter = configCenter;
    }

    public long getLimitSize(String module) {
        Map<String, String> configs = configCenter == null ? null : configCenter.getConfigs("alivfs_clean");
        return AVFSMonitorConfig.number(configs == null ? null : configs.get(module), Long.MAX_VALUE);
    }
}

// Stand-in for the AVFS disk monitor's config adapter (com.taobao.alivfssdk.monitor.adapter.config, not in the tree):
// the monitor's namespaces come from the remote config (OrangeConfig).
package com.taobao.alivfssdk.monitor.adapter.config;

import com.taobao.alivfssdk.monitor.config.AVFSConfigListener;
import com.taobao.alivfssdk.monitor.config.IAVFSConfigCenter;
import com.taobao.orange.OrangeConfig;
import com.taobao.orange.OrangeConfigListener;

import java.util.Map;

public class OrangeConfigCenter implements IAVFSConfigCenter {
    @Override
    public void registerListener(String[] watchModules, final AVFSConfigListener listener) {
        OrangeConfig.getInstance().registerListener(watchModules, new OrangeConfigListener() {
            @Override
            public void onConfigUpdate(String groupName) {
                listener.onConfigUpdate(groupName);
            }
        });
    }

    @Override
    public Map<String, String> getConfigs(String module) {
        return OrangeConfig.getInstance().getConfigs(module);
    }
}

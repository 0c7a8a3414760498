/*
 * Runnable that restores the config center's index and configs from local storage, then, on first
 * load when the app package is not com.taobao.taobao, fetches the index, high-level configs and
 * failed requests remotely, and finally loads any queued push config names.
 */
package com.taobao.orange;

import com.taobao.orange.util.OLog;

import java.util.ArrayList;

class ConfigLoadTask implements Runnable {
    final ConfigCenter center;

    ConfigLoadTask(ConfigCenter center) {
        this.center = center;
    }

    @Override
    public void run() {//加载本地文件
        try {
            center.mIndexCache.loadLocalIndex();//加载index文件
            center.mConfigCache.loadLocalConfig(center.mIndexCache.getIndex());//加载本地配置

            if (center.mFirstLoadIndex && !"com.taobao.taobao".equals(GlobalOrange.getContext().getPackageName())) {//第一次加载index
                // The flag is cleared before the remote calls, so a later run skips this block
                // even if a call below throws.
                center.mFirstLoadIndex = false;
                OLog.i("ConfigCenter", "not taobao, load index from mtop");
                center.loadIndexMtopApi();//接口获取index文件

                OLog.i("ConfigCenter", "not taobao,, load highlevel configs");
                center.loadConfigs(center.mIndexCache.getHighLevelNameSpaces());//接口获取高优先级配置

                OLog.i("ConfigCenter", "not taobao, load fail configs");
                center.retryFailRequests();//重试失败请求
            }
            OLog.i("ConfigCenter", "init, try load push configs");
            // The names are copied into a new list before loading, and the shared set is cleared
            // afterwards so the same names are not loaded again.
            center.loadConfigs(new ArrayList<String>(ConfigCenter.mPushConfigSet));
            if (ConfigCenter.mPushConfigSet != null) {
                ConfigCenter.mPushConfigSet.clear();
            }
        } catch (Throwable e) {
            OLog.e("ConfigCenter", "load", e);
        }
    }
}

/*
 * Runnable that looks up a namespace in the config center's index cache and loads its config. A
 * name that the current index does not list is logged and recorded through addFail instead of
 * loaded.
 */
package com.taobao.orange;

import com.taobao.orange.model.NameSpaceDO;
import com.taobao.orange.util.OLog;

class ConfigLoadTask2 implements Runnable {

    final ConfigCenter configCenter;
    final String namespace;

    ConfigLoadTask2(ConfigCenter configCenter, String namespace) {
        this.configCenter = configCenter;
        this.namespace = namespace;
    }

    @Override
    public void run() {
        NameSpaceDO nameSpaceDO = configCenter.mIndexCache.getNameSpace(namespace);
        if (nameSpaceDO == null) {
            OLog.w("ConfigCenter", "loadConfig null", "namespace", namespace);
            configCenter.addFail(namespace);
        } else {
            configCenter.loadConfig(nameSpaceDO);
        }
    }
}

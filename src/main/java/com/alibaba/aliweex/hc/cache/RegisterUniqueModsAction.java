/*
 * Last step of the reload chain: loads the uniquemods script from the app assets and registers it
 * with the Weex engine, passing the update result map as the service options.
 */
package com.alibaba.aliweex.hc.cache;

import com.alibaba.aliweex.plugin.WorkFlow;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.utils.WXFileUtils;
import com.taobao.weex.utils.WXLogUtils;

import java.util.HashMap;

//将uniquemods模块输出到weex中
class RegisterUniqueModsAction implements WorkFlow.Action {
    final ServiceCacheManager owner;

    RegisterUniqueModsAction(ServiceCacheManager serviceCacheManager) {
        owner = serviceCacheManager;
    }

    @Override
    public Object call(Object o) {
        return registerUniqueMods((HashMap) o);
    }

    public HashMap<String, Object> registerUniqueMods(HashMap<String, Object> mods) {
        String js = WXFileUtils.loadAsset("uniquemods.js", WXEnvironment.getApplication());
        String name = "uniquemods";
        String uniqueModsVersion = "0.0.2";
        // The version key is written into the map it receives, so both the options passed to
        // registerService and the returned map carry it.
        mods.put("version", uniqueModsVersion);
        boolean ret = WXSDKEngine.registerService(name, js, mods);
        WXLogUtils.d("uniquemods init " + ret);
        return mods;
    }
}

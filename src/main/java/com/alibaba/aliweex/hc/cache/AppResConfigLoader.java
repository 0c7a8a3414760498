/*
 * Loads a zip app's resource configuration for an app id by looking up its local app info,
 * resolving the path of its resource file, reading that file and parsing the text; call adapts
 * this as a WorkFlow step whose input must be the id string. If the app info, the path or the file
 * content is missing, the result is null, which is exactly what NullResConfigFilter's check
 * matches.
 */
package com.alibaba.aliweex.hc.cache;

import android.taobao.windvane.packageapp.ZipAppFileManager;
import android.taobao.windvane.packageapp.zipapp.ConfigManager;
import android.taobao.windvane.packageapp.zipapp.data.AppResConfig;
import android.taobao.windvane.packageapp.zipapp.data.ZipAppInfo;
import android.taobao.windvane.packageapp.zipapp.utils.ZipAppConstants;
import android.taobao.windvane.packageapp.zipapp.utils.ZipAppUtils;
import android.text.TextUtils;

import com.alibaba.aliweex.plugin.WorkFlow;

class AppResConfigLoader implements WorkFlow.Action {
    final CacheStore cache;
    AppResConfigLoader(CacheStore cache) {
        this.cache = cache;
    }

    @Override
    public Object call(Object o) {
        return loadAppResConfig((String) o);
    }

    public AppResConfig loadAppResConfig(String zipAppId) {
        //read app info from local configuration.
        ZipAppInfo localZipAppInfo = ConfigManager.getLocGlobalConfig().getAppInfo(zipAppId);
        if (localZipAppInfo != null) {
            //locate the app res config file
            String filePath = ZipAppFileManager.getInstance().getZipResAbsolutePath(
                    localZipAppInfo,
                    ZipAppConstants.APP_RES_NAME, false
            );
            if (!TextUtils.isEmpty(filePath)) {
                String filecontent = ZipAppFileManager.getInstance().readFile(filePath);
                if (!TextUtils.isEmpty(filecontent)) {
                    return ZipAppUtils.parseAppResConfig(filecontent, true);
                }
            }
        }
        return null;
    }
}

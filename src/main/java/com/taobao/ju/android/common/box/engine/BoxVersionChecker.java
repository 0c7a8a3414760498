/*
 * Decides whether a config's optional "version" map admits BoxSystem.version, with both bounds
 * inclusive. For example, with version 500, min 400 and max 500 pass, while min 600 fails. A
 * missing map or bound passes.
 */
package com.taobao.ju.android.common.box.engine;

import com.taobao.ju.android.common.box.util.MapUtils;

import java.util.Map;

/**
 * 版本检测功能
 */
public class BoxVersionChecker {

    static boolean isVersionSupported(Map config) {
        int sysVersion = BoxSystem.version;

        try {
            Map versionConfig = MapUtils.getMapFromMap(config, "version");
            if (versionConfig != null) {
                Number version = MapUtils.getNumberFromMap(versionConfig, "min");//不能小于最小版本
                if (version != null) {
                    if (sysVersion < version.intValue()) {
                        return false;
                    }
                }

                version = MapUtils.getNumberFromMap(versionConfig, "max");
                if (version != null) {//必须小于最大
                    if (sysVersion > version.intValue()) {
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while reading the bounds, such as a malformed "version" entry, counts
            // as unsupported.
            return false;
        }

        return true;
    }

}

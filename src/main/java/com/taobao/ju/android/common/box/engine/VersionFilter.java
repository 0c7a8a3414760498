/*
 * Decides whether a model map applies to the running engine version by comparing BoxSys.version
 * with optional "min" and "max" numbers inside its "version" map.
 */
package com.taobao.ju.android.common.box.engine;

import com.taobao.ju.android.common.box.util.BoxUtil;
import com.taobao.verify.Verifier;

public class VersionFilter {
    public VersionFilter() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    static boolean matchesVersion(java.util.Map model) {
        int currentVersion = BoxSys.version;
        try {
            java.util.Map version = BoxUtil.getMapFromMap(model, "version");
            // Without a version map, or without a bound, there is no limit.
            if (version != null) {
                Number minVersion = BoxUtil.getNumberFromMap(version, "min");
                if (minVersion != null) {
                    // Bounds are inclusive after truncation to int: with min 3 and max 5, versions
                    // 3 to 5 pass and 6 fails.
                    if (currentVersion < minVersion.intValue()) {
                        return false;
                    }
                }

                Number maxVersion = BoxUtil.getNumberFromMap(version, "max");
                if (maxVersion != null) {
                    if (currentVersion > maxVersion.intValue()) {
                        return false;
                    }
                }
            }

            return true;
        } catch (Exception e) {
            return false;
        }
    }
}

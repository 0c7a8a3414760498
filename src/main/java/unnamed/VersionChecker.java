/*
 * Decides whether a data map's optional "version" range admits BoxManager.appVersion. Both bounds
 * are inclusive and truncated to int, so with version 500 a min of 500 passes and a max of 499.9,
 * read as 499, fails.
 */
package unnamed;

import java.util.Map;

public class VersionChecker
{
    static boolean isVersionSupported(Map dic)
    {
        int appVersion = BoxManager.appVersion;
        try {
            Map versionMap = MapUtil.getMap(dic, "version");
            if (versionMap != null) {
                // 检查版本
                Number minVersion = MapUtil.getNumber(versionMap, "min");
                if (minVersion != null) {
                    int m = minVersion.intValue();
                    if (appVersion < m) {
                        return false;
                    }
                }
                Number maxVersion = MapUtil.getNumber(versionMap, "max");
                if (maxVersion != null) {
                    int m = maxVersion.intValue();
                    if (appVersion > m) {
                        return false;
                    }
                }
                return true;
            }
        }
        catch(Exception ex)
        {
        	// Malformed version data counts as unsupported.
        	return false;
        }
        // 没有版本限制时视为支持
        return true;
    }
}

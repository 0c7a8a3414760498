// Stand-in for the self-update SDK's ApkUpdateContext (com.taobao.update.apk): one apk update as its processors see it.
package com.taobao.update.apk;

import com.taobao.update.framework.TaskContext;
import com.taobao.update.utils.UpdateUtils;

public class ApkUpdateContext extends TaskContext {

    public boolean background;
    public MainUpdateData mainUpdate;

    /** Nothing to update to: the offered version is not newer than the running one. */
    public boolean skipUpdate() {
        return mainUpdate == null || !newer(mainUpdate.version, UpdateUtils.getVersionName());
    }

    public boolean isForceUpdate() {
        return mainUpdate != null && mainUpdate.remindStrategy == 2;
    }

    static boolean newer(String version, String than) {
        if (version == null) {
            return false;
        }
        String[] a = version.split("\\."), b = than == null ? new String[0] : than.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? number(a[i]) : 0, y = i < b.length ? number(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static long number(String part) {
        String digits = part.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }
}

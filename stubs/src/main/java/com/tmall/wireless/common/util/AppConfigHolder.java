// Stand-in for the Tmall plugin core's holder com.tmall.wireless.common.util.AppConfigHolder: the Tmall
// app config is loaded by a host that this app doesn't have, so none is held and page names keep
// their class names.
package com.tmall.wireless.common.util;

import com.tmall.wireless.common.datatype.appconfig.TMAppConfig;

public class AppConfigHolder {

    public static boolean isInited() {
        return false;
    }

    public static TMAppConfig getAppConfig() {
        return null;
    }
}

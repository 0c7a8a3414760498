// Stand-in for the sign-in SDK's com.ali.user.mobile.info.AppInfo: device tokens of a security service that this host does not have.
package com.ali.user.mobile.info;

public class AppInfo {

    private static final AppInfo sInstance = new AppInfo();

    public static AppInfo getInstance() {
        return sInstance;
    }

    public String getApdid() {
        return null;
    }

    public String getClientId() {
        return null;
    }

    public String getUmid() {
        return null;
    }

    public String getUmidToken() {
        return null;
    }
}

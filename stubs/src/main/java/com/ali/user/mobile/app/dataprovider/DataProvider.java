// Stand-in for the sign-in SDK's app settings: the context, channel and environment that Login.init hands over; no security service issues device ids here.
package com.ali.user.mobile.app.dataprovider;

import android.content.Context;

public class DataProvider {

    private Context context;
    private String ttid;
    private int envType;

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setTTID(String ttid) {
        this.ttid = ttid;
    }

    public String getTTID() {
        return ttid;
    }

    public void setEnvType(int envType) {
        this.envType = envType;
    }

    public int getEnvType() {
        return envType;
    }

    public String getAppId() {
        return com.ali.user.mobile.appid.AppIdDef.currentAppId();
    }

    public String getAppkey() {
        return null;
    }

    public String getTID() {
        return null;
    }

    public String getDeviceId() {
        return null;
    }

    public String getImei() {
        return null;
    }

    public String getImsi() {
        return null;
    }

    public boolean isUnitDeploy() {
        return false;
    }
}

/*
 * Supplies the identifiers a single-sign-on request needs, reading the apdid and umid token from
 * the shared AppInfo instance and the app key and ttid from the currently registered data
 * provider.
 */
package com.taobao.ju.android;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.info.AppInfo;
import com.taobao.android.sso.v2.model.ISsoRemoteParam;
import com.taobao.verify.Verifier;

class LoginSsoRemoteParam implements ISsoRemoteParam {
    final ResultActivity activity;

    LoginSsoRemoteParam(ResultActivity activity) {
        super();
        if(Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }

        this.activity = activity;
    }

    public String getApdid() {
        return AppInfo.getInstance().getApdid();
    }

    public String getAppKey() {
        return DataProviderFactory.getDataProvider().getAppkey();
    }

    /**
     * Device id, IMEI, IMSI and server time are always returned as null, so the SSO layer receives
     * them as absent values.
     */
    public String getDeviceId() {
        return null;
    }

    public String getImei() {
        return null;
    }

    public String getImsi() {
        return null;
    }

    public String getServerTime() {
        return null;
    }

    public String getTtid() {
        return DataProviderFactory.getDataProvider().getTTID();
    }

    public String getUmidToken() {
        return AppInfo.getInstance().getUmid();
    }
}

/*
 * Supplies the device, app and time values that a single sign-on request needs, by reading each
 * one on demand from the shared data provider, the device info helper or the app info singleton.
 * Nothing is cached, so every getter reflects the current state of its source.
 */
package com.ali.user.mobile.login.sso;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.info.DeviceInfoUtil;
import com.taobao.android.ssologinwrapper.remote.ISsoRemoteRequestParam;

public class DefaultSsoRemoteRequestParam implements ISsoRemoteRequestParam {

    @Override
    public String getTtid() {
        return DataProviderFactory.getDataProvider().getTTID();
    }

    @Override
    public String getImsi() {
        return DeviceInfoUtil.getImsi();
    }

    @Override
    public String getImei() {
        return DeviceInfoUtil.getImei();
    }

    @Override
    public String getDeviceId() {
        return DataProviderFactory.getDataProvider().getDeviceId();
    }

    @Override
    public String getAppKey() {
      return DataProviderFactory.getDataProvider().getAppkey();
    }

    @Override
    public String getApdid() {
        return AppInfo.getInstance().getApdid();
    }

    /**
     * Whole seconds since the epoch as a decimal string. Integer division drops the milliseconds,
     * so 1700000000123 ms becomes "1700000000".
     */
    @Override
    public String getServerTime() {
        return System.currentTimeMillis() / 1000 + "";
    }

    @Override
    public String getUmidToken() {
        return AppInfo.getInstance().getUmid();
    }

}

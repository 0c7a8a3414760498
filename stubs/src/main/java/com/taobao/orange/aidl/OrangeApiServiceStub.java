// Stand-in for the local remote-config service com.taobao.orange.aidl.OrangeApiServiceStub: hands each call to the
// config core (ConfigCenter), which loads the configs from the server stand-in; a key not loaded answers its default.
package com.taobao.orange.aidl;

import android.content.Context;

import com.taobao.orange.ConfigCenter;

import java.util.HashMap;
import java.util.Map;

public class OrangeApiServiceStub extends IOrangeApiService.Stub {

    private final Context mContext;

    public OrangeApiServiceStub(Context context) {
        mContext = context;
    }

    @Override
    public void init() {
        ConfigCenter.getInstance().init(mContext);
    }

    @Override
    public void addFail(String namespace) {
        ConfigCenter.getInstance().addFail(namespace);
    }

    @Override
    public void registerListener(String[] groupNames, OrangeConfigListenerStub listener) {
        ConfigCenter.getInstance().registerListener(groupNames, listener);
    }

    @Override
    public void registerListenerV1(String[] groupNames, OrangeConfigListenerStubV1 listener) {
        ConfigCenter.getInstance().registerListener(groupNames, listener);
    }

    @Override
    public void unregisterListener(String[] groupNames) {
        ConfigCenter.getInstance().unregisterListener(groupNames);
    }

    @Override
    public String getConfig(String groupName, String key, String defaultValue) {
        return ConfigCenter.getInstance().getConfig(groupName, key, defaultValue);
    }

    @Override
    public Map<String, String> getConfigs(String groupName) {
        Map<String, String> configs = ConfigCenter.getInstance().getConfigs(groupName);
        return configs == null ? new HashMap<String, String>() : configs;
    }

    @Override
    public void enterForeground() {
        ConfigCenter.getInstance().enterForeground();
    }

    @Override
    public void enterBackground() {
        ConfigCenter.getInstance().enterBackground();
    }
}

// Stand-in for the local remote-config service com.taobao.orange.aidl.OrangeApiServiceStub: no server, so every key answers its default.
package com.taobao.orange.aidl;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class OrangeApiServiceStub extends IOrangeApiService.Stub {

    public OrangeApiServiceStub(Context context) {
    }

    @Override
    public void init() {
    }

    @Override
    public void addFail(String namespace) {
    }

    @Override
    public void registerListener(String[] groupNames, OrangeConfigListenerStub listener) {
    }

    @Override
    public void registerListenerV1(String[] groupNames, OrangeConfigListenerStubV1 listener) {
    }

    @Override
    public void unregisterListener(String[] groupNames) {
    }

    @Override
    public String getConfig(String groupName, String key, String defaultValue) {
        return defaultValue;
    }

    @Override
    public Map<String, String> getConfigs(String groupName) {
        return new HashMap<String, String>();
    }

    @Override
    public void enterForeground() {
    }

    @Override
    public void enterBackground() {
    }
}

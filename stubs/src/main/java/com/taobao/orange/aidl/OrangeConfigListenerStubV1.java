// Stand-in for com.taobao.orange.aidl.OrangeConfigListenerStubV1: carries an OrangeConfigListenerV1 to the config service.
package com.taobao.orange.aidl;

import com.taobao.orange.OrangeConfigListenerV1;

public class OrangeConfigListenerStubV1 implements ParcelableConfigListenerV1 {
    private final OrangeConfigListenerV1 mListener;

    public OrangeConfigListenerStubV1(OrangeConfigListenerV1 listener) {
        mListener = listener;
    }

    @Override
    public void onConfigUpdate(String groupName, boolean isFromCache) {
        mListener.onConfigUpdate(groupName, isFromCache);
    }
}

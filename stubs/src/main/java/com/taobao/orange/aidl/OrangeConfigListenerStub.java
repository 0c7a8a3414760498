// Stand-in for com.taobao.orange.aidl.OrangeConfigListenerStub: carries an OrangeConfigListener to the config service.
package com.taobao.orange.aidl;

import com.taobao.orange.OrangeConfigListener;

public class OrangeConfigListenerStub implements ParcelableConfigListener {
    private final OrangeConfigListener mListener;

    public OrangeConfigListenerStub(OrangeConfigListener listener) {
        mListener = listener;
    }

    @Override
    public void onConfigUpdate(String groupName) {
        mListener.onConfigUpdate(groupName);
    }
}

// Stand-in for the remote config SDK's listener interface com.taobao.orange.aidl.ParcelableConfigListenerV1.
package com.taobao.orange.aidl;

public interface ParcelableConfigListenerV1 {
    void onConfigUpdate(String namespace, boolean isFromCache);
}

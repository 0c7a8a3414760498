// Stand-in for the remote config SDK's listener interface com.taobao.orange.aidl.ParcelableConfigListener.
package com.taobao.orange.aidl;

public interface ParcelableConfigListener {
    void onConfigUpdate(String namespace);
}

// Stand-in for the Weex SDK's page storage adapter type (com.taobao.weex.appfram.storage).
package com.taobao.weex.appfram.storage;

import java.util.Map;

public interface IWXStorageAdapter {
    void setItem(String key, String value, OnResultReceivedListener listener);

    interface OnResultReceivedListener {
        void onReceived(Map<String, Object> result);
    }
}

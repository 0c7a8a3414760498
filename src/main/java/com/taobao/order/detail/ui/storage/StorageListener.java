/*
 * Handles a storage read result for one key: when the returned map holds a non-null value under
 * that key, it formats a Storage-prefixed message alongside the manager's tag.
 */
package com.taobao.order.detail.ui.storage;

import com.taobao.weex.appfram.storage.IWXStorageAdapter;

import java.util.Map;

class StorageListener implements IWXStorageAdapter.OnResultReceivedListener {
    final StorageManager owner;
    final String key;

    StorageListener(StorageManager owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    public void onReceived(Map<String, Object> map) {
        if(map != null && map.containsKey(key)) {
            Object obj = map.get(key);
            if(obj != null) {
                String tag = StorageManager.TAG;
                String message = "Storage:" + obj.toString();
            }
        }
    }
}

/*
 * Receives the outcome of writing a prefetch result to Weex storage and records a success metric
 * only when the adapter reports "success". Any other or missing result is ignored.
 */
package com.alibaba.aliweex.plugin;

import com.taobao.weex.appfram.storage.IWXStorageAdapter;
import com.taobao.weex.utils.WXLogUtils;

import java.util.Map;

final class StorageResultListener implements IWXStorageAdapter.OnResultReceivedListener {
    /**
     * Key and value are kept only for the debug log.
     */
    final String key;
    final String val;

    StorageResultListener(String key, String val) {
        this.key = key;
        this.val = val;
    }

    @Override
    public void onReceived(Map<String, Object> result) {
        if(result!=null) {
            String i = (String)result.get("result");
            if(i!=null && i.equals("success")) {
                MtopPreloader.commitSuccess();
                WXLogUtils.d("saveToStorage key:"+key+",val:"+val+",result:"+i);
            }
        }
    }
}

// Stand-in for AliWeex's prefetch module (com.alibaba.aliweex.adapter.module.prefetch): a page's prefetch task goes to
// the link prefetch manager, at once; its results are logged (no page script to reach).
package com.alibaba.aliweex.adapter.module.prefetch;

import android.util.Log;

import com.taobao.weex.WXSDKInstance;

import java.util.List;

public class WXPrefetchModule {
    public WXSDKInstance mWXSDKInstance;
    private final PrefetchManager manager = new PrefetchManager(new PrefetchManager.ResultCallback() {
        @Override
        public void onSuccess(String url) {
            Log.d("WXPrefetchModule", "prefetched " + url);
        }

        @Override
        public void onFailed(String url, String reason) {
            Log.d("WXPrefetchModule", "prefetch failed " + url + ": " + reason);
        }
    });

    public void addTask(String url, List<String> dependencies) {
        manager.addTask(url, dependencies, false, "");
    }
}

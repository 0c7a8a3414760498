// Stand-in for AliWeex's prefetch module (com.alibaba.aliweex): Weex is not built, so a prefetch task is only kept.
package com.alibaba.aliweex.adapter.module.prefetch;

import com.taobao.weex.WXSDKInstance;

import java.util.ArrayList;
import java.util.List;

public class WXPrefetchModule {
    public WXSDKInstance mWXSDKInstance;
    final List<String> tasks = new ArrayList<String>();

    public void addTask(String url, List<String> dependencies) {
        tasks.add(url);
    }
}

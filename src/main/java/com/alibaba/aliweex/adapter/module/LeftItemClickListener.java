/*
 * Turns a tap on a left navigation-bar item into a script callback that reports the tapped item's
 * position, so a tap at index 1 sends {"index": 1}.
 */
package com.alibaba.aliweex.adapter.module;

import com.alibaba.aliweex.adapter.INavigationBarModuleAdapter;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.bridge.JSCallback;

class LeftItemClickListener implements INavigationBarModuleAdapter.OnItemClickListener {
    final WXNavigationBarModule module;
    final JSCallback callback;

    LeftItemClickListener(WXNavigationBarModule module, JSCallback callback) {
        this.module = module;
        this.callback = callback;
    }

    @Override
    public void onClick(int index) {
        // A fresh object is built for each tap, so no state carries over between clicks.
        JSONObject obj = new JSONObject();
        obj.put("index", index);
        callback.invoke(obj);
    }
}

// Stand-in for the AliWeex navigation bar module adapter type (com.alibaba.aliweex.adapter).
package com.alibaba.aliweex.adapter;

import android.app.Activity;
import android.view.Menu;

import com.alibaba.aliweex.e;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKInstance;

public interface INavigationBarModuleAdapter {
    void push(Activity activity, String url, org.json.JSONObject options);

    e show(WXSDKInstance instance, JSONObject options);

    e hide(WXSDKInstance instance, JSONObject options);

    e setStyle(WXSDKInstance instance, JSONObject options);

    e hasMenu(WXSDKInstance instance, JSONObject options);

    boolean onCreateOptionsMenu(WXSDKInstance instance, Menu menu);

    e setTitle(WXSDKInstance instance, JSONObject options);

    e setRightItem(WXSDKInstance instance, JSONObject options, OnItemClickListener listener);

    e setTransparent(WXSDKInstance instance, JSONObject options);

    e getHeight(WXSDKInstance instance);

    e getStatusBarHeight(WXSDKInstance instance);

    e setBadgeStyle(WXSDKInstance instance, JSONObject options);

    interface OnItemClickListener {
    }
}

package com.taobao.weapp;

import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.network.WeAppResponse;

/** Stand-in for the WeApp SDK's WeAppRequestDataListener (not in the first commit). */
public interface WeAppRequestDataListener {
    void onRequestDataError(String apiAlias, WeAppComponent component, WeAppResponse response);
}

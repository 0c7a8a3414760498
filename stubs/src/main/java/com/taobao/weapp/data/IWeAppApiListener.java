package com.taobao.weapp.data;

import com.taobao.weapp.data.network.WeAppResponse;
import java.util.Map;

/** Stand-in for the WeApp SDK's IWeAppApiListener (not in the first commit). */
public interface IWeAppApiListener {
    void apiRequestStart(int requestId, String url, String method, Map<String, Object> params);
    void apiRequestFinish(int requestId, WeAppResponse response, Map<String, Object> params);
}

package com.taobao.weapp;

import com.taobao.weapp.protocol.WeAppPage;
import java.util.Map;

/** Stand-in for the WeApp SDK's WeAppCore (not in the first commit): what the protocol parser and the form rules ask of the engine (`WeAppEngine` implements it). */
public interface WeAppCore {
    String getPageCache();
    boolean isCacheValid();
    Map<String, ?> getOtherParams();
    void putPageToCache(Object content);
    Object getFromDataPool(String key);
}

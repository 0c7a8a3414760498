package com.taobao.weapp.data;

import java.util.Map;

/** Stand-in for the WeApp SDK's WeAppDataChangeListener (not in the first commit). */
public interface WeAppDataChangeListener {
    void onDataChange(Map<String, Object> pageData, Map<String, Object> globalData);
}

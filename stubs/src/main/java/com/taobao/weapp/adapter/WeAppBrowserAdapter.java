package com.taobao.weapp.adapter;

import java.io.Serializable;
import java.util.Map;

/** Stand-in for the WeApp SDK's WeAppBrowserAdapter (not in the first commit): the host app's way of opening a url. */
public interface WeAppBrowserAdapter {
    void gotoBrowser(String url, String title, boolean canZoom, boolean showTitle, Map<String, Serializable> params,
            Map<String, Serializable> navTitleParams);
}

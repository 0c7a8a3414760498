/*
 * Hooks the host app provides: navigating to a URL, building a web view for a config item,
 * registering navigation preprocessors and track view types, and supplying the current time.
 */
package com.alibaba.poplayer.norm;

import android.app.Activity;
import android.content.Context;
import android.taobao.windvane.webview.IWVWebView;

import com.alibaba.poplayer.PopLayer;

public interface IFaceAdapter {
    void navToUrl(Context context, String url);

    IWVWebView buildWebView(Activity activity, IConfigItem configItem);

    void registerNavPreprocessor(Context context, PopLayer poplayer);

    void registerTrackViewTypes(Context context, PopLayer poplayer);

    long getCurrentTimeStamp(Context context);
}

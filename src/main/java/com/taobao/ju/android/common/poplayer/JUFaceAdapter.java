/*
 * Supplies PopLayer with app-side services: URL navigation through JuNav, a new WindVane web view
 * per popup, and the server-synchronised clock; the two registration hooks do nothing.
 */
package com.taobao.ju.android.common.poplayer;

import android.app.Activity;
import android.content.Context;
import android.taobao.windvane.webview.IWVWebView;
import android.taobao.windvane.webview.WVWebView;

import com.alibaba.poplayer.PopLayer;
import com.alibaba.poplayer.norm.IConfigItem;
import com.alibaba.poplayer.norm.IFaceAdapter;
import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;

public class JUFaceAdapter implements IFaceAdapter {
    @Override
    public void registerNavPreprocessor(Context context, PopLayer popLayer) {

    }

    @Override
    public void registerTrackViewTypes(Context context, PopLayer popLayer) {

    }

    @Override
    public void navToUrl(Context context, String targetUrl) {
        JuNav.from(context).toUri(targetUrl);
    }

    @Override
    public IWVWebView buildWebView(Activity activity, IConfigItem iConfigItem) {
        // The config item is not consulted; each call returns a new view bound to the given
        // activity.
        return new WVWebView(activity);
    }



    @Override
    public long getCurrentTimeStamp(Context context) {
        // Popup timing follows the locally estimated server time rather than the device clock.
        return ServerTimeSynchronizer.getLocalServTime();
    }
}

/*
 * Connects PopLayer to app services: navigation goes through JuNavigator, and each config item
 * gets a fresh WVWebView built on the given activity. The current time comes from
 * ServerTimeSynchronizer's server-synchronized clock rather than the device clock, and the two
 * registration hooks register nothing.
 */
package com.taobao.ju.android.common.poplayer;

import android.app.Activity;
import android.content.Context;
import android.taobao.windvane.webview.IWVWebView;
import android.taobao.windvane.webview.WVWebView;

import com.alibaba.poplayer.PopLayer;
import com.alibaba.poplayer.norm.IConfigItem;
import com.alibaba.poplayer.norm.IFaceAdapter;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;

public class PopLayerFaceAdapter implements IFaceAdapter {

    @Override
    public void registerNavPreprocessor(Context context, PopLayer popLayer) {
    }

    @Override
    public void registerTrackViewTypes(Context context, PopLayer popLayer) {
    }

    @Override
    public void navToUrl(Context context, String s) {
        JuNavigator.from(context).toUri(s);
    }

    @Override
    public IWVWebView buildWebView(Activity activity, IConfigItem item) {
        return new WVWebView(activity);
    }

    @Override
    public long getCurrentTimeStamp(Context context) {
        return ServerTimeSynchronizer.getLocalServTime();
    }
}

// Stand-in for the PopLayer SDK's entry class: reads the config set through the app's config adapter on setup and update, and never pops a layer.
package com.alibaba.poplayer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.alibaba.poplayer.norm.IConfigAdapter;
import com.alibaba.poplayer.norm.IConfigItem;
import com.alibaba.poplayer.norm.IFaceAdapter;
import com.alibaba.poplayer.view.PenetrateWebViewContainer;

import java.net.URLEncoder;

public class PopLayer {

    protected final IFaceAdapter faceAdapter;
    protected final IConfigAdapter configAdapter;
    private Context context;
    private String configSet;
    private String blackList;

    public PopLayer(IFaceAdapter faceAdapter, IConfigAdapter configAdapter) {
        this.faceAdapter = faceAdapter;
        this.configAdapter = configAdapter;
    }

    public void setup(Application application) {
        context = application;
        faceAdapter.registerNavPreprocessor(application, this);
        faceAdapter.registerTrackViewTypes(application, this);
        configAdapter.initializeConfigContainer(application, this);
        configAdapter.addConfigObserver(application, this);
        updateCacheConfigAsync();
    }

    public void updateCacheConfigAsync() {
        try {
            configSet = configAdapter.getConfigSet(context);
            blackList = configAdapter.getConfigBuildBlackList(context);
        } catch (Throwable e) {
            Log.w("PopLayer", "updateCacheConfigAsync failed", e);
        }
    }

    protected void onShowWebView(Activity activity, IConfigItem configItem, PenetrateWebViewContainer container, Event event) {
    }

    protected void b(Activity activity, IConfigItem configItem, PenetrateWebViewContainer container, Event event) {
    }

    protected void onDismissed(Activity activity, IConfigItem configItem, PenetrateWebViewContainer container, Event event) {
    }

    public static String reformatUrl(String url, String param) {
        if (param != null) {
            try {
                url = url + "#" + URLEncoder.encode(param, "utf-8");
            } catch (Exception e) {
                Log.w("PopLayer", "reformatUrl failed", e);
            }
        }
        return url;
    }

    public static class Event {
        public final String uri;
        public final String param;

        public Event(String uri, String param) {
            this.uri = uri;
            this.param = param;
        }
    }
}

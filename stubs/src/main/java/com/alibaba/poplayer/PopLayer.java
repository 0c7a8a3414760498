// Stand-in for the PopLayer SDK's entry class (001's held PopLayer is an older generation than its callers: see README):
// reads the config set through the app's config adapter on setup and update, and never pops a layer itself; a layer's
// held container (view.PenetrateWebViewContainer) tells it when it is shown or removed, which goes out as the SDK's
// broadcasts and the display and dismiss hooks (a shown layer counts for its config's uuid); the layer page's bridge objects close, show and toast.
package com.alibaba.poplayer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.poplayer.norm.IConfigAdapter;
import com.alibaba.poplayer.norm.IConfigItem;
import com.alibaba.poplayer.norm.IFaceAdapter;
import com.alibaba.poplayer.view.PenetrateWebViewContainer;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class PopLayer {

    public static final String ACTION_OUT_DISPLAY = "com.alibaba.poplayer.PopLayer.action.out.DISPLAY";
    public static final String ACTION_OUT_DISMISS = "com.alibaba.poplayer.PopLayer.action.out.CLOSE";
    private static WeakReference<PopLayer> reference;

    protected final IFaceAdapter faceAdapter;
    protected final IConfigAdapter configAdapter;
    private Context context;
    private String configSet;
    private String blackList;

    public PopLayer(IFaceAdapter faceAdapter, IConfigAdapter configAdapter) {
        this.faceAdapter = faceAdapter;
        this.configAdapter = configAdapter;
        reference = new WeakReference<PopLayer>(this);
    }

    /** The last pop layer made, while it lives. */
    public static PopLayer getReference() {
        return reference == null ? null : reference.get();
    }

    public void internalNotifyDisplayedIfPopLayerView(PenetrateWebViewContainer container) {
        notifyOut(ACTION_OUT_DISPLAY, container);
        IConfigItem configItem = container.getConfigItem();
        if (configItem != null && configItem.getUuid() != null) {
            SharedPreferences counts = popCounts(container.getContext());
            counts.edit().putInt(configItem.getUuid(), counts.getInt(configItem.getUuid(), 0) + 1).apply();
        }
        b(container.getActivity(), container.getConfigItem(), container, container.getPopLayerEvent());
    }

    public void internalNotifyDismissedIfPopLayerView(PenetrateWebViewContainer container) {
        notifyOut(ACTION_OUT_DISMISS, container);
        onDismissed(container.getActivity(), container.getConfigItem(), container, container.getPopLayerEvent());
    }

    /** How often the layer of this config has been shown (kept across starts), or defaultValue if never. */
    public int getPopCountsOfUuid(String uuid, int defaultValue) {
        return context == null ? defaultValue : popCounts(context).getInt(uuid, defaultValue);
    }

    private static SharedPreferences popCounts(Context context) {
        return context.getSharedPreferences("sp_poplayer_xxx_yyy_zzz", Context.MODE_PRIVATE);
    }

    private void notifyOut(String action, PenetrateWebViewContainer container) {
        Intent intent = new Intent(action);
        Event event = container.getPopLayerEvent();
        if (event != null) {
            intent.putExtra("event", event.uri);
            intent.putExtra("param", event.param);
        }
        LocalBroadcastManager.getInstance(container.getContext()).sendBroadcast(intent);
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

    /** The layer page's "WVPopLayer" object: close removes the layer, display shows it. */
    public static final class PopLayerWVPlugin extends WVApiPlugin {

        private final WeakReference<PenetrateWebViewContainer> container;

        public PopLayerWVPlugin(PenetrateWebViewContainer container) {
            this.container = new WeakReference<PenetrateWebViewContainer>(container);
        }

        @Override
        public boolean execute(String action, String params, WVCallBackContext callback) {
            PenetrateWebViewContainer layer = container.get();
            if (layer == null || !("close".equals(action) || "display".equals(action))) {
                callback.error();
                return false;
            }
            if ("close".equals(action)) {
                layer.removeMe();
            } else {
                layer.displayMe();
            }
            callback.success();
            return true;
        }
    }

    /** The layer page's "WVUIToast" object: toast shows {message} (or the plain text given). */
    public static final class UIToastWVPlugin extends WVApiPlugin {

        private final Context context;

        public UIToastWVPlugin(PenetrateWebViewContainer container) {
            context = container.getContext();
        }

        @Override
        public boolean execute(String action, String params, WVCallBackContext callback) {
            if (!"toast".equals(action)) {
                return false;
            }
            String message = params;
            try {
                message = new JSONObject(params).optString("message", "");
            } catch (JSONException e) {
                // not an object: the text itself is the message
            }
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            return true;
        }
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

/*
 * Runs overlay web layers over the host app's activities and lets their pages call back into the
 * app. The constructor ties a config cache to the instance and publishes it through a static weak
 * reference. setup then takes the Application and builds an InternalEventManager that both watches
 * activity lifecycles and receives local ACTION_POP broadcasts. Those broadcasts become
 * PopLayerEvent objects that are dispatched to the manager. When the tracked container is shown or
 * dismissed, this class sends ACTION_OUT_DISPLAY or ACTION_OUT_DISMISS and calls overridable
 * hooks. Two WindVane plugins let page script close, navigate, reconfigure or show toasts,
 * reaching the instance through getReference; setup must run before dispatching or counting.
 */
package com.alibaba.poplayer;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.view.View;
import android.widget.Toast;

import com.alibaba.poplayer.config.DefaultConfigCache;
import com.alibaba.poplayer.norm.IConfigItem;
import com.alibaba.poplayer.norm.IFaceAdapter;
import com.alibaba.poplayer.sando.SandO;
import com.alibaba.poplayer.utils.ConfigUtils;
import com.alibaba.poplayer.utils.Logger2;
import com.alibaba.poplayer.utils.Monitor;
import com.alibaba.poplayer.view.PenetrateWebViewContainer;
import com.taobao.verify.Verifier;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URLEncoder;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * PopLayer是弹层的入口、初始化设定的单体类，后续的操作PopLayer的描述都指向此类
 *
 */
public class PopLayer {

    /**
     * 协议名
     */
    public static final String SCHEMA = "poplayer";
    /**
     * BroadcastReceiver Action
     */
    public static final String ACTION_POP = "com.alibaba.poplayer.PopLayer.action.POP";
    /**
     * BroadcastReceiver out action
     */
    public static final String ACTION_OUT_DISPLAY = "com.alibaba.poplayer.PopLayer.action.out.DISPLAY";
    /**
     * Action to get the notify that the Dialog has been closed
     */
    public static final String ACTION_OUT_DISMISS = "com.alibaba.poplayer.PopLayer.action.out.CLOSE";
    /**
     * broadcast extra key
     */
    public static final String EXTRA_KEY_EVENT = "event";
    /**
     * broadcast extra key
     */
    public static final String EXTRA_KEY_PARAM = "param";

    /**
     * Each constructor call replaces this, so only the most recently built instance can be reached
     * statically, and the weak reference does not keep that instance alive.
     */
    private static WeakReference<PopLayer> reference;

    /**
     * Returns null both before any instance is built and after the referenced one is collected;
     * the plugins check for this before use.
     */
    public static PopLayer getReference() {
        if (reference == null) {
            return null;
        }
        return reference.get();
    }

    /**
     * Holds the last value given to setNativeUrl; the annotation gives the name shown when
     * monitoring.
     */
    @Monitor.TargetField(name = "native_url")//监控的时候显示此名称
    private String nativeUrl;

    /**
     * 配置信息的缓存管理器
     */
    @Monitor.TargetField
    final ConfigCache<?> configCache;

    /**
     * Holds Class.getName strings of activities added by registerManualPopPage; the copy-on-write
     * set allows reading while another thread registers, and adding the same class twice keeps a
     * single entry.
     */
    final CopyOnWriteArraySet<String> manualPopPages = new CopyOnWriteArraySet<String>();
    /**
     * 事件管理
     */
    @Monitor.TargetField
    private InternalEventManager eventManager;

    /**
     * Holds the Application given to setup; it stays null until then, so getTimeStamp and
     * updateCacheConfigAsync pass null if called earlier.
     */
    private Context context;

    /**
     * PopLayer的平台相关扩展接口
     */
    protected final IFaceAdapter faceAdapter;

    /**
     * The clock comes from the platform adapter, which gets the app context and this instance.
     */
    long getTimeStamp() {
        return faceAdapter.getCurrentTimeStamp(context, this);
    }

    /**
     * Uses a DefaultConfigCache when the caller supplies none.
     */
    public PopLayer(IFaceAdapter faceAdapter) {
        this(faceAdapter, new DefaultConfigCache());
    }

    /**
     * Builds only the adapter and cache links; context and eventManager stay null until setup
     * runs.
     */
    public PopLayer(IFaceAdapter faceAdapter, ConfigCache<?> configCache) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.faceAdapter = faceAdapter;
        this.configCache = configCache;
        // Gives the cache a back-reference to this instance before the instance is published as
        // the static reference.
        configCache.popLayer = this;
        reference = new WeakReference<>(this);
    }

    /**
     * 初始化
     *
     * @param application 请注意此处请传入Application的实例
     */
    public void setup(final Application application) {
        // Order matters: eventManager is created first because the lifecycle registration and the
        // broadcast receiver both use it, and the config is loaded only after the adapter has set
        // up its container and observer. Any throwable is logged and swallowed, so a failure
        // partway, for example in loadConfig, leaves the receiver unregistered and Logger2.DEBUG
        // unchanged.
        try {
            this.context = application;
            this.eventManager = new InternalEventManager(application, this);
            application.registerActivityLifecycleCallbacks(eventManager);
            faceAdapter.registerNavPreprocessor(application, this);
            faceAdapter.initializeConfigContainer(application, this);
            faceAdapter.addConfigObserver(application, this);
            // Passes true here, whereas updateCacheConfigAsync passes false.
            configCache.loadConfig(true, context);
            //广播
            LocalBroadcastManager.getInstance(context).registerReceiver(
                    new InternalBroadcastReceiver(eventManager),
                    new IntentFilter(ACTION_POP));
            // Debug logging follows the app's FLAG_DEBUGGABLE rather than a build constant.
            Logger2.DEBUG = isDebuggable(context);
            Logger2.Logi("PopLayer.setup.success?debug=%s", Logger2.DEBUG);
        } catch (Throwable throwable) {
            Logger2.dealException("PopLayer.setup.fail." + throwable.toString(), throwable);
        }
    }

    /**
     * 重新加载缓存的配置
     */
    public void updateCacheConfigAsync() {
        // Reloads with the false flag and the context stored by setup; failures are only logged.
        try {
            configCache.loadConfig(false, context);
            Logger2.Logi("Popalyer.updateCacheConfigAsync");
        } catch (Throwable throwable) {
            Logger2.dealException("Popalyer.updateCacheConfigAsync.fail." + throwable.toString(), throwable);
        }
    }

    /**
     * 通知当前弹层已Dismiss，如果当前弹层 == popLayerView，将移除自己的记录
     *
     * @param popLayerView 移除操作的触发源头
     */
    public void internalNotifyDismissedIfPopLayerView(PenetrateWebViewContainer popLayerView) {
        // Only the container that is currently tracked triggers anything; any other view passed in
        // is ignored. The broadcast and the onDismissed hook both run before the record is
        // cleared.
        PenetrateWebViewContainer container = getCurrentWebViewContainer();
        if (container != null && container.equals(popLayerView)) {
            Intent intent = new Intent(ACTION_OUT_DISMISS);
            PopLayerEvent event = container.getPopLayerEvent();
            // The dismiss broadcast carries the event's uri and param, while the display broadcast
            // carries the config item's URL instead.
            intent.putExtra(EXTRA_KEY_EVENT, event.uri);
            intent.putExtra(EXTRA_KEY_PARAM, event.param);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            Logger2.Logi("PopLayer.dismiss.notify");
            onDismissed(container.getActivity(), container.getConfigItem(), popLayerView, container.getPopLayerEvent());
            removeCurrentWebViewContainer();
        }
    }

    /**
     * 通知当前弹层已显示Display。
     *
     * @param popLayerView 显示操作的触发源头
     */
    public void internalNotifyDisplayedIfPopLayerView(PenetrateWebViewContainer popLayerView) {
        // Unlike the dismiss path, this leaves the current container recorded and uses the view's
        // own context for the broadcast.
        PenetrateWebViewContainer container = getCurrentWebViewContainer();
        if (container != null && container.equals(popLayerView)) {
            Intent intent = new Intent(PopLayer.ACTION_OUT_DISPLAY);
            intent.putExtra(PopLayer.EXTRA_KEY_EVENT, popLayerView.getConfigItem().getUrl());
            LocalBroadcastManager.getInstance(popLayerView.getContext()).sendBroadcast(intent);
            Logger2.Logi("PopLayer.display.notify");
            onDisplayed(popLayerView.getActivity(), popLayerView.getConfigItem(), popLayerView, popLayerView.getPopLayerEvent());
        }
    }

    /**
     * The current container is held statically by InternalEventManager, not by this instance.
     */
    public static PenetrateWebViewContainer getCurrentWebViewContainer() {
        return InternalEventManager.getCurrentWebViewContainer();
    }

    private static void removeCurrentWebViewContainer() {
        InternalEventManager.removeCurrentWebViewContainer();
    }

    /**
     * No-op kept for callers; URL changes are recorded through the package-private setNativeUrl.
     */
    @Deprecated
    public void notifyNativeUrlChanged(String url) {
    }

    /**
     * 通知当前url发生变化
     *
     * @param url 新的url
     */
    void setNativeUrl(String url) {
        // Only stores and logs the URL; no event is dispatched here.
        nativeUrl = url;
        Logger2.Logi("PopLayer.internalNotifyNativeUrlChanged?mCurrentUrl=%s", nativeUrl);
    }

    /**
     * Requires setup to have created eventManager.
     */
    void dispatchEvent(PopLayerEvent event, long delay) {
        eventManager.dispatchEvent(event, delay);
    }

    /**
     * Before setup, returns defaultValue without consulting anything; afterwards, the manager
     * works out the count and also receives defaultValue.
     */
    public int getPopCountsOfUuid(String uuid, int defaultValue) {
        if (eventManager == null) {
            Logger2.Loge("Poplayer.getPopCountsOfUuid?uuid=" + uuid + "&defaultValue=" + defaultValue + ".fail.null=mCallback");
        } else {
            int counts = eventManager.getPopCountsOfUuid(uuid, defaultValue);
            Logger2.Logi("Poplayer.getPopCountsOfUuid?uuid=%s&defaultValue=%s.return?counts=%s", uuid, defaultValue, counts);
            return counts;
        }
        return defaultValue;
    }

    /**
     * Reached from the plugin's increaseReadTimes action; before setup it only logs an error, and
     * the count is unchanged.
     */
    private void increasePopCountsOfUuid(String uuid) {
        if (eventManager == null) {
            Logger2.Loge("Poplayer.increacePopCountsOfUuid?uuid=" + uuid + ".fail.null=mCallback");
        } else {
            int counts = eventManager.increasePopCountsOfUuid(uuid);
            Logger2.Logi("Poplayer.increacePopCountsOfUuid?uuid=%s&counts=%s", uuid, counts);
        }
    }

    /**
     * Keyed by class name, so it returns false when the class is already registered; for example,
     * registering the same activity twice returns true and then false.
     */
    public boolean registerManualPopPage(Class<Activity> popupOnlyManuallyActivityClazz) {
        String activityClazz = popupOnlyManuallyActivityClazz.getName();
        boolean add = manualPopPages.add(activityClazz);
        Logger2.Logi("Poplayer.registerManualPopPage?activityClazz=%s.return?add=%s", activityClazz, add);
        return add;
    }

    /**
     * Returns false when the class name was not registered.
     */
    public boolean unregisterManualPopPage(Class<Activity> popupOnlyManuallyActivityClazz) {
        String activityClazz = popupOnlyManuallyActivityClazz.getName();
        boolean remove = manualPopPages.remove(activityClazz);
        Logger2.Logi("Poplayer.unregisterManualPopPage?activityClazz=%s.return?remove=%s", activityClazz, remove);
        return remove;
    }

    /**
     * Overridable hook; the default only logs.
     */
    protected void onPopped(final Activity activity, IConfigItem configItem, PenetrateWebViewContainer container, PopLayerEvent popLayerEvent) {
        Logger2.Logi("PopLayer.onPopped");
    }

    /**
     * Called from internalNotifyDisplayedIfPopLayerView after the display broadcast; the default
     * only logs.
     */
    protected void onDisplayed(final Activity activity, IConfigItem configItem, PenetrateWebViewContainer container, PopLayerEvent popLayerEvent) {
        Logger2.Logi("PopLayer.onDisplayed");
    }

    /**
     * Called before the current container record is removed; the default only logs.
     */
    protected void onDismissed(final Activity activity, IConfigItem configItem, PenetrateWebViewContainer container, PopLayerEvent popLayerEvent) {
        Logger2.Logi("PopLayer.onDismissed");
    }

    /**
     * The default returns false for every event; subclasses override this to decide per event.
     */
    protected boolean shouldInterceptPop(PopLayerEvent event) {
        return false;
    }

    /**
     * 判断应用是否为可调试版本
     *
     * @param context Application作用域
     */
    private static boolean isDebuggable(Context context) {
        // Stays false if reading the application info throws; the exception is swallowed.
        boolean debuggable = false;

        try {
            ApplicationInfo appinfo = context.getApplicationInfo();
            debuggable = (0 != (appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception x) {
        }

        return debuggable;
    }

    /**
     * Appends param, URL-encoded as UTF-8, as a fragment; for example, "a.html" with "x=1 y" gives
     * "a.html#x%3D1+y". A null param, or an encoding failure, returns url unchanged.
     */
    public static String reformatUrl(String url, String param) {
        if (param != null) {
            try {
                url = url + "#" + URLEncoder.encode(param, "utf-8");
            } catch (Exception ex) {
                Logger2.dealException("EventManger.reformatUrl.error." + ex.toString(), ex);
            }
        }
        return url;
    }

    /**
     * Registered by setup on the local broadcast manager for ACTION_POP only, so only in-process
     * broadcasts reach it.
     */
    private static class InternalBroadcastReceiver extends BroadcastReceiver {

        private final InternalEventManager eventManager;

        public InternalBroadcastReceiver(InternalEventManager eventManager) {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            this.eventManager = eventManager;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Missing extras arrive as null and are passed into the event unchanged.
                final String event = intent.getStringExtra(EXTRA_KEY_EVENT);
                String param = intent.getStringExtra(EXTRA_KEY_PARAM);
                // 1: 来源为广播
                eventManager.dispatchEvent(new PopLayerEvent(event, param, 1), 0L);
                Logger2.Logi("InternalBroadcastReceiver.onReceive?uri=%s&param=%s", event, param);
            } catch (Throwable throwable) {
                Logger2.dealException("InternalBroadcastReceiver.onReceive.fail", throwable);
            }
        }
    }

    /**
     * Immutable event holder; source is 1 for broadcast and 2 for page switch, as SourceNames maps
     * them.
     */
    public static class PopLayerEvent {
        public final String uri;
        public final String param;
        final int source;

        public PopLayerEvent(String uri, String param, int source) {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            this.uri = uri;
            this.param = param;
            this.source = source;
        }

        @Override
        public String toString() {
            // If formatting throws, falls back to "_event:" plus the uri; an unknown source code
            // formats as "null" because nameOf returns null.
            String toStringValue = null;
            try {
                toStringValue = String.format("{uri:%s,param:%s,source:%s}", this.uri, this.param, SourceNames.nameOf(source));
            } catch (final Throwable throwable) {
                Logger2.dealException("Event.toString.error", throwable);
            }
            if (toStringValue == null) {
                toStringValue = "_event:" + this.uri;
            }
            return toStringValue;
        }

        static class SourceNames {
            /**
             * Any code other than 1 or 2 yields null.
             */
            static String nameOf(final int source) {
                switch (source) {
                    case 1: {
                        return "Broadcast";
                    }
                    case 2: {
                        return "PageSwitch";
                    }
                }
                return null;
            }
        }

    }

    /**
     * Retained at runtime and applicable only to types, so it can be read by reflection from a
     * class.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface PopupOnlyManually {
        Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
    }


    /**
     * Handles only the "toast" action; the container's context is captured once at construction
     * and held strongly.
     */
    public static final class UIToastWVPlugin extends WVApiPlugin {


        private Context mContext;

        public UIToastWVPlugin(PenetrateWebViewContainer webViewContainer) {
            super();
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            mContext = webViewContainer.getContext();
        }

        @Override
        public boolean execute(String action, String params, WVCallBackContext callbackContext) {
            // Stays false for any other action and when an exception is caught; the callback is
            // never invoked by this plugin.
            boolean valid = false;
            try {
                if ("toast".equals(action)) {
                    valid = jsToast(params);
                }

            } catch (Throwable throwable) {
                Logger2.dealException("PopLayerWindVaneExtraPlugin.execute.error", throwable);
            }
            return valid;
        }

        /**
         * Shows toast
         *
         * @param params {message:, duration:}
         */
        private boolean jsToast(String params) {
            try {
                // Expects an object such as {message, duration}; a missing message shows an empty
                // string and a missing duration uses LENGTH_SHORT. If parsing throws
                // JSONException, the raw params text is shown as a short toast instead.
                JSONTokener jsonTokener = new JSONTokener(params);
                JSONObject jsonObject = (JSONObject) jsonTokener.nextValue();
                String message = jsonObject.optString("message", "");
                int duration = jsonObject.optInt("duration", Toast.LENGTH_SHORT);
                Toast.makeText(mContext, message, duration).show();
            } catch (org.json.JSONException e) {
                Toast.makeText(mContext, params, Toast.LENGTH_SHORT).show();
            }
            return true;
        }

    }

    /**
     * Holds its container weakly so the plugin does not keep the view alive; execute dispatches
     * each action name to one handler.
     */
    public static final class PopLayerWVPlugin extends WVApiPlugin {

        private final WeakReference<PenetrateWebViewContainer> mWebViewContainer;

        public PopLayerWVPlugin(PenetrateWebViewContainer webViewContainer) {
            super();
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            mWebViewContainer = new WeakReference<PenetrateWebViewContainer>(webViewContainer);
        }

        @Override
        public boolean execute(String action, String params, WVCallBackContext callbackContext) {

            boolean valid = false;

            try {
                // 如果webViewContainer已经被回收
                PenetrateWebViewContainer container = mWebViewContainer.get();
                // If the container has been collected, returns false without calling the callback.
                if (container == null) {
                    return valid;
                }

                if ("close".equals(action)) {
                    valid = jsClose(callbackContext, container);
                } else if ("navToUrl".equals(action)) {
                    valid = jsNavToUrl(callbackContext, params, container);
                } else if (
                        "setHardwareAccelerationEnable".equals(action)) {
                    valid = jsSetHardwareAccelerationEnable(callbackContext, params, container);
                } else if ("increaseReadTimes".equals(action)) {
                    valid = jsIncreaseReadTimes(callbackContext, container.getConfigItem());
                } else if ("setModalThreshold".equals(action)) {
                    valid = jsSetModalThreshold(callbackContext, container, params);
                } else if ("display".equals(action)) {
                    valid = jsDisplay(callbackContext, container);
                } else if ("info".equals(action)) {
                    valid = jsInfo(callbackContext);
                } else if ("selectAndOperate".equals(action)) {
                    valid = jsSelectAndOperate(container, callbackContext, params);
                } else {
                    // An unknown action reports an error and returns false.
                    callbackContext.error();
                }
            } catch (Throwable throwable) {
                // Any throwable, including JSON parse errors from the handlers, is logged,
                // reported as an error, and returns false.
                Logger2.dealException(throwable.toString(), throwable);
                callbackContext.error();
            }

            return valid;
        }

        /**
         * Expects {mainParams:[{selector, groupId?, operation}]}; the entries go to SandO in array
         * order with the current instance's adapter. A missing selector or operation throws, which
         * stops the loop and reports an error through execute, while the entries before it have
         * already been applied.
         */
        private boolean jsSelectAndOperate(PenetrateWebViewContainer container, WVCallBackContext callbackContext, String params) throws JSONException, ClassNotFoundException {
            Logger2.Logi("PopLayerWVPlugin.jsSelectAndOperate.params{%s}", params);
            JSONObject jsonObject = (JSONObject) new JSONTokener(params).nextValue();
            JSONArray mainParams = jsonObject.getJSONArray("mainParams");
            for (int i = 0, len = mainParams.length(); i < len; i++) {
                JSONObject selectAndOperation = mainParams.getJSONObject(i);
                String selectString = selectAndOperation.getString("selector");
                String groupId = selectAndOperation.optString("groupId", "");
                JSONObject jsonOperation = selectAndOperation.getJSONObject("operation");
                SandO.INSTANCE.selectAndOperate(PopLayer.getReference().faceAdapter, container, selectString, groupId, jsonOperation);
            }
            // Success is reported only after every entry has been handed to SandO.
            callbackContext.success();
            return true;
        }

        /**
         * Replies with a JSON object holding only the device model, for example {"model":"Pixel"}.
         */
        private boolean jsInfo(WVCallBackContext callbackContext) throws JSONException {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("model", Build.MODEL);
            String jsonObjectString = jsonObject.toString();
            Logger2.Logi("PopLayerWVPlugin.jsInfo?jsonObj=%s", jsonObjectString);
            callbackContext.success(jsonObjectString);
            return true;
        }

        /**
         * javascript:PopLayer.display()
         */
        private boolean jsDisplay(WVCallBackContext callbackContext, PenetrateWebViewContainer container) {
            // Reports success right after asking the container to display itself.
            container.displayMe();
            Logger2.Logi("PopLayerWVPlugin.jsDisplay.success");
            callbackContext.success();
            return true;
        }

        /**
         * Scales a required 0 to 1 modalThreshold to an alpha from 0 to 255; for example, 0.5
         * gives (int)127.5 = 127 and 1.0 gives 255. No clamping is done here.
         */
        private boolean jsSetModalThreshold(WVCallBackContext callbackContext, PenetrateWebViewContainer container, String params) throws JSONException {
            JSONObject jsonObject = (JSONObject) new JSONTokener(params).nextValue();
            double modalThreshold = jsonObject.getDouble("modalThreshold");
            container.setPenetrateAlpha((int) (modalThreshold * 0xFF));
            Logger2.Logi("PopLayerWVPlugin.jsSetModalThreshold?params=%s", params);
            callbackContext.success();
            return true;
        }

        /**
         * Increments the count for the config item's uuid; it reports a distinct error message
         * when there is no config item or no live PopLayer instance.
         */
        private boolean jsIncreaseReadTimes(WVCallBackContext callbackContext, IConfigItem configItem) {
            if (configItem == null) {
                callbackContext.error("configuration item is null");
                return false;
            }
            PopLayer popLayer = PopLayer.getReference();
            if (popLayer == null) {
                callbackContext.error("PopLayer is null");
                return false;
            }
            popLayer.increasePopCountsOfUuid(configItem.getUuid());
            Logger2.Logi("PopLayerWVPlugin.jsIncreaseReadTimes.success");
            callbackContext.success();
            return true;
        }

        /**
         * A missing or false "enable" selects a software layer and true selects a hardware layer
         * for the web view.
         */
        private boolean jsSetHardwareAccelerationEnable(WVCallBackContext callbackContext, String params, PenetrateWebViewContainer container) throws JSONException {
            JSONObject jsonObject = (JSONObject) new JSONTokener(params).nextValue();
            boolean enable = jsonObject.optBoolean("enable", false);
            container.getWebView().setLayerType(enable ? View.LAYER_TYPE_HARDWARE : View.LAYER_TYPE_SOFTWARE, null);
            callbackContext.success();
            Logger2.Logi("PopLayerWVPlugin.jsSetHardwareAccelerationEnable?enable=%s", enable);
            return true;
        }

        /**
         * 通过平台适配接口导航到指定链接。
         * <p>
         * <pre class="prettyprint">
         * PopLayer.navToUrl(url)
         * </pre>
         */
        private boolean jsNavToUrl(WVCallBackContext callbackContext, String params, PenetrateWebViewContainer container) throws JSONException, MalformedURLException {
            // Needs a live instance and a required "url" key; navigation is left to the platform
            // adapter with the container's context.
            Logger2.Logi("PopLayerWVPlugin.jsNavToUrl?params=%s", params);
            PopLayer popLayer = PopLayer.getReference();
            if (popLayer == null) {
                callbackContext.error();
                Logger2.Loge("PopLayerWVPlugin.jsNavToUrl.return.nullPopLayer");
                return false;
            }

            JSONObject jsonObject = (JSONObject) new JSONTokener(params).nextValue();
            String url = jsonObject.getString("url");
            // 弹层页面不允许再打开弹层协议的链接
            if (url.startsWith(PopLayer.SCHEMA)) {
                callbackContext.error();
                Logger2.Loge("PopLayerWVPlugin.jsNavToUrl.fail.poplayerShouldn'tPopAgain");
                return false;
            }

            popLayer.faceAdapter.navToUrl(container.getContext(), popLayer, url);
            callbackContext.success();
            return true;
        }

        /**
         * 关闭当前弹层，无其余功能。
         * <p>
         * <pre class="prettyprint">
         * PopLayer.close();
         * </pre>
         *
         * @param callbackContext the callback context from which we were invoked.
         */
        private boolean jsClose(WVCallBackContext callbackContext, PenetrateWebViewContainer container) {
            // When the config item forbids script closing, the layer stays and success is still
            // reported with a message; both branches return true.
            if (ConfigUtils.isForbidJsClose(container.getConfigItem())) {
                callbackContext.success("debug-mode:forbid closing poplayer");
            } else {
                container.removeMe();
                Logger2.Logi("PopLayerWVPlugin.jsClose.success");
                callbackContext.success();
            }
            return true;
        }

    }
}

/*
 * Turns activity resumes and fragment notices into page events, and when an event comes due, shows
 * the best matching config as a web view layer over the current page. On resume, the layer of the
 * previous page is removed unless it is embedded or the same page came back with the same data,
 * and a page-switch event is queued with a short delay through the dispatch manager. When an event
 * arrives, the config manager's checked configs are filtered against those already shown, the
 * highest priority one is popped, and the rest are parked in a waiting list for later reopen or
 * restart. Pop counts are kept per uuid in shared preferences. A static JS bridge plugin reaches
 * this manager through a weak reference to mock configs, clear counts, open a debug console or
 * report the Wi-Fi IP.
 */
package com.alibaba.poplayer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.taobao.windvane.webview.IWVWebView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityManager;
import android.widget.LinearLayout;

import com.alibaba.poplayer.norm.IConfigAdapter;
import com.alibaba.poplayer.norm.IConfigItem;
import com.alibaba.poplayer.utils.Monitor;
import com.alibaba.poplayer.utils.PLDebug;
import com.alibaba.poplayer.utils.PopLayerDebugActivity;
import com.alibaba.poplayer.utils.PopLayerLog;
import com.alibaba.poplayer.utils.Utils;
import com.alibaba.poplayer.view.PenetrateWebViewContainer;
import com.taobao.ju.android.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

@Monitor.TargetClass
public final class InternalEventManager implements Application.ActivityLifecycleCallbacks {


    /**
     * Name of the private preferences file holding one int per config uuid; clearPopCounts wipes
     * the whole file, not single entries.
     */
    public static final String SP_POPLAYER = "sp_poplayer_xxx_yyy_zzz";

    /**
     * Owner that supplies the config manager, config adapter, web view factory and version used
     * throughout; never reassigned here.
     */
    public final PopLayer mPopLayer;


    /**
     * Application context, used for system services, preferences and starting the debug activity;
     * it outlives any single page.
     */
    public final Context mContext;

    /**
     * Queues events with a delay and later hands them back for handling; created in the
     * constructor with this manager as its target.
     */
    private EventDispatchManager mDispatchManager;


    /**
     * JS bridge plugin answering four actions; it holds no state of its own and reaches the
     * manager only through the static weak reference set by the constructor.
     */
    public static final class PopLayerManager extends WVApiPlugin {

        /**
         * Static, so the most recently constructed manager replaces any earlier one; weak, so the
         * plugin alone does not keep the manager alive.
         */
        public static WeakReference<InternalEventManager> weakEventManager;

        /**
         * Returns true only when a handler ran to the end; unknown actions, a missing manager or
         * any thrown error report through callback.error and return false.
         */
        @Override
        public boolean execute(String action, String params, WVCallBackContext callback) {
            boolean result = false;
            try {
                InternalEventManager instance = null;
                if (weakEventManager != null) {
                    instance = weakEventManager.get();
                }
                // Covers both a manager that was never built and one already collected; the caller
                // gets an error with an empty message.
                if (instance == null) {
                    PopLayerLog.Loge("PopLayerManager.execute.nullEventManager");
                    callback.error("");
                    return result;
                }
                if ("enableMock".equals(action)) {
                    result = jsEnableMock(instance, params, callback);
                } else if ("clearCount".equals(action)) {
                    result = jsClearCount(instance, callback);
                } else if ("openConsole".equals(action)) {
                    result = jsOpenConsole(params);
                } else if ("getIP".equals(action)) {
                    result = jsGetIP(callback, instance);
                } else {
                    callback.error("PopLayerManager.execute.noMethodFound");
                }
            } catch (Throwable e) {
                PopLayerLog.dealException("PopLayerManager.execute.error", e);
                callback.error(e.toString() + "\n" + e.getMessage());
            }

            return result;
        }

        /**
         * The int from WifiInfo holds the IPv4 address with its first octet in the lowest byte, so
         * octets are read from low to high; for 0x0100007F the text is 127.0.0.1.
         */
        private boolean jsGetIP(WVCallBackContext callback, InternalEventManager instance) throws JSONException {
            WifiManager aWifiManager = (WifiManager) instance.mContext.getSystemService(Context.WIFI_SERVICE);
            WifiInfo aInfo = aWifiManager.getConnectionInfo();
            int aIpAddress = aInfo.getIpAddress();
            // The last octet uses an unsigned shift so a top byte of 128 or more stays positive; a
            // signed shift would print a negative number for it.
            String aipAddress = String.format(Locale.getDefault(), "%d.%d.%d.%d", (aIpAddress & 0xff)
                    , (aIpAddress >> 8 & 0xff),
                    (aIpAddress >> 16 & 0xff),
                    (aIpAddress >>> 24));
            PopLayerLog.Logi("PopLayerManager.jsGetIp.ip{%s}", aipAddress);
            callback.success(new JSONObject().put("ip", aipAddress).toString());
            return true;
        }

        /**
         * Params must parse to a JSON object, otherwise the cast throws and execute reports the
         * error; missing keys default to an empty windvane value and a log cache size of 50.
         */
        private boolean jsOpenConsole(String params) throws JSONException {
            JSONObject jsonParams = (JSONObject) new JSONTokener(params).nextValue();
            String windvaneParams = jsonParams.optString("windvane", "");
            int logCacheSize = jsonParams.optInt("logCacheSize", 50);
            // Both values are passed to the debug activity as query parameters of the intent data,
            // which is how that activity receives its settings.
            Intent intent = new Intent(mContext, PopLayerDebugActivity.class);
            intent.setData(Uri.parse(String.format("http://poplayer.example/n/poplayerdebug?windvane=%s&log_cache_size" +
                    "=%s", windvaneParams, logCacheSize)));
            mContext.startActivity(intent);
            return true;
        }

        /**
         * Wipes every stored pop count at once, so all configs start again from zero shows.
         */
        private boolean jsClearCount(final InternalEventManager instance, final WVCallBackContext callback) {
            instance.clearPopCounts();
            callback.success();
            return true;
        }

        /**
         * Params must be a JSON object; an absent or false enable turns mocking off, anything else
         * turns it on with the given config text.
         */
        private boolean jsEnableMock(final InternalEventManager instance, final String params, final WVCallBackContext callback)
                throws JSONException, IllegalAccessException, IllegalArgumentException {
            PopLayerLog.Logi("PopLayerManager.jsEnableMock.params{%s}", params);
            JSONObject jsonParams = (JSONObject) new JSONTokener(params).nextValue();
            boolean enable = jsonParams.optBoolean("enable", false);
            String config = jsonParams.optString("config", "");
            if (enable) {
                return startMock(instance, config, callback);
            } else {
                return stopMock(instance, callback);
            }
        }

        /**
         * If mocking is already active, only the JSON is replaced, so the wrapper never wraps
         * another wrapper and stopMock can still reach the real adapter in one step.
         */
        private boolean startMock(final InternalEventManager instance, final String config, final WVCallBackContext callback)
                throws IllegalAccessException, IllegalArgumentException, JSONException {
            if (instance.mPopLayer.mConfigAdapter instanceof FakeIConfigAdapter) {
                ((FakeIConfigAdapter) instance.mPopLayer.mConfigAdapter).mConfig = new JSONObject(config);
            } else {
                // The real adapter is kept inside the wrapper so lookups not covered by the mock
                // JSON fall through to it; an empty or malformed config string throws here before
                // anything is swapped.
                FakeIConfigAdapter fake = new FakeIConfigAdapter(instance.mPopLayer.mConfigAdapter, new JSONObject(config));
                hookConfigAdapter(instance.mPopLayer, fake);
            }
            // 缓存所有配置
            instance.mPopLayer.updateCacheConfigAsync();
            // Only reached after the cache refresh has been started, which makes the new or
            // replaced mock take effect.
            PopLayerLog.Logi("PopLayerManager.startMock.success");
            callback.success();
            return true;
        }

        /**
         * Restores the adapter held by the wrapper and refreshes the cache; calling it while no
         * mock is active reports an error and changes nothing.
         */
        private boolean stopMock(final InternalEventManager instance, final WVCallBackContext callback)
                throws IllegalAccessException, IllegalArgumentException {
            boolean result = false;
            if (instance.mPopLayer.mConfigAdapter instanceof FakeIConfigAdapter) {
                hookConfigAdapter(instance.mPopLayer, ((FakeIConfigAdapter) instance.mPopLayer.mConfigAdapter).mAdapter);
                instance.mPopLayer.updateCacheConfigAsync();
                PopLayerLog.Logi("PopLayerManager.stopMock.success");
                callback.success();
                result = true;
            } else {
                PopLayerLog.Logi("PopLayerManager.stopMock.fail");
                callback.error();
            }
            return result;
        }

        /**
         * Swaps the adapter by reflection: it scans PopLayer's declared fields and writes to the
         * first one whose current value is an IConfigAdapter.
         */
        private void hookConfigAdapter(final PopLayer popLayer, final IConfigAdapter configAdapter) throws IllegalAccessException {
            Field[] declaredFields = PopLayer.class.getDeclaredFields();
            Field adapterField = null;
            for (Field f : declaredFields) {
                f.setAccessible(true);
                // Fields holding null fail the instanceof test, so only a field that already holds
                // an adapter can be chosen; the order of declared fields is not guaranteed, so the
                // first match wins.
                if (f.get(popLayer) instanceof IConfigAdapter) {
                    adapterField = f;
                    break;
                }
            }
            adapterField.set(popLayer, configAdapter);
        }

    }

    /**
     * Building a manager publishes it to the JS bridge at once, so later plugin calls act on this
     * instance.
     */
    InternalEventManager(Context applicationContext, PopLayer popLayer) {
        mContext = applicationContext;
        mPopLayer = popLayer;

        // The dispatch manager needs this instance, so it is created after both final fields are
        // set.
        mDispatchManager = new EventDispatchManager(this);
        PopLayerManager.weakEventManager = new WeakReference<>(this);
        // Registers the plugin class under the name the bridge uses to route calls; the bridge,
        // not this code, creates plugin instances, which is why the instance is found through the
        // static field.
        WVPluginManager.registerPlugin("WVPopLayerManager", PopLayerManager.class, true);
    }

    /**
     * Last page that resumed and passed the fragment and null checks; weak so a finished activity
     * is not kept, and compared against to detect page switches and stale events.
     */
    @Monitor.TargetField(name = "page")
    private WeakReference<Activity> mCurrentActivity;

    /**
     * Configs already shown on the current page, including an embedded layer found still attached;
     * new configs with the same uuid and event are filtered out against it, and it is cleared on a
     * real page change.
     */
    private List<IConfigItem> curCompletedConfigArray = new ArrayList<>();

    /**
     * Configs that matched but lost to a higher priority one and allow queuing; reopenPopLayer and
     * restartUnfinishEvent draw from it.
     */
    private List<IConfigItem> curUnfinishedConfigArray = new ArrayList<>();

    /**
     * Static weak link to the container created last; the force-pop check reads the shown config's
     * priority through it.
     */
    private static WeakReference<PenetrateWebViewContainer> weakWebViewContainer;

    /**
     * Last page-switch event that actually arrived, kept so restartUnfinishEvent can run the
     * current page's configs again.
     */
    private PopLayer.Event currentPageSwitchEvent = null;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        try {
            // Only logs the page and its link data; the guard keeps a logging failure from
            // breaking the app's lifecycle callback.
            String linkParam = activity.getIntent() == null ? null : activity.getIntent().getDataString();
            PopLayerLog.Logi("EventManager.onActivityCreated.activity{%s}.withParam{%s}", activity.getClass().getName(),
                    linkParam);
        } catch (Throwable e) {
            PopLayerLog.dealException("EventManager.onActivityCreated.error", e);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Activity resumes always count as a page resume without a fragment name and take the
        // intent's data string as the parameter.
        onActivityOrInnerViewResumed(activity, null, null, true);
    }

    /**
     * Lets the host report a fragment coming to the front inside the current activity; the event
     * is built from the activity class name plus fragment name.
     */
    public void onFragmentResumed(String fragmentName, String param, boolean wantActivityParam) {
        try {
            // An empty name is ignored, since downstream an empty name would make the call look
            // like an activity resume.
            if (TextUtils.isEmpty(fragmentName)) {
                return;
            }
            // Uses whatever activity resumed last; if none is alive the downstream null check
            // stops the call.
            onActivityOrInnerViewResumed(Utils.getObjectFromWeak(mCurrentActivity), fragmentName, param, wantActivityParam);
        } catch (Throwable e) {
            PopLayerLog.dealException("EventManager.onFragmentResumed.fail.", e);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        try {
            PopLayerLog.Logi("EventManager.onActivityPaused.activity{%s}", activity.getClass().getName());
        } catch (Throwable e) {
            PopLayerLog.dealException("EventManager.onActivityPaused.removeWebView.error.", e);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * Order matters: tear down the old page's layer, record the new current page, notify the URL,
     * then queue the page event, because the event handler later checks that the page it was
     * queued for is still current.
     */
    private void onActivityOrInnerViewResumed(final Activity activity, final String viewName, String param, boolean wantActivityParam) {
        try {
            if (activity == null) {
                PopLayerLog.Logi("EventManager.onActivityOrInnerViewResumed.activity is null");
                return;
            }

            // Fragment notices only count on activities that carry the PopupAllowedFromFragment
            // annotation.
            boolean isFragment = !TextUtils.isEmpty(viewName);
            if (isFragment && !isAllowedPopupFromFragmentNotice(activity)) {
                PopLayerLog.Logi("EventManager.onActivityOrFragmentResumed.isAllowedPopupFromFragmentNotice=false");
                return;
            }

            Activity preActivity = Utils.getObjectFromWeak(mCurrentActivity);

            // Nothing to tear down on the first resume, when there is no previous page.
            if (preActivity != null) {
                removePopLayerIfNeedAndUpdateQueue(activity, preActivity, isFragment);
            }

            // Must be set before dispatching, otherwise checkConsistency would reject the new
            // event as belonging to a page that is no longer current.
            mCurrentActivity = new WeakReference<>(activity);

            // An empty parameter falls back to the intent's data string only when the caller asked
            // for it; for activity resumes it always does.
            if (wantActivityParam && TextUtils.isEmpty(param)) {
                param = activity.getIntent() == null ? null : activity.getIntent().getDataString();
            }

            // The URL change is reported even for pages that only pop manually, so URL-based logic
            // stays in step with the visible page.
            mPopLayer.internalNotifyNativeUrlChanged(param);

            PopLayerLog.Logi("EventManager.onActivityOrInnerViewResumed.activity{%s}.withParam{%s}",
                    activity.getClass().getName(), param);

            // Pages marked for manual popup or listed as needing a broadcast never get an
            // automatic page event.
            if (isManaulPopup(activity)) {
                return;
            }

            // An activity coming back to itself without a fragment name, such as after a dialog
            // closes, queues no new event; fragments always do.
            if (isFragment || activity != preActivity) {

                // Drops events of type -1 that were queued but not yet handled, so a quick run of
                // page changes ends with only the newest page event pending.
                removeNotStartedEventsByType(-1);
                String eventName = null;
                if (isFragment) {
                    // For activity a.b.MainActivity and fragment Home the event name is
                    // a.b.MainActivity.Home; without a fragment it is the class name alone.
                    eventName = new StringBuilder(activity.getClass().getName()).append(".").append(viewName).toString();
                } else {
                    eventName = activity.getClass().getName();
                }

                // delay 50 ms
                dispatchEvent(new PopLayer.Event(eventName, param, 2), 50L, 2048);
            }
        } catch (Throwable e) {
            PopLayerLog.dealException("EventManager.onActivityOrInnerViewResumed.fail.", e);
        }

    }

    /**
     * Remove webview in preActivity
     */
    private void removePopLayerIfNeedAndUpdateQueue(final Activity activity, final Activity preActivity, final boolean isFragment) {

        // Different activities or any fragment notice always tear down; for the same activity the
        // layer stays only when both intents are null, both data strings are null, or the data
        // strings are equal.
        if (isFragment || activity != preActivity) {
            // Activity is DiffActivity
        } else {
            // Activity is SameActivity
            boolean isSameExtraWhenSameActivity = false;

            // Either side missing leaves the flag false, so the layer is torn down.
            if (activity == null || preActivity == null) {
            } else {
                Intent curIntent = activity.getIntent();
                Intent preIntent = preActivity.getIntent();

                // Exactly one missing intent also leaves the flag false, so a change from no
                // intent to some intent counts as a new page.
                if (curIntent == null && preIntent == null) {
                    isSameExtraWhenSameActivity = true;
                    PopLayerLog.Logi("EventManager.removePopLayerIfNeedAndUpdateQueue.notRemove.curActivity: no intent ");
                } else if (curIntent == null || preIntent == null) {
                } else {
                    String curDataString = curIntent.getDataString();
                    String preDataString = preIntent.getDataString();
                    // Same rule for data strings: both null keeps the layer, exactly one null
                    // removes it.
                    if (curDataString == null && preDataString == null) {
                        isSameExtraWhenSameActivity = true;
                        PopLayerLog.Logi("EventManager.removePopLayerIfNeedAndUpdateQueue.notRemove.curActivity: no intent.dataString ");
                    } else if (curDataString == null || preDataString == null) {
                    } else {
                        // For example, the same activity reopened with data page=1 and then page=2
                        // compares unequal, so the old layer is removed and the history lists
                        // reset.
                        isSameExtraWhenSameActivity = curDataString.equals(preDataString);
                        PopLayerLog.Logi("EventManager.removePopLayerIfNeedAndUpdateQueue.notRemove.curActivity: intent.dataString equal:%s", isSameExtraWhenSameActivity);
                    }
                }
            }

            // Returning here keeps both lists and the shown layer untouched.
            if (isSameExtraWhenSameActivity) {
                PopLayerLog.Logi("EventManager.removePopLayerIfNeedAndUpdateQueue.notRemove.curActivity == preActivity and curIntent == preIntent ");
                return;
            }
        }

        // Both lists are per page, so clearing them lets configs shown on the previous page appear
        // again and drops configs still waiting there.
        if (!curCompletedConfigArray.isEmpty()) {
            curCompletedConfigArray.clear();
        }
        if (!curUnfinishedConfigArray.isEmpty()) {
            curUnfinishedConfigArray.clear();
        }

        // The layer is looked up on the previous page, since that is where it was attached.
        PenetrateWebViewContainer wvContainer = findPopLayerWebViewIfExist(preActivity);
        if (wvContainer == null) {
        } else if (wvContainer.isEmbed()) {
            PopLayerLog.Logi("EventManager.removePopLayerIfNeedAndUpdateQueue.embed.");
        } else {
            // Non-embedded layers are removed; the flag passed is the same in both the fragment
            // and activity cases.
            wvContainer.removeMe(true);

            if (isFragment) {
                PopLayerLog.Logi("EventManager.removePopLayerIfNeedAndUpdateQueue.Fragment.remove");
            } else {
                PopLayerLog.Logi("EventManager.removePopLayerIfNeedAndUpdateQueue.remove");
            }
        }
    }

    /**
     * called when target event arrive
     */
    void addWebViewIfNeedWhenEventArrived(PopLayer.Event event) throws Exception {

        // Handles an event the dispatch manager delivers: skip when black-listed, skip when the
        // page changed since dispatch, then find, filter and pop configs.
        PopLayerLog.Logi("[new Event]" + "EventManager.addWebViewIfNeedWhenEventArrived.currentConfigSet{%s}" +
                        ".eventType{%s}",
                mPopLayer.mConfigManager.getCurrentConfigSet(), PopLayer.Event.Source.toString(event.source));

        // A black-listed build shows nothing, and the lists are left unchanged.
        if (mPopLayer.mConfigManager.isInBlackList()) {
            return;
        }

        // Returns null if the current page was collected, so events never attach layers to a page
        // that is gone.
        Activity activity = checkConsistency(mCurrentActivity);

        if (activity == null) {
            return;
        }
        // Must run before filtering, so a surviving embedded layer's config counts as already
        // shown.
        embedCheck(activity);
        // Only page-switch events are remembered for restarts; events of other sources are not.
        if (event.source == 2) {
            currentPageSwitchEvent = event;
        }
        // Also tags each config with this event and drops waiting entries for it, so the waiting
        // list never holds stale copies.
        List<IConfigItem> configItems = findAndCheckConfigsByEventAndUpdateCache(activity, event);

        // May return null, which the next step treats as nothing to show.
        openPopLayerAndUpdateConfigArrayStatus(activity, configItems);
    }

    /**
     * An embedded layer survives page changes, so its config is added to the shown list once,
     * matched by uuid only, to keep it from popping a second copy.
     */
    private void embedCheck(Activity activity) {
        PenetrateWebViewContainer webview = findPopLayerWebViewIfExist(activity);
        if (webview != null && webview.isEmbed()
                && !configArrayContains(curCompletedConfigArray, webview.getConfigItem(), false)) {
            IConfigItem config = webview.getConfigItem();
            PopLayerLog.Logi("EventManager.embedCheck,find embed poplayer.config uuid:{%s}", config.getUuid());
            curCompletedConfigArray.add(config);
        }

    }

    /**
     * Re-checks the configs of the unfinished events, refreshes their timers and updates the shown popLayer's config.
     */
    private void updateConfigsAndTimer(final WeakReference<Activity> weakActivity, final List<PopLayer.Event> unFinishedEvents) {
        // Re-evaluates a set of events against the current page: collects their fresh configs,
        // refreshes the shown layer's config if it is among them, then pops the best of the rest.
        PopLayerLog.Logi("EventManager.updateConfigsAndTimer.");

        // Same black-list and page checks as event arrival, so a restart never acts on a stale
        // page.
        if (mPopLayer.mConfigManager.isInBlackList()) {
            return;
        }

        Activity activity = checkConsistency(weakActivity);
        if (activity == null) {
            return;
        }

        // No events means nothing to re-check, and no layer config is refreshed.
        if (unFinishedEvents == null || unFinishedEvents.size() == 0) {
            return;
        }

        // Gathers the filtered configs of all events; duplicates across events stay, since each
        // carries its own event tag.
        List<IConfigItem> updateConfigs = new ArrayList<>();

        // Each lookup also clears the waiting entries of its event, so configs that no longer
        // match simply drop out of the waiting list.
        for (PopLayer.Event event : unFinishedEvents) {
            List<IConfigItem> list = findAndCheckConfigsByEventAndUpdateCache(activity, event);
            if (list == null || list.size() == 0) {
                continue;
            }
            updateConfigs.addAll(list);
        }


        // The shown layer, if any, may hold an older copy of its config; a copy with the same uuid
        // in the fresh results replaces it.
        PenetrateWebViewContainer webview = findPopLayerWebViewIfExist(activity);
        if (webview != null) {
            IConfigItem nowConfig = webview.getConfigItem();
            if (nowConfig == null) {
                return;
            }

            List<IConfigItem> checkConfigs = null;

            // Relies on Event equality: if the layer's event was re-checked above, its results are
            // reused instead of asking the config manager again.
            if (unFinishedEvents.contains(webview.getPopLayerEvent())) {
                checkConfigs = updateConfigs;
            } else {
                // Otherwise the layer's own event is checked on its own; these configs are not
                // filtered against the shown list, which lets the layer's current config be found.
                checkConfigs = mPopLayer.mConfigManager.findAndCheckConfigItemsAndStartTimer(webview.getPopLayerEvent(), activity);
            }

            // Matched by uuid only, because the fresh copy may carry a different event object.
            IConfigItem updateConfig = findFromConfigArray(checkConfigs, nowConfig, false);

            if (updateConfig != null) {
                webview.setConfigItem(updateConfig);
                // Keeps the shown list in step so later filtering sees the refreshed copy instead
                // of the old one.
                if (curCompletedConfigArray.contains(nowConfig)) {
                    curCompletedConfigArray.remove(nowConfig);
                    curCompletedConfigArray.add(updateConfig);
                }
            }
        }

        // The refreshed layer config is not removed from the list, but the shown list already
        // holds it, and a layer is still on the page, so it is not added twice.
        openPopLayerAndUpdateConfigArrayStatus(activity, updateConfigs);
    }

    /**
     * Returns the first item with the same uuid, and when needCheckEvent is set also an equal
     * event; an empty or null array gives null.
     */
    private IConfigItem findFromConfigArray(List<IConfigItem> array, IConfigItem config, boolean needCheckEvent) {
        if (array == null || array.size() == 0) {
            return null;
        }

        for (int i = 0, len = array.size(); i < len; i++) {
            if (array.get(i).getUuid().equals(config.getUuid())
                    && (!needCheckEvent || array.get(i).getEvent().equals(config.getEvent()))) {
                return array.get(i);
            }
        }

        return null;
    }

    /**
     * True when a match exists under the same uuid and optional event rule.
     */
    private boolean configArrayContains(List<IConfigItem> array, IConfigItem config, boolean needCheckEvent) {
        return findFromConfigArray(array, config, needCheckEvent) != null;
    }

    /**
     * 根据需求展示弹层；更新completed和uncomplete队列 并且在弹层中更新配置和定时器
     */
    void openPopLayerAndUpdateConfigArrayStatus(final Activity activity, final List<IConfigItem> needDisplayConfigs) {
        // Picks one config to show, attaches it, and moves the rest into the waiting list or the
        // shown list.
        PopLayerLog.Logi("EventManager.openPopLayerAndUpdateConfigArrayStatus.");

        // An empty input leaves both lists untouched, even the shown-config bookkeeping.
        if (needDisplayConfigs == null || needDisplayConfigs.size() == 0) {
            PopLayerLog.Logi("EventManager.openPopLayerAndUpdateConfigArrayStatus.needDisplayConfigs is empty.");
            return;
        }

        IConfigItem chooseConfig = null;
        // With a layer already on the page only a force-pop config can win, and only by outranking
        // the shown one; otherwise the highest priority wins outright.
        PenetrateWebViewContainer webview = findPopLayerWebViewIfExist(activity);
        if (webview != null) {
            chooseConfig = getHighestPriorityWithForcePopConfigInArrayAndCloseCurrentPopLayerIfNeeded(
                    needDisplayConfigs, webview, activity);
        } else {
            chooseConfig = getHighestPriorityConfigInArray(needDisplayConfigs);
        }

        if (chooseConfig != null) {
            // Removed first so the chosen config is not also queued as waiting by the status
            // update below.
            needDisplayConfigs.remove(chooseConfig);
            // addWebViewIfNeed
            addWebViewWithConfig(activity, chooseConfig, chooseConfig.getEvent());
        }
        // Runs even when nothing was chosen, so every enqueue-flagged loser still joins the
        // waiting list.
        updateConfigArrayStatus(chooseConfig, needDisplayConfigs);
    }

    /**
     * open a popLayer
     */
    public void reopenPopLayer(Activity activity) {
        // Shows the next waiting config, for example after the current layer closes; errors are
        // logged and swallowed so the caller is never interrupted.
        try {
            if (curUnfinishedConfigArray.size() == 0) {
                PopLayerLog.Logi("EventManager.reopenPopLayer.no config left.");
                return;
            }
            // Only waiting configs that still pass the optional validity check for their own event
            // and this activity are offered again; the rest are dropped.
            List<IConfigItem> needDisplayConfigs = new ArrayList<IConfigItem>();
            for (IConfigItem configItem : curUnfinishedConfigArray) {
                if (mPopLayer.mConfigManager.isValidConfigItemOptional(configItem.getEvent(), configItem, activity, mPopLayer
                        , true)) {
                    needDisplayConfigs.add(configItem);
                }
            }
            // The list is emptied before reopening because the status update adds the losers back,
            // and a config left in it would appear twice.
            curUnfinishedConfigArray.clear();
            openPopLayerAndUpdateConfigArrayStatus(activity, needDisplayConfigs);
        } catch (Exception e) {
            PopLayerLog.dealException("EventManager.reopenPopLayer.error", e);
            e.printStackTrace();
        }
    }

    /**
     * Asks the config manager for configs valid for this event, which also starts their timers,
     * tags each with the event, and returns those not yet shown for the same uuid and event;
     * returns null when nothing matched.
     */
    private List<IConfigItem> findAndCheckConfigsByEventAndUpdateCache(Activity curActivity, PopLayer.Event event) {
        List<IConfigItem> newConfigs = mPopLayer.mConfigManager.findAndCheckConfigItemsAndStartTimer(event, curActivity);
        if (newConfigs == null || newConfigs.size() == 0) {
            return null;
        }

        // The event tag is what later lets waiting entries, restarts and duplicate checks tell the
        // same config under different events apart.
        for (IConfigItem tempConfig : newConfigs) {
            tempConfig.setEvent(event);
        }

        // Waiting entries of this event are replaced by the fresh results, so a config that no
        // longer matches is not reopened later.
        if (curUnfinishedConfigArray.size() > 0) {
            //移除所有unfinish队列中跟event匹配的config
            List<IConfigItem> removeArray = new ArrayList<>();
            for (int i = 0; i < curUnfinishedConfigArray.size(); i++) {
                if (curUnfinishedConfigArray.get(i).getEvent().equals(event)) {
                    removeArray.add(curUnfinishedConfigArray.get(i));
                }
            }
            curUnfinishedConfigArray.removeAll(removeArray);
        }

        // 过滤掉已弹过的config
        List<IConfigItem> chooseConfigs = new ArrayList<IConfigItem>();
        // Collects the configs to drop rather than removing during the loop, which would break
        // iteration; the result may be empty but not null.
        for (IConfigItem configItem : newConfigs) {
            if (configArrayContains(curCompletedConfigArray, configItem, true)) {
                chooseConfigs.add(configItem);
            }
        }
        newConfigs.removeAll(chooseConfigs);

        return newConfigs;
    }

    /**
     * Linear scan keeping the first index with the strictly highest priority; ties go to the
     * earlier config, so priorities 3, 5, 5 choose index 1.
     */
    private IConfigItem getHighestPriorityConfigInArray(List<IConfigItem> needDisplayConfigs) {
        int chooseIndex = -1;
        int maxPriority = -1;
        for (int i = 0; i < needDisplayConfigs.size(); i++) {
            int tempPriority = needDisplayConfigs.get(i).getPriority();
            if (tempPriority > maxPriority) {
                maxPriority = tempPriority;
                chooseIndex = i;
            }
        }
        IConfigItem chooseConfig = null;
        // Priorities of -1 or below never beat the start value, so a list of only such configs
        // gives null.
        if (chooseIndex >= 0) {
            chooseConfig = needDisplayConfigs.get(chooseIndex);
        }

        PopLayerLog.Logi("[choose]EventManager.checkPopRegulation.webview exist.chooseConfig{%s}", chooseConfig != null ? chooseConfig.getUuid() : null);

        return chooseConfig;
    }

    /**
     * if 'forcePopConfig !=null' means need close preLayer
     */
    private IConfigItem getHighestPriorityWithForcePopConfigInArrayAndCloseCurrentPopLayerIfNeeded(
            List<IConfigItem> needDisplayConfigs, PenetrateWebViewContainer opreateWebview, Activity tempActivity) {
        // Only configs flagged to force pop are candidates; the highest priority among them is
        // chosen, ties going to the earlier one.
        int chooseForcePopIndex = -1;
        int maxForcePopPriority = -1;
        for (int i = 0; i < needDisplayConfigs.size(); i++) {
            if (needDisplayConfigs.get(i).forcePopRespectingPriority()) {
                int tempPriority = needDisplayConfigs.get(i).getPriority();
                if (tempPriority > maxForcePopPriority) {
                    maxForcePopPriority = tempPriority;
                    chooseForcePopIndex = i;
                }
            }
        }
        IConfigItem forcePopConfig = null;
        if (chooseForcePopIndex >= 0) {
            forcePopConfig = needDisplayConfigs.get(chooseForcePopIndex);
        }
        PopLayerLog.Logi("EventManager.checkPopRegulation.webview exist.forcePopConfig{%s}", forcePopConfig == null ? null : forcePopConfig
                .getUuid());
        // A force-pop config replaces the shown layer only with a strictly higher priority; at
        // equal priority the shown layer stays and null is returned.
        if (forcePopConfig != null) {
            try {
                // Reads the shown config through the static reference to the last created
                // container; any failure here is logged, and the candidate is kept.
                IConfigItem nowConfig = weakWebViewContainer.get().getConfigItem();
                if (forcePopConfig.getPriority() > nowConfig.getPriority()) {
                    opreateWebview.removeMe(true);
                } else {
                    PopLayerLog.Logi("EventManager.checkPopRegulation.webview exist.remove fail:{pre:{%s,priority:%s},new:{%s,priority:%s}}.",
                            nowConfig.getUuid(), nowConfig.getPriority(), forcePopConfig.getUuid(), forcePopConfig.getPriority());
                    // Clearing the candidate here also skips the re-queue step below, since
                    // nothing was replaced.
                    forcePopConfig = null;
                }
            } catch (Throwable t) {
                PopLayerLog.dealException("EventManager.checkPopRegulation.error.", t);
            }
        }

        // the replaced config is queued again, or its timer is rescheduled
        if (forcePopConfig != null) {
            // The config of the layer just replaced is given another chance: queued again if it
            // still matches now, or its timer rescheduled if only its time window is off.
            IConfigItem dropItem = opreateWebview.getConfigItem();
            // Configs without the enqueue flag are simply dropped once replaced.
            if (dropItem.enqueue()) {
                // check config is valid now by time in targets triggered
                if (mPopLayer.mConfigManager.isValidConfigItemOptional(
                        dropItem.getEvent(), dropItem, tempActivity, mPopLayer, false)) {
                    // Valid and within its time: it leaves the shown list and waits, so
                    // reopenPopLayer can show it after the new layer closes.
                    if (mPopLayer.mConfigManager.checkTimeIsMatch(dropItem.getEvent(), dropItem)) {
                        PopLayerLog.Logi("EventManager.config.enqueue{%s}", forcePopConfig == null ? null : dropItem
                                .getUuid());
                        curCompletedConfigArray.remove(dropItem);
                        curUnfinishedConfigArray.add(dropItem);
                    } else {
                        // just reschedule
                        if (mPopLayer.mConfigManager.checkConfigIfNeedStartTimer(dropItem.getEvent(), dropItem)) {
                            // The timer API takes a list, so the single config is wrapped in a
                            // one-item list.
                            List<IConfigItem> realAddedInList = new ArrayList<IConfigItem>();
                            realAddedInList.add(dropItem);
                            mPopLayer.mConfigManager.rescheduleTimer(dropItem.getEvent(), realAddedInList);
                            PopLayerLog.Logi("EventManager.config.enqueue{%s},but is not valid config-time not match.", forcePopConfig == null ? null :
                                    dropItem.getUuid());
                        }
                    }
                } else {
                    // Configs that fail validity for their event and page are neither queued nor
                    // rescheduled.
                    PopLayerLog.Logi("EventManager.config.enqueue{%s},but is not valid config-time not match.", forcePopConfig == null ? null : dropItem
                            .getUuid());
                }
            }
        }

        // Null means no layer change is needed; otherwise the caller shows this config in place of
        // the removed one.
        return forcePopConfig;
    }

    /**
     * real add WebView,fetchUrl
     */
    private void addWebViewWithConfig(final Activity activity, IConfigItem neededConfig, PopLayer.Event event) {

        // Builds the container, web view and settings for one config and attaches it full screen
        // over the page's window.
        PopLayerLog.Logi("EventManager.addWebViewWithConfig.config:{%s}.", neededConfig.getUuid());

        // Skips the popup when touch exploration is on and the layer lets touches through, so the
        // config is still recorded as shown by the caller.
        if (abortByBlindFunction(neededConfig)) {
            return;
        }

        /**
         * check already exist
         */
        PenetrateWebViewContainer webViewContainer = findPopLayerWebViewIfExist(activity);
        // At most one layer per page, since lookups go by a single fixed view id.
        if (webViewContainer != null) {
            PopLayerLog.Loge("EventManager.addWebViewWithConfig.return.alreadyExist.?activity=" + activity);
            return;
        }

        /**
         * create webView
         */
        Window window = null;

        // Starts invisible; the container shows itself later, or at once below when debugging
        // forces display.
        webViewContainer = new PenetrateWebViewContainer(activity);
        webViewContainer.setId(R.id.poplayer_penetrate_webview_container_id);
        webViewContainer.setVisibility(View.INVISIBLE);

        // The web view comes from the owner's factory, so the config decides what gets built.
        IWVWebView wvwebview = mPopLayer.mFaceAdapter.buildWebView(activity, neededConfig);
        // this is for js judge
        String format = "\"PopLayer/%s\"";
        // Defines a read-only window property holding the quoted string PopLayer/ plus the library
        // version, which page scripts can read to detect they run inside this layer.
        wvwebview.loadUrl(
                String.format("javascript:(function () {Object.defineProperty(window,'_ua_popLayer',{value:%s});}());",
                        String.format(format, mPopLayer.getVersion())));
        webViewContainer.setWebView(wvwebview);
        // The modal threshold from 0 to 1 becomes an alpha from 0 to 255, truncated; 0.5 gives
        // 127.
        webViewContainer.setPenetrateAlpha((int) (neededConfig.getModalThreshold() * 255.0));
        // The embed flag decides whether later page changes remove this layer.
        webViewContainer.setEmbed(neededConfig.isEmbed());
        webViewContainer.setConfigItem(neededConfig);
        webViewContainer.setPopLayerEvent(event);
        webViewContainer.setActivity(activity);
        webViewContainer.setEventManager(this);
        // Replaces the static link so force-pop checks compare against this new layer.
        weakWebViewContainer = new WeakReference<>(webViewContainer);

        // Child activities may attach to their parent's window when allowed, matching the lookup
        // in findPopLayerWebViewIfExist.
        if (PopLayer.sAllowPopOnParentActivity && activity.isChild() && activity.getParent() instanceof Activity) {
            window = activity.getParent().getWindow();
        } else {
            window = activity.getWindow();
        }
        // Added on top of the existing content and raised to the front so it covers the page.
        window.addContentView(webViewContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        webViewContainer.bringToFront();

        // Config-specific styling is applied only after the view is attached.
        mPopLayer.mConfigManager.customizePopLayerByConfig(activity, neededConfig, webViewContainer);

        // Notifies the owner, which can react to the popped layer; called before forced display.
        mPopLayer.onPopped(activity, neededConfig, webViewContainer, event);

        if (PLDebug.isForceDisplay(neededConfig)) {
            webViewContainer.displayMe();
        }
        PopLayerLog.Logi("EventManager.addWebViewWithConfig.success." + "uuid{%s}.attachToActivity{%s}.loadUrl{%s}.use{%s}", neededConfig
                .getUuid(), activity, neededConfig.getUrl(), wvwebview.getClass().getName());
    }

    /**
     * dispatch {@link PopLayer.Event}
     */
    void dispatchEvent(final PopLayer.Event event, final long delayMillis, final int operation) {
        // Events are normalised first, so the dispatch manager only ever sees query-free URIs with
        // a source that matches their scheme.
        final PopLayer.Event realHandledEvent = preprocessEventIfNeed(event);
        mDispatchManager.dispatchEvent(realHandledEvent, delayMillis, operation);
    }

    /**
     * remove not started events of the given type from the queue
     */
    void removeNotStartedEventsByType(int operation) {
        // Passes the type straight through; -1 is what page switches use.
        mDispatchManager.removeNotStartedEventsByType(operation);
    }

    private void updateConfigArrayStatus(IConfigItem popConfigItem, List<IConfigItem> waitingList) {
        // The size test always holds for a non-null list; passing the waiting list itself returns
        // at once, before the popped config is recorded.
        if (null != waitingList && waitingList.size() >= 0) {
            if (waitingList == curUnfinishedConfigArray) {
                return;
            } else {
                // 更新待弹出队列；
                for (int i = 0; i < waitingList.size(); i++) {
                    IConfigItem tempConfig = waitingList.get(i);
                    // Only configs that allow queuing are kept for later; the others are dropped
                    // for this page.
                    if (tempConfig.enqueue()) {
                        curUnfinishedConfigArray.add(tempConfig);
                    }
                }
            }
        }
        // The popped config joins the shown list, which filters repeats of the same uuid and
        // event.
        if (popConfigItem != null) {//最高优先级,更新到已完成队列;
            curCompletedConfigArray.add(popConfigItem);
        }

        printCurrentArrayStatus();
    }

    /**
     * Re-runs every event that still has waiting configs, plus the last page-switch event, against
     * the current page.
     */
    void restartUnfinishEvent() {

        if (getCurrentActivity() == null) {
            return;
        }

        // A set removes repeated events, relying on Event's own equality.
        Set<PopLayer.Event> eventsSet = new HashSet<PopLayer.Event>();
        for (IConfigItem configItem : curUnfinishedConfigArray) {
            if (configItem.getEvent() != null) {
                eventsSet.add(configItem.getEvent());
            }
        }

        // Added even if nothing waits, so configs whose time window has since opened can pop for
        // the current page.
        if (currentPageSwitchEvent != null) {
            eventsSet.add(currentPageSwitchEvent);
        }

        List<PopLayer.Event> restartEvents = new ArrayList<PopLayer.Event>(eventsSet);

        updateConfigsAndTimer(mCurrentActivity, restartEvents);
    }

    private PopLayer.Event preprocessEventIfNeed(PopLayer.Event event) {
        // The URI is assumed non-null here; indexOf gives -1 when there is no query.
        int pos = event.uri.indexOf('?');
        boolean useOriginUri = -1 == pos ? true : false;
        String clearUrl = useOriginUri ? event.uri : event.uri.substring(0, pos);
        int correctSource = event.uri.startsWith("poplayer://") ? 1 : 2;
        boolean useOriginSource = (correctSource == event.source);
        return useOriginUri && useOriginSource ? event : new PopLayer.Event(useOriginUri ? event.uri : clearUrl, event.param, correctSource);
    }

    private boolean isManaulPopup(Activity activity) {
        // Either the class annotation or the owner's list of class names makes a page manual-only.
        PopLayer.PopupOnlyManually popOnly = activity.getClass().getAnnotation(PopLayer.PopupOnlyManually.class);
        boolean matched = mPopLayer.mActivitiesMustBroadcastPop.contains(activity.getClass().getName());

        PopLayerLog.Logi("EventManager.isManaulPopup?contains=%s&popupOnlyManually=%s", matched, popOnly);

        return matched || popOnly != null;
    }

    private boolean isAllowedPopupFromFragmentNotice(Activity activity) {
        // Looks only at the activity class itself, via its annotation.
        PopLayer.PopupAllowedFromFragment popup = activity.getClass().getAnnotation(PopLayer.PopupAllowedFromFragment.class);

        return popup != null;
    }

    private boolean abortByBlindFunction(IConfigItem neededConfig) {
        // With no accessibility service nothing is blocked.
        AccessibilityManager am = (AccessibilityManager) mContext
                .getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (am != null) {
            boolean enabled = am.isTouchExplorationEnabled();
            // Any threshold below 1, such as 0.3, lets touches pass to the page, which is the case
            // blocked while touch exploration is on.
            boolean penetrated = neededConfig.getModalThreshold() < 1?true:false;

            PopLayerLog.Logi("EventManager.abortByBlindFunction.enabled{%s}&penetrated{%s}", enabled, penetrated);

            if (enabled && penetrated) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the activity only when it is still alive and is the current page; otherwise null, so
     * stale events are dropped.
     */
    private Activity checkConsistency(WeakReference<Activity> weakActivity) {
        if (weakActivity == null) {
            PopLayerLog.Logi("EventManager.checkConsistency.return.null=activity");
            return null;
        }

        Activity activityWhenDispatch = weakActivity.get();
        if (activityWhenDispatch == null) {
            PopLayerLog.Logi("EventManager.checkConsistency.return.null=activity");
            return null;
        }

        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            PopLayerLog.Logi("EventManager.checkConsistency.return.null=mCurrentActivity");
            return null;
        }

        // Equality against the current page is what detects that the user moved on between
        // dispatch and handling.
        if (!currentActivity.equals(activityWhenDispatch)) {
            PopLayerLog.Logi("EventManager.checkConsistency.return.currentActivity!=activity");
            activityWhenDispatch = null;
        } else {
            // activityWhenDispatch不变
            PopLayerLog.Logi("EventManager.checkConsistency.success");
        }
        return activityWhenDispatch;
    }

    /**
     * Private mode file in the app's own storage, read and written on each call.
     */
    private SharedPreferences getSharedPreferences() {
        return mContext.getSharedPreferences(SP_POPLAYER, Context.MODE_PRIVATE);
    }

    /**
     * Logs the uuids in both lists, each followed by a comma, for tracing queue changes.
     */
    private void printCurrentArrayStatus() {
        StringBuilder sb = new StringBuilder();

        sb.append("unfinishlist:");
        Iterator<IConfigItem> iterator = curUnfinishedConfigArray.iterator();
        while (iterator.hasNext()) {
            IConfigItem next = iterator.next();
            sb.append(next.getUuid()).append(",");
        }
        sb.append(".");
        sb.append("completelist:");
        Iterator<IConfigItem> iterator2 = curCompletedConfigArray.iterator();
        while (iterator2.hasNext()) {
            IConfigItem next = iterator2.next();
            sb.append(next.getUuid()).append(",");
        }

        PopLayerLog.Logi("EventManager.CurrentArrayStatus {%s}.", sb.toString());
    }

    /**
     * Null when no layer was created yet or it was collected or cleared.
     */
    static PenetrateWebViewContainer getCurrentWebViewContainer() {
        return Utils.getObjectFromWeak(weakWebViewContainer);
    }

    /**
     * Drops the static link, so force-pop checks no longer see the old layer.
     */
    static void clearCurrentWebViewContainer() {
        weakWebViewContainer = null;
        PopLayerLog.Logi("InternalEventManager.clearCurrentWebViewContainer");
    }

    /**
     * Null when no page resumed yet or the page was collected.
     */
    Activity getCurrentActivity() {
        return Utils.getObjectFromWeak(mCurrentActivity);
    }

    /**
     * Reads the stored count for the uuid, or the given default when none is stored.
     */
    int getPopCountsFor(String uuid, int defaultValue) {
        return getSharedPreferences().getInt(uuid, defaultValue);
    }


    /**
     * Read, add one, write: a stored 2 becomes 3 and 3 is returned; a missing entry yields 1.
     */
    int increasePopCountsFor(String uuid) {
        int count = 0;
        SharedPreferences sharedPreferences = getSharedPreferences();
        count = sharedPreferences.getInt(uuid, 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // apply writes asynchronously, while the returned count is available at once.
        edit.putInt(uuid, ++count).apply();
        return count;
    }

    /**
     * Removes every key in the file, not only pop counts of current configs.
     */
    void clearPopCounts() {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.clear().apply();
    }

    /**
     * Looks up the layer by its fixed id on the window it would be attached to; returns null when
     * absent.
     */
    private PenetrateWebViewContainer findPopLayerWebViewIfExist(Activity activity) {
        // Same parent rule as addWebViewWithConfig, so lookups find layers attached to the parent
        // window.
        if (PopLayer.sAllowPopOnParentActivity && activity.isChild() && activity.getParent() instanceof Activity) {
            activity = (Activity) activity.getParent();
        }
        View viewById = activity.getWindow().findViewById(R.id.poplayer_penetrate_webview_container_id);
        return (PenetrateWebViewContainer) viewById;
    }

    /**
     * Mock adapter: each lookup first reads a key from the mock JSON and falls back to the wrapped
     * real adapter; container setup and observers are no-ops.
     */
    static class FakeIConfigAdapter implements IConfigAdapter {

        /**
         * The real adapter is final so stopMock can always restore it, while the JSON can be
         * swapped by startMock.
         */
        public FakeIConfigAdapter(IConfigAdapter adapter, JSONObject config) {
            mAdapter = adapter;
            mConfig = config;
        }

        public final IConfigAdapter mAdapter;

        public JSONObject mConfig;

        @Override
        public void initializeConfigContainer(Context applicationContext, PopLayer popLayer) {
        }

        @Override
        public void addConfigObserver(Context applicationContext, PopLayer popLayer) {
        }

        @Override
        public String getConfigSet(Context applicationContext) {
            // The whole config set comes from the poplayer_config key; note the fallback value is
            // fetched from the real adapter on every call, even when the key exists.
            return mConfig.optString("poplayer_config", mAdapter.getConfigSet(applicationContext));
        }

        @Override
        public String getConfigItemByUuid(Context applicationContext, String uuid) {
            // Single items are looked up under their uuid as the key, with the real adapter as
            // fallback.
            return mConfig.optString(uuid, mAdapter.getConfigItemByUuid(applicationContext, uuid));
        }

        @Override
        public String getConfigBuildBlackList(Context applicationContext) {
            // The black list comes from the poplayer_black_list key, otherwise from the real
            // adapter.
            return mConfig.optString("poplayer_black_list", mAdapter.getConfigBuildBlackList(applicationContext));
        }

    }

}

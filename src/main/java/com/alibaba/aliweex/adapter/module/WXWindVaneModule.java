/*
 * Bridges Weex script calls into the WindVane JS bridge for one Weex module instance and sends
 * results back through callbacks keyed by instance id and callback id. The constructor registers
 * an event listener and a local broadcast receiver. `call` lazily builds a plugin entry manager,
 * shares it with the receiver, and binds the listener to the current Weex instance. After that,
 * activity results reach the entry manager and events with id 3013 reach the instance as global
 * events. `destroy` clears both bindings and unregisters the listener and receiver.
 */
package com.alibaba.aliweex.adapter.module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.taobao.windvane.jsbridge.WVCallMethodContext;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.taobao.windvane.jsbridge.WVPluginEntryManager;
import android.taobao.windvane.service.WVEventContext;
import android.taobao.windvane.service.WVEventListener;
import android.taobao.windvane.service.WVEventResult;
import android.taobao.windvane.service.WVEventService;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.Destroyable;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.common.WXModuleAnno;

import java.util.HashMap;
import java.util.Map;

public class WXWindVaneModule extends WXModule implements Destroyable {

    /**
     * Relays activity results sent as local broadcasts to the entry manager; it does nothing until
     * `call` has supplied a manager.
     */
    static class ActivityResultReceive extends BroadcastReceiver {

        private WVPluginEntryManager entryManager;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (entryManager != null) {
                // A missing extra yields -1 for both codes.
                int requestCode = intent.getIntExtra("requestCode", -1);
                int resultCode = intent.getIntExtra("resultCode", -1);
                entryManager.onActivityResult(requestCode,
                        resultCode, intent);
            }
        }

        public void setEntryManager(WVPluginEntryManager entryManager) {
            this.entryManager = entryManager;
        }

        public void clearEntryManager() {
            this.entryManager = null;
        }
    }

    /**
     * Turns bridge events into Weex global events for whichever instance was last bound by `call`.
     */
    static class WindVaneEventListener implements WVEventListener {

        private WXSDKInstance sdkInstance;

        @Override
        public WVEventResult onEvent(int eventId, WVEventContext arg1, Object... args) {

            try {

                // Only event id 3013 is handled, and only while an instance is bound; every other
                // event is ignored.
                if (eventId == 3013 && args != null && sdkInstance != null) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    // The third argument is parsed as a JSON object and its top-level entries
                    // become the event payload; with fewer arguments the payload stays empty.
                    if (args.length >= 3) {
                        JSONObject obj = JSON.parseObject(args[2].toString());
                        for (String key : obj.keySet()) {
                            map.put(key, obj.get(key));
                        }
                    }
                    // The second argument is the event name, and null becomes an empty string; any
                    // exception here is swallowed.
                    sdkInstance.fireGlobalEventCallback(args[1] == null ? "" : args[1].toString(), map);
                }
            } catch (Exception e) {
            }

            // Null is returned in every case, so this listener hands no result back to the event
            // service.
            return null;
        }

        public void setInstance(WXSDKInstance instance) {
            this.sdkInstance = instance;
        }

        public void clearInstance() {
            this.sdkInstance = null;
        }
    }

    private WVPluginEntryManager mEntryManager;
    private ActivityResultReceive mActivityResultReceive = new ActivityResultReceive();
    private WindVaneEventListener mEventListener = new WindVaneEventListener();

    /**
     * Listener and receiver are registered at construction, before any instance is bound, and stay
     * registered until `destroy`.
     */
    public WXWindVaneModule() {
        WVEventService.getInstance().addEventListener(mEventListener);
        LocalBroadcastManager.getInstance(com.taobao.weex.b.getApplication())
                .registerReceiver(mActivityResultReceive, new IntentFilter("actionActivityResult"));
    }

    @WXModuleAnno
    public void call(String paramString, String callbackId) {
        if (mWXSDKInstance != null && mWXSDKInstance.getContext() != null &&
                !TextUtils.isEmpty(paramString)) {

            // The manager is created once, on the first valid call, using that call's context, and
            // is then reused.
            if (mEntryManager == null) {
                mEntryManager = new WVPluginEntryManager(mWXSDKInstance.getContext(), null);
                mActivityResultReceive.setEntryManager(mEntryManager);
            }

            if (mEventListener != null) {
                // Rebinding on each call lets events follow the instance that made the latest
                // call.
                mEventListener.setInstance(mWXSDKInstance);
            }

            // 解析参数
            WVCallMethodContext lightAppcontext = new WVCallMethodContext();
            JSONObject json = JSON.parseObject(paramString);
            // If parsing yields null, the context's object, method and params stay unset, yet the
            // call is still dispatched.
            if (json != null) {
                lightAppcontext.objectName = json.getString("class");
                lightAppcontext.methodName = json.getString("method");
                lightAppcontext.params = json.getString("data");
            }

            // The same callback kind is passed for both result slots, each routed by instance id
            // and `callbackId`.
            WVJsBridge.getInstance().exCallMethod(
                    mEntryManager,
                    lightAppcontext,
                    new WindVaneCallback(mWXSDKInstance.getInstanceId(), callbackId),
                    new WindVaneCallback(mWXSDKInstance.getInstanceId(), callbackId));
        }
    }

    @Override
    public void destroy() {

        // The entry manager is detached but kept in the module field.
        if (mActivityResultReceive != null) {
            mActivityResultReceive.clearEntryManager();
        }

        if (mEventListener != null) {
            mEventListener.clearInstance();
            WVEventService.getInstance().removeEventListener(mEventListener);
        }
        // Undoes the receiver registration made in the constructor.
        LocalBroadcastManager.getInstance(com.taobao.weex.b.getApplication()).unregisterReceiver(mActivityResultReceive);
    }
}

/*
 * Exposes methods that a Weex page running inside the video player can call. Each exposed method
 * casts the shared mWXSDKInstance to DWWXSDKInstance and forwards the call to it, to its
 * DWContext, to the context's IctTmpCallback or hive adapter, or to the global event adapter.
 * Replies go back to the page through WXBridgeManager.callback, using the instance id and the
 * page's callbackID, usually as a JSON string. Several methods are throttled through
 * ignoreCallOrNot, which shares the lastCallWXTime cache keyed by method name.
 */
package com.taobao.avplayer.component.weex.module;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.taobao.avplayer.DWContext;
import com.taobao.avplayer.DWGlobalAdapters;
import com.taobao.avplayer.DWSdkInfo;
import com.taobao.avplayer.DWVideoScreenType;
import com.taobao.avplayer.IctTmpCallback;
import com.taobao.avplayer.IctWXCmpUtilsCallback;
import com.taobao.avplayer.component.weex.DWWXSDKInstance;
import com.taobao.avplayer.core.IDWObject;
import com.taobao.avplayer.event.DWEventCallback;
import com.taobao.avplayer.event.DWEventResult;
import com.taobao.avplayer.event.DWEventSubscriber;
import com.taobao.avplayer.playercontrol.hiv.IHivEventAdapter;
import com.taobao.avplayer.util.DWScreenUtils;
import com.taobao.taobaoavsdk.util.AVLog;
import com.taobao.weex.bridge.WXBridgeManager;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.common.WXModuleAnno;

import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DWInstanceModule extends WXModule implements IDWObject {

    /**
     * Holds the time of the last accepted call for each throttled method name. Six names use it,
     * which is under the LRU capacity of 16, so those entries are not evicted by one another.
     */
    LruCache<String, Long> lastCallWXTime = new LruCache<>(16);

    @WXModuleAnno
    public void invisibale() {
        // Hides the instance through gone(); visible() below is its counterpart.
        DWWXSDKInstance wxSDKInstance = ((DWWXSDKInstance) mWXSDKInstance);
        wxSDKInstance.gone();
    }

    @WXModuleAnno
    public void visible() {
        DWWXSDKInstance wxSDKInstance = ((DWWXSDKInstance) mWXSDKInstance);
        wxSDKInstance.visible();
    }

    @WXModuleAnno
    public void toast(String param) {
        // These defaults remain if param is empty or fails to parse. The empty content then makes
        // the method return before anything is shown.
        String content = "";
        int duration = 0;
        String isFullScreen = "false";
        if (!TextUtils.isEmpty(param)) {
            try {
                // The parameter arrives URL-encoded. It is decoded as UTF-8 before JSON parsing,
                // and any decode or parse exception is only logged.
                String decode = URLDecoder.decode(param, "utf-8");
                JSONObject jsonObject = new JSONObject(decode);
                content = jsonObject.optString("message");
                // optInt yields 0 when "duration" is absent, which later selects the short toast
                // length.
                duration = jsonObject.optInt("duration");
                isFullScreen = jsonObject.optString("isFullScreen");
            } catch (Exception e) {
                AVLog.e("[DWInstanceModule] alert param parse error " + AVLog.getStackTrace(e));
            }
        }
        if (TextUtils.isEmpty(content)) {
            AVLog.e("[DWInstanceModule] toast param parse is null ");
            return;
        }

        // The player's own toast is used when a DWContext exists and either the page did not pass
        // "false"-overriding full-screen intent or the player is currently in portrait or
        // landscape full screen. For example, isFullScreen "true" on a normal-size player skips
        // this branch and falls through to a system Toast.
        if (((DWWXSDKInstance) mWXSDKInstance).mDWContext != null && (
            isFullScreen.equals("false")
                || ((DWWXSDKInstance) mWXSDKInstance).mDWContext.screenType()
                == DWVideoScreenType.PORTRAIT_FULL_SCREEN
                || ((DWWXSDKInstance) mWXSDKInstance).mDWContext.screenType()
                == DWVideoScreenType.LANDSCAPE_FULL_SCREEN
        )) {
            ((DWWXSDKInstance) mWXSDKInstance).mDWContext.showToast(content);
            return;
        }

        // A duration of 3 or less gives LENGTH_SHORT, and anything larger gives LENGTH_LONG. For
        // example, 5 gives long and 0 gives short.
        int showDuration = duration <= 3 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG;
        Toast toast = Toast.makeText(mWXSDKInstance.getContext(), content, showDuration);
        // Centers the system toast instead of using its default bottom position.
        toast.setGravity(Gravity.CENTER, 0, 0);

        toast.show();
    }

    @WXModuleAnno
    public void syncData(String data) {
        // Passes the page's data string to the instance unchanged.
        DWWXSDKInstance wxSDKInstance = ((DWWXSDKInstance) mWXSDKInstance);
        wxSDKInstance.syncData(data);
    }

    @WXModuleAnno
    public void getConfig(final String callbackID) {
        // Starts with the SDK version and portrait screen size, with the numbers converted to
        // strings.
        final Map<String, String> result = new HashMap<>();
        result.put("sdkVersion", DWSdkInfo.VERSION);
        result.put("width", Integer.toString(DWScreenUtils.getPortraitScreenWidth()));
        result.put("height", Integer.toString(DWScreenUtils.getPortraitScreenHeight()));

        DWWXSDKInstance wxSDKInstance = ((DWWXSDKInstance) mWXSDKInstance);
        Map<String, String> resultMap = wxSDKInstance.getInteractiveConfigs();
        // Interactive configs are merged after the defaults, so a config key such as "width"
        // replaces the screen value.
        for (Map.Entry<String, String> entry : resultMap.entrySet()) {
            result.put(entry.getKey(), entry.getValue());
        }

        WXBridgeManager.getInstance().callback(mWXSDKInstance.getInstanceId(), callbackID,
            JSON.toJSONString(result));
    }

    @WXModuleAnno
    public void likeVideo(boolean isLike, final String callbackID) {
        final Map<String, String> resultMap = new HashMap<>();
        DWWXSDKInstance wxSDKInstance = ((DWWXSDKInstance) mWXSDKInstance);
        // The result map is shared by both outcomes. The page receives {"result":"success"} or
        // {"result":"failure"} under its callbackID once the event finishes.
        wxSDKInstance.likeVideoOrNot(isLike, new DWEventCallback() {
            @Override public void onEventComplete(DWEventResult dwEventResult,
                DWEventSubscriber dwEventSubscriber) {
                resultMap.put("result", "success");
                WXBridgeManager.getInstance()
                    .callback(mWXSDKInstance.getInstanceId(), callbackID, JSON.toJSONString(resultMap));
            }

            @Override public void onEventException(DWEventSubscriber dwEventSubscriber) {
                resultMap.put("result", "failure");
                WXBridgeManager.getInstance()
                    .callback(mWXSDKInstance.getInstanceId(), callbackID, JSON.toJSONString(resultMap));
            }
        });

    }

    @WXModuleAnno
    public void sendDanma(final String callbackID) {

        final Map<String, String> resultMap = new HashMap<>();
        ((DWWXSDKInstance) mWXSDKInstance).sendDanma(new DWEventCallback() {
            @Override public void onEventComplete(DWEventResult dwEventResult,
                DWEventSubscriber dwEventSubscriber) {
                resultMap.put("result", "success");
                WXBridgeManager.getInstance()
                    .callback(mWXSDKInstance.getInstanceId(), callbackID, JSON.toJSONString(resultMap));
            }

            @Override public void onEventException(DWEventSubscriber dwEventSubscriber) {
                resultMap.put("result", "failure");
                WXBridgeManager.getInstance()
                    .callback(mWXSDKInstance.getInstanceId(), callbackID, JSON.toJSONString(resultMap));
            }
        });

    }

    @WXModuleAnno
    public void addFollow(final String callbackID) {
        // Calls within 500 ms of the last accepted addFollow are dropped, and the page gets no
        // reply for them.
        if (ignoreCallOrNot("addFollow")) {
            return;
        }
        final Map<String, String> resultMap = new HashMap<>();
        IctTmpCallback callback = ((DWWXSDKInstance) mWXSDKInstance).mDWContext.getIctTmpCallback();
        // When an IctTmpCallback is installed, it takes over and receives the instance and
        // callback ids so it can answer the page itself. The DWEventCallback path below then does
        // not run.
        if (callback != null) {
            callback.addFollow(mWXSDKInstance.getInstanceId(), callbackID);
            return;
        }
        ((DWWXSDKInstance) mWXSDKInstance).addFollow(new DWEventCallback() {
            @Override public void onEventComplete(DWEventResult dwEventResult,
                DWEventSubscriber dwEventSubscriber) {
                resultMap.put("result", "success");
                WXBridgeManager.getInstance()
                    .callback(mWXSDKInstance.getInstanceId(), callbackID, JSON.toJSONString(resultMap));
            }

            @Override public void onEventException(DWEventSubscriber dwEventSubscriber) {
                resultMap.put("result", "failure");
                WXBridgeManager.getInstance()
                    .callback(mWXSDKInstance.getInstanceId(), callbackID, JSON.toJSONString(resultMap));
            }
        });
    }

    @WXModuleAnno
    public void share(int scene, int displayStyle, int shareFrom) {
        // Throttled per name. No reply is sent, and the call is forwarded only when an
        // IctTmpCallback is present.
        if (ignoreCallOrNot("share")) {
            return;
        }
        IctTmpCallback callback = ((DWWXSDKInstance) mWXSDKInstance).mDWContext.getIctTmpCallback();
        if (callback != null) {
            callback.share(scene, displayStyle, shareFrom);
        }
    }

    @WXModuleAnno
    public void showAllInteractiveCmp(boolean visible) {
        // Without an IctTmpCallback the request is dropped silently; the same holds for openVideo
        // and openBackCover.
        IctTmpCallback callback = ((DWWXSDKInstance) mWXSDKInstance).mDWContext.getIctTmpCallback();
        if (callback != null) {
            callback.showAllInteractiveCmp(visible);
        }
    }

    @WXModuleAnno
    public void openVideo(int result, int reason) {
        IctTmpCallback callback = ((DWWXSDKInstance) mWXSDKInstance).mDWContext.getIctTmpCallback();
        if (callback != null) {
            callback.openVideo(result, reason);
        }
    }

    @WXModuleAnno
    public void openBackCover(int result) {
        IctTmpCallback callback = ((DWWXSDKInstance) mWXSDKInstance).mDWContext.getIctTmpCallback();
        if (callback != null) {
            callback.openBackCover(result);
        }
    }

    @WXModuleAnno
    public void getUTParams(final String callbackID) {
        // Serializes the UT parameter map from the instance as the reply.
        Map<String, String> params = ((DWWXSDKInstance) mWXSDKInstance).getUTParams();

        WXBridgeManager.getInstance()
            .callback(mWXSDKInstance.getInstanceId(), callbackID, JSON.toJSONString(params));
    }

    @WXModuleAnno
    public void openUrlAction(String url) {
        // Null and empty URLs are both ignored.
        if (!TextUtils.isEmpty(url)) {
            DWContext dwContext = ((DWWXSDKInstance) mWXSDKInstance).mDWContext;
            dwContext.getDWEventAdapter().openUrl(url);
        }
    }

    @WXModuleAnno
    public void openWebViewLayer(String url) {
        // Only null is rejected here, so an empty string is still passed to the event adapter.
        if (url == null) {
            return;
        }
        DWContext dwContext = ((DWWXSDKInstance) mWXSDKInstance).mDWContext;
        dwContext.getDWEventAdapter().openWebViewLayer(mWXSDKInstance, url);
    }

    @WXModuleAnno
    public void closeAction() {
        DWWXSDKInstance wxSDKInstance = ((DWWXSDKInstance) mWXSDKInstance);
        wxSDKInstance.close();
    }

    @WXModuleAnno
    public void addCart(Map<String, String> data) {
        // Uses the global event adapter rather than the DWContext one, and returns without effect
        // if the data or that adapter is null.
        if (data == null || DWGlobalAdapters.mDWEventAdapter == null) {
            return;
        }
        DWGlobalAdapters.mDWEventAdapter.addCart(mWXSDKInstance, data);
    }

    @WXModuleAnno
    public void pauseVideo() {
        Log.d("IctLog", "pauseVideo");
        // Pause and play are throttled under separate names. A pause followed by a play 100 ms
        // later therefore both run, while a second pause within 500 ms is dropped.
        if (ignoreCallOrNot("pauseVideo")) {
            return;
        }
        DWContext dwContext = ((DWWXSDKInstance) mWXSDKInstance).mDWContext;
        // Both the context and its video may be absent, for example before the player is bound, so
        // both are checked before pausing.
        if (dwContext != null && dwContext.getVideo() != null) {
            dwContext.getVideo().pauseVideo();
        }
    }

    @WXModuleAnno
    public void playVideo() {
        Log.d("IctLog", "playVideo");
        if (ignoreCallOrNot("playVideo")) {
            return;
        }
        DWContext dwContext = ((DWWXSDKInstance) mWXSDKInstance).mDWContext;
        // Same null guards as pauseVideo before starting playback.
        if (dwContext != null && dwContext.getVideo() != null) {
            dwContext.getVideo().playVideo();
        }
    }

    @WXModuleAnno
    public void onWXCmpDismiss(String viewTag) {
        // Only the "timeBox" tag triggers the treasure-dismiss callback. Every call is logged
        // regardless of the tag.
        if (viewTag.equals("timeBox")) {
            IctWXCmpUtilsCallback realWXCmpUtilsCallback =
                ((DWWXSDKInstance) mWXSDKInstance).mDWContext.getWXCmpUtilsCallback();
            if (realWXCmpUtilsCallback != null) {
                realWXCmpUtilsCallback.onTreasureDismiss();
            }
        }
        Log.e("detailweex", "onWXCmpDismiss");
    }

    @WXModuleAnno
    public void closeFullScreenLayer() {
        // Closing is not throttled, while openViewOnFullScreenLayer is, so a close always reaches
        // the adapter when one exists.
        IHivEventAdapter hivEventAdapter =
            ((DWWXSDKInstance) mWXSDKInstance).mDWContext.getHivEventAdapter();
        if (hivEventAdapter != null) {
            hivEventAdapter.closeFullScreenLayer(((DWWXSDKInstance) mWXSDKInstance));
        }
    }

    @WXModuleAnno
    public void openViewOnFullScreenLayer(Map<String, String> viewInfo) {
        // Repeated opens within 500 ms are dropped to avoid stacking duplicate layers from rapid
        // calls.
        if (ignoreCallOrNot("openViewOnFullScreenLayer")) {
            return;
        }
        IHivEventAdapter hivEventAdapter =
            ((DWWXSDKInstance) mWXSDKInstance).mDWContext.getHivEventAdapter();
        if (hivEventAdapter != null) {
            hivEventAdapter.openViewOnFullScreenLayer(((DWWXSDKInstance) mWXSDKInstance), viewInfo);
        }
    }

    @WXModuleAnno
    public void closeWeexViewLayer() {
        // Like closeFullScreenLayer, this close path has no throttle.
        IHivEventAdapter hivEventAdapter =
            ((DWWXSDKInstance) mWXSDKInstance).mDWContext.getHivEventAdapter();
        if (hivEventAdapter != null) {
            hivEventAdapter.closeWXViewLayer(((DWWXSDKInstance) mWXSDKInstance));
        }
    }

    @WXModuleAnno
    public void openWeexViewLayer(Map<String, String> viewInfo) {
        // Throttled separately from openViewOnFullScreenLayer because the key is the method name.
        if (ignoreCallOrNot("openWeexViewLayer")) {
            return;
        }
        IHivEventAdapter hivEventAdapter =
            ((DWWXSDKInstance) mWXSDKInstance).mDWContext.getHivEventAdapter();
        if (hivEventAdapter != null) {
            hivEventAdapter.openWXViewLayer(((DWWXSDKInstance) mWXSDKInstance), viewInfo);
        }
    }

    // Ignores repeated calls of the same method within 500 ms.
    private boolean ignoreCallOrNot(String method) {
        // Example: calls at 1000, 1300 and 1600 ms. The first is recorded. The second is dropped
        // because 300 ≤ 500, and the stored time is not refreshed. The third is accepted because
        // 600 > 500 and becomes the new reference. A gap of exactly 500 ms is still dropped.
        long now = System.currentTimeMillis();
        Long methodTime = lastCallWXTime.get(method);
        // The first call for a name is always accepted and starts its window.
        if (methodTime == null) {
            lastCallWXTime.put(method, now);
            return false;
        }
        if (now - methodTime > 500) {
            lastCallWXTime.put(method, now);
            return false;
        }
        return true;
    }

    @WXModuleAnno
    public void setVideoClickable(String clickable) {
        IctTmpCallback callback = ((DWWXSDKInstance) mWXSDKInstance).mDWContext.getIctTmpCallback();
        if (callback != null) {
            // Only the exact string "true" enables clicking. Null, "TRUE" or any other value
            // disables it.
            if ("true".equals(clickable)) {
                callback.setVideoClickable(true);
            } else {
                callback.setVideoClickable(false);
            }
        }
    }

    @WXModuleAnno
    public void getBizData(final String callbackID) {
        IctTmpCallback callback = ((DWWXSDKInstance) mWXSDKInstance).mDWContext.getIctTmpCallback();
        // No reply is sent when there is no IctTmpCallback or callbackID is null.
        if (callback != null && callbackID != null) {
            final Map<String, String> resultMap = new HashMap<>();
            String result = callback.getBizData();
            // The biz data string is sent as returned, without JSON conversion.
            WXBridgeManager.getInstance().callback(mWXSDKInstance.getInstanceId(), callbackID, result);

        }
    }

    @WXModuleAnno
    public void getNavigationBarHeight(final String callbackID) {
        final Map<String, String> result = new HashMap<>();
        // Stays 0 when no navigation bar is detected or the framework dimension cannot be found.
        int navBarHeight = 0;
        // Uses the activity's base context to read system resources and view configuration.
        Context mContext =
            ((DWWXSDKInstance) mWXSDKInstance).mDWContext.getActivity().getBaseContext();
        if (hasNavBar(mContext)) {
            Resources resources = mContext.getResources();
            // Looks up the framework's navigation bar height dimension by name; getIdentifier
            // returns 0 when it does not exist.
            int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (id > 0) {
                navBarHeight = resources.getDimensionPixelSize(id);
            }
        }

        // The height in pixels is sent as a string inside {"result": ...}.
        result.put("result", String.valueOf(navBarHeight));
        WXBridgeManager.getInstance().callback(mWXSDKInstance.getInstanceId(), callbackID,
            JSON.toJSONString(result));
    }

    /**
     * Checks whether the device shows a navigation bar.
     *
     * @return true if a navigation bar is shown, otherwise false
     */
    public boolean hasNavBar(Context context) {
        // Below API 14 the method reports no navigation bar.
        if (Build.VERSION.SDK_INT >= 14) {
            Resources rs = context.getResources();
            int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
            // When the framework flag is missing, a device without a permanent menu key is assumed
            // to have an on-screen bar.
            if (id == 0) {
                return !ViewConfiguration.get(context).hasPermanentMenuKey();
            }
            boolean hasnav = rs.getBoolean(id);
            // qemu.hw.mainkeys overrides the framework setting: "1" hides, "0" shows the bar
            String sNavBarOverride = getNavBarOverride();
            if ("1".equals(sNavBarOverride)) {
                hasnav = false;
            } else if ("0".equals(sNavBarOverride)) {
                hasnav = true;
            }
            return hasnav;
        }

        return false;
    }

    /**
     * Reads the qemu.hw.mainkeys system property via reflection, or returns null.
     */
    private static String getNavBarOverride() {
        // Stays null below API 19 or when the reflective read fails, and null leaves the framework
        // setting in effect.
        String sNavBarOverride = null;
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                Class c = Class.forName("android.os.SystemProperties");

                // SystemProperties is a hidden class, so its static get(String) is reached by
                // reflection and invoked with a null receiver.
                Method m = c.getDeclaredMethod("get", String.class);
                m.setAccessible(true);
                sNavBarOverride = (String) m.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable e) {
            }
        }
        return sNavBarOverride;
    }
}

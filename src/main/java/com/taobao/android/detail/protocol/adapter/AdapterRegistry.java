/*
 * Keeps one process-wide instance of each adapter interface in static fields, so any caller can
 * fetch an implementation without it being passed around. Each setter simply replaces the stored
 * reference, and each getter returns whatever was last stored, which is null until the matching
 * setter runs. Registering adapters never changes the initialized flag. That flag, like the
 * video-support flag, changes only through its own setter, so the order of registering adapters
 * and calling setInit is left to the caller.
 */
package com.taobao.android.detail.protocol.adapter;

import com.taobao.android.detail.protocol.adapter.core.IActivityAdapter;
import com.taobao.android.detail.protocol.adapter.core.IAppAdapter;
import com.taobao.android.detail.protocol.adapter.core.IImageLoaderAdapter;
import com.taobao.android.detail.protocol.adapter.core.ILimitAdapter;
import com.taobao.android.detail.protocol.adapter.core.ILoginAdapter;
import com.taobao.android.detail.protocol.adapter.core.INavAdapter;
import com.taobao.android.detail.protocol.adapter.core.IShareAdapter;
import com.taobao.android.detail.protocol.adapter.core.IWeAppAdapter;
import com.taobao.android.detail.protocol.adapter.optional.IActionBarMsgAdapter;
import com.taobao.android.detail.protocol.adapter.optional.IConfigAdapter;
import com.taobao.android.detail.protocol.adapter.optional.IDWVideoAdapter;
import com.taobao.android.detail.protocol.adapter.optional.ILocationAdapter;
import com.taobao.android.detail.protocol.adapter.optional.ILogAdapter;
import com.taobao.android.detail.protocol.adapter.optional.ITrackAdapter;

/**
 * 适配器注册器
 */
public class AdapterRegistry {

    /**
     * Stays false until setInit(true) is called; no setter in this class flips it as a side effect
     * of storing an adapter.
     */
    private static boolean initialized = false;

    /**
     * Adapters typed by the core package's interfaces; each starts null, so its getter returns
     * null until the matching setter has run.
     */
    private static IActivityAdapter activityAdapter = null;
    private static IAppAdapter appAdapter = null;
    private static IImageLoaderAdapter imageLoaderAdapter = null;
    private static ILoginAdapter loginAdapter = null;
    private static INavAdapter navAdapter = null;
    private static IShareAdapter shareAdapter = null;
    private static IWeAppAdapter weAppAdapter = null;

    /**
     * The limit adapter (a core interface) and the adapters from the optional package; callers of
     * these getters must cope with null when an integration never registers them.
     */
    private static ILimitAdapter limitAdapter = null;
    private static IDWVideoAdapter dwVideoAdapter = null;
    private static IActionBarMsgAdapter actionBarMsgAdapter = null;
    private static IConfigAdapter configAdapter = null;
    private static ILogAdapter logAdapter = null;
    private static ITrackAdapter trackAdapter = null;
    private static ILocationAdapter locationAdapter = null;

    /**
     * Defaults to false, so video reads as unsupported unless setSupportVideo(true) is called,
     * regardless of whether a video adapter has been stored.
     */
    private static boolean supportVideo = false;

    /**
     * Reports only the flag last passed to setInit; it does not inspect whether any adapter field
     * is non-null.
     */
    public static boolean isInit() {
        return initialized;
    }

    public static void setInit(boolean initialized) {
        AdapterRegistry.initialized = initialized;
    }

    public static void setSupportVideo(boolean supportVideo) {
        AdapterRegistry.supportVideo = supportVideo;
    }

    public static boolean isSupportVideo() {
        return supportVideo;
    }

    public static IActivityAdapter getActivityAdapter() {
        return activityAdapter;
    }

    /**
     * Returns null until setDWVideoAdapter runs; isSupportVideo never consults this field, so the
     * two can disagree.
     */
    public static IDWVideoAdapter getDWVideoAdpater() {
        return dwVideoAdapter;
    }

    public static void setDWVideoAdapter(IDWVideoAdapter adapter) {
        dwVideoAdapter = adapter;
    }

    /**
     * Passing null clears the registration, and a second call silently replaces the first adapter;
     * every setter below behaves the same way.
     */
    public static void setActivityAdapter(IActivityAdapter adapter) {
        activityAdapter = adapter;
    }

    public static IAppAdapter getAppAdapter() {
        return appAdapter;
    }

    public static void setAppAdapter(IAppAdapter adapter) {
        appAdapter = adapter;
    }

    public static IImageLoaderAdapter getImageLoaderAdapter() {
        return imageLoaderAdapter;
    }

    public static void setImageLoaderAdapter(IImageLoaderAdapter adapter) {
        imageLoaderAdapter = adapter;
    }

    public static ILoginAdapter getLoginAdapter() {
        return loginAdapter;
    }

    public static void setLoginAdapter(ILoginAdapter adapter) {
        loginAdapter = adapter;
    }

    public static void setLimitAdapter(ILimitAdapter adapter) {
        limitAdapter = adapter;
    }

    public static ILimitAdapter getLimitAdapter() {
        return limitAdapter;
    }

    public static INavAdapter getNavAdapter() {
        return navAdapter;
    }

    public static void setNavAdapter(INavAdapter adapter) {
        navAdapter = adapter;
    }

    public static IShareAdapter getShareAdapter() {
        return shareAdapter;
    }

    public static void setShareAdapter(IShareAdapter adapter) {
        shareAdapter = adapter;
    }

    public static IWeAppAdapter getWeAppAdapter() {
        return weAppAdapter;
    }

    public static void setWeAppAdapter(IWeAppAdapter adapter) {
        weAppAdapter = adapter;
    }

    public static IActionBarMsgAdapter getActionBarMsgAdapter() {
        return actionBarMsgAdapter;
    }

    public static void setActionBarMsgAdapter(IActionBarMsgAdapter adapter) {
        actionBarMsgAdapter = adapter;
    }

    public static IConfigAdapter getConfigAdapter() {
        return configAdapter;
    }

    public static void setConfigAdapter(IConfigAdapter adapter) {
        configAdapter = adapter;
    }

    public static ILogAdapter getLogAdapter() {
        return logAdapter;
    }

    public static void setLogAdapter(ILogAdapter adapter) {
        logAdapter = adapter;
    }

    public static ITrackAdapter getTrackAdapter() {
        return trackAdapter;
    }

    public static void setTrackAdapter(ITrackAdapter adapter) {
        trackAdapter = adapter;
    }

    public static ILocationAdapter getLocationAdapter() {
        return locationAdapter;
    }

    public static void setLocationAdapter(ILocationAdapter adapter) {
        locationAdapter = adapter;
    }

}

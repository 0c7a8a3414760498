/*
 * Holds the detail module's adapters in static fields so utility classes can reach host-supplied
 * implementations without passing them around. Every adapter starts as null until the host assigns
 * it. LogUtils reads logAdapter and works when it is absent. NavUtils reads navAdapter without a
 * null check.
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

public class DetailAdapterManager {
    public static boolean init = false;

    public static IActivityAdapter activityAdapter = null;

    public static IAppAdapter appAdapter = null;

    public static IImageLoaderAdapter imageLoaderAdapter = null;

    public static ILoginAdapter loginAdapter = null;

    /**
     * NavUtils.navigateTo dereferences this directly, so it must be set before any call with a
     * non-null context and non-empty url, or a NullPointerException follows.
     */
    public static INavAdapter navAdapter = null;

    public static IShareAdapter shareAdapter = null;

    /**
     * Private, so it is reached only through getWeAppAdapter and setWeAppAdapter.
     */
    private static IWeAppAdapter weappAdapter = null;

    public static ILimitAdapter limitAdapter = null;

    /**
     * Private, so it is reached only through getDWVideoAdpater and setDWVideoAdapter.
     */
    private static IDWVideoAdapter dwVideoAdapter = null;

    public static IActionBarMsgAdapter actionBarMsgAdapter = null;

    public static IConfigAdapter configAdapter;

    /**
     * When this is null, LogUtils drops every log call and isOnlineEnv reports true.
     */
    public static ILogAdapter logAdapter;

    public static ITrackAdapter trackAdapter;

    public static ILocationAdapter locationAdapter;

    public static boolean supportVideo = false;

    /**
     * Returns null until setDWVideoAdapter has been called with a non-null value.
     */
    public static IDWVideoAdapter getDWVideoAdpater() {
        return dwVideoAdapter;
    }

    /**
     * Passing null clears the stored adapter; the reference is kept as given.
     */
    public static void setDWVideoAdapter(IDWVideoAdapter dwVideoAdapter) {
        DetailAdapterManager.dwVideoAdapter = dwVideoAdapter;
    }

    public static IWeAppAdapter getWeAppAdapter() {
        return weappAdapter;
    }

    public static void setWeAppAdapter(IWeAppAdapter weappAdapter) {
        DetailAdapterManager.weappAdapter = weappAdapter;
    }

}

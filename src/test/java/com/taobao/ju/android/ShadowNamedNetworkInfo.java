package com.taobao.ju.android;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The phone's network info (robolectric.properties): Robolectric's has no type name, a phone's always has one. */
@Implements(NetworkInfo.class)
public class ShadowNamedNetworkInfo extends ShadowNetworkInfo {

    @Implementation
    protected String getTypeName() {
        return getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }
}

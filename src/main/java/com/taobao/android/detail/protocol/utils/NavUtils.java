/*
 * Routes URL navigation through the host's nav adapter after ignoring a null context or an empty
 * url. The adapter itself is not checked for null.
 */
package com.taobao.android.detail.protocol.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;

public class NavUtils {
    public static void navigateTo(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }

        // Same as the three-argument form, but passes null extras.
        DetailAdapterManager.navAdapter.navigateTo(context, url, null);
    }

    public static void navigateTo(Context context, String url, Bundle extras) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }

        DetailAdapterManager.navAdapter.navigateTo(context, url, extras);
    }
}

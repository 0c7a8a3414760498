/*
 * Rejects navigation with a null context or an empty URL, then hands the request to the navigation
 * adapter in DetailAdapterManager. The two-argument form passes null extras.
 */
package com.taobao.android.detail.protocol.config;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;


public class Navigator {

    public static void navigateTo(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        DetailAdapterManager.navAdapter.navigateTo(context, url, null);
    }

    public static void navigateTo(Context context, String url, Bundle extras) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        DetailAdapterManager.navAdapter.navigateTo(context, url, extras);
    }

}

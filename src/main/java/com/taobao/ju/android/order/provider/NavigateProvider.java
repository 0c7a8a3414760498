/*
 * Routes every navigation request from the order module through Navigator.navigate2Url, and uses
 * the bundle overload whenever extras are given.
 */
package com.taobao.ju.android.order.provider;

import android.content.Context;
import android.os.Bundle;

import com.taobao.ju.android.order.helper.Navigator;
import com.taobao.order.protocol.NavigateProtocol;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

@Implementation(injectType = InjectType.STATIC)
public class NavigateProvider implements NavigateProtocol {
    @Override
    public void openUrl(Context context, String url) {
        // The URL is passed unchanged, with no checks for null or empty values in this class.
        Navigator.navigate2Url(context, url);
    }

    @Override
    public void openUrl(Context context, String url, Bundle bundle) {
        Navigator.navigate2Url(context, url, bundle);
    }

    @Override
    public void openNativePage(Context context, String pageName) {
        // A native page name is passed where the URL would go; no page-name mapping happens here.
        Navigator.navigate2Url(context, pageName);
    }

    @Override
    public void openNativePage(Context context, String pageName, Bundle bundle) {
        // The page name and the bundle are forwarded here.
        Navigator.navigate2Url(context, pageName, bundle);
    }
}

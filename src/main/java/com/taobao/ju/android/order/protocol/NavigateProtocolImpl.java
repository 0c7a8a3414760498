/*
 * Sends the order kit's navigation calls to OrderNavigator.navigate2Url, with or without a Bundle
 * of extras. URLs and native page actions take the same path, so a native page is opened by
 * treating its action string as a URL. The class carries a static-injection @Implementation
 * annotation.
 */
package com.taobao.ju.android.order.protocol;

import android.content.Context;
import android.os.Bundle;

import com.taobao.ju.android.order.helper.OrderNavigator;
import com.taobao.order.protocol.NavigateProtocol;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

@Implementation(injectType = InjectType.STATIC)
public class NavigateProtocolImpl implements NavigateProtocol {

    @Override
    public void openUrl(Context context, String url) {
        OrderNavigator.navigate2Url(context, url);
    }

    @Override
    public void openUrl(Context context, String url, Bundle bundle) {
        OrderNavigator.navigate2Url(context, url, bundle);
    }


    @Override
    public void openNativePage(Context context, String action) {
        OrderNavigator.navigate2Url(context, action);
    }

    @Override
    public void openNativePage(Context context, String action, Bundle extras) {
        OrderNavigator.navigate2Url(context, action, extras);
    }
}

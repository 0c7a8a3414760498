/*
 * Opens a component's URL as a POST page through the injected navigator, after recording the
 * component on the view builder as the bridge component. It fails when the navigator is absent or
 * the URL is empty, and succeeds once the open request is sent.
 */
package com.taobao.tao.purchase.event;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.purchase.protocol.inject.definition.NavigateProtocol;
import com.taobao.android.trade.event.EventResult;
import com.taobao.tao.purchase.PurchaseCoreActivity;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.ExternalInjector;
import com.taobao.tao.purchase.inject.InjectedProvider;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.BasicComponent;

/**
 * 响应打开一个页面
 */
public class OpenUrlHandler extends PurchaseEventSubscriber {

    @ExternalInject
    public InjectedProvider<NavigateProtocol> navigator;

    public OpenUrlHandler() {
        ExternalInjector.inject(this);
    }

    @Override
    public EventResult handleEvent(PurchaseEvent event) {

        if (navigator.get() == null) {
            return EventResult.FAILURE;
        }

        BasicComponent basicComponent = (BasicComponent) event.component;
        Context context = event.context;

        PurchaseCoreActivity activity = (PurchaseCoreActivity) context;
        // Set before the URL check, so the bridge component is updated even when the method then
        // returns FAILURE.
        activity.viewBuilder.setBridgeComponent(basicComponent);
        String url = basicComponent.getUrl();
        if (TextUtils.isEmpty(url)) {
            return EventResult.FAILURE;
        }
        Bundle bundle = new Bundle();
        // Post data is URI-encoded and prefixed with "data=", so "a b" becomes data=a%20b;
        // isPostUrl flags the request as a POST.
        bundle.putString("postdata", "data=" + Uri.encode(basicComponent.getPostData()));
        bundle.putBoolean("isPostUrl", true);
        navigator.get().openUrlForResult(context, url, 2, bundle);

        return EventResult.SUCCESS;
    }
}

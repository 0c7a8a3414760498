/*
 * Responds to a bridge component event by opening the component's URL for a result through the
 * injected navigator, sending the component's post data along. The component is stored on the
 * activity's view builder before the URL is checked. An empty navigator or URL yields FAILURE, and
 * a launch yields SUCCESS.
 */
package com.taobao.tao.purchase.handler;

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
import com.taobao.tao.purchase.inject.Injector;
import com.taobao.tao.purchase.inject.LazyInject;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.BridgeComponent;

/**
 * 桥接组件事件处理器
 *
 */
public class UrlHandler extends PurchaseEventSubscriber {
    @ExternalInject
    public LazyInject<NavigateProtocol> navigator;

    public UrlHandler() {
        Injector.inject(this);
    }

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        EventResult result;
        if (navigator.get() == null) {
            result = EventResult.FAILURE;
        } else {
            BridgeComponent bridgeComponent = (BridgeComponent) event.component;
            Context context = event.context;
            PurchaseCoreActivity unbActivity = (PurchaseCoreActivity) context;
            // Stored even when the URL turns out empty, so the view builder keeps the latest
            // bridge component whatever the outcome.
            unbActivity.viewBuilder.bridgeComponent = bridgeComponent;
            String url = bridgeComponent.getUrl();
            if (TextUtils.isEmpty(url)) {
                result = EventResult.FAILURE;
            } else {
                Bundle extraParams = new Bundle();
                String ultronPostData = bridgeComponent.getPostData();
                // The post data is URI-encoded and prefixed with "data="; for example "a b"
                // becomes "data=a%20b".
                extraParams.putString("postdata", "data=" + Uri.encode(ultronPostData));
                extraParams.putBoolean("isPostUrl", true);
                // Opened with request code 2 and isPostUrl set, so the navigator gets the URL
                // together with the encoded post body.
                navigator.get().openUrlForResult(context, url, 2, extraParams);
                result = EventResult.SUCCESS;
            }
        }
        return result;
    }
}

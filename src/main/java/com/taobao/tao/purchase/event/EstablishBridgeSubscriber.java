/*
 * Opens a bridge page for a BridgeComponent by POSTing its data to the component's URL through the
 * injected navigator. The component is also stored on the host activity's view builder.
 */
package com.taobao.tao.purchase.event;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.inject.definition.NavigateProtocol;
import com.taobao.android.trade.event.EventResult;
import com.taobao.tao.purchase.PurchaseCoreActivity;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectEngine;
import com.taobao.tao.purchase.inject.Lazy;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.BridgeComponent;

public class EstablishBridgeSubscriber extends PurchaseEventSubscriber {
    @ExternalInject
    public Lazy<NavigateProtocol> navigator;

    public EstablishBridgeSubscriber(){
        // Injection runs in the constructor, so navigator is filled before any event can be
        // handled.
        InjectEngine.inject(this);
    }
    
	@Override
	public EventResult handleEvent(PurchaseEvent event) {
	    if (navigator.get() == null){
	        return EventResult.FAILURE;
	    }
        BridgeComponent component = (BridgeComponent) event.component;
        Context context = event.context;
        PurchaseCoreActivity hostActivity = (PurchaseCoreActivity) context;
        // The component is stored before the URL check, so it stays recorded even when an empty
        // URL makes the call fail.
        hostActivity.viewBuilder.bridgeComponent = component;

        String url = component.getUrl();
        if(TextUtils.isEmpty(url)){
            return EventResult.FAILURE;
        }else{
            Bundle bundle = new Bundle();
            // The body is a single form field, data, holding the URL-encoded post data; e.g. a b
            // becomes data=a%20b.
            bundle.putString("postdata", "data="+ Uri.encode(component.getPostData()));
            bundle.putBoolean("isPostUrl", true);
            // Opened for a result, with the bundle marking the request as a POST.
            navigator.get().openUrlForResult(context,url,2, bundle);
            return EventResult.SUCCESS;
        }
	}

}

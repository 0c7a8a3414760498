/*
 * Handles a bridge event whose args are a BridgeComponent and the View that raised it. The
 * component is handed to the hosting activity's view builder. When the component carries a URL and
 * a navigator was injected, that URL is opened for a result, with the component's post data sent
 * as a form field.
 */
package com.taobao.tao.purchase.event;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.taobao.android.magic.event.ArgsEvent;
import com.taobao.android.magic.event.Subscriber;
import com.taobao.tao.purchase.PurchaseCoreActivity;
import com.taobao.tao.purchase.definition.NavigateProtocol;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.Injected;
import com.taobao.tao.purchase.inject.Injector;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.BridgeComponent;

public class EstablishBridgeSubscriber implements Subscriber<ArgsEvent> {
	
	@ExternalInject
	public Injected<NavigateProtocol> navigator;

	public EstablishBridgeSubscriber() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		Injector.inject(this);
	}

	@Override
	public void inform(ArgsEvent event) {
		Object[] params = event.getArgs();
		BridgeComponent component = (BridgeComponent) params[0];
		Context context = ((View) params[1]).getContext();
		// The view's context is cast straight to PurchaseCoreActivity, so this only works for
		// views hosted in that activity; any other context throws ClassCastException.
		PurchaseCoreActivity activity = (PurchaseCoreActivity) context;
		// This runs before the URL check, so the view builder gets the component even when there
		// is nothing to open.
		activity.viewBuilder.setBridgeComponent(component);
		String url = component.getUrl();
		if (!TextUtils.isEmpty(url) && navigator.get() != null) {
			Bundle bundle = new Bundle();
			// Uri.encode escapes the post data into one form field: post data a&b becomes
			// data=a%26b.
			bundle.putString("postdata",
					"data=" + Uri.encode(component.getPostData()));
			bundle.putBoolean("isPostUrl", true);
			navigator.get().openUrlForResult(context, url, 2, bundle);
		}
	}
}

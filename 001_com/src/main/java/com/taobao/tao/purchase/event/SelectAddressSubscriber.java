/*
 * Reacts to a change-address tap whose args are an AddressComponent and its View. Nothing happens
 * without an injected navigator. Otherwise the tap is recorded with PurchaseProfiler. With no
 * selected option, AddressHelper handles the case. With a selected option, the seller, delivery
 * id, station settings, sites and the buy engine's token are bundled, and the address editor is
 * opened for a result.
 */
package com.taobao.tao.purchase.event;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.taobao.android.magic.event.ArgsEvent;
import com.taobao.android.magic.event.Subscriber;
import com.taobao.tao.purchase.PurchaseCoreActivity;
import com.taobao.tao.purchase.definition.NavigateProtocol;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.Injected;
import com.taobao.tao.purchase.inject.Injector;
import com.taobao.tao.purchase.utils.AddressHelper;
import com.taobao.tao.purchase.utils.PurchaseProfiler;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AddressComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AddressOption;

public class SelectAddressSubscriber implements Subscriber<ArgsEvent> {
	
	@ExternalInject
	public Injected<NavigateProtocol> navigator;
	
	public SelectAddressSubscriber() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		Injector.inject(this);
	}

	@Override
	public void inform(ArgsEvent event) {
		// This check comes before the profiler call, so a missing navigator also skips the
		// tracking event.
		if (navigator.get() == null) {
			return;
		}
		Object[] params = event.getArgs();
		AddressComponent component = (AddressComponent) params[0];
		View view = (View) params[1];
		Context context = view.getContext();
		// The cast is needed to read activity.buyEngine for the token; a context that is not a
		// PurchaseCoreActivity throws here.
		final PurchaseCoreActivity activity = (PurchaseCoreActivity) context;
		PurchaseProfiler.commitChangeShipAddressEvent();
		AddressOption selected = (AddressOption) component
				.getSelectedOption();
		// A null selection skips the bundle, since both getId and isEnableStation below need an
		// option.
		if (selected == null) {
			AddressHelper.dealWithNoAddress(context, navigator.get());
		} else {
			String sellerId = component.getMdSellerId();
			String deliveryId = selected.getId();
			String stations = component.getAgencyReceive();
			boolean stationEnabled = selected.isEnableStation();
			String addressType = component.getSites();
			Bundle bundle = new Bundle();
			bundle.putBoolean("purchaseDelivery", true);
			bundle.putString("sellerId", sellerId);
			bundle.putString("chooseDeliveryID", deliveryId);
			bundle.putString("agencyReceiveDesc", stations);
			bundle.putBoolean("enableAgency", stationEnabled);
			bundle.putString("sites", addressType);
			bundle.putString("buyToken", activity.buyEngine.getToken());
			// Request code 0x34 identifies this launch to whatever receives the editor's result.
			navigator.get().openAddressEditor(context, bundle, 0x34);
		}
	}
}

/*
 * Sends an adjust-order request for a linkage event from a background thread. It asks the shared
 * trade engine for compressed request data built from the event's trigger component, wraps that
 * data as adjust-order parameters, and runs the query with the domain, API name and version held
 * by the owner's activity. The result comes back through the activity's cached listener, not
 * through this task, which returns nothing and has no onPostExecute.
 */
package com.taobao.tao.purchase.ui;

import android.os.AsyncTask;

import com.taobao.tao.purchase.network.AdjustQueryListener;
import com.taobao.tao.purchase.network.BuildOrderParams;
import com.taobao.tao.purchase.network.QueryListener;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageEvent;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

import java.util.Map;

class AdjustOrderTask extends AsyncTask<Void, Void, Void> {

	final PurchaseView owner;
	final LinkageEvent linkageEvent;
	
	AdjustOrderTask(PurchaseView owner, LinkageEvent linkageEvent) {
		this.owner = owner;
		this.linkageEvent = linkageEvent;
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		return sendAdjustRequest(params);
	}
	
	protected Void sendAdjustRequest(Void... params) {
		TradeEngine buyEngine = owner.activity.buyEngine;
		Component trigger = linkageEvent.getTrigger();
		String requestData = buyEngine.generateAsyncRequestDataWithZip(trigger);
		
		String domain = owner.activity.queryKey.getDomain();
		String apiName = owner.activity.queryKey.getAdjustOrderApiName();
		String version = owner.activity.queryKey.getAdjustOrderVersion();
		Map<String, String> paramMap = BuildOrderParams.makeAdjustOrderParams(requestData);
		QueryListener listener = owner.activity.adjustOrderListener;
		// The listener is created once and cached on the activity, and each call points it at the
		// current trigger component.
		if (listener == null) {
			listener = new AdjustQueryListener(owner.activity);
			owner.activity.adjustOrderListener = listener;
		}
		((AdjustQueryListener) listener).setAdjustComponent(trigger);
		
		owner.activity.adjustOrderQueryClient.get().initQuery(owner.activity, domain, apiName, version, paramMap, listener).executeQuery();
		
		return null;
	}
}

/*
 * Submits the order in two stages. In the background it saves the cell phone number from the
 * owner's components and asks the trade engine for the compressed final submit data. On the UI
 * thread it sends that data as a create-order query with the activity's domain, API name and
 * version. The result is handled by a listener that is cached on the activity.
 */
package com.taobao.tao.purchase.ui;

import android.os.AsyncTask;

import com.taobao.android.purchase.protocol.inject.hooks.ProfilerFacade;
import com.taobao.tao.purchase.definition.QueryClient;
import com.taobao.tao.purchase.network.BuildOrderParams;
import com.taobao.tao.purchase.network.CreateOrderListener;
import com.taobao.tao.purchase.network.QueryListener;
import com.taobao.tao.purchase.utils.PurchaseUtils;

import java.util.Map;

class CreateOrderTask extends AsyncTask<Void, Void, String> {
	
	final PurchaseView owner;
	
	CreateOrderTask(PurchaseView owner) {
		this.owner = owner;
	}

	@Override
	protected String doInBackground(Void... params) {
		return generateSubmitData(params);
	}

	@Override
	protected void onPostExecute(String data) {
		submitOrder(data);
	}

	protected String generateSubmitData(Void... params) {
		String destinationData = null;
		if (owner.activity == null) return destinationData;

		PurchaseUtils.saveCellPhoneNum(owner.activity, owner.components);
		ProfilerFacade.watchCreateOrderGenerateStart();
		destinationData = owner.activity.buyEngine.generateFinalSubmitDataWithZip();
		ProfilerFacade.watchCreateOrderGenerateEnd();

		return destinationData;
	}

	protected void submitOrder(String data) {
		// Nothing is done once the activity is gone or finishing.
		if (owner.activity != null && !owner.activity.isFinishing()) {
			// Null data means nothing was generated, so only the progress view is dismissed.
			if (data == null) {
				owner.viewFrame.dismissProgressView();
			} else {
				ProfilerFacade.watchCreateOrderRequestStart();
				String domain = owner.activity.queryKey.getDomain();
				String apiName = owner.activity.queryKey.getCreateOrderApiName();
				String version = owner.activity.queryKey.getCreateOrderVersion();
				Map<String, String> params = BuildOrderParams.makeCreateOrderParams(owner.activity, data);

				QueryListener listener = owner.activity.createOrderListener;
				if (listener == null) {
					listener = new CreateOrderListener(owner.activity);
					owner.activity.createOrderListener = listener;
				}

				QueryClient client = owner.activity.createOrderQueryClient.get();
				// The query is skipped when the client provider yields null.
				if (client != null) {
					client.initQuery(owner.activity, domain, apiName, version, params, listener).executeQuery();
				}
			}
		}
	}
}

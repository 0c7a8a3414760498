/*
 * Turns a build-order response into the list of components shown on the purchase page. Parsing
 * runs off the UI thread: the bytes are read as UTF-8 JSON, its "data" object goes to the owner's
 * trade engine after the component rules are registered, and the parsed list is reordered.
 * showResult then runs on the UI thread. It either shows a failure dialog that closes the page, or
 * binds the list to the owner's adapter, updates the tips and padding, and makes the owner the
 * engine's linkage delegate.
 */
package com.taobao.tao.purchase.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.purchase.protocol.inject.hooks.ComponentRules;
import com.taobao.android.purchase.protocol.inject.hooks.ProfilerFacade;
import com.taobao.android.purchase.protocol.inject.hooks.ViewInterceptorFacade;
import com.taobao.login4android.api.Login;
import com.taobao.tao.purchase.ui.dialog.AlertDialog;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AddressComponent;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;
import com.ut.mini.UTAnalytics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class BuildOrderTask extends AsyncTask<Void, Void, List<Component>> {

	final PurchaseView owner;
	final byte[] responseData;
	final boolean serviceRecovering;

	BuildOrderTask(PurchaseView owner, byte[] response, boolean recovering) {
		this.owner = owner;
		this.responseData = response;
		this.serviceRecovering = recovering;
	}

	@Override
	protected List<Component> doInBackground(Void... params) {
		return parseComponents(params);
	}

	@Override
	protected void onPostExecute(List<Component> result) {
		showResult(result);
	}

	protected List<Component> parseComponents(Void... params) {
		ProfilerFacade.watchBuildOrderRefreshStart();
		List<Component> components = null;
		JSONObject jo = null;
		// Any decoding or JSON error is swallowed, so jo stays null, the task returns null and
		// showResult shows the failure dialog.
		try {
			jo = JSONObject.parseObject(new String(responseData, "utf-8"));
		} catch (Throwable e) {
		}

		if (jo != null) {
			JSONObject data = jo.getJSONObject("data");
			if (data != null) {
				TradeEngine engine = owner.activity.buyEngine;
				ComponentRules.registerRules(engine);
				List<Component> parsed = engine.parse(data);
				// A null or empty parse result also yields null, so the view frame is populated
				// only when there is something to show.
				if (parsed != null && !parsed.isEmpty()) {
					owner.viewFrame.populateComponents(engine);
					components = owner.reorderComponents(parsed);
				}
			}
		}

		return components;
	}

	protected void showResult(List<Component> components) {
		owner.viewFrame.dismissProgressView();
		if (components == null) {
			ProfilerFacade.watchBuildOrderRefreshEnd();
			ProfilerFacade.watchBuildOrderLoadEnd();
			
			AlertDialog dialog = new AlertDialog(owner.activity);
			// The recovering flag only picks which title is shown; the message and the
			// close-on-confirm behaviour stay the same.
			if (serviceRecovering) {
				dialog.setTitle("服务即将恢复");
			} else {
				dialog.setTitle("购买失败");
			}
			dialog.setMessage("前方拥挤，亲稍等再试试");
			dialog.setOnConfirmButtonClickListener(new CloseOnConfirmListener(this));
			dialog.showDialog();
		} else {
			
			if (owner.activity != null && owner.activity.buyEngine != null) {
				// Page properties are updated only when the per-user "family" preference holds
				// "1". Whether a help-shopping submit component exists then picks the order page
				// type.
				String key = "social_oldPeople_" + Login.getUserId();
				SharedPreferences preferences = owner.activity.getSharedPreferences("family", Context.MODE_PRIVATE);
				String result = preferences.getString(key, "");
				
				if (TextUtils.equals(result, "1")) {
					Map<String, String> property = new HashMap<String, String>();
					property.put("socialRelation", "old");
					Component com = owner.activity.buyEngine.getComponentByTag(ComponentTag.HELP_SHOPPING_SUBMIT, null);
					if (com != null) {
						property.put("orderPageType", "familypay");
					} else {
						property.put("orderPageType", "normal");
					}
					UTAnalytics.getInstance().getDefaultTracker().updatePageProperties(owner.activity,property);

				}
			}
			
			Component addressComponent = owner.activity.buyEngine.getComponentByTag(ComponentTag.ADDRESS, null);
			if (addressComponent != null) {
				AddressComponent realAddressComponent = (AddressComponent) addressComponent;
				owner.setAddressTip(realAddressComponent);
			}

			owner.components = components;
			// The first successful build creates the adapter and attaches it to the list. Later
			// builds only swap the data source and notify.
			if (owner.adapter == null) {
				owner.adapter = ViewInterceptorFacade.getPurchaseAdapter(owner.activity);
				if (owner.adapter == null) {
					throw new RuntimeException("adapter is null");
				}
				owner.adapter.setDataSource(owner.components);
				owner.listView.setAdapter(owner.adapter);
			} else {
				owner.adapter.setDataSource(owner.components);
				owner.adapter.notifyDataSetChanged();
			}
			owner.addressComponentIndex = owner.findAddressComponentIndex();

			owner.viewFrame.reloadData();

			// A visible float-tips component hides the address tip and reserves 42 scaled units of
			// bottom padding, while a hidden one leaves the current state unchanged. With no
			// component the padding is cleared, and the address tip returns only if
			// addressTipShown is set.
			if (owner.viewFrame.getFloatTipsComponent() != null) {
				if (owner.viewFrame.getFloatTipsComponent().getStatus() != ComponentStatus.HIDDEN) {
					owner.floatTipsShown = true;
					owner.addressTipView.setVisibility(View.GONE);
					owner.listView.setPadding(0, 0, 0, owner.toScaledPixels(owner.activity, 42));
				}
			} else {
				owner.floatTipsShown = false;
				owner.listView.setPadding(0, 0, 0, 0);
				if (owner.addressTipShown) {
					owner.addressTipView.setVisibility(View.VISIBLE);
				}
			}

			// The owner becomes the linkage delegate only after the list is bound. A pending
			// adjust callback runs once and is then cleared, so the next build does not repeat it.
			owner.activity.buyEngine.setLinkageDelegate(owner);
			if (owner.adjustOrderCallback != null) {
				owner.adjustOrderCallback.execute();
				owner.adjustOrderCallback = null;
			}
			ProfilerFacade.watchBuildOrderRefreshEnd();
			ProfilerFacade.watchBuildOrderLoadEnd();
		}
	}
}

/*
 * Drives the purchase page's list of order components and connects the trade engine to the UI.
 * buildView starts a background parse whose result fills the list and makes this object the
 * engine's linkage delegate. respondToLinkage then refreshes the list, submits the order or sends
 * an adjust-order request. The task and listener classes read and write the package-private fields
 * directly, so the adapter, the components and the tip flags are shared state, set mainly by
 * BuildOrderTask.
 */
package com.taobao.tao.purchase.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.purchase.protocol.inject.definition.NavigateProtocol;
import com.taobao.android.purchase.protocol.inject.hooks.ComponentRules;
import com.taobao.android.purchase.protocol.inject.hooks.ProfilerFacade;
import com.taobao.android.purchase.protocol.view.adapter.PurchaseAbstractAdapter;
import com.taobao.tao.purchase.PurchaseCoreActivity;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.ExternalInjector;
import com.taobao.tao.purchase.inject.InjectedProvider;
import com.taobao.tao.purchase.resources.R;
import com.taobao.tao.purchase.ui.dialog.AlertDialog;
import com.taobao.tao.purchase.utils.AdjustOrderCallback;
import com.taobao.tao.purchase.utils.PurchaseUtils;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.BasicComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AddressComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AddressOption;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageAction;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageDelegate;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageEvent;
import com.taobao.wireless.trade.mbuy.sdk.engine.ValidationResult;

import java.util.List;

public class PurchaseView implements LinkageDelegate {
	PurchaseCoreActivity activity;	
	public PurchaseViewManager viewFrame;

	ListView listView;
	PurchaseAbstractAdapter adapter;
	List<Component> components;

	/**
	 * floatTipsShown is set when a visible float-tips component was bound. addressTipShown records
	 * the last showAddressTip or hideAddressTip call, and BuildOrderTask uses it to restore the
	 * tip.
	 */
	boolean floatTipsShown = false;
	boolean addressTipShown = false;
	LinearLayout addressTipView;
	private TextView addressTextView;
	/**
	 * -1 means the adapter holds no AddressComponent.
	 */
	int addressComponentIndex = -1;
	
	public BasicComponent bridgeComponent;
	AdjustOrderCallback adjustOrderCallback;
	private AbsListView.OnScrollListener scrollListener = new ScrollListener(this);
	
	@ExternalInject
	public InjectedProvider<NavigateProtocol> navigator;
	
	/**
	 * Injection runs first so that the navigator is ready. The context must be a
	 * PurchaseCoreActivity whose layout holds the list, the float address tip and its text view.
	 */
	public PurchaseView(Context context) {
		ExternalInjector.inject(this);
		
		activity = (PurchaseCoreActivity) context;
		viewFrame = new PurchaseViewManager(context);
		
		listView = (ListView) activity.findViewById(R.id.lv_content);
		addressTipView = (LinearLayout) activity.findViewById(R.id.ll_float_address);
		addressTextView = (TextView) activity.findViewById(R.id.tv_float_address);
		addressTipView.setOnClickListener(new FloatTipClickListener(this));
		
		listView.setOnScrollListener(scrollListener);
	}
	
	public void buildView(byte[] response, boolean recovering) {
		new BuildOrderTask(this, response, recovering).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
	
	public void reloadData() {
		adapter.notifyDataSetChanged();
		viewFrame.reloadData();
	}

	/**
	 * With needRebuild, the adapter's data source is rebuilt from the engine's current output and
	 * reordered the same way as in a fresh build.
	 */
	public void reloadData(boolean needRebuild) {
		if (needRebuild) {
			adapter.setDataSource(reorderComponents(activity.buyEngine.getContext().getOutput()));
		}
		reloadData();
	}
	
	List<Component> reorderComponents(List<Component> components) {
		return ComponentRules.reorderComponent(activity, components);
	}
	
	public void executeCreateOrder() {
		executeCreateOrder(null);
	}
	
	public void executeCreateOrder(String trigger) {
		// One of three click events is recorded: a help-shopping submit, a confirm on a page that
		// offers help-shopping, or a plain confirm.
		if (TextUtils.equals(trigger, ComponentTag.HELP_SHOPPING_SUBMIT.desc)) {
			ProfilerFacade.commitClickHelpShoppingConfirmButtonEvent();
		} else if (activity.buyEngine.getComponentByTag(ComponentTag.HELP_SHOPPING_SUBMIT, null)  != null){
			ProfilerFacade.commitClickMyselConfirmButtonEvent();
		} else {
			ProfilerFacade.commitClickConfirmButtonEvent(activity.buyEngine);
		}
		
		ValidationResult result = activity.buyEngine.validate();
		// When validation fails, the list scrolls to the offending component and its message is
		// shown as a toast. An empty message gets a fixed toast only for a town-remind component.
		// A local trace is logged and no request is sent.
		if (!result.isValid()) {
			scrollToComponent(result.getInvalidComponent());
			String invalidMessage = result.getErrorMsg();
			if (!TextUtils.isEmpty(invalidMessage)) {
				PurchaseUtils.showToast(invalidMessage, activity);
			} else {
				if (TextUtils.equals(result.getInvalidComponent().getTag(), ComponentTag.TOWN_REMIND.toString())) {
					PurchaseUtils.showToast("请确认收货信息", activity);
				}
			}
			
			JSONObject jObject = new JSONObject();
			jObject.put("msg", invalidMessage);
			PurchaseUtils.startFrontTrace(activity, "createOrderLocal", "800003", "create本地校验出错", jObject, result.getInvalidComponent());
		} else {
			ProfilerFacade.watchCreateOrderLoadStart();
			viewFrame.showProgressView(TextUtils.equals(trigger, ComponentTag.HELP_SHOPPING_SUBMIT.desc) ? "createHelpPay" : "createOrder");
			new CreateOrderTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}

	/**
	 * The component is matched by identity, and the target is offset three rows in the direction
	 * of travel. With 20 rows, index 10 with first visible row 2 goes to 13, and index 18 stays at
	 * 18 because 21 is out of range. Scrolling up, index 5 goes to 2 and index 3 goes to 0.
	 */
	private void scrollToComponent(Component component) {
		if (components == null || components.isEmpty()) return;
		int total = components.size();
		for (int i = 0; i < total; i++) {
			if (components.get(i) == component) {
				int first = listView.getFirstVisiblePosition();
				int destination = i;
				if (first < destination) { //向下滚动
					if (destination + 3 < total) {
						destination += 3;
					}
				} else { //向上滚动
					if (destination - 3 > 0) {
						destination -= 3;
					} else {
						destination = 0;
					}
				}
				listView.smoothScrollToPosition(destination);
				return;
			}
		}
	}

	@Override
	public void respondToLinkage(LinkageEvent linkageEvent) {
		// REFRESH reloads the list and rebuilds only when the structure changed. ORDER submits
		// using the trigger's tag and is ignored when there is no trigger. Any other action shows
		// the progress view and sends an adjust request.
		if (linkageEvent.getLinkageAction() == LinkageAction.REFRESH) {
			reloadData(linkageEvent.isRefreshStructure());
		} else if (linkageEvent.getLinkageAction() == LinkageAction.ORDER) {
			if (linkageEvent.getTrigger() != null) {
				executeCreateOrder(linkageEvent.getTrigger().getTag());
			}
		} else {
			viewFrame.showProgressView("buildOrder");
			new AdjustOrderTask(this, linkageEvent).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}
	
	
	/**
	 * Reads the real visibility, which can differ from addressTipShown after BuildOrderTask hides
	 * the tip for float tips.
	 */
	public boolean isAddressTipShow() {
		return addressTipView.getVisibility() == View.VISIBLE;
	}

	public void showAddressTip() {
		addressTipView.setVisibility(View.VISIBLE);
		addressTipShown = true;
		ProfilerFacade.addressFloatTipHasBeenShow();
	}

	public void hideAddressTip() {
		addressTipView.setVisibility(View.GONE);
		addressTipShown = false;
	}
	

	/**
	 * The parts are joined without separators after the label. Without a selected option the text
	 * is left as it was.
	 */
	public void setAddressTip(AddressComponent addressComponent) {
		StringBuilder sb = new StringBuilder();
		AddressOption option =  addressComponent.getSelectedOption();
		if (option != null) {
			String country = option.getCountryName();
			String province = option.getProvinceName();
			String city =  option.getCityName();
			String area = option.getAreaName();
			String township = option.getTownName();
			String addressDetail = option.getAddressDetail();
			
			sb.append("收货地址：");
			if (country != null) sb.append(country);
			if (province != null) sb.append(province);
			if (city != null) sb.append(city);
			if (area != null) sb.append(area);
			if (township != null) sb.append(township);
			if (addressDetail != null) sb.append(addressDetail);
			
			addressTextView.setText(sb.toString());
		}
	}
	
	
	/**
	 * Returns the first adapter position that holds an AddressComponent, or -1 when there is no
	 * adapter or no match.
	 */
	final int findAddressComponentIndex() {
		if (adapter != null) {
			int count = adapter.getCount();
			for (int i = 0; i < count; i++) {
				Component component = (Component) adapter.getItem(i);
				if (component instanceof AddressComponent) {
					return i;
				}
			}
		}
		
		return -1;
	}
	
	/**
	 * Uses scaledDensity, so the result follows the font scale, and adds 0.5 to round: 42 at a
	 * density of 2.75 gives 115.5 + 0.5, which is 116.
	 */
	final int toScaledPixels(Context context, int dipValue){
		float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (fontScale * dipValue + 0.5);
	}
	
	/**
	 * The dialog appears only when a navigator is provided. Cancel finishes the activity, and
	 * confirm hands over to the address helper.
	 */
	public void dealWithNoAddress(String message) {
		if (navigator.get() != null) {
			AlertDialog dialog = new AlertDialog(activity);
			dialog.setTitle("请先设置收货地址");
			dialog.setMessage(message);
			dialog.setErrorCode("");
			dialog.setOnCancelButtonClickListener(new FinishOnCancelListener(this));
			dialog.setOnConfirmButtonClickListener(new NoAddressConfirmListener(this));
			dialog.showDialog();
		}
	}

	/**
	 * The info goes once to the component set by setBridgeComponent, which is then cleared, so a
	 * repeat call does nothing until another component is set.
	 */
	public void setBridgeInfo(String info) {
		if (bridgeComponent != null) {
			bridgeComponent.setInfo(info);
			bridgeComponent = null;
		}
	}
	
	public void setBridgeComponent(BasicComponent component) {
		bridgeComponent = component;
	}
	
	/**
	 * Kept until the next successful build, which runs it once and clears it.
	 */
	public void setAdjustOrderCallback(AdjustOrderCallback callback) {
		this.adjustOrderCallback = callback;
	}
	
	public void showHelpPayerExprose() {
		ProfilerFacade.showHelpPayersExposure();
	}
}

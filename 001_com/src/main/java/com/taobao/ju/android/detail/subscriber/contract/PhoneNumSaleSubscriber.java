/*
 * Handles event 29915 on the main thread for a phone-number sale choice. It follows the same
 * lookup as the contract-phone subscriber, from the activity's controller to
 * nodeBundle.skuVerticalNode.contractNode, and picks the node whose versionCode matches the
 * event's String parameter. It then calls openPhoneNumSaleView with the item id, the SKU id and
 * any cached earlier selection. Unlike that subscriber, it leaves the SKU dialog alone and returns
 * FAILURE when the event or the data does not fit.
 */
package com.taobao.ju.android.detail.subscriber.contract;

import android.text.TextUtils;

import com.taobao.android.detail.alicom.model.ContractSelectedRet;
import com.taobao.android.detail.alicom.widget.ContractPhonePlanCallBack;
import com.taobao.android.detail.sdk.event.a_2;
import com.taobao.android.detail.sdk.event.basic.d;
import com.taobao.android.detail.sdk.model.node.ContractNode;
import com.taobao.android.detail.sdk.model.node.b;
import com.taobao.android.detail.sdk.model.node.c;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.detail.controller.DetailController;
import com.taobao.tao.newsku.NewSkuModel;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class PhoneNumSaleSubscriber implements EventSubscriber<d> {
	private ItemDetailActivity activity = null;
	private Map<String, ContractSelectedRet> contractCache;

	public PhoneNumSaleSubscriber(ItemDetailActivity activity) {
		this.activity = activity;
		this.contractCache = new Hashtable<String, ContractSelectedRet>();
	}

	@Override
	public EventResult handleEvent(d event) {
		if (29915 != event.getEventId()) {
			return a_2.FAILURE;
		}
		DetailController detailcontroller = activity.getController();
		if (detailcontroller == null) {
			return a_2.FAILURE;
		}
		c detailModel = detailcontroller.mNodeBundleWrapper;
		if (detailModel == null) {
			return a_2.FAILURE;
		}
		b nodeBundle =detailModel.nodeBundle;
        // A null contract list fails here without a toast, so the emptiness check below toasts
        // only for an empty list.
        if (nodeBundle == null || nodeBundle.skuVerticalNode == null || nodeBundle.skuVerticalNode.contractNode == null) {
            return a_2.FAILURE;
        }
		List<ContractNode> contractnodes = nodeBundle.skuVerticalNode.contractNode;
		if (contractnodes == null || contractnodes.isEmpty()) {
			return showDataError();
		}
		String skuVersionCode = null;
		// Only a non-empty String parameter is accepted as the version code.
		if (event.o instanceof String) {
			skuVersionCode = (String) event.o;
		}

		if (TextUtils.isEmpty(skuVersionCode)) {
			return showDataError();
		}
		// keeps the last node whose version matches
		ContractNode phoneNumSale = null;
		for (ContractNode node : contractnodes) {
			phoneNumSale = (skuVersionCode.equals(node.version.versionCode)) ? node : phoneNumSale;
		}

		if (null == phoneNumSale) {
			return showDataError();
		}
		NewSkuModel skuModel = detailcontroller.skuModel;
		// Filled by earlier callbacks under the selected version code; null on the first open for
		// that version.
		ContractSelectedRet contractSelectedRet = contractCache.get(skuVersionCode);

		com.taobao.android.detail.alicom.a_2.openPhoneNumSaleView(activity, new ContractPhonePlanCallBack() {
			@Override
			public void refreshSkuActivity(ContractSelectedRet contractSelectedRet) {
				// Results that arrive after the activity starts finishing are discarded and not
				// cached.
				if (activity == null || activity.isFinishing())
					return;
				contractCache.put(contractSelectedRet.versionCode, contractSelectedRet);
				DetailController controller = activity.getController();
		    	NewSkuModel skuModel = controller.skuModel;
				if (skuModel != null) {
					skuModel.setExtComponentComplete(contractSelectedRet.isSelectedComplete);
					skuModel.updateExtComponentParams(contractSelectedRet.selectedRetMap);
					// This caption adds the network name between plan and phone number, and the
					// SKU dialog is not reopened afterwards.
					skuModel.updateExtComponentCaption(com.taobao.android.detail.sdk.utils.a.b.joinStrings(contractSelectedRet.cityName, contractSelectedRet.planName, contractSelectedRet.networkName, contractSelectedRet.phoneNumber));
				}
			}
		}, phoneNumSale, detailModel.getItemId(), skuModel.getSkuId(), contractSelectedRet);
		return a_2.SUCCESS;

	}

	/**
	 * Shows the toast and returns FAILURE, so the caller sees the data error.
	 */
	private EventResult showDataError() {
		com.taobao.android.detail.protocol.utils.CommonUtils.showToast("数据异常");
		return a_2.FAILURE;
	}

	@Override
	public ThreadMode getThreadMode() {
		return ThreadMode.MainThread;
	}
}

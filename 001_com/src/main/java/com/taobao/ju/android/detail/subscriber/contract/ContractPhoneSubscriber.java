/*
 * Handles event 29912 on the main thread for a contract-phone choice. It walks from the activity's
 * controller to nodeBundle.skuVerticalNode.contractNode and picks the node whose versionCode
 * equals the event's String parameter. It then hides the SKU dialog and calls
 * openContractPhoneSaleView with that node, the item id, the SKU id and any cached earlier
 * selection. On confirmation the callback caches the selection, pushes it into the SKU model and
 * shows the dialog again.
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

public class ContractPhoneSubscriber implements EventSubscriber<d> {
	private ItemDetailActivity activity = null;
	private Map<String, ContractSelectedRet> contractCache;

	public ContractPhoneSubscriber(ItemDetailActivity activity) {
		this.activity = activity;
		this.contractCache = new Hashtable<String, ContractSelectedRet>();
	}

	@Override
	public EventResult handleEvent(d event) {
		// Any other event id returns SUCCESS without acting; the registry binds this subscriber to
		// 29912.
		if (29912 != event.getEventId()) {
			return a_2.SUCCESS;
		}
		DetailController detailcontroller = activity.getController();
		if (detailcontroller == null) {
			return a_2.SUCCESS;
		}
		c detailModel = detailcontroller.mNodeBundleWrapper;
		if (detailModel == null || detailModel.nodeBundle == null) {
			return a_2.SUCCESS;
		}
		b nodeBundle = detailModel.nodeBundle;
        // A missing skuVerticalNode returns silently, whereas a missing or empty contract list
        // below shows the error toast.
        if (nodeBundle.skuVerticalNode == null) {
            return a_2.SUCCESS;
        }
		List<ContractNode> contractnodes = nodeBundle.skuVerticalNode.contractNode;
		if (contractnodes == null || contractnodes.isEmpty()) {
			return showDataError();
		}
        String skuVersionCode = null;
        // The parameter must be a non-empty String holding the wanted version code; anything else
        // is treated as bad data.
        if (event.o instanceof String) {
            skuVersionCode = (String) event.o;
        }
		if (TextUtils.isEmpty(skuVersionCode)) {
			return showDataError();
		}
		// keeps the last node whose version matches
		ContractNode contractSelected = null;
		for (ContractNode node : contractnodes) {
			contractSelected = (skuVersionCode.equals(node.version.versionCode)) ? node : contractSelected;
		}
		if (null == contractSelected) {
			return showDataError();
		}
		// The SKU dialog is hidden while the contract view is open, and the callback shows it
		// again after a selection.
		if (null != detailcontroller.mSkuFragment) {
			detailcontroller.mSkuFragment.hideAsDialog(detailcontroller.mFragmentManager);
		}
        NewSkuModel skuModel = detailcontroller.skuModel;
		// Selections are cached per version code, so reopening for the same version passes the
		// earlier choice back to the view; on the first open this is null.
		ContractSelectedRet contractSelectedRet = contractCache.get(skuVersionCode);
		com.taobao.android.detail.alicom.a_2.openContractPhoneSaleView(activity, new ContractPhonePlanCallBack() {
			@Override
			public void refreshSkuActivity(ContractSelectedRet contractSelectedRet) {
				// The callback can fire after the activity has begun finishing; in that case the
				// result is neither cached nor applied.
				if (activity == null || activity.isFinishing())
					return;
				contractCache.put(contractSelectedRet.versionCode, contractSelectedRet);
				DetailController controller = activity.getController();				
				NewSkuModel skuModel = controller.skuModel;
				if (skuModel != null) {
					skuModel.setExtComponentComplete(contractSelectedRet.isSelectedComplete);
					skuModel.updateExtComponentParams(contractSelectedRet.selectedRetMap);
					skuModel.updateExtComponentCaption(com.taobao.android.detail.sdk.utils.a.b.joinStrings(contractSelectedRet.cityName, contractSelectedRet.planName, contractSelectedRet.phoneNumber));
					if (controller.mSkuFragment != null) {
				    	controller.mSkuFragment.showAsDialog(controller.mFragmentManager);
	        		}
				}
			}
		}, contractSelected, detailModel.getItemId(), skuModel.getSkuId(), contractSelectedRet);
		return a_2.SUCCESS;

	}

	/**
	 * The toast is shown, but the result is still SUCCESS, unlike the phone-number sale
	 * subscriber, which returns FAILURE here.
	 */
	private EventResult showDataError() {
		com.taobao.android.detail.protocol.utils.CommonUtils.showToast("数据异常");
		return a_2.SUCCESS;
	}

	@Override
	public ThreadMode getThreadMode() {
		return ThreadMode.MainThread;
	}
}

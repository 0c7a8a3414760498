/*
 * Routes notifications from the SKU component into actions on the owning DetailController by
 * switching on notifyId. Ids 1, 2 and 8 build trade or generic events from the owner's state and
 * pass them on. Id 6 passes on an area change. Ids 3 and 4 only close the SKU fragment dialog. Any
 * other id is ignored.
 */
package com.taobao.ju.android.detail.controller;

import android.os.Bundle;

import com.taobao.android.detail.sdk.event.DetailEventIds;
import com.taobao.android.trade.event.EventBus;
import com.taobao.android.trade.event.f;
import com.taobao.ju.android.detail.event.AreaChangedEvent;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.control.SkuOutsideNotifyListener;
import com.taobao.tao.sku.entity.dto.NotifyActionModel;

import java.util.Map;

class OutsideNotifyListener implements SkuOutsideNotifyListener{

	final DetailController owner;

	OutsideNotifyListener(DetailController controller) {
		this.owner = controller;
	}

	@Override
	public void notify(int notifyId, Object obj) {

		// All object arguments are type-checked before they are cast, so a wrong or null obj falls
		// through silently.
		switch(notifyId) {
		case 1:
			// Id 1 does nothing without a skuModel.
			if(null != owner.skuModel) {

				// A hot item in its kill state starts the sec-kill flow from the SKU's trade info
				// and buy params instead of a normal purchase. It then closes the dialog and
				// returns, so no BuyNowEvent is sent.
				if(owner.mNodeBundleWrapper.isHot()&&owner.mNodeBundleWrapper.isHotKillState()) {
					final NewSkuModel.SkuTradeVO tradeInfo = owner.skuModel.getTradeVO();
					final Map<String,String> buyParams = owner.skuModel.getBuyParams();
					com.taobao.android.detail.sdk.event.params.BaseTradeParams params = new com.taobao.android.detail.sdk.event.params.BaseTradeParams(tradeInfo,buyParams);
					f.post(owner.activity, new com.taobao.android.detail.sdk.event.trade.StartHotSecKillEvent(params));
					if(null != owner.mSkuFragment) {
						owner.mSkuFragment.hideAsDialog(owner.mFragmentManager);
					}
					return;
				}
				// A hot item still in its prepare state only closes the dialog; nothing is bought.
				if(owner.mNodeBundleWrapper.isHot()&&owner.mNodeBundleWrapper.isHotPrepare()){
					if(null != owner.mSkuFragment) {
						owner.mSkuFragment.hideAsDialog(owner.mFragmentManager);
					}
					return;
				}

				// Every other case posts BuyNowEvent directly on the bus from f.getInstance and
				// skips it if that returns null. The SKU dialog is left open on this path.
				final EventBus eventBus = f.getInstance(owner.activity);
				if(null != eventBus) {
					eventBus.postEvent(new com.taobao.android.detail.sdk.event.trade.BuyNowEvent(owner.buildBuyEventParams()));
				}
			}
			break;
		case 2:
			// For id 2 the dialog is closed first, even when no skuModel is set and no cart event
			// follows.
			if(null != owner.mSkuFragment) {
				owner.mSkuFragment.hideAsDialog(owner.mFragmentManager);
			}
			if(null != owner.skuModel ) {
				com.taobao.android.detail.sdk.event.params.TradeParams params = owner.buildCartEventParams();

				final com.taobao.android.detail.sdk.event.trade.AddCartEvent event = new com.taobao.android.detail.sdk.event.trade.AddCartEvent(params);
				f.post(owner.activity, event);
			}
			break;
		case 3:
			if(null != owner.mSkuFragment) {
				owner.mSkuFragment.hideAsDialog(owner.mFragmentManager);
			}
			break;
		case 4:
			if(null != owner.mSkuFragment) {
				owner.mSkuFragment.hideAsDialog(owner.mFragmentManager);
			}
			break;
		case 6:
			// The area id is only forwarded when the Bundle actually contains the "areaId" key.
			if(obj instanceof Bundle) {
				Bundle bundleAreaId = (Bundle) obj;

				if(bundleAreaId.containsKey("areaId")){
					String areaId = bundleAreaId.getString("areaId") ;
					final AreaChangedEvent event = new AreaChangedEvent(areaId);
					f.post(owner.activity, event);
				}
			}
			break;
		case 8:
			if(obj instanceof NotifyActionModel) {
				NotifyActionModel notifyActionModel = (NotifyActionModel)obj;
				int eventId = DetailEventIds.parseActionAlias(notifyActionModel.action);
				// parseActionAlias returns -1 for an unrecognised action, and in that case no
				// event is posted.
				if(-1 != eventId){
					f.post(owner.activity, new com.taobao.android.detail.sdk.event.basic.GenericEvent(eventId, notifyActionModel.version));
				}
			}
			break;
		default:
			break;
		}
	}
}

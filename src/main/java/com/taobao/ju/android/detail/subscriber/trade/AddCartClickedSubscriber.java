/*
 * Handles a tap on the add-to-cart button. When the item needs no sku selection, it posts an
 * AddCartEvent at once; otherwise it posts an OpenSkuEvent so the sheet opens with a
 * confirm-add-to-cart bar. In both cases it then logs a click when item data exists. A missing
 * activity, controller or sku model returns failure before anything is posted or logged.
 */
package com.taobao.ju.android.detail.subscriber.trade;

import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.bottom.AddCartClickedEvent;
import com.taobao.android.detail.sdk.event.params.BaseTradeParams;
import com.taobao.android.detail.sdk.event.params.SkuBottomBarStyleDTO;
import com.taobao.android.detail.sdk.event.params.TradeParams;
import com.taobao.android.detail.sdk.event.sku.OpenSkuEvent;
import com.taobao.android.detail.sdk.event.trade.AddCartEvent;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.tao.newsku.NewSkuModel;

import java.util.Map;

/**
 * Description: 点击加入购物车按钮时的监听事件<br>
 */
public class AddCartClickedSubscriber implements EventSubscriber<AddCartClickedEvent> {

	ItemDetailActivity mActivity;

	public AddCartClickedSubscriber(ItemDetailActivity mActivity) {
		this.mActivity = mActivity;
	}

	@Override
	public EventResult handleEvent(AddCartClickedEvent event) {
		if (mActivity == null || mActivity.getController() == null) {
			return DetailEventResult.FAILURE;
		}
		NewSkuModel skuModel = mActivity.getController().skuModel;
		if (skuModel == null) {
			return DetailEventResult.FAILURE;
		}
		// When showSku is false no sheet is needed, so the trade data, cart extra params and join
		// flag from the sku model are wrapped into TradeParams for the cart request.
		if (!skuModel.showSku()) {
			NewSkuModel.SkuTradeVO tradeVO = skuModel.getTradeVO();
			Map<String, String> exParams = skuModel.getCartParams();
			boolean needJoin = skuModel.isJhsJoin();
			BaseTradeParams baseTradeParams = new BaseTradeParams(tradeVO, exParams);
			TradeParams tradeParams = new TradeParams(baseTradeParams, needJoin);
			AddCartEvent addCartEvent = new AddCartEvent(tradeParams);
			EventCenter.post(mActivity, addCartEvent);
		} else {
			SkuBottomBarStyleDTO bottomBarStyleDTO = SkuBottomBarStyleDTO.CONFIRM_ADD_CART;
			OpenSkuEvent openSkuEvent = new OpenSkuEvent(bottomBarStyleDTO);
			// The OpenSkuEvent subscriber receives this event and builds the sheet with the
			// confirm-add-to-cart style.
			EventCenter.getInstance(mActivity).postEvent(openSkuEvent);
		}
		// Logging runs after either branch has posted its event, and the group-buy item type is
		// added when present.
		if (mActivity.getController().getJuDetailModel() != null) {
			JParamBuilder builder = JParamBuilder.make(UTCtrlParam.ITEMDETAIL_BTN_AddCart).add(ParamType.PARAM_ITEM_ID.name, mActivity.getController().getJuDetailModel().itemId)
					.add(ParamType.PARAM_JU_ID.name, mActivity.getController().getJuDetailModel().juId);
			if(mActivity.getController().getJuDetailModel().juDuoDuo != null){
				builder.add(ParamType.PARAM_ITEM_TYPE.name, "juDuoDuo");
			}
			JUT.click(mActivity, builder, true);
		}
		return DetailEventResult.SUCCESS;
	}

	public ThreadMode getThreadMode() {
		return ThreadMode.MainThread;
	}



}

/*
 * Decides what a tap on the buy button does by checking item states in a fixed order. Warm-up
 * opens the sku sheet in save mode. The hot flash-sale state either starts the sale or opens the
 * sheet with a buy-only bar. A seckill item with a complete or unneeded selection goes to order
 * preview. Anything else either opens the sheet to confirm or posts a buy-now request. Each
 * outcome posts exactly one event to the activity's event center.
 */
package com.taobao.ju.android.detail.subscriber.trade;

import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.action.BottomBarBuyEvent;
import com.taobao.android.detail.sdk.event.params.BaseTradeParams;
import com.taobao.android.detail.sdk.event.params.SeckillParams;
import com.taobao.android.detail.sdk.event.params.SkuBottomBarStyleDTO;
import com.taobao.android.detail.sdk.event.params.TradeParams;
import com.taobao.android.detail.sdk.event.sku.OpenSkuEvent;
import com.taobao.android.detail.sdk.event.trade.BuyNowEvent;
import com.taobao.android.detail.sdk.event.trade.OrderPreviewEvent;
import com.taobao.android.detail.sdk.event.trade.StartHotSecKillEvent;
import com.taobao.android.detail.sdk.model.node.NodeBundleWrapper;
import com.taobao.android.detail.sdk.utils.sku.CheckUtils;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.detail.controller.DetailController;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;
import com.taobao.tao.newsku.NewSkuModel;

import java.util.Map;

public class BuyNowClickedSubscriber implements EventSubscriber<BottomBarBuyEvent> {

	private ItemDetailActivity mActivity;

	public BuyNowClickedSubscriber(ItemDetailActivity mActivity) {
		this.mActivity = mActivity;
	}

	@Override
	public EventResult handleEvent(BottomBarBuyEvent event) {
		DetailController controller = mActivity.getController();
		NewSkuModel skuModel = controller.skuModel;
		NodeBundleWrapper nodeWrapper = controller.mNodeBundleWrapper;
		ItemDetailTO itemDetailTO = controller.getJuDetailModel();
		// A missing sku model or item model returns failure before any event is posted.
		if (skuModel == null || itemDetailTO == null) {
			return DetailEventResult.FAILURE;
		}
		// 商品处于热销预热时
		if (nodeWrapper.isHot() && nodeWrapper.isHotPrepare()) {
			SkuBottomBarStyleDTO bottomBarStyleDTO = SkuBottomBarStyleDTO.SAVE;
			EventCenter.post(mActivity, new OpenSkuEvent(bottomBarStyleDTO));
			return DetailEventResult.SUCCESS;
		}
		// 商品处于秒杀火热状态时
		if (nodeWrapper.isHot() && nodeWrapper.isHotKillState()) {
			// The sale starts directly when no selection is needed or every property is already
			// chosen; otherwise the buyer must pick first.
			if (!skuModel.showSku() || skuModel.isAllComplete()) {
				NewSkuModel.SkuTradeVO tradeVO = skuModel.getTradeVO();
				Map<String, String> exParams = skuModel.getBuyParams();
				BaseTradeParams baseTradeParams = new BaseTradeParams(tradeVO, exParams);
				EventCenter.post(mActivity, new StartHotSecKillEvent(baseTradeParams));
			} else {
				SkuBottomBarStyleDTO bottomBarStyleDTO = SkuBottomBarStyleDTO.BUY_ONLY;
				EventCenter.post(mActivity, new OpenSkuEvent(bottomBarStyleDTO));
			}
			return DetailEventResult.SUCCESS;
		} 
		// 秒杀商品走秒杀答题
		if (nodeWrapper.isSeckill() && (!skuModel.showSku() || skuModel.isAllComplete())) {
			EventCenter.post(mActivity, new OrderPreviewEvent(new SeckillParams(skuModel.getTradeVO(), skuModel.getBuyParams())));
			return DetailEventResult.SUCCESS;
		}
		// 正常打开购买页逻辑
		if (skuModel.showSku() && (!skuModel.isAllComplete() || !CheckUtils.isEmpty(skuModel.getSkuComponents()))) {
			SkuBottomBarStyleDTO bottomBarStyleDTO = SkuBottomBarStyleDTO.CONFIRM_BUY;
			EventCenter.post(mActivity, new OpenSkuEvent(bottomBarStyleDTO));
		} else {
			// Buying uses getBuyParams rather than the cart params, together with the join flag.
			NewSkuModel.SkuTradeVO tradeVO = skuModel.getTradeVO();
			Map<String, String> exParams = skuModel.getBuyParams();
			BaseTradeParams baseTradeParams = new BaseTradeParams(tradeVO, exParams);
			boolean needJoin = skuModel.isJhsJoin();
			TradeParams tradeParams = new TradeParams(baseTradeParams, needJoin);
			EventCenter.post(mActivity, new BuyNowEvent(tradeParams));
		}
		return DetailEventResult.SUCCESS;
	}

	public ThreadMode getThreadMode() {
		return ThreadMode.MainThread;
	}

}

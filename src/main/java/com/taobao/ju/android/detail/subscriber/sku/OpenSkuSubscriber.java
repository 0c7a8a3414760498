/*
 * Opens the sku selection sheet as a dialog. It first builds a DisplayDTO that sets the bottom bar
 * style, button backgrounds, texts and price line from the event and the item's current state,
 * then logs a tracking click. The sku fragment is created lazily on the controller and reused by
 * later events. Every early exit still returns success, so a missing sku model or node wrapper, an
 * item without a sku page, or a fragment that could not be created leads to nothing being shown.
 */
package com.taobao.ju.android.detail.subscriber.sku;

import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.taobao.android.detail.kit.view.holder.bottombar.state.RemindState;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.params.SkuBottomBarStyleDTO;
import com.taobao.android.detail.sdk.event.sku.OpenSkuEvent;
import com.taobao.android.detail.sdk.model.node.NodeBundleWrapper;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.detail.controller.DetailController;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;
import com.taobao.ju.android.detail.model.item.PintuanInfo;
import com.taobao.ju.android.detail.utils.SkuUtils;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.entity.dto.DisplayDTO;
import com.taobao.tao.sku.view.base.BaseSkuFragment;

/**
 * Description: 打开sku的订阅者<br>
 */
public class OpenSkuSubscriber implements EventSubscriber<OpenSkuEvent> {

	private static final String TAG = OpenSkuSubscriber.class.getSimpleName();

	private ItemDetailActivity mActivity;

	public OpenSkuSubscriber(ItemDetailActivity activity) {
		this.mActivity = activity;
	}

	@Override
	public EventResult handleEvent(OpenSkuEvent event) {
		DetailController controller = mActivity.getController();
		NewSkuModel skuModel = controller.skuModel;
		NodeBundleWrapper nodeWrapper = controller.mNodeBundleWrapper;
		if (skuModel == null || nodeWrapper == null || (!nodeWrapper.hasSkuPage())) {
			return DetailEventResult.SUCCESS;
		}
		// Creation is tried once per event; if the field is still null afterwards, the check below
		// returns.
		if (controller.mSkuFragment == null) {
			controller.createSkuFragment();
		}
		BaseSkuFragment skuFragment = controller.mSkuFragment;
		if(skuFragment == null){
			return DetailEventResult.SUCCESS;
		}
		String bottomBarStyle = SkuUtils.getSkuBottomBarStyle(event.skuBottomBarStyleDTO);
		DisplayDTO dto = new DisplayDTO();
		dto.bottomBarStyle = bottomBarStyle;
		dto.buyBtnBg = event.buyBtnBg;
		dto.cartBtnBg = event.cartBtnBg;
		dto.confirmBtnBg = event.confirmBtnBg;
		ItemDetailTO itemDetailTO = controller.getJuDetailModel();
		// The activity price is shown only when activity price text exists and either no interval
		// price text exists or the two differ. For example, interval '99' with activity '99' shows
		// nothing, while interval '89-99' with activity '99' shows the activity price.
		if (itemDetailTO != null && !TextUtils.isEmpty(itemDetailTO.activityPriceText)) {
			if (!TextUtils.isEmpty(itemDetailTO.skuIntervalPriceText)) {
				if (!TextUtils.equals(itemDetailTO.skuIntervalPriceText, itemDetailTO.activityPriceText)) {// 区间价与活动价不同时才展示活动价
					dto.activityPriceText = controller.getJuDetailModel().activityPriceText;
				}
			} else {
				dto.activityPriceText = controller.getJuDetailModel().activityPriceText;
			}
		}
		// Warm-up and flash-sale states override the style taken from the event. The checks run in
		// order, so if both are true the flash-sale text and style win, while the cart text set
		// for warm-up stays.
		if (nodeWrapper.isHot()) {
			//预热，状态数据
			if (nodeWrapper.isHotPrepare()) {
				dto.buyText = "保存选择";
				// During warm-up the cart button text becomes a time tip built from the sale start
				// time.
				dto.cartText = RemindState.getTimeTipInfo(nodeWrapper.nodeBundle.verticalNode.hotNode.saleStartTime);
				dto.bottomBarStyle = SkuUtils.getSkuBottomBarStyle(SkuBottomBarStyleDTO.SAVE);
			}
			//秒杀状态，数据
			if (nodeWrapper.isHotKillState()) {
				dto.buyText = "立即抢购";
				dto.bottomBarStyle = SkuUtils.getSkuBottomBarStyle(SkuBottomBarStyleDTO.BUY_ONLY);
			}
		}
		// For a group buy, the confirm button shows the multi-buy text and price in brackets. Any
		// null along the model chain is caught and logged, which leaves the default confirm text.
		if(mActivity.getPintuanParam() != null){//拼团时展示拼团价格
			try {
				PintuanInfo.PriceInfo priceInfo = mActivity.getController().getJuDetailModel().juDuoDuo.multi;
				dto.confirmText = "确定（" + priceInfo.text + ": " + priceInfo.price + "）";
			} catch (Exception e) {
				JuLog.e(TAG, e);
			}			
		}
		// The DTO is set before showAsDialog so that the sheet opens with these values.
		skuFragment.setDisplayDTO(dto);
		FragmentManager fragmentManager = controller.mFragmentManager;
		skuFragment.showAsDialog(fragmentManager);
		// Tracking is skipped when no item model exists; group-buy items get an extra item type
		// parameter.
		if(mActivity.getController().getJuDetailModel() != null){
			JParamBuilder builder = JParamBuilder.make(UTCtrlParam.ITEMDETAIL_BTN_SKU)
					.add(ParamType.PARAM_ITEM_ID.name, mActivity.getController().getJuDetailModel().itemId)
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

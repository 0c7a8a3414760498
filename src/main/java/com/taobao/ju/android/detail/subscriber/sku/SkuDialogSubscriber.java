/*
 * Opens the sku selection dialog for a bottom-bar event. It checks for a sku page and creates the
 * controller's sku fragment if needed. It then fills a SkuDisplayDTO with style, button
 * backgrounds, price and special-case texts, and shows the fragment as a dialog. A click is
 * tracked afterwards. Success is returned on every path, including those that show nothing.
 */
package com.taobao.ju.android.detail.subscriber.sku;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.event.EventResultCode;
import com.taobao.android.detail.sdk.event.params.SkuBottomBarStyleDTO;
import com.taobao.android.detail.sdk.event.chart.SkuBottomBarEvent;
import com.taobao.android.detail.sdk.model.node.DetailModel;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.detail.controller.DetailController;
import com.taobao.ju.android.detail.labels.SkuStyleHelper;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;
import com.taobao.ju.android.detail.model.item.PintuanInfo;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.entity.dto.SkuDisplayDTO;
import com.taobao.tao.sku.view.base.BaseSkuFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 唤起选择对话框
 */
public class SkuDialogSubscriber implements EventSubscriber<SkuBottomBarEvent> {

	private static final String TAG = SkuDialogSubscriber.class.getSimpleName();
	private ItemDetailActivity activity;

	public SkuDialogSubscriber(ItemDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public EventResult handleEvent(SkuBottomBarEvent event) {
		DetailController controller = activity.getController();
		NewSkuModel skuModel = controller.skuModel;

		DetailModel detailNodeWrapper = controller.mNodeBundleWrapper;
		// Without a sku model, a detail model or a sku page there is nothing to choose, so
		// handling ends here without a dialog.
		if (skuModel == null || detailNodeWrapper == null || !detailNodeWrapper.hasSkuPage()) {
			return EventResultCode.SUCCESS;
		}
		if (controller.mSkuFragment == null) {
			controller.createSkuFragment();
		}
		BaseSkuFragment skuFragment = controller.mSkuFragment;
		// The field is read again after creation; a null value ends handling without a dialog.
		if (skuFragment == null) {
			return EventResultCode.SUCCESS;
		}
		
		String bottomBarStyle = SkuStyleHelper.getSkuBottomBarStyle(event.skuBottomBarStyleDTO);
		SkuDisplayDTO displayDTO = new SkuDisplayDTO();
		displayDTO.bottomBarStyle = bottomBarStyle;
		displayDTO.buyBtnBg = event.buyBtnBg;
		displayDTO.cartBtnBg = event.cartBtnBg;
		displayDTO.confirmBtnBg = event.confirmBtnBg;
		
		ItemDetailTO itemDetailTO = controller.getJuDetailModel();
		// The activity price is shown only when it is non-empty and the interval price is either
		// empty or different. For example, activity 99 with interval 89-99 shows it, but activity
		// 99 with interval 99 does not.
		if (null != itemDetailTO && !TextUtils.isEmpty(itemDetailTO.activityPriceText)) {
			if (!TextUtils.isEmpty(itemDetailTO.skuIntervalPriceText)) {
				if (!TextUtils.equals(itemDetailTO.skuIntervalPriceText, itemDetailTO.activityPriceText)) {
					displayDTO.activityPriceText = controller.getJuDetailModel().activityPriceText;
				}
			} else {
				displayDTO.activityPriceText = controller.getJuDetailModel().activityPriceText;
			}
		}
		
		//定金预热活动处理
		if(detailNodeWrapper.isHot()){
			if(detailNodeWrapper.isHotPrepare()){
				displayDTO.buyText = "保存选择";
				displayDTO.cartText = formatSaleStartTime(detailNodeWrapper.nodeBundle.verticalNode.hotNode.saleStartTime);
				displayDTO.bottomBarStyle = SkuStyleHelper.getSkuBottomBarStyle(SkuBottomBarStyleDTO.SAVE);	
			}
			// This check runs after the prepare check. When both states hold, the kill-state buy
			// text and buy-only style replace the save ones, while the sale-start cart text stays.
			if(detailNodeWrapper.isHotKillState()){
				displayDTO.buyText = "立即抢购";
				displayDTO.bottomBarStyle = SkuStyleHelper.getSkuBottomBarStyle(SkuBottomBarStyleDTO.BUY_ONLY);	
			}
		}
		
		if(activity.getPintuanParam() != null){
			// Any exception while reading the group-buy price, such as a missing juDuoDuo or
			// multi, is logged and leaves the confirm text unset. For example, text T and price 9
			// give 确定（T: 9）.
			try {
				PintuanInfo.Multi multi = activity.getController().getJuDetailModel().juDuoDuo.multi;
				displayDTO.confirmText = "确定（" + multi.text + ": " + multi.price + "）";
			} catch (Exception e) {
				com.taobao.ju.android.sdk.util.Logger.e(TAG, e);
			}
		}
		
		skuFragment.setDisplayDTO(displayDTO);
		skuFragment.showAsDialog(controller.mFragmentManager);
		
		// Tracking runs after the dialog is shown and needs the item model for the item and ju
		// ids. juDuoDuo items also get the item type juDuoDuo.
		if(activity.getController().getJuDetailModel() != null){
			TrackBuilder2 builder = TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_SKU).
					add(ParamType.PARAM_ITEM_ID.getName(), activity.getController().getJuDetailModel().itemId).
					add(ParamType.PARAM_JU_ID.getName(), activity.getController().getJuDetailModel().juId);
			if(activity.getController().getJuDetailModel().juDuoDuo != null){
				builder.add(ParamType.PARAM_ITEM_TYPE.getName(), "juDuoDuo");
			}
			JuUserTrack.click(activity, builder, true);
		}
		return EventResultCode.SUCCESS;
	}

	@Override
	public ThreadMode getThreadMode() {
		return ThreadMode.MainThread;
	}
	
	/**
	 * Formats the sale start in GMT+8 as MM.dd HH:mm followed by 开售, so an instant at 00:30 UTC
	 * prints as 08:30.
	 */
	private static String formatSaleStartTime(long saleStartMills){
		Date date = new Date(saleStartMills);
		SimpleDateFormat format = new SimpleDateFormat("MM.dd HH:mm");
		format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		return format.format(date)+"开售";
	}
}

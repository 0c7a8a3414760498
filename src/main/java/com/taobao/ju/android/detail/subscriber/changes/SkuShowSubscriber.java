/*
 * Opens the SKU selection sheet for an OpenSkuEvent. It creates the controller's SKU fragment on
 * first use and fills a DisplayDTO with a bar style, button backgrounds and texts. These are
 * chosen from the event, the detail model and the node's hot-sale and group-buy state. It then
 * shows the fragment as a dialog and tracks a click. Every path returns SUCCESS, including those
 * where nothing is shown.
 */
package com.taobao.ju.android.detail.subscriber.changes;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.params.SkuBottomBarStyleDTO;
import com.taobao.android.detail.sdk.model.node.NodeBundleWrapper;
import com.taobao.android.detail.kit.view.holder.bottombar.holders.RemindHolder;
import com.taobao.android.detail.sdk.event.sku.OpenSkuEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.detail.controller.DetailController;
import com.taobao.ju.android.detail.device.SkuBottomBarStyles;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;
import com.taobao.ju.android.detail.model.item.PintuanInfo;
import com.taobao.ju.android.sdk.util.LogUtil;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.entity.dto.DisplayDTO;

/**
 * 展示外层sku浮层
 */
public class SkuShowSubscriber implements EventSubscriber<OpenSkuEvent> {

    private static final String TAG = SkuShowSubscriber.class.getSimpleName();
    private ItemDetailActivity activity;

    public SkuShowSubscriber(ItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(OpenSkuEvent event) {
        DetailController controller = activity.getController();
        NewSkuModel model = controller.skuModel;
        NodeBundleWrapper nodeWrapper = controller.mNodeBundleWrapper;
        // The sheet is shown only when the SKU model and node bundle exist and the bundle reports
        // a SKU page.
        if (model != null && nodeWrapper != null && nodeWrapper.hasSkuPage()) {
            if (controller.mSkuFragment == null) {
                controller.createSkuFragment();
            }
            // createSkuFragment may leave the fragment null, in which case the event ends
            // silently.
            if (controller.mSkuFragment == null) {
                return DetailEventResult.SUCCESS;
            }
            String bottomBarStyle = SkuBottomBarStyles.getSkuBottomBarStyle(event.skuBottomBarStyleDTO);

            DisplayDTO displayDTO = new DisplayDTO();
            displayDTO.bottomBarStyle = bottomBarStyle;
            displayDTO.buyBtnBg = event.buyBtnBg;
            displayDTO.cartBtnBg = event.cartBtnBg;
            displayDTO.confirmBtnBg = event.confirmBtnBg;
            
            ItemDetailTO itemDetailTO = controller.getJuDetailModel();
            // The activity price text is copied only when it is non-empty and either no interval
            // price text exists or the two differ. For example, activity "¥99" with interval
            // "¥89-¥99" is shown, but with interval "¥99" it is not.
            if (itemDetailTO != null && !TextUtils.isEmpty(itemDetailTO.activityPriceText)) {
                if(!TextUtils.isEmpty(itemDetailTO.skuIntervalPriceText)){
                    if(!TextUtils.equals(itemDetailTO.skuIntervalPriceText, itemDetailTO.activityPriceText)){
                        displayDTO.activityPriceText = controller.getJuDetailModel().activityPriceText;
                    }
                }else{
                    displayDTO.activityPriceText = controller.getJuDetailModel().activityPriceText;
                }
            }


            // The prepare and kill checks are independent. If both hold, the kill state's buy text
            // and BUY_ONLY style overwrite the prepare ones, while the prepare cart text remains.
            if (nodeWrapper.isHot()) {
                if (nodeWrapper.isHotPrepare()) {
                    displayDTO.buyText = "保存选择";
                    displayDTO.cartText = RemindHolder.getTimeTipInfo(nodeWrapper.nodeBundle.verticalNode.hotNode.saleStartTime);
                    displayDTO.bottomBarStyle = SkuBottomBarStyles.getSkuBottomBarStyle(SkuBottomBarStyleDTO.SAVE);
                }
                if (nodeWrapper.isHotKillState()) {
                    displayDTO.buyText = "立即抢购";
                    displayDTO.bottomBarStyle = SkuBottomBarStyles.getSkuBottomBarStyle(SkuBottomBarStyleDTO.BUY_ONLY);
                }

            }
            // For a group-buy, the confirm button reads 确定（text: price） built from juDuoDuo.multi.
            // Any exception while reaching those values, such as a missing model, is logged and
            // leaves the confirm text unset.
            if (activity.getPintuanParam() != null) {
                try {
                    PintuanInfo.PriceInfo multi = activity.getController().getJuDetailModel().juDuoDuo.multi;
                    displayDTO.confirmText = "确定（" + multi.text + ": " + multi.price + "）";
                } catch (Exception e) {
                    LogUtil.e(TAG, e);
                }
            }
            // A new DTO is built for each event, so settings from an earlier opening do not carry
            // over through this handler.
            controller.mSkuFragment.setDisplayDTO(displayDTO);
            controller.mSkuFragment.showAsDialog(controller.mFragmentManager);

            // The click is tracked only when a detail model exists. It carries the item and ju
            // ids, plus an item type of juDuoDuo for group-buy items.
            if(activity.getController().getJuDetailModel() != null){
                TrackBuilder2 builder = TrackBuilder2
                        .make(UTCtrlParam.ITEMDETAIL_BTN_SKU)
                        .add(ParamType.PARAM_ITEM_ID.getName(),
                                activity.getController().getJuDetailModel().itemId)
                        .add(ParamType.PARAM_JU_ID.getName(),
                                activity.getController().getJuDetailModel().juId);
                if(activity.getController().getJuDetailModel().juDuoDuo != null){
                    builder.add(ParamType.PARAM_ITEM_TYPE.getName(),"juDuoDuo");
                }
                UserTrack.click(activity, builder, true);
            }

            return DetailEventResult.SUCCESS;

        } else {
            return DetailEventResult.SUCCESS;
        }
    }

    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}

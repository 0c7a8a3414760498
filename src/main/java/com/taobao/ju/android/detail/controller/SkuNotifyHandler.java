/*
 * Turns notifications from the SKU panel into panel closes and events posted on the activity's
 * EventCenter, reading all state from the shared DetailController. The action type picks the
 * branch. Type 1 depends on the node bundle's hot-sale state. Type 2 closes the panel and posts a
 * cart event, types 3 and 4 only close the panel, type 6 forwards an area id, and type 8 maps an
 * action alias to a generic event id. Any other type is ignored.
 */
package com.taobao.ju.android.detail.controller;

import android.os.Bundle;

import com.taobao.android.detail.sdk.event.DetailEventIds;
import com.taobao.android.detail.sdk.event.basic.GenericEvent;
import com.taobao.android.detail.sdk.event.trade.BuyParamsEvent;
import com.taobao.android.detail.sdk.event.trade.CartEvent;
import com.taobao.android.detail.sdk.event.trade.CartParamsEvent;
import com.taobao.android.detail.sdk.event.params.CartEventParams;
import com.taobao.android.detail.sdk.event.params.CartParams;
import com.taobao.android.trade.event.EventBus;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.ju.android.detail.event.AreaEvent;
import com.taobao.tao.sku.control.SkuOutsideNotifyListener;
import com.taobao.tao.sku.entity.dto.NotifyActionModel;

class SkuNotifyHandler implements SkuOutsideNotifyListener {

    SkuNotifyHandler(DetailController detailController) {
        controller = detailController;
    }

    @Override
    public void notify(int actionType, Object data) {
        switch (actionType) {
            case 1:
                // Without a SKU model, type 1 posts nothing and leaves the panel open.
                if (this.controller.skuModel != null) {
                    // 抢购抢购阶段
                    if (this.controller.mNodeBundleWrapper.isHot() && this.controller.mNodeBundleWrapper.isHotKillState()) {
                        CartParams cartParams = new CartParams(
                                this.controller.skuModel.getTradeVO(), this.controller.skuModel
                                .getBuyParams());

                        EventCenter.post(this.controller.mActivity, new CartParamsEvent(cartParams));
                        if (this.controller.mSkuFragment != null) {
                            this.controller.mSkuFragment.hideAsDialog(this.controller.mFragmentManager);
                        }
                        return;
                    }
                    // 抢购倒计时阶段
                    if (this.controller.mNodeBundleWrapper.isHot() && this.controller.mNodeBundleWrapper.isHotPrepare()) {
                        if (this.controller.mSkuFragment != null) {
                            this.controller.mSkuFragment.hideAsDialog(this.controller.mFragmentManager);
                        }
                        return;
                    }
                    // Outside those two hot-sale states the buy params go to the activity's event
                    // bus, skipped when getInstance returns null. The panel is left as it is.
                    EventBus eventBus = EventCenter.getInstance(this.controller.mActivity);
                    if (eventBus != null) {
                        eventBus.postEvent(new BuyParamsEvent(this.controller.getBuyParams()));
                    }
                }
                break;
            case 2:
                // The panel closes first, even with no SKU model. The cart event is posted only
                // when a model exists.
                if (this.controller.mSkuFragment != null) {
                    this.controller.mSkuFragment.hideAsDialog(this.controller.mFragmentManager);
                }
                if (this.controller.skuModel != null) {
                    // 直接进入购物车
                    CartEventParams params = this.controller.getCartParams();
                    CartEvent e = new CartEvent(params);
                    EventCenter.post(this.controller.mActivity, e);
                }
                break;
            case 3:
                if (this.controller.mSkuFragment != null) {
                    this.controller.mSkuFragment.hideAsDialog(this.controller.mFragmentManager);
                }
                break;
            case 4:
                if (this.controller.mSkuFragment != null) {
                    this.controller.mSkuFragment.hideAsDialog(this.controller.mFragmentManager);
                }
                break;
            case 6:
                if (data instanceof Bundle) {
                    Bundle bundle = (Bundle) data;
                    // A Bundle without an areaId key, or data of any other type, is dropped
                    // silently.
                    if (bundle.containsKey("areaId")) {
                        /** 走事件流 */
                        String areaId = bundle.getString("areaId");
                        AreaEvent areaEvent = new AreaEvent(areaId);
                        EventCenter.post(this.controller.mActivity, areaEvent);
                    }
                }
                break;
            case 8:
                if (data instanceof NotifyActionModel) {
                    NotifyActionModel actionModel = (NotifyActionModel) data;
                    int eventId = DetailEventIds.parseActionAlias(actionModel.action);
                    // An id of -1 counts as no match and posts nothing; otherwise the model's
                    // version travels with the event.
                    if (-1 != eventId) {
                        EventCenter.post(this.controller.mActivity, new GenericEvent(eventId,
                                actionModel.version));
                    }
                }
                break;
        }
    }

    final DetailController controller;
}

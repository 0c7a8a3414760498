/*
 * Shows the installment picker panel when an item-list event arrives from the purchase activity.
 */
package com.taobao.tao.purchase.event;

import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.tao.purchase.PurchaseCoreActivity;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemListComponent;

/**
 * 响应分期选择的事件，显示分期选择面板
 */
public class InstallmentPickerHandler extends PurchaseEventSubscriber {

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        if (event != null) {
            // Both type checks guard the cast: a null event, or one with another component or
            // context type, leaves the panel untouched.
            if (event.component instanceof ItemListComponent && event.context instanceof PurchaseCoreActivity) {
                PurchaseCoreActivity activity = (PurchaseCoreActivity) event.context;
                activity.setInstallmentPickerPanelShowState(true);
            }
        }

        return EventResult.FAILURE;
    }
}

/*
 * Shows the installment picker panel on the host activity when the event carries an
 * InstallmentPickerComponent and its context is a PurchaseCoreActivity. Null or mismatched events
 * are ignored.
 */
package com.taobao.tao.purchase.event;

import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.tao.purchase.PurchaseCoreActivity;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentPickerComponent;

public class SelectInstallmentSubscriber extends PurchaseEventSubscriber {
    @Override
    public EventResult handleEvent(PurchaseEvent event) {

        if (event != null && event.component instanceof InstallmentPickerComponent) {
            if (event.context instanceof PurchaseCoreActivity) {
                PurchaseCoreActivity activity = (PurchaseCoreActivity) event.context;
                activity.setInstallmentPickerPanelShowState(true);

            }
        }

        // FAILURE is returned in every case, including after the panel is shown.
        return EventResult.FAILURE;
    }
}

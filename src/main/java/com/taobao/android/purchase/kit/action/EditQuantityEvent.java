/*
 * Opens a QuantityEditDialog for the event's QuantityComponent so the user can type a count,
 * returning FAILURE when the event carries no component and SUCCESS once the dialog has been
 * shown.
 */
package com.taobao.android.purchase.kit.action;

import android.app.Activity;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.view.dialog.QuantityEditDialog;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.QuantityComponent;

public final class EditQuantityEvent extends PurchaseEventSubscriber {

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        super.handleEvent(event);
        EventResult result = EventResult.SUCCESS;
        QuantityComponent quantity = (QuantityComponent) event.component;
        // A null component passes the cast, so it is caught here before the dialog would receive
        // it.
        if(quantity == null) {
            result = EventResult.FAILURE;
        }
        else {
            QuantityEditDialog dialog = new QuantityEditDialog();
            dialog.fillData(quantity);
            dialog.setDisplayTitle(true);
            dialog.setTitle(R.string.purchase_edit_count_title);
            // The context must be an Activity, because the dialog is shown through that Activity's
            // fragment manager.
            dialog.show(((Activity) event.context).getFragmentManager(), "");
        }
        return result;
    }

}

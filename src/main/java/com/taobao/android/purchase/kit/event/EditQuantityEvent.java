/*
 * Shows a QuantityEditDialog so the user can enter a quantity for the tapped QuantityComponent
 * directly. The dialog is filled from the component, given a visible title, and shown through the
 * Activity's fragment manager.
 */
package com.taobao.android.purchase.kit.event;

import android.app.Activity;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.view.dialog.QuantityEditDialog;
import com.taobao.android.purchase.protocol.event.ComponentEvent;
import com.taobao.android.purchase.protocol.event.ComponentEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.QuantityComponent;

public class EditQuantityEvent extends ComponentEventSubscriber {

    @Override
    public EventResult handleEvent(ComponentEvent event) {
        super.handleEvent(event);
        QuantityComponent component = (QuantityComponent) event.component;
        EventResult result;
        // A null component yields FAILURE and shows no dialog. Casting null to QuantityComponent
        // above passes without error, so this check is reached.
        if (component == null) {
            result =  EventResult.FAILURE;
        } else {
            final QuantityEditDialog quantityEditDialog = new QuantityEditDialog();
            quantityEditDialog.fillData(component);

            quantityEditDialog.displayTitle = true;
            quantityEditDialog.setTitle(R.string.purchase_edit_count_title);

            // event.context must be an Activity, or this cast throws ClassCastException before the
            // dialog is shown.
            quantityEditDialog.show(((Activity) event.context).getFragmentManager(), "");
            result = EventResult.SUCCESS;
        }
        return result;
    }
}

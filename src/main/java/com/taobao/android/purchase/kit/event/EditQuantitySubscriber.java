/*
 * Handles a quantity-edit event by filling a QuantityEditDialog from the event's QuantityComponent
 * and showing it with a title on the activity's fragment manager.
 */
package com.taobao.android.purchase.kit.event;

import android.app.Activity;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.view.dialog.QuantityEditDialog;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.ui.dialog.AbsTradeDialog;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.QuantityComponent;

public class EditQuantitySubscriber extends PurchaseEventSubscriber {

    @Override
    public EventResult handleEvent(PurchaseEvent event) {

        super.handleEvent(event);
        QuantityComponent quantityComponent = (QuantityComponent) event.component;
        // A missing component yields FAILURE and no dialog is created.
        if (quantityComponent == null) {
            return EventResult.FAILURE;
        }

        QuantityEditDialog dialog = new QuantityEditDialog();
        dialog.fillData(quantityComponent);
        ((AbsTradeDialog) dialog).displayTitle = true;
        // The title string is set after the dialog has been told to display a title.
        dialog.setTitle(R.string.purchase_edit_count_title);
        // event.context must be an Activity here; the dialog is shown with an empty tag.
        Activity activity = (Activity) event.context;
        dialog.show(activity.getFragmentManager(), "");
        return EventResult.SUCCESS;
    }

}

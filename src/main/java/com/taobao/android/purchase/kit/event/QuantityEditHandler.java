/*
 * Opens a titled dialog, prefilled from the quantity card, for typing a quantity directly. Fails
 * the event when there is no card.
 */
package com.taobao.android.purchase.kit.event;

import android.app.Activity;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.view.dialog.QuantityEditDialog;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.QuantityComponent;

public class QuantityEditHandler extends PurchaseEventSubscriber {
    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        super.handleEvent(event);
        QuantityComponent card = (QuantityComponent) event.component;
        // A null component yields FAILURE before any dialog is built. In this file, this is the
        // only path that does not report success.
        if (card == null) {
            return EventResult.FAILURE;
        }
        final QuantityEditDialog dialog = new QuantityEditDialog();
        dialog.fillData(card);
        dialog.setDisplayTitle(true);
        dialog.setTitle(R.string.purchase_edit_count_title);

        // Shown through the Activity's fragment manager with an empty tag, so event.context must
        // be an Activity.
        dialog.show(((Activity) event.context).getFragmentManager(), "");
        return EventResult.SUCCESS;
    }
}

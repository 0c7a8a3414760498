/*
 * Handles an increase-quantity action on a QuantityComponent: below the maximum it raises the
 * quantity, otherwise it shows a short centered toast telling the user the maximum is reached.
 */
package com.taobao.android.purchase.kit.action;

import android.view.Gravity;
import android.widget.Toast;

import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.QuantityComponent;

public final class IncreaseQuantityEvent extends PurchaseEventSubscriber {

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        super.handleEvent(event);
        QuantityComponent quantity = (QuantityComponent)event.component;
        // With max 5, a quantity of 4 is increased and a quantity of 5 shows the toast.
        if(quantity.getQuantity() < quantity.getMax()) {
            quantity.increaseQuantity();
        }
        else {
            Toast toast = Toast.makeText(event.context, "已达到最大购买数量", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();
        }

        // SUCCESS is returned whether or not the quantity changed.
        return EventResult.SUCCESS;
    }
}

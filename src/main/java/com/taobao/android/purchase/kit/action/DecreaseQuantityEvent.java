/*
 * Handles a decrease-quantity action on a QuantityComponent: it lowers the quantity unless the
 * quantity already equals the minimum, in which case it shows a short centered toast instead.
 */
package com.taobao.android.purchase.kit.action;

import android.view.Gravity;
import android.widget.Toast;

import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.QuantityComponent;

public final class DecreaseQuantityEvent extends PurchaseEventSubscriber {

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        super.handleEvent(event);
        QuantityComponent quantity = (QuantityComponent)event.component;

        // Compares by equality, so with min 1 a quantity of 3 is decreased while a quantity of 1
        // shows the toast.
        if(quantity.getQuantity() != quantity.getMin()) {
            quantity.decreaseQuantity();
        }
        else {
            Toast toast = Toast.makeText(event.context, "当前已经是最小购买数量", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();
        }

        // SUCCESS is returned on both paths, including when nothing changed.
        return EventResult.SUCCESS;
    }
}

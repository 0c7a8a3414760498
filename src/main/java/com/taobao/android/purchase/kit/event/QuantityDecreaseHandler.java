/*
 * Lowers a quantity card by one step unless it is already at its minimum. In that case a short
 * toast, centered on screen, tells the user.
 */
package com.taobao.android.purchase.kit.event;

import android.view.Gravity;
import android.widget.Toast;

import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.QuantityComponent;

public class QuantityDecreaseHandler extends PurchaseEventSubscriber {
    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        super.handleEvent(event);
        QuantityComponent card = (QuantityComponent)event.component;
        // Only exact equality with the minimum blocks the decrease. With min 1, quantity 1 shows
        // the toast, while quantity 3 calls decreaseQuantity.
        if(card.getQuantity() != card.getMin()){
            card.decreaseQuantity();
        } else {
            Toast toast = Toast.makeText(event.context, "当前已经是最小购买数量", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

        return EventResult.SUCCESS;
    }
}

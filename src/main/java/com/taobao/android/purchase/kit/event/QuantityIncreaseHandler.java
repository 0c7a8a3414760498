/*
 * Raises a quantity card by one step while it is below its maximum. Otherwise a short toast,
 * centered on screen, says the maximum is reached.
 */
package com.taobao.android.purchase.kit.event;

import android.view.Gravity;
import android.widget.Toast;

import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.QuantityComponent;

public class QuantityIncreaseHandler extends PurchaseEventSubscriber {
    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        super.handleEvent(event);
        QuantityComponent card = (QuantityComponent)event.component;

        // The quantity must be strictly below max. With max 5, quantity 4 calls increaseQuantity
        // and quantity 5 shows the toast; any value above max also shows it.
        if(card.getQuantity() < card.getMax()){
            card.increaseQuantity();
        } else {
            Toast toast = Toast.makeText(event.context, "已达到最大购买数量", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        return EventResult.SUCCESS;
    }
}

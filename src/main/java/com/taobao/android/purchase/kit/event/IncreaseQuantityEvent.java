/*
 * Handles an increase request on the quantity stepper. It calls increaseQuantity while the
 * quantity is strictly below the maximum; otherwise it shows a short toast centered on screen.
 */
package com.taobao.android.purchase.kit.event;

import android.view.Gravity;
import android.widget.Toast;

import com.taobao.android.purchase.protocol.event.ComponentEvent;
import com.taobao.android.purchase.protocol.event.ComponentEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.QuantityComponent;

public class IncreaseQuantityEvent extends ComponentEventSubscriber {

    @Override
    public EventResult handleEvent(ComponentEvent event) {
        super.handleEvent(event);
        QuantityComponent component = (QuantityComponent) event.component;
        // With max 5, a quantity of 4 passes the test and increments, while a quantity of 5 fails
        // it and only the toast appears.
        if (component.getQuantity() < component.getMax()) {
            component.increaseQuantity();
        } else {
            Toast toast = Toast.makeText(event.context, "已达到最大购买数量", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        // SUCCESS is returned on both branches.
        return EventResult.SUCCESS;
    }
}

/*
 * Handles a decrease request on the quantity stepper. It calls decreaseQuantity unless the
 * quantity already equals the component's minimum; in that case it shows a short toast centered on
 * screen instead.
 */
package com.taobao.android.purchase.kit.event;

import android.view.Gravity;
import android.widget.Toast;

import com.taobao.android.purchase.protocol.event.ComponentEvent;
import com.taobao.android.purchase.protocol.event.ComponentEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.QuantityComponent;

public class DecreaseQuantityEvent extends ComponentEventSubscriber {
    @Override
    public EventResult handleEvent(ComponentEvent event) {
        super.handleEvent(event);
        QuantityComponent component = (QuantityComponent) event.component;
        // The guard is an equality test against getMin, so the decrease runs whenever the two
        // values differ. With min 1, a quantity of 3 decreases, and a quantity of 1 shows the
        // toast.
        if (component.getQuantity() != component.getMin()) {
            component.decreaseQuantity();
        } else {
            Toast toast = Toast.makeText(event.context, "当前已经是最小购买数量", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        // SUCCESS is returned on both branches, including when only the toast was shown.
        return EventResult.SUCCESS;
    }
}

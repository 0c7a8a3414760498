/*
 * Does the same inversion as ToggleBasicCheckedEvent, but for the CheckBoxComponent type rather
 * than CheckboxComponent, and always reports SUCCESS.
 */
package com.taobao.android.purchase.kit.action;

import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.CheckBoxComponent;

public final class ToggleCheckedEvent extends PurchaseEventSubscriber {

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        super.handleEvent(event);
        CheckBoxComponent checkBox = (CheckBoxComponent)event.component;
        // isChecked true becomes false and false becomes true; two handled events restore the
        // original state.
        checkBox.setChecked(!checkBox.isChecked());
        return EventResult.SUCCESS;
    }
}

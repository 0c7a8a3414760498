/*
 * Handles a generic single-choice event by showing a SingleSelectPanel for the event's
 * SelectComponent and storing the picked id in it.
 */
package com.taobao.android.purchase.kit.event;

import android.app.Activity;

import com.taobao.android.purchase.kit.view.panel.SingleSelectPanel;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectOption;

public class SingleSelectSubscriber extends PurchaseEventSubscriber {

    @Override
    public EventResult handleEvent(PurchaseEvent event) {

        super.handleEvent(event);
        final SelectComponent selectComponent = (SelectComponent) event.component;
        // The panel is used as a raw type here, so the component and option types are not checked.
        SingleSelectPanel dialog = new SingleSelectPanel((Activity) event.context);
        dialog.onSelectListener = new SingleSelectPanel.OnSelectListener() {
            @Override
            public void onOptionSelected(String id) {
                // The id is stored without checking that it matches an option.
                selectComponent.setSelectedId(id);
            }
        };
        dialog.show(selectComponent);
        return EventResult.SUCCESS;
    }

}

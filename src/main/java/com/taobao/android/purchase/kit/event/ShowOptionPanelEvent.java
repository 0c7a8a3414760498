/*
 * Shows an InstallmentPanel for the event's ItemListComponent, using the event's context as the
 * Activity, and reports SUCCESS once the panel's show call returns.
 */
package com.taobao.android.purchase.kit.event;

import android.app.Activity;

import com.taobao.android.purchase.kit.view.panel.InstallmentPanel;
import com.taobao.android.purchase.protocol.event.ComponentEvent;
import com.taobao.android.purchase.protocol.event.ComponentEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemListComponent;

public class ShowOptionPanelEvent extends ComponentEventSubscriber {

    @Override
    public EventResult handleEvent(ComponentEvent event) {
        super.handleEvent(event);
        // A component of any other type makes this cast throw ClassCastException before any panel
        // is built.
        ItemListComponent component = (ItemListComponent)event.component;
        Activity context = (Activity)event.context;

        // Opens an InstallmentPanel for the installment component. The context cast requires an
        // Activity.
        InstallmentPanel optionPanel = new InstallmentPanel(context);
        optionPanel.show(component);
        // The result does not depend on anything the user picks in the panel.
        return EventResult.SUCCESS;
    }

}

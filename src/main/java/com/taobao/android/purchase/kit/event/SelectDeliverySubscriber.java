/*
 * Handles a delivery-method event by showing a SingleSelectPanel over the event's
 * DeliveryMethodComponent. A static listener resolves the picked id to an option and stores the
 * selection only when the id matches one.
 */
package com.taobao.android.purchase.kit.event;

import android.app.Activity;
import android.content.Context;

import com.taobao.android.purchase.kit.view.panel.SingleSelectPanel;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.DeliveryMethodComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.DeliveryMethodOption;

public class SelectDeliverySubscriber extends PurchaseEventSubscriber {

    /**
     * Static nested listener that holds the component in a field instead of capturing a local.
     */
    private static class OnSelectListener implements SingleSelectPanel.OnSelectListener {

        public Context context;
        public DeliveryMethodComponent deliveryComponent;

        /**
         * Option resolved from the last reported id; null when that id matched no option.
         */
        private DeliveryMethodOption curSelectedOption;

        @Override
        public void onOptionSelected(String id) {

            curSelectedOption = deliveryComponent.getOptionById(id);
            // An id with no matching option leaves the component's previous selection unchanged.
            if (curSelectedOption != null) {
                deliveryComponent.setSelectedId(id);
            }
        }
    }

    @Override
    public EventResult handleEvent(PurchaseEvent event) {

        super.handleEvent(event);
        DeliveryMethodComponent deliveryComponent = (DeliveryMethodComponent) event.component;
        SingleSelectPanel<DeliveryMethodComponent, DeliveryMethodOption> panel =
                new SingleSelectPanel<DeliveryMethodComponent, DeliveryMethodOption>((Activity) event.context);
        // The listener's fields are filled before the panel is shown, so the component is in place
        // when a choice arrives.
        OnSelectListener onSelectListener = new OnSelectListener();
        onSelectListener.context = event.context;
        onSelectListener.deliveryComponent = deliveryComponent;
        panel.onSelectListener = onSelectListener;
        panel.show(deliveryComponent);
        return EventResult.SUCCESS;
    }
}

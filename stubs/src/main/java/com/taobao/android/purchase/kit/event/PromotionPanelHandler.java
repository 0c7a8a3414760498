// Stand-in for the checkout kit's PromotionPanelHandler (com.taobao.android.purchase.kit.event.PromotionPanelHandler): shows the event's single
// choice in a panel and picks the option chosen there.
package com.taobao.android.purchase.kit.event;

import android.app.Activity;

import com.taobao.android.purchase.kit.view.panel.SingleSelectPanel;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.OptionItem;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectableComponent;

public class PromotionPanelHandler extends PurchaseEventSubscriber {

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        super.handleEvent(event);
        final SelectableComponent<OptionItem> component = (SelectableComponent<OptionItem>) event.component;
        SingleSelectPanel<SelectableComponent<OptionItem>, OptionItem> panel =
                new SingleSelectPanel<SelectableComponent<OptionItem>, OptionItem>((Activity) event.context);
        panel.setOnSelectListener(new SingleSelectPanel.OnSelectListener() {
            @Override
            public void onOptionSelected(String optionId) {
                component.setSelectedId(optionId);
            }
        });
        panel.show(component);
        return EventResult.SUCCESS;
    }
}

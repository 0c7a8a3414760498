/*
 * Receives the option id chosen in the delivery selection panel and stores it on the option card.
 */
package com.taobao.android.purchase.kit.event;

import com.taobao.android.purchase.kit.view.panel.CTSecDeliverySelectPanel;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.OptionCard;

class DeliverySelectListener implements CTSecDeliverySelectPanel.OnSelectListener {
    final DeliverySelectHandler handler;
    final OptionCard component;

    DeliverySelectListener(DeliverySelectHandler handler, OptionCard component) {
        this.handler = handler;
        this.component = component;
    }

    @Override
    public void onOptionSelected(String selectedId) {
        // The id is stored exactly as the panel reports it, so the card's selection is whatever
        // the panel reports.
        component.setSelectedId(selectedId);
    }
}

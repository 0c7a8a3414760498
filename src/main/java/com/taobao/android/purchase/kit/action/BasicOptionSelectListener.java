/*
 * Bridges SingleSelectPanel back to the purchase model; ShowBasicSingleSelectEvent creates one per
 * panel, bound to the SelectComponent being edited.
 */
package com.taobao.android.purchase.kit.action;

import com.taobao.android.purchase.kit.view.panel.SingleSelectPanel;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectComponent;

final class BasicOptionSelectListener implements SingleSelectPanel.OnSelectListener {

    final ShowBasicSingleSelectEvent owner;
    final SelectComponent component;

    BasicOptionSelectListener(ShowBasicSingleSelectEvent owner, SelectComponent component) {
        this.owner = owner;
        this.component = component;
    }

    @Override
    public void onOptionSelected(String selectedOptionId) {
        // The id is stored as given, without first checking it against the component's options.
        this.component.setSelectedId(selectedOptionId);
    }
}

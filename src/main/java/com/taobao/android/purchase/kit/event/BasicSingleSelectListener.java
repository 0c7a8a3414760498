/*
 * Bridges the single-select panel back to the data model. When the user picks an option, its id is
 * written into the SelectComponent as the selected id.
 */
package com.taobao.android.purchase.kit.event;

import com.taobao.android.purchase.kit.view.panel.SingleSelectPanel;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectComponent;

class BasicSingleSelectListener implements SingleSelectPanel.OnSelectListener {
    final ShowBasicSingleSelectEvent owner;
    final SelectComponent component;

    BasicSingleSelectListener(ShowBasicSingleSelectEvent owner, SelectComponent component) {
        this.owner = owner;
        this.component = component;
    }

    @Override
    public void onOptionSelected(String optionId) {
        // The id is stored as given, without checking it against the component's options, unlike
        // the listener in ShowSingleSelectEvent.
        component.setSelectedId(optionId);
    }
}

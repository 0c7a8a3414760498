package com.taobao.android.purchase.kit.action;

import com.taobao.android.purchase.kit.view.panel.SingleSelectPanel;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SingleSelectComponent;

final class BasicOptionSelectListener implements SingleSelectPanel.OnSelectListener {

    final ShowBasicSingleSelectEvent owner;
    final SingleSelectComponent component;

    BasicOptionSelectListener(ShowBasicSingleSelectEvent owner, SingleSelectComponent component) {
        this.owner = owner;
        this.component = component;
    }

    /**
     * Passes the chosen id on as is, with no lookup, so unknown ids also reach setSelectedId.
     */
    @Override
    public void onOptionSelected(String selectedOptionId) {
        this.component.setSelectedId(selectedOptionId);
    }
}

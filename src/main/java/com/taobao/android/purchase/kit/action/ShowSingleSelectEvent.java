/*
 * Opens a SingleSelectPanel for a SelectComponent and attaches a private listener that writes the
 * chosen option id back only when the component recognises it. The handler sets the listener's
 * component before registering the listener, and registers it before showing the panel, so the
 * listener is ready for the first choice.
 */
package com.taobao.android.purchase.kit.action;

import android.app.Activity;
import android.content.Context;

import com.taobao.android.purchase.kit.view.panel.SingleSelectPanel;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectOption;

public final class ShowSingleSelectEvent extends PurchaseEventSubscriber {

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        super.handleEvent(event);
        SelectComponent selectComponent = (SelectComponent) event.component;
        final Activity context = (Activity) event.context;
        final SingleSelectPanel panel = new SingleSelectPanel(context);
        final OptionSelectListener l = new OptionSelectListener();
        l.context = event.context;
        l.component = selectComponent;
        panel.setOnSelectListener(l);
        panel.show(selectComponent);
        return EventResult.SUCCESS;
    }

    /**
     * Fields are assigned by handleEvent right after construction; component must be set before
     * any selection arrives, or onOptionSelected has nothing to look the id up in.
     */
    private final static class OptionSelectListener implements SingleSelectPanel.OnSelectListener {

        public Context context;
        public SelectComponent component;
        /**
         * Holds the result of the latest lookup, or null when the last id matched no option.
         */
        private SelectOption selectedOption;

        @Override
        public void onOptionSelected(String optionId) {
            selectedOption = (SelectOption) this
                    .component.getOptionById(optionId);
            // An unknown id leaves the component's selection as it was.
            if (selectedOption != null) {
                this.component.setSelectedId(optionId);
            }
        }
    }

}

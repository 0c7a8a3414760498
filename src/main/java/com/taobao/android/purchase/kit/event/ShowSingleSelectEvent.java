/*
 * Opens a SingleSelectPanel for an OptionSelectComponent and installs a private listener. That
 * listener writes the picked id back only when the component can resolve it to an option.
 */
package com.taobao.android.purchase.kit.event;

import android.app.Activity;
import android.content.Context;

import com.taobao.android.purchase.kit.view.panel.SingleSelectPanel;
import com.taobao.android.purchase.protocol.event.ComponentEvent;
import com.taobao.android.purchase.protocol.event.ComponentEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.OptionSelectComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectOption;

public class ShowSingleSelectEvent extends ComponentEventSubscriber {

    @Override
    public EventResult handleEvent(ComponentEvent event) {
        super.handleEvent(event);
        OptionSelectComponent component = (OptionSelectComponent)event.component;

        // The panel's options are the component's SelectOptions, and event.context must be an Activity.
        SingleSelectPanel selectPanel = new SingleSelectPanel((Activity) event.context);
        // The listener's fields are filled in before the panel is shown, so component is set by
        // the time onOptionSelected can run.
        SingleSelectListener selectListener = new SingleSelectListener();
        selectListener.context = event.context;
        selectListener.component = component;
        selectPanel.onSelectListener = selectListener;
        selectPanel.show(component);
        return EventResult.SUCCESS;
    }

    /**
     * Holds the context and component given by handleEvent, together with the most recently
     * looked-up option.
     */
    private static class SingleSelectListener implements SingleSelectPanel.OnSelectListener {
        public Context context;
        public OptionSelectComponent component;
        private SelectOption selectedOption;

        @Override
        public void onOptionSelected(String optionId) {
            // If getOptionById returns null for the id, the component's current selection stays
            // unchanged. For options "a" and "b", picking "b" stores "b", while an id the
            // component cannot find stores nothing.
            selectedOption  = (SelectOption) component.getOptionById(optionId);
            if (selectedOption != null) {
                component.setSelectedId(optionId);
            }
        }
    }

}

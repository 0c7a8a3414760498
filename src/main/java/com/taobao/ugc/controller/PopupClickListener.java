/*
 * Handles a tap in the item popup owned by the controller. It reports the controller's selected
 * item to its optional selection listener, logs the tap with that item's id, then closes the
 * popup.
 */
package com.taobao.ugc.controller;

import android.view.View;

import com.taobao.android.ugc.adapter.AdapterProvider;
import com.taobao.android.ugc.adapter.IStatisticAdapter;

class PopupClickListener implements View.OnClickListener {

    final ItemPopupController popupController;

    PopupClickListener(ItemPopupController controller) {
        popupController = controller;
    }

    @Override
    public void onClick(View view) {
        if (popupController.selectedListener != null) {
            popupController.selectedListener.onSelected(popupController.selectedItem);
        }
        IStatisticAdapter statisticAdapter = AdapterProvider.getStatisticAdapter();
        // Reads selectedItem.id even when no listener is set, so selectedItem must be non-null by
        // the time the popup can be tapped.
        statisticAdapter.buttonClicked(statisticAdapter.getCurPageName(), "Suggesteditem", "item_id =" + popupController.selectedItem.id);
        popupController.popupWindow.dismiss();

    }
}

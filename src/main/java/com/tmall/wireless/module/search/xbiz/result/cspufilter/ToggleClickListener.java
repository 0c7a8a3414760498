/*
 * Click handler for a filter tab that opens or closes the controller's filter popup. The popup is
 * created on the first click and kept on the controller, so every tab's listener reuses it.
 */
package com.tmall.wireless.module.search.xbiz.result.cspufilter;

import android.view.View;

import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;
import com.tmall.wireless.module.search.xbiz.result.cspufilter.window.FilterPopupWindow;

class ToggleClickListener implements View.OnClickListener {
    final CspuFilterController controller;
    final FilterMenuItem menuItem;

    ToggleClickListener(CspuFilterController cspuFilterController, FilterMenuItem filterMenuItem) {
        this.controller = cspuFilterController;
        this.menuItem = filterMenuItem;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // The new popup gets the controller as its handle.
        if (this.controller.filterPopup == null) {
            this.controller.filterPopup = new FilterPopupWindow(this.controller.context, this.controller.filterBarLayout.getWindow());
            this.controller.filterPopup.setHandle(this.controller);
        }
        // Clicking the open tab dismisses the popup and passes null to applyMenuStates. Otherwise
        // the popup is loaded with this item, shown, and applyMenuStates gets this tab's view. An
        // unfold click event is then logged.
        if (this.menuItem.isOpenMenu) {
            this.controller.filterPopup.dismiss();
            CspuFilterController.applyMenuStates(this.controller, null);
            return;
        }
        this.controller.filterPopup.setMenu(this.menuItem);
        this.controller.filterPopup.show();
        CspuFilterController.applyMenuStates(this.controller, this.menuItem.view);
        TMSearchUtUtil.commitClickEvent("PreFilterUnfold", this.controller.rn, null);
    }
}

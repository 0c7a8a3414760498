/*
 * Click handler that sends a tab's current choice to the controller's listener: it builds a
 * parameter map with FilterUtils.filterNodeToMap and passes it along with the node's argument
 * names.
 */
package com.tmall.wireless.module.search.xbiz.result.cspufilter;

import android.view.View;

import java.util.Map;

class SubmitClickListener implements View.OnClickListener {
    final CspuFilterController controller;
    final FilterMenuItem menuItem;

    SubmitClickListener(CspuFilterController cspuFilterController, FilterMenuItem filterMenuItem) {
        this.controller = cspuFilterController;
        this.menuItem = filterMenuItem;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Nothing is built or sent while the controller has no listener.
        if (this.controller.listener != null) {
            Map<String, Object> selectParam = FilterUtils.filterNodeToMap(this.menuItem.nodeModel);
            // An unselected module node marks the submit as a reset of this filter.
            boolean isReset = !this.menuItem.nodeModel.moduleNode.selected;
            this.controller.listener.submit(isReset, this.menuItem.nodeModel.moduleNode.argName, this.menuItem.nodeModel.moduleNode.argNameBak, selectParam);
        }
    }
}

/*
 * Handles a tapped drop-down row, whose tag must be an Integer option index; tapping an option
 * that is already selected only closes the window.
 */
package com.tmall.wireless.module.search.ui.menu;

import android.view.View;

class DropDownClickListener implements View.OnClickListener{
    final MenuDropDownWindow window;

    DropDownClickListener(MenuDropDownWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        if (window.menuModel.mMenus.get((Integer) view.getTag()).isSelected) {
            window.dismiss();
        } else {
            // Without an item listener nothing changes; otherwise every option is cleared before
            // the listener marks the newly clicked one.
            if (window.listener != null) {
                window.menuModel.unselectAllOptions();
                window.listener.onItemClicked((Integer) view.getTag());
            }
        }
    }
}

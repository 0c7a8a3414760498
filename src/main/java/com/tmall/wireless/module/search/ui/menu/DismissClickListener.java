/*
 * Closes the given drop-down window whenever the view it is attached to is clicked.
 */
package com.tmall.wireless.module.search.ui.menu;

import android.view.View;

class DismissClickListener implements View.OnClickListener{
    final MenuDropDownWindow window;

    DismissClickListener(MenuDropDownWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        window.dismiss();
    }
}

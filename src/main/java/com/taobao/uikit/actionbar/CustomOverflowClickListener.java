/*
 * Click listener that hands one fixed menu item to the public menu's onMenuItemClick, so a custom
 * overflow view acts like choosing that item.
 */
package com.taobao.uikit.actionbar;

import android.view.MenuItem;
import android.view.View;

class CustomOverflowClickListener implements View.OnClickListener {

    final TBPublicMenu publicMenu;
    final MenuItem customOverflow;

    CustomOverflowClickListener(final TBPublicMenu publicMenu, final MenuItem customOverflow) {
        this.publicMenu = publicMenu;
        this.customOverflow = customOverflow;
    }


    @Override
    public void onClick(View v) {
        publicMenu.onMenuItemClick(customOverflow);
    }
}

/*
 * Click listener that asks the public menu to handle its overflow action, passing the menu's
 * mCustomOverflow item as read at click time.
 */
package com.taobao.uikit.actionbar;

import android.view.View;

class OverflowClickListener implements View.OnClickListener {

    final TBPublicMenu publicMenu;

    OverflowClickListener(final TBPublicMenu publicMenu) {
        this.publicMenu = publicMenu;
    }


    @Override
    public void onClick(View v) {
        publicMenu.onOverflowClicked(publicMenu.mCustomOverflow);
    }
}

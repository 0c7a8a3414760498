/*
 * Click listener that dismisses the public menu's popup window, read from mPopupMenu when the
 * click happens.
 */
package com.taobao.uikit.actionbar;

import android.view.View;

class PopupCloseClickListener implements View.OnClickListener {

    final TBPublicMenu publicMenu;

    PopupCloseClickListener(final TBPublicMenu publicMenu) {
        this.publicMenu = publicMenu;
    }


    @Override
    public void onClick(View v) {
        publicMenu.mPopupMenu.dismiss();
    }
}

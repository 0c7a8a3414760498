package com.taobao.uikit.actionbar;

import android.view.MenuItem;
import android.view.View;

/**
 * Routes a click on the custom overflow view to onMenuItemClick with the captured menu item.
 */
class TBPublicMenu$1 implements View.OnClickListener {

    final TBPublicMenu publicMenu;
    final MenuItem customOverflow;

    TBPublicMenu$1(final TBPublicMenu publicMenu, final MenuItem customOverflow) {
        this.publicMenu = publicMenu;
        this.customOverflow = customOverflow;
    }


    @Override
    public void onClick(View v) {
        publicMenu.onMenuItemClick(customOverflow);
    }
}

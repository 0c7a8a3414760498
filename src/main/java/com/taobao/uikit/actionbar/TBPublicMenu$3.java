/*
 * Click listener that keeps one TBPublicMenuItem and, on every click, sends it to the owning
 * public menu's onPublicMenuClicked.
 */
package com.taobao.uikit.actionbar;

import android.view.View;

class TBPublicMenu$3 implements View.OnClickListener {

    final TBPublicMenu publicMenu;
    final TBPublicMenuItem item;

    TBPublicMenu$3(final TBPublicMenu publicMenu, final TBPublicMenuItem item) {
        this.publicMenu = publicMenu;
        this.item = item;
    }


    @Override
    public void onClick(View v) {
        publicMenu.onPublicMenuClicked(item);
    }
}

package com.taobao.uikit.actionbar;

import android.view.View;

class TBPublicMenu$4 implements View.OnClickListener {

    final TBPublicMenu publicMenu;

    TBPublicMenu$4(final TBPublicMenu publicMenu) {
        this.publicMenu = publicMenu;
    }


    @Override
    public void onClick(View v) {
        // Reads mCustomOverflow at click time, not at construction.
        publicMenu.onOverflowClicked(publicMenu.mCustomOverflow);
    }
}

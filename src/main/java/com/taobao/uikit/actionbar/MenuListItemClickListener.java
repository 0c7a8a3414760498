/*
 * Forwards a list row click to the public menu, looking the item up by position in its
 * mListMenuAdapter.
 */
package com.taobao.uikit.actionbar;

import android.view.View;
import android.widget.AdapterView;

class MenuListItemClickListener implements AdapterView.OnItemClickListener {

    final TBPublicMenu publicMenu;

    MenuListItemClickListener(final TBPublicMenu publicMenu) {
        this.publicMenu = publicMenu;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast requires every adapter item to be a TBPublicMenuItem.
        publicMenu.onPublicMenuClicked((TBPublicMenuItem)publicMenu.mListMenuAdapter.getItem(position));
    }
}

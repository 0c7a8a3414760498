/*
 * Forwards an item picked in the public menu adapter straight to the public menu's click handler,
 * with no checks of its own.
 */
package com.taobao.uikit.actionbar;

class MenuAdapterItemClickListener implements TBPublicMenuAdapter.OnItemClickListener {

    final TBPublicMenu publicMenu;

    MenuAdapterItemClickListener(final TBPublicMenu publicMenu) {
        this.publicMenu = publicMenu;
    }


    @Override
    public void onItemClick(TBPublicMenuItem item) {
        publicMenu.onPublicMenuClicked(item);
    }
}

package com.taobao.uikit.actionbar;

/**
 * Forwards adapter item clicks to onPublicMenuClicked unchanged.
 */
class TBPublicMenu$7 implements TBPublicMenuAdapter.OnItemClickListener {

    final TBPublicMenu publicMenu;

    TBPublicMenu$7(final TBPublicMenu publicMenu) {
        this.publicMenu = publicMenu;
    }


    @Override
    public void onItemClick(TBPublicMenuItem item) {
        publicMenu.onPublicMenuClicked(item);
    }
}

/*
 * Turns a clicked list position into a menu item and passes it to the public menu's click handler.
 */
package com.taobao.uikit.actionbar;

import android.view.View;

class LiteProgramItemClickListener implements TBLiteProgramAdapter.OnItemClickListener {

    final TBPublicMenu publicMenu;

    LiteProgramItemClickListener(final TBPublicMenu publicMenu) {
        this.publicMenu = publicMenu;
    }


    @Override
    public void onItemClick(View view, int position) {
        // A non-empty per-menu extension list takes precedence over the shared static
        // sLitePrograms; if both are null or empty the click is ignored.
        if(publicMenu.mExtensionMenu!=null&&publicMenu.mExtensionMenu.size()>0){
            publicMenu.onPublicMenuClicked(publicMenu.mExtensionMenu.get(position));
        }else if(TBPublicMenu.sLitePrograms != null && TBPublicMenu.sLitePrograms.size() > 0) {
            publicMenu.onPublicMenuClicked(TBPublicMenu.sLitePrograms.get(position));
        }
    }
}

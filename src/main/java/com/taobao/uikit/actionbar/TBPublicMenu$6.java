/*
 * Dismiss listener for a popup: once it closes, the action view is updated with the public menu
 * item whose id is uik_menu_wangxin, or nothing happens without an action view.
 */
package com.taobao.uikit.actionbar;

import android.widget.PopupWindow;

import com.taobao.ju.android.AppResources;

class TBPublicMenu$6 implements PopupWindow.OnDismissListener {

    final TBPublicMenu publicMenu;
    final TBActionView actionView;

    TBPublicMenu$6(final TBPublicMenu publicMenu, final TBActionView actionView) {
        this.publicMenu = publicMenu;
        this.actionView = actionView;
    }


    @Override
    public void onDismiss() {
        if(actionView!=null) {
            actionView.onMessageUpdate(TBPublicMenu.getPublicMenu(AppResources.id.uik_menu_wangxin));
        }
    }
}

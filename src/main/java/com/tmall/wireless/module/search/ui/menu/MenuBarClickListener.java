/*
 * Reports one fixed menu option to the controller's change listener on each click, flagged with
 * true, and does nothing if no listener is registered.
 */
package com.tmall.wireless.module.search.ui.menu;

import android.view.View;

class MenuBarClickListener implements View.OnClickListener{
    final MenuBarController controller;
    final MenuModel.MenuOption option;

    MenuBarClickListener(MenuBarController controller, MenuModel.MenuOption option){
        this.controller = controller;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        if(controller.modelChangeListener != null) controller.modelChangeListener.onMenuModelChanged(option, true);
    }
}

/*
 * Dispatches a menu item click by model type: unselectable models report their first option,
 * drop-down models open a window, double-sort items report an ascending or descending option, and
 * plain items become selected.
 */
package com.tmall.wireless.module.search.ui.menu;

import android.view.View;

class MenuItemClickListener implements View.OnClickListener{
    final MenuBarController controller;
    final MenuModel menuModel;
    final MenuItem item;

    MenuItemClickListener(MenuBarController controller, MenuModel menuModel, MenuItem item){
        this.controller = controller;
        this.menuModel = menuModel;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (menuModel.mIsSelectAble == false){
            if (controller.modelChangeListener != null) controller.modelChangeListener.onMenuModelChanged(menuModel.mMenus.get(0), false);
        }else if(menuModel.isDropDownAble()){
            // The SelectCallable marks this item selected and clears the other items only once an
            // option has been chosen in the window.
            item.dropDownWindow(menuModel, controller.modelChangeListener, new SelectCallable(this));
        } else if (menuModel.supportAescAndDesc()) {//DOUBLE SORT
            switch ((((DoubleSortMenuItem) item).getState())) {
                // State 0 reports nothing; states 1 and 2 report the first and second sort option
                // respectively.
                case 0:
                    break;
                case 1:
                    controller.modelChangeListener.onMenuModelChanged(menuModel.mAescAndDescOptions.get(0), false);
                    break;
                case 2:
                    controller.modelChangeListener.onMenuModelChanged(menuModel.mAescAndDescOptions.get(1), false);
                    break;
            }
        }else if (!item.isMenuSelected()){
            item.setMenuItemSelected(true);
            menuModel.mMenus.get(0).isSelected = true;
            controller.modelChangeListener.onMenuModelChanged(menuModel.mMenus.get(0), false);
            controller.unselectOthers(menuModel, item);
        }
    }
}

/*
 * Runs after a drop-down choice: it selects the owning listener's menu item and unselects the
 * other items through the controller.
 */
package com.tmall.wireless.module.search.ui.menu;

import java.util.concurrent.Callable;

class SelectCallable implements Callable{
    final MenuItemClickListener clickListener;

    SelectCallable(MenuItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public Object call() throws Exception {
        return selectAndNotify();
    }

    public Boolean selectAndNotify() throws Exception {
        clickListener.item.setMenuItemSelected(true);
        clickListener.controller.unselectOthers(clickListener.menuModel, clickListener.item);
        // Always returns true; DropDownItemClickListener ignores the result.
        return true;
    }
}

/*
 * Applies a chosen drop-down option as the window's item listener: it marks the option selected,
 * shows its title on the menu item, closes the window, reports the change, and then runs an
 * optional follow-up task.
 */
package com.tmall.wireless.module.search.ui.menu;

import android.text.TextUtils;
import android.view.ViewParent;

import java.util.concurrent.Callable;

class DropDownItemClickListener implements MenuDropDownWindow.OnItemClickedListener{
    final MenuItem item;
    final MenuModel menuModel;
    final MenuDropDownWindow window;
    final MenuBarController.OnMenuModelChangeListener listener;
    final Callable callable;

    DropDownItemClickListener(MenuItem item, MenuModel menuModel, MenuDropDownWindow window, MenuBarController.OnMenuModelChangeListener listener, Callable callable){
        this.item = item;
        this.menuModel = menuModel;
        this.window = window;
        this.listener = listener;
        this.callable = callable;
    }
    @Override
    public void onItemClicked(int position) {
        MenuModel.MenuOption selectedMenu = menuModel.mMenus.get(position);
        menuModel.mMenus.get(position).isSelected = true;
        // The header name is shown in place of the plain name whenever it is non-empty.
        if (!TextUtils.isEmpty((selectedMenu.headName))) {
            item.setTitle(selectedMenu.headName);
        } else {
            item.setTitle(selectedMenu.name);
        }

        ViewParent parent = item.getParent();
        // The parent is laid out again because the new title may change the item's size.
        if (parent != null) parent.requestLayout();

        window.dismiss();
        // Passes false here, whereas MenuBarClickListener passes true to the same callback.
        if (listener != null) listener.onMenuModelChanged(selectedMenu, false);

        try {
            // Failures in the task are printed rather than rethrown; by then the window is already
            // closed and the listener already notified.
            if (callable != null) {
                callable.call();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Reads and writes the list-or-grid display mode. The mode lives in the ListMode object of the
 * current menu model held by a MenuBarController, so switching menu models changes the mode
 * reported.
 */
package com.tmall.wireless.module.search.searchResult;

import com.tmall.wireless.module.search.ui.menu.MenuBarController;

public class ListModeController {

    private MenuBarController menuBarController;

    public static final int LIST_MODE = 0;
    public static final int GRID_MODE = 1;

    public int getCurrentListMode() {
        // Falls back to LIST_MODE while no MenuBarController is set. setCurrentListMode has no
        // such check, so setMenuBarController must be called first.
        return menuBarController == null ? LIST_MODE : menuBarController.getCurrMenuModel().getListMode().mode;
    }

    public void setCurrentListMode(int listMode) {
        menuBarController.getCurrMenuModel().getListMode().mode = listMode;
    }

    public void setMenuBarController(MenuBarController menuBarController) {
        this.menuBarController = menuBarController;
    }

    public static class ListMode {
        public int mode = LIST_MODE; // 0是列表，1是卡片

    }
}

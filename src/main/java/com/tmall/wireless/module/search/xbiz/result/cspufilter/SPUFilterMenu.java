/*
 * Groups a filter node with its tab view, its menu type and whether its menu is open.
 */
package com.tmall.wireless.module.search.xbiz.result.cspufilter;

import com.tmall.wireless.module.search.xbiz.result.cspufilter.bean.FilterNode;

public class SPUFilterMenu {
    public FilterNode nodeModel;
    public MenuView view;
    public MenuType type;
    public boolean isOpenMenu;
}

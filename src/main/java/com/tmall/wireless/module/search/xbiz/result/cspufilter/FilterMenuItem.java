/*
 * Holds one filter tab's state: its view, menu kind, whether its popup is open, and its filter
 * node.
 */
package com.tmall.wireless.module.search.xbiz.result.cspufilter;

import com.tmall.wireless.module.search.xbiz.result.cspufilter.bean.FilterNode;

public class FilterMenuItem{
    public FilterMenuView view;
    public MenuType type;
    public boolean isOpenMenu;
    public FilterNode nodeModel;
}

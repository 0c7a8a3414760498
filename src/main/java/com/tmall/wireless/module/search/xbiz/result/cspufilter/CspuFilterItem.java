/*
 * Ties one filter tab's node and view together, with a flag for whether its popup is open.
 */
package com.tmall.wireless.module.search.xbiz.result.cspufilter;

import com.tmall.wireless.module.search.xbiz.result.cspufilter.bean.FilterNode;

public class CspuFilterItem {
    public FilterNode nodeModel;
    public CspuFilterTabView view;
    public MenuType type;
    public boolean isOpenMenu;
}

/*
 * A filter tab with a fixed text title. Focus maps to state code 1 and unfocus to 0, and the view
 * stays enabled only while unfocused.
 */
package com.tmall.wireless.module.search.components.tabs;

import com.tmall.wireless.search.R;

import android.content.Context;
import android.view.View;


/**
 * 筛选按钮tab
 */
public class FilterTabItem extends TabItem {

    public static final int   TITLE_TEXT_ID = R.string.tm_search_tab_filter;

    /** tab的Focused状态 */
    public static final int   FOCUSED_STATE = 1;

    /** tab的Unfocused状态 */
    public static final int   UNFOCUSED_STATE = 0;

    public FilterTabItem(){
        setTitleLeft(TITLE_TEXT_ID);
    }

    @Override
    public View getView(Context paramContext) {
        // A cached view that already has a parent cannot be added again, so a fresh one is
        // inflated; otherwise the cached view is reused.
        if (rawView == null || rawView.getParent() != null) {
            rawView = getDefaultTabView(paramContext);
        }
        refreshDefaultTabViewDisplay(getStateCode() == FOCUSED_STATE, getStateCode() != FOCUSED_STATE );
        return rawView;
    }

    @Override
    public void updateState(boolean isFocused) {
        setStateCode(isFocused?FOCUSED_STATE:UNFOCUSED_STATE);
        refreshDefaultTabViewDisplay(isFocused, !isFocused);
    }

    @Override
    public int getTagId() {
        return 0;
    }
}

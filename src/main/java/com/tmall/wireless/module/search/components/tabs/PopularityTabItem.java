/*
 * A popularity-sort tab with a fixed text title and tag id 1. Focus maps to state code 1 and
 * unfocus to 0.
 */
package com.tmall.wireless.module.search.components.tabs;

import com.tmall.wireless.search.R;

import android.content.Context;
import android.view.View;


/**
 * 人气排序tab实现类
 */
public class PopularityTabItem extends TabItem {


    /** tab的Focused状态 */
    public static final int FOCUSED_STATE = 1;

    /** tab的Unfocused状态 */
    public static final int UNFOCUSED_STATE = 0;

    public static final int TAG_ID = 1;

    public static final int TITLE_TEXT_ID = R.string.tm_search_tab_title_popularity;

    public PopularityTabItem(){
        setTitleLeft(TITLE_TEXT_ID);
    }

    @Override
    public View getView(Context paramContext) {
        // An attached cached view is replaced by a new one, since a view with a parent cannot be
        // added elsewhere.
        if (rawView == null || rawView.getParent() != null) {
            rawView = getDefaultTabView(paramContext);
        }
        refreshDefaultTabViewDisplay(getStateCode() == FOCUSED_STATE, getStateCode() != FOCUSED_STATE );
        return rawView;
    }

    @Override
    public void updateState(boolean isFocused) {
        // Storing the state code lets a later getView redraw the same focus.
        setStateCode(isFocused?FOCUSED_STATE:UNFOCUSED_STATE);
        refreshDefaultTabViewDisplay(isFocused, !isFocused);
    }

    @Override
    public int getTagId() {
        return TAG_ID;
    }
}

/*
 * Provides a sort tab with a fixed title and the identifying tag 1, switching between an unfocused
 * and a focused state code. updateState stores the state and redraws the view, and getView applies
 * that stored state to whichever view it returns.
 */
package com.tmall.wireless.module.search.components.tabs;

import android.content.Context;
import android.view.View;

import com.taobao.ju.android.R;

/**
 * 人气排序Tab
 *
 */
public class PopularityTab extends TabItem {

    public static final int TITLE_TEXT_ID = R.string.tm_search_tab_title_popularity;
    /**
     * Returned by getTagId to identify this tab.
     */
    public static final int TAG_ID = 1;

    public static final int UNFOCUSED_STATE = 0x00;
    public static final int FOCUSED_STATE = 0x01;

    public PopularityTab() {
        this.setTitleLeft(TITLE_TEXT_ID);
    }

    @Override
    public View getView(Context context) {
        // A view still attached to a parent is replaced by a freshly built default view so it can
        // be added again.
        if (rawView == null || rawView.getParent() != null) {
            rawView = getDefaultTabView(context);
        }
        // A focused tab is shown disabled and an unfocused one enabled.
        refreshDefaultTabViewDisplay(getStateCode() == FOCUSED_STATE, getStateCode() != FOCUSED_STATE);
        return rawView;
    }

    @Override
    public void updateState(boolean isNewShow) {
        // updateState(true) stores FOCUSED_STATE (1), so a later getView also draws the tab
        // focused and disabled.
        this.setStateCode(isNewShow ? FOCUSED_STATE : UNFOCUSED_STATE);
        refreshDefaultTabViewDisplay(isNewShow, !isNewShow);
    }

    @Override
    public int getTagId() {
        return TAG_ID;
    }

}

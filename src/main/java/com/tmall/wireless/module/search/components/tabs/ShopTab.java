/*
 * Shop-selection tab that works like the filter tab, toggling between unfocused 0 and focused 1,
 * but reports tag id 4.
 */
package com.tmall.wireless.module.search.components.tabs;

import android.content.Context;
import android.view.View;

import com.taobao.ju.android.R;

/**
 * 店铺选择专用的Tab项目
 *
 */
public class ShopTab extends TabItem {

    public static final int TITLE_TEXT_ID = R.string.tm_search_tab_title_shop;
    public static final int TAG_ID = 4;

    public static final int UNFOCUSED_STATE = 0x00;
    public static final int FOCUSED_STATE = 0x01;

    public ShopTab() {
        this.setTitleLeft(TITLE_TEXT_ID);
    }

    @Override
    public View getView(Context context) {
        // The view is reused unless it is missing or already attached elsewhere, since a view
        // cannot have two parents.
        if (rawView == null || rawView.getParent() != null) {
            rawView = getDefaultTabView(context);
        }
        // The focused state passes (true, false) and any other code passes (false, true), e.g.
        // state 0 gives (false, true).
        refreshDefaultTabViewDisplay(getStateCode() == FOCUSED_STATE, getStateCode() != FOCUSED_STATE);
        return rawView;
    }

    @Override
    public void updateState(boolean isNewShow) {
        // The state is stored before refreshing, so a view rebuilt later by getView renders the
        // same style.
        this.setStateCode(isNewShow ? FOCUSED_STATE : UNFOCUSED_STATE);
        refreshDefaultTabViewDisplay(isNewShow, !isNewShow);
    }

    @Override
    public int getTagId() {
        return TAG_ID;
    }
}

/*
 * A tab whose state code holds the result layout mode: list, grid or multi-column. The icon title
 * is paired with the mode by setState: list mode pairs with the grid icon resource, while grid and
 * multi-column pair with the list icon resource. Unlike the text tabs, it is never drawn as
 * selected and stays enabled in every mode. Its width is a dp value turned into pixels when the
 * view is inflated.
 */
package com.tmall.wireless.module.search.components.tabs;

import com.tmall.wireless.search.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.tmall.wireless.module.search.xconstants.enumMapping.TMSearchResultMode;
import com.tmall.wireless.module.search.xutils.ScreenUtil;
import com.tmall.wireless.mui.TMIconFontTextView;

public class ModeTabItem extends TabItem {

    /** tab的List状态 */
    public static final int STATE_LIST           = TMSearchResultMode.MODE_LIST.getMode();
    /** tab的GRID状态 */
    public static final int STATE_GRID           = TMSearchResultMode.MODE_GRID.getMode();
    /** tab的多列状态 */
    public static final int STATE_MULTI_COLUMN   = TMSearchResultMode.MODE_MULTI_COLUMN.getMode();

    public static final int TITLE_ICON_LIST_MODE_ICON = R.string.tm_search_tab_title_list_mode_icon;
    
    public static final int TITLE_ICON_GRID_MODE_ICON = R.string.tm_search_tab_title_grid_mode_icon;

    /**
     * Width in dp, 80 by default. A change only shows when a new view is inflated, because a
     * reused cached view keeps its old layout params.
     */
    public int width = 80;

    public ModeTabItem() {
        setTitleLeft(TITLE_ICON_LIST_MODE_ICON);
        setStateCode(STATE_GRID);
    }
    
    public ModeTabItem(int width) {
        this.width = width;
        setTitleLeft(TITLE_ICON_LIST_MODE_ICON);
        setStateCode(STATE_GRID);
    }

    @Override
    public View getView(Context context) {

        if (rawView == null || rawView.getParent() != null) {

            View v = LayoutInflater.from(context).inflate(R.layout.tm_search_tab_item_mode_layout, null);
            TMIconFontTextView titleLeftView = (TMIconFontTextView) v.findViewById(R.id.search_tab_item_title_left);

            // A title of 0 counts as unset, so the inflated text is left in place.
            if (titleLeftView != null && getTitleLeft() > 0) {
                titleLeftView.setText(getTitleLeft());
            }
            v.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.dip2px(width), LinearLayout.LayoutParams.MATCH_PARENT));
            v.setOnClickListener(getListener());
            v.setTag(this);

            this.rawView = v;
        }
        // Drawn unselected and enabled whatever the current mode, so taps always reach the
        // listener.
        refreshDefaultTabViewDisplay(false, true);
        return rawView;
    }

    @Override
    public void updateState(boolean isFocused) {
        refreshDefaultTabViewDisplay(false, true);
    }

    @Override
    public int getTagId() {
        return 0;
    }

    /**
     * Any value other than list or multi-column, including unknown ones, falls back to grid. The
     * icon is only stored here; the view shows it on the next getView or updateState.
     */
    public void setState(int state) {
        if (state == STATE_LIST) {
            setStateCode(STATE_LIST);
            setTitleLeft(TITLE_ICON_GRID_MODE_ICON);
        } else if (state == STATE_MULTI_COLUMN) {
            setStateCode(STATE_MULTI_COLUMN);
            setTitleLeft(TITLE_ICON_LIST_MODE_ICON);
        } else {
            setStateCode(STATE_GRID);
            setTitleLeft(TITLE_ICON_LIST_MODE_ICON);
        }

    }

}

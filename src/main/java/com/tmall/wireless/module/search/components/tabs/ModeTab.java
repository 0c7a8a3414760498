/*
 * Tab button that switches the search result layout between list, grid and multi-column modes. Its
 * state code holds the current mode and its left title holds an icon-font string: list mode shows
 * the grid icon, and the other modes show the list icon. Unlike the filter and shop tabs, both
 * getView and updateState always refresh it with the same (false, true) display, whatever the
 * state.
 */
package com.tmall.wireless.module.search.components.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.taobao.ju.android.R;
import com.tmall.wireless.module.search.xconstants.enumMapping.TMSearchResultMode;
import com.tmall.wireless.module.search.xutils.ScreenUtil;
import com.tmall.wireless.mui.TMIconFontTextView;

/**
 * 布局模式切换按钮 ( 有单一、网格、瀑布流 三种模式)
 *
 */
public class ModeTab extends TabItem {

    public static final int STATE_LIST = TMSearchResultMode.MODE_LIST.getMode();
    public static final int STATE_GRID = TMSearchResultMode.MODE_GRID.getMode();
    public static final int STATE_MULTI_COLUMN = TMSearchResultMode.MODE_MULTI_COLUMN.getMode();

    /**
     * Width in dp, converted to pixels by ScreenUtil.dip2px when the view is built; it is 80
     * unless the width constructor sets it.
     */
    public int width = 80;

    public static final int TITLE_ICON_LIST_MODE_ICON = R.string.tm_search_tab_title_list_mode_icon;// 单页模式的按钮
    public static final int TITLE_ICON_GRID_MODE_ICON = R.string.tm_search_tab_title_grid_mode_icon;// 网格模式的按钮

    public ModeTab(int width) {
        this.width = width;
        this.setTitleLeft(TITLE_ICON_LIST_MODE_ICON);
        // New tabs start in grid mode with the list icon, the same pairing setState uses.
        this.setStateCode(STATE_GRID);
    }

    public ModeTab() {
        this.setTitleLeft(TITLE_ICON_LIST_MODE_ICON);
        this.setStateCode(STATE_GRID);
    }

    @Override
    public View getView(Context context) {
        if (rawView == null || rawView.getParent() != null) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.tm_search_tab_item_mode_layout, null);
            // Tab 左标题的显示
            TMIconFontTextView tabTitleLeft = ((TMIconFontTextView) itemView.findViewById(R.id.search_tab_item_title_left));
            // A title id of 0 or less means no title, so the inflated text is left as it is.
            if (tabTitleLeft != null && getTitleLeft() > 0) {
                tabTitleLeft.setText(getTitleLeft());
            }
            // Height fills the parent; e.g. a width of 80 becomes 80 dp in pixels.
            itemView.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.dip2px(width), LinearLayout.LayoutParams.MATCH_PARENT));

            // The click listener and the tag let handlers reach this tab from the clicked view.
            itemView.setOnClickListener(this.getListener());
            // 设置TabItem
            itemView.setTag(this);

            rawView = itemView;
        }

		/*Tab Item 刷新 : 该Tab不区分 未选中/选中, 始终按未聚焦且可用显示 */
        refreshDefaultTabViewDisplay(false, true);

        return rawView;
    }

    @Override
    public void updateState(boolean isNowShow) {
        // 该Tab不区分 未选中/选中, 始终按未聚焦且可用显示
        refreshDefaultTabViewDisplay(false, true);
    }

    /**
     * The stored state and icon change together, but the text is only applied when getView builds
     * a new view. Any other mode falls to the last branch, e.g. mode -1 gives STATE_GRID with the
     * list icon.
     */
    public void setState(int mode) {
        if (mode == STATE_LIST) {
            this.setStateCode(STATE_LIST);
            this.setTitleLeft(TITLE_ICON_GRID_MODE_ICON);
        } else if (mode == STATE_MULTI_COLUMN) {
            this.setStateCode(STATE_MULTI_COLUMN);
            this.setTitleLeft(TITLE_ICON_LIST_MODE_ICON);
        } else {
            this.setStateCode(STATE_GRID);
            this.setTitleLeft(TITLE_ICON_LIST_MODE_ICON);
        }
    }

    @Override
    public int getTagId() {
        return 0;
    }
}

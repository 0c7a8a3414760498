/*
 * A tab that shows a layout-mode icon instead of text, with a width given in dp. setState records
 * the result mode and picks the icon, which reaches the screen the next time getView or
 * updateState repaints. The tab is always painted unfocused and enabled, whatever its state or the
 * argument passed.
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

public class TMSearchTabItemMode extends TMSearchTabItem {
	
	public static final int STATE_LIST = TMSearchResultMode.MODE_LIST.getMode();
	public static final int STATE_GRID = TMSearchResultMode.MODE_GRID.getMode();
	public static final int STATE_MULTI_COLUMN = TMSearchResultMode.MODE_MULTI_COLUMN.getMode();
	public static final int TITLE_ICON_LIST_MODE_ICON = R.string.tm_search_tab_title_list_mode_icon;
	public static final int TITLE_ICON_GRID_MODE_ICON = R.string.tm_search_tab_title_grid_mode_icon;
	
	/**
	 * Width in dp, converted to pixels with ScreenUtil.dip2px when the view is built; defaults to
	 * 80.
	 */
	public int width = 80;
	
	public TMSearchTabItemMode() {
		this.titleLeft = TITLE_ICON_LIST_MODE_ICON;
		stateCode = STATE_GRID;
	}
	
	public TMSearchTabItemMode(int width) {
		this.width = width;
		this.titleLeft = TITLE_ICON_LIST_MODE_ICON;
		stateCode = STATE_GRID;
	}
	
	@Override
	public View getView(Context c) {
		// A width set after the view is built applies only to a newly inflated view.
		if (view == null || view.getParent() != null) {
	        LayoutInflater inflater = LayoutInflater.from(c); 
	        view = inflater.inflate(R.layout.tm_search_tab_item_mode_layout, null);
	        TMIconFontTextView vl = (TMIconFontTextView) view.findViewById(R.id.search_tab_item_title_left);
	        if (vl != null && titleLeft > 0) {
	        	vl.setText(titleLeft);
	        }
	        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ScreenUtil.dip2px(width), LinearLayout.LayoutParams.MATCH_PARENT);
	        view.setLayoutParams(lp);
	        view.setOnClickListener(listener);
	        view.setTag(this);
		}
        refreshDefaultTabViewDisplay(false, true);
		return view;
	}

	@Override
	public void updateState(boolean selected) {
		refreshDefaultTabViewDisplay(false, true);
	}

	@Override
	public int getTagId() {
		return 0;
	}
	
	public void setState(int tab) {
		// List state shows the grid-mode icon. Multi-column and any unknown value show the
		// list-mode icon, and an unknown value also sets grid state.
		if (tab == STATE_LIST) {
			stateCode = STATE_LIST;
			titleLeft = TITLE_ICON_GRID_MODE_ICON;
		} else if (tab == STATE_MULTI_COLUMN) {
			stateCode = STATE_MULTI_COLUMN;
			titleLeft = TITLE_ICON_LIST_MODE_ICON;
		} else {
			stateCode = STATE_GRID;
			titleLeft = TITLE_ICON_LIST_MODE_ICON;
		}
	}
}

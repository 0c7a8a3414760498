/*
 * Provides a filter tab with a fixed text title and tag id 0, which switches between focused and
 * unfocused.
 */
package com.tmall.wireless.module.search.components.tabs;

import android.content.Context;
import android.view.View;

import com.taobao.ju.android.R;

public class TMSearchTabFilter extends TMSearchTabItem {
	
	public static final int UNFOCUSED_STATE = 0;
	public static final int FOCUSED_STATE = 1;
	public static final int TITLE_TEXT_ID = R.string.tm_search_tab_filter;
	
	public TMSearchTabFilter() {
		titleLeft = TITLE_TEXT_ID;
	}

	@Override
	public View getView(Context context) {
		// Inflates a new view when none exists or the old one is already attached to a parent, so
		// one view is never added to a second parent.
		if (view == null || view.getParent() != null) {
			view = getDefaultTabView(context);
		}
		refreshDefaultTabViewDisplay(stateCode == FOCUSED_STATE, stateCode != FOCUSED_STATE);
		return view;
	}

	@Override
	public void updateState(boolean focused) {
		stateCode = focused ? FOCUSED_STATE : UNFOCUSED_STATE;
		refreshDefaultTabViewDisplay(focused, !focused);
	}

	@Override
	public int getTagId() {
		return 0;
	}
}

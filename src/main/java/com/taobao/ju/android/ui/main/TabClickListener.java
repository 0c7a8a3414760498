/*
 * Forwards tab bar taps to the main activity's tab selection handler, passing the tab index, tab
 * and tapped view through unchanged. Double clicks and click confirmations trigger no action on
 * the activity.
 */
package com.taobao.ju.android.ui.main;

import android.view.View;

import com.taobao.ju.android.tabbar.Tab;
import com.taobao.ju.android.tabbar.TabBar;

/*package*/ class TabClickListener implements TabBar.OnTabClickListener {

	final TabMainActivity activity;

	TabClickListener(final TabMainActivity activity){
	   this.activity=activity;
	}
	
	@Override
	public void onClick(int tabIndex, Tab tab, View view) {

		activity.onTabSelected(tabIndex, tab, view);
	}

	@Override
	public void onDoubleClick(int tabIndex, Tab tab, View view) {
			
	}
	
	@Override
	public void onClickConfirm(int tabIndex, Tab tab, View view) {
		boolean sameTab = activity.sameTabReselected;
	}
}

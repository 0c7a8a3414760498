/*
 * Reacts to misc-data change notifications; when the type is the red-dot configuration, it drops
 * the tab bar's cached dot config and asks the tab bar to refresh its dots.
 */
package com.taobao.ju.android.tabbar;

import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.miscdata.MiscDataChangedListener;
import com.taobao.verify.Verifier;

class RedDotChangeListener implements MiscDataChangedListener {

	final TabBar tabBar;
	
	RedDotChangeListener(TabBar tabBar) {
		this.tabBar = tabBar;
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
	
	@Override
	public void onMiscDataChanged(MiscType type, MiscData data) {
		// Notifications for any other misc type are ignored.
		if (MiscType.RED_DOT_CONFIG == type) {
			tabBar.mTabRedDotConfig = null;
			tabBar.updateDots();
		}
	}

}

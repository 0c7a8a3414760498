/*
 * Resets the action bar and gives it the fixed title "聚宝盆" and a right icon whose clicks go to a
 * TopBarClickListener bound to this fragment, without calling attach.
 */
package com.taobao.ju.android.fragment;

import com.taobao.ju.android.R;
import com.taobao.ju.android.ui.JuActionBar;

/**
* <聚宝盆>相关fragment
* 
*/
public class Tab4Fragment extends com.taobao.ju.android.compat.fragment.Tab4Fragment {

	@Override
	public void updateActionBar() {
		if (!isDetached() || isVisible()) {
			JuActionBar.reset(getActivity());
			JuActionBar.from(getActivity())
					.setTitle("聚宝盆")
					.setRightIcon(R.string.icon_topbar_update)
					.setRightClickListener(new TopBarClickListener(this));
		}
	}
}

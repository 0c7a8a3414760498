/*
 * Resets the brand tab's action bar, attaches it to the activity and sets a fixed title, provided
 * the fragment is not detached or is visible.
 */
package com.taobao.ju.android.fragment;

import com.taobao.ju.android.ui.JuActionBar;

/**
 * <品牌团>相关fragment
 * 
 * 
 */
public class Tab3Fragment extends com.taobao.ju.android.compat.fragment.Tab3Fragment {

	@Override
	public void updateActionBar() {
		if (!isDetached() || isVisible()) {
			JuActionBar.reset(getActivity());
			JuActionBar.from(getActivity()).attach(getActivity()).setTitle("品牌团");
		}
	}
}

/*
 * Drives the life tab's action bar. updateActionBar resets the bar, titles it from the inherited
 * mCity, and sends title clicks to a CityClickListener. changeListType posts the switch intent
 * through the local broadcast manager.
 */
package com.taobao.ju.android.fragment;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.taobao.ju.android.compat.adapter.listitem.adapter.ItemAdapterFactory;
import com.taobao.ju.android.compat.util.intent.IntentFactory;
import com.taobao.ju.android.fragment.common.ActionBarProvider;
import com.taobao.ju.android.ui.JuActionBar;
import com.taobao.jusdk.util.StringUtils;

/**
 * <生活>相关fragment
 * 
 *
 */
public class Tab2Fragment extends com.taobao.ju.android.compat.fragment.Tab2Fragment
		implements ActionBarProvider {

	@Override
	public void updateActionBar() {
		if (!isDetached() || isVisible()) {
			JuActionBar.reset(getActivity());
			// The title is set before the bar is attached and given its title listener.
			setTitle();
			JuActionBar.from(getActivity()).attach(getActivity())
					.setTitleClickListener(new CityClickListener(this));
		}
	}

	@Override
	public void setTitle() {
		// Each step guards against a missing activity or bar, so this can be called when no bar is
		// available.
		if (getActivity() != null) {
			if (JuActionBar.from(getActivity()) != null) {
				// A city of "Beijing" gives the title "Beijing ▼". When StringUtils.isEmpty
				// reports mCity as empty, the fixed "生活 ▼" title is used instead.
				if (!StringUtils.isEmpty(mCity)) {
					JuActionBar.from(getActivity()).setTitle(mCity + " ▼");
				} else {
					JuActionBar.from(getActivity()).setTitle("生活 ▼");
				}
			}
		}
	}

	@Override
	public void changeListType(ItemAdapterFactory.AdapterType adapterType) {
		Intent intent = IntentFactory
				.createIntent("switch_from_shake");
		LocalBroadcastManager.getInstance(getActivity()).a(intent);
	}
}

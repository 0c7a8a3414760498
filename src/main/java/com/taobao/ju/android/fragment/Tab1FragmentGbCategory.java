/*
 * Adds action-bar and list-type handling to the today category fragment. updateActionBar resets
 * and clears the bar, then binds a menu built from the today-home URL. changeListType posts the
 * "switch_from_shake" intent locally, whatever type is passed.
 */
package com.taobao.ju.android.fragment;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.taobao.ju.android.compat.adapter.listitem.adapter.ItemAdapterFactory;
import com.taobao.ju.android.compat.adapter.listitem.adapter.UrlBuilder;
import com.taobao.ju.android.compat.util.intent.IntentFactory;
import com.taobao.ju.android.fragment.common.ActionBarProvider;
import com.taobao.ju.android.ui.JuActionBar;
import com.taobao.ju.android.url.UrlType;

/**
 * <今日>相关fragment
 * 
 *
 */
public class Tab1FragmentGbCategory extends com.taobao.ju.android.compat.fragment.Tab1FragmentGbCategory
		implements ActionBarProvider {

	@Override
	public void updateActionBar() {
		if (!isDetached() || isVisible()) {
			JuActionBar.reset(getActivity());
			// This is the same bar setup as Tab1FragmentGb, without the colour that Tab1Fragment
			// applies.
			JuActionBar.from(getActivity()).clearActions().bindMenu(
					this,
					UrlBuilder.buildUrl(UrlType.URL_TODAY_HOME
							.toString()));
		}
	}

	@Override
	public void changeListType(ItemAdapterFactory.AdapterType adapterType) {
		Intent intent = IntentFactory
				.createIntent("switch_from_shake");
		LocalBroadcastManager.getInstance(getActivity()).a(intent);
	}
}

/*
 * Sets up the today tab fragment. The pop menu is turned off before the base onCreate runs.
 * updateActionBar resets and clears the bar, binds a menu built from the today-home URL and tints
 * the bar. changeListType posts the switch intent.
 */
package com.taobao.ju.android.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
public class Tab1Fragment extends com.taobao.ju.android.compat.fragment.Tab1Fragment
		implements ActionBarProvider {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The flag is set ahead of super.onCreate, so anything the inherited creation reads
		// already sees false.
		setUsePopMenu(false);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void updateActionBar() {
		if (!isDetached() || isVisible()) {
			JuActionBar.reset(getActivity());
			// Color.parseColor turns the six-digit "#F72862" into the fully opaque ARGB value
			// 0xFFF72862.
			JuActionBar.from(getActivity()).clearActions()
					.bindMenu(
							this,
							UrlBuilder.buildUrl(UrlType.URL_TODAY_HOME
									.toString())).setBackgroundColor(getActivity(), Color.parseColor("#F72862"));
		}
	}

    @Override
	public void changeListType(ItemAdapterFactory.AdapterType adapterType) {
		Intent intent = IntentFactory
				.createIntent("switch_from_shake");
		LocalBroadcastManager.getInstance(getActivity()).a(intent);
	}
}

/*
 * Gives the brand-detail fragment its action bar and list-type hook. updateActionBar resets the
 * bar, applies the default style and sets a fixed title. changeListType posts the
 * "switch_from_shake" intent through the local broadcast manager.
 */
package com.taobao.ju.android.fragment;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.taobao.ju.android.compat.adapter.listitem.adapter.ItemAdapterFactory;
import com.taobao.ju.android.compat.util.intent.IntentFactory;
import com.taobao.ju.android.fragment.common.ActionBarProvider;
import com.taobao.ju.android.ui.JuActionBar;

/**
 * <品牌团>相关fragment
 * 
 *
 */
public class BrandDetailFragment extends com.taobao.ju.android.compat.fragment.BrandDetailFragment implements ActionBarProvider{
	@Override
	public void updateActionBar() {
		if (!isDetached() || isVisible()) {
			JuActionBar.reset(getActivity());
			JuActionBar.from(getActivity()).setDefaultStyle().setTitle("品牌团");
		}
	}


	@Override
	public void changeListType(ItemAdapterFactory.AdapterType adapterType) {
		Intent intent = IntentFactory
				.createIntent("switch_from_shake");
		LocalBroadcastManager.getInstance(getActivity()).a(intent);
	}


}

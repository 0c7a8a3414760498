/*
 * Reacts only to the cartRefreshData broadcast. It sets mIsAddCartFromExternal, resets the list
 * status and first item position, then reloads the current or default tab from the start.
 */
package com.taobao.android.trade.cart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.taobao.verify.Verifier;

class CartRefreshReceiver extends BroadcastReceiver {

	final CartFragment fragment;

	CartRefreshReceiver(CartFragment cartFragment) {
		fragment = cartFragment;
		if (!Boolean.FALSE.booleanValue())
			return;
		String.valueOf(Verifier.class);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// isEmpty also covers a null action. Any other action is ignored.
		if (!TextUtils.isEmpty(action) && action.equals("cartRefreshData")) {
			fragment.mIsAddCartFromExternal = true;
			fragment.setListViewStatus();
			// The first item position is reset to 0 before the reload is started.
			fragment.mFirstItemPosition = 0;
			if (fragment.mTabView != null)
				fragment.queryData(fragment.mTabView.getTabType(), true);
			else
				fragment.queryData(fragment.mDefaultTabType, true);
		}
	}
}

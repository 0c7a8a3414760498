/*
 * Shared base for the order list screens. It sets the layout, creates the list manager and
 * registers a broadcast receiver that unregisters on destroy. The refresh flag mNeedRefresh
 * controls reloads: broadcasts set it, and requestData clears it after each request it sends.
 * getListManager creates the manager on demand, so it does not return null. The failure view shows
 * the server's error tip or a local network message, and its retry button calls the caller's
 * reload listener.
 */
package com.taobao.order.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.order.R;
import com.taobao.order.common.AbsActivity;
import com.taobao.order.common.helper.BroadcastHelper;
import com.taobao.order.common.helper.MtopResponseHelper;
import com.taobao.order.list.utils.OrderListViewHelper;
import com.taobao.order.template.BasicInfo;
import com.taobao.order.utils.OrderProfiler;

import mtopsdk.mtop.domain.MtopResponse;

public abstract class OrderListBaseActivity extends AbsActivity {
	private OrderListManager mViewManager;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_list_activity);
		// Creates the manager before a subclass's onCreate body asks for it.
		mViewManager = getListManager();
		BroadcastHelper.registerReceiver(this, mBroadcastReceiver);
	}
	
	protected BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			handleBroadcastReceive(intent);
		}
	};

	public void handleBroadcastReceive(Intent intent) {
		try {
			// Trace: with both extras true, the flag is set, refreshActivity runs (which in the
			// core list calls requestData and clears it), and the flag is cleared again. With only
			// the first extra, the reload waits for the next requestData, for example on resume.
			if (intent.getBooleanExtra("orderListNeedRefresh", false)) {
				mNeedRefresh = true;
			}
			if (mNeedRefresh && intent.getBooleanExtra("immediatelyRefresh", false)) {
				refreshActivity();
				mNeedRefresh = false;
			}
		} catch (Exception e) {
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Nulling the field makes a second onDestroy skip unregistering; a failed unregister is
		// swallowed.
		if (mBroadcastReceiver != null) {
			try {
				unregisterReceiver(mBroadcastReceiver);
				mBroadcastReceiver = null;
			} catch (Exception e) {
			}
		}
	}
	public BasicInfo getCurrentTab() {
		// Reads the field directly, so this is null before onCreate rather than creating a
		// manager.
		return mViewManager != null ? mViewManager.getCurrentTab() : null;
	}
	
	
	public OrderListManager getListManager() {
		if (mViewManager == null) {
			mViewManager = new OrderListManager();
		}
		return mViewManager;
	}

	public void requestData(boolean limit, String searchKey) {
		// A true limit forces a request even when the flag is clear.
		if(limit){
			mNeedRefresh = true;
		}
		if (getListManager() != null && mNeedRefresh) {
			getListManager().onRequestData(limit, searchKey);
			mNeedRefresh = false;
		}
	}

	/**
	 * 加载失败
	 */
	@Override
	public void setOrderListErrorView(MtopResponse response, View errorView, OrderListViewHelper.OrderListReLoadListener reLoadListener) {
		String errType = MtopResponseHelper.getSystemErrorTips(response);
		// Prefers the server's error tip and falls back to the local network error text.
		if(TextUtils.isEmpty(errType)){
			errType = getString(R.string.net_error_tips);
		}
		TextView tvError = (TextView) errorView.findViewById(R.id.tv_error_tips);
		if(tvError != null){
			tvError.setText(errType);
		}
		// errorView must contain button_retry, since its lookup result is used without a null
		// check.
		errorView.findViewById(R.id.button_retry).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (reLoadListener != null) {
					reLoadListener.reLoad();
				}
				OrderProfiler.onClick(new String[]{"reload"});
			}
		});
	}
}

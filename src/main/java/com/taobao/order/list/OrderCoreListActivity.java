/*
 * Shows the order list, or sends the user to a web page instead. On create it reads the order type
 * from the intent. If getDegradeH5 gives a non-empty string that isDegradeToH5 accepts, and a
 * NavigateProtocol is available, the activity opens that URL with the type added and finishes.
 * Otherwise it hands the type to the list manager and starts the page-show profiler. Resume and
 * refreshActivity both call requestData(false, null), which fetches only when the base class
 * refresh flag is set. The limit dialog is created on first use, and the back key closes it before
 * leaving the page.
 */
package com.taobao.order.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.taobao.order.common.IEventRegister;
import com.taobao.order.common.helper.DefaultLimitHelper;
import com.taobao.order.list.utils.ParseIntent;
import com.taobao.order.protocol.NavigateProtocol;
import com.taobao.order.utils.OrderProfiler;
import com.taobao.order.utils.WarnCode;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectEngine;
import com.taobao.tao.purchase.inject.Lazy;

import mtopsdk.mtop.domain.MtopResponse;

public class OrderCoreListActivity extends OrderListBaseActivity {

	@ExternalInject
	public Lazy<NavigateProtocol> mNavigate;

	public OrderCoreListActivity(){
		// Injection runs at construction, before any lifecycle callback reads mNavigate.
		InjectEngine.inject(this);
	}	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ParseIntent parseIntent = new ParseIntent();
		String orderType = parseIntent.getOrderTypeByIntent(getIntent());
		String degrade = getDegradeH5();
		if(!TextUtils.isEmpty(degrade) && isDegradeToH5(degrade)){
			// For example, a URL ending "?x=1" with order type "t" becomes "?x=1&tabCode=t".
			degrade = degrade + "&tabCode=" + orderType;
			if(mNavigate != null){
				NavigateProtocol navigate = mNavigate.get();
				if(navigate != null){
					navigate.openUrl(this, degrade);
					// Finishing and returning means the native list is never built; if either
					// navigate check fails, the code falls through to the native path.
					this.finish();
					return;
				}
			}
		}
		if (getListManager() != null) {
			getListManager().onCreate(orderType, this, this, false);
		}
		OrderProfiler.commitBegin(WarnCode.MODULE, WarnCode.FROM_LIST, WarnCode.SHOW_PAGE);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// A false limit only fetches when mNeedRefresh is already set, so a plain resume does not
		// always reload.
		requestData(false, null);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (getListManager() != null) {
			getListManager().onDestroy();
		}
	}
	
	@Override
	public String getUTPageName() {
		return "OrderList";
	}
	
	@Override
	public IEventRegister getEventRegister() {
		return null;
	}
	
	private DefaultLimitHelper mLimitHelper;
	
	@Override
	public void setLimitViewVisible(boolean isVisabled, MtopResponse response) {
		if(mLimitHelper==null){
			// Created lazily here, so onKeyDown must null-check before asking whether the dialog
			// is showing.
			mLimitHelper = new DefaultLimitHelper(this);
		}
		mLimitHelper.setDialogVisible(isVisabled);
	}
	
	@Override
	public void refreshActivity() {
		requestData(false, null);
	}

	@Override
	public String getNameSpace(){
		// The hashCode suffix gives each instance its own namespace.
		return OrderCoreListActivity.class.getSimpleName()+hashCode();
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			if(mLimitHelper!=null && mLimitHelper.isShowing()){
				// Back closes an open limit dialog and consumes the key, so the page stays open.
				mLimitHelper.setDialogVisible(false);
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}

/*
 * Declares what a host offers its sub-pages. setPage attaches a page with its component and
 * returns the container for chaining. The other methods let a page close itself, show or dismiss
 * the host, show a dialog or message, or pass an option action.
 */
package com.taobao.android.purchase.kit.subpage;

import android.content.Context;

import com.taobao.tao.purchase.inject.Definition;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;

public interface PageContainer extends Definition {

	Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

	PageContainer setPage(Context context, Page page, Component component);

	// 当前Page消失掉
	void back(Object v);
	
	void show();

	void dismiss();
	
	void showDialog(String dialogText);
	
	void showMsg(String msg);
	
	void option(Object target);
}

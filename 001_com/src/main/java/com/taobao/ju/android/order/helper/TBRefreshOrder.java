/*
 * Web bridge plugin: on "onRefreshOrder" it refreshes both the order list and the order detail,
 * reports success to any callback, and returns true; it returns false for any other action.
 */
package com.taobao.ju.android.order.helper;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.taobao.order.common.helper.OrderRefreshHelper;

public class TBRefreshOrder extends WVApiPlugin {
	@Override
	public boolean execute(String action, String params,WVCallBackContext callBackContext) {
		if ("onRefreshOrder".equals(action)) {
			OrderRefreshHelper.refreshOrderList(mContext,false);
			OrderRefreshHelper.refreshOrderDetail(mContext,false);
			if(callBackContext != null){
				callBackContext.success();
			}
			return true;
		}
		return false;
	}

	
}

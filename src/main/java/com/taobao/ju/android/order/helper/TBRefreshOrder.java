/*
 * Script-bridge plugin that lets web pages ask for an order refresh. Only the onRefreshOrder
 * action is handled: it refreshes the order list and the order detail, acknowledges the callback
 * if one was given, and returns true. Any other action returns false.
 */
package com.taobao.ju.android.order.helper;

import android.content.Context;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.taobao.order.common.helper.OrderRefreshHelper;

public class TBRefreshOrder extends WVApiPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        boolean handled = false;
        if ("onRefreshOrder".equals(action)) {
            OrderRefreshHelper.refreshOrderList(mContext, false);
            OrderRefreshHelper.refreshOrderDetail(mContext, false);
            if (callback != null) {
                callback.success();
            }
            handled = true;
        }
        return handled;
    }

}

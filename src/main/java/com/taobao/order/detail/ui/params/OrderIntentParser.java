/*
 * Reads an order id and an archive flag from an Intent, first from its string extras and then,
 * only if those gave nothing non-empty, from the query parameters of its data Uri. Each lookup
 * tries a fixed list of keys and stops at the first non-empty value. Any exception while reading
 * extras is swallowed, so the Uri fallback still runs.
 */
package com.taobao.order.detail.ui.params;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class OrderIntentParser {
    
    /**
     * 获取orderid;兼容h5跳转路由
     */
    public static String getOrderId(Intent intent) {
        String orderId = null;
        if(intent != null) {
            try {
                orderId = intent.getStringExtra("bizOrderId");
                if (TextUtils.isEmpty(orderId)) {
                    orderId = intent.getStringExtra("payOrderId");
                    if (TextUtils.isEmpty(orderId)) {
                        orderId = intent.getStringExtra("orderId");
                    }
                }
            } catch (Exception e) {
            }
            Uri uri = intent.getData();
            if (null != uri && TextUtils.isEmpty(orderId)) {
				// The Uri tries payOrderId before bizOrderId, the reverse of the extras order, so
				// a Uri carrying both yields payOrderId.
				orderId = uri.getQueryParameter("payOrderId");
                if (TextUtils.isEmpty(orderId)) {
                    orderId = uri.getQueryParameter("bizOrderId");
                }
				if (TextUtils.isEmpty(orderId)) {
                    orderId = uri.getQueryParameter("orderId");
                }
			}
        }
        
        return orderId;
    }
    
    /**
     * 获取 archive / isArchivedOrder 的值，先读intent参数，再读uri参数
     */
    public static String getIsArchive(Intent intent) {
        // Starting from an empty string makes a null intent return "" rather than null, though a
        // missing key can still leave null.
        String isArchivedOrder = "";
        if (intent != null) {
            try {
                isArchivedOrder = intent.getStringExtra("archive");
                if (TextUtils.isEmpty(isArchivedOrder)) {
                    isArchivedOrder = intent.getStringExtra("isArchivedOrder");
                }
            } catch (Exception e) {
            }
            if (intent.getData() != null && TextUtils.isEmpty(isArchivedOrder)) {
                isArchivedOrder = intent.getData().getQueryParameter("archive");
                if (TextUtils.isEmpty(isArchivedOrder)) {
                    isArchivedOrder = intent.getData().getQueryParameter("isArchivedOrder");
                }
            }
        }
        return isArchivedOrder;
    }
}

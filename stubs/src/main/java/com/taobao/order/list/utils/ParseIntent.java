// Stand-in for the order SDK's list intent reader (not in the tree): the tab code that the order list opens on, from
// the intent's extras or its url's query (tabCode, orderType).
package com.taobao.order.list.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class ParseIntent {
    private static final String[] KEYS = {"tabCode", "orderType"};

    public String getOrderTypeByIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        for (String key : KEYS) {
            String value = intent.getStringExtra(key);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        Uri uri = intent.getData();
        if (uri != null && uri.isHierarchical()) {
            for (String key : KEYS) {
                String value = uri.getQueryParameter(key);
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            }
        }
        return null;
    }
}

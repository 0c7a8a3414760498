/*
 * Handles taps on the seller row. It opens the shop by posting event 10 with the seller's extra
 * URL when one exists, and event 9 with the cell's storage component otherwise. It then records an
 * "openShopWithStorage" event through DynamicEventCommitter, passing a custom appender that is
 * also handed to appendNativeCellTypeKV first.
 */
package com.taobao.android.order.kit.component.biz;

import android.text.TextUtils;
import android.view.View;

import com.taobao.android.order.kit.dynamic.helper.DynamicEventCommitter;
import com.taobao.android.order.kit.request.OrderRequest;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.biz.SellerComponent;

import java.util.Map;

class SellerRowClickListener implements View.OnClickListener {
    final SellerHolder holder;

    final SellerComponent shopComponent;
    final OrderCell cell;


    SellerRowClickListener(SellerHolder holder, SellerComponent shopComponent, OrderCell cell) {

        this.holder = holder;
        this.shopComponent = shopComponent;
        this.cell = cell;
    }

    @Override
    public void onClick(View v) {
        String shopUrl = shopComponent.getExtraUrl();
        // The URL route is preferred. The storage component is used only when the extra URL is
        // null or empty.
        if (!TextUtils.isEmpty(shopUrl)) {
            holder.postEvent(10, new OrderRequest(shopUrl));
        } else {
            holder.postEvent(9, new OrderRequest(cell.getStorageComponent()));
        }

        // 同一个追加对象既用于补充原生 cell 类型信息，也用于事件提交
        DynamicEventCommitter.ICustomAppend customAppend = new DynamicEventCommitter.ICustomAppend() {
            @Override
            public boolean handlerAppendKeyValue(Map<String, String> map, String s) {
                // Returns true on every call without touching the map or the key.
                return true;
            }
        };

        DynamicEventCommitter.appendNativeCellTypeKV(customAppend);

        DynamicEventCommitter.commitEventSuccessRun("openShopWithStorage", null, holder, customAppend);
    }

}

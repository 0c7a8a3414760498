/*
 * Opens the seller's shop for an order unless the storage component marks the shop as disabled.
 * For each SellerComponent in the cell it posts event 10 with the seller's extra URL when one is
 * set, or event 9 with the storage component when it is not. It records a success each time.
 */
package com.taobao.android.order.kit.dynamic.event;

import android.text.TextUtils;
import android.view.View;

import com.taobao.android.dinamic.dinamic.a;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.dynamic.helper.DynamicComponentHelper;
import com.taobao.android.order.kit.dynamic.helper.DynamicEventCommitter;
import com.taobao.android.order.kit.request.OrderRequest;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.BaseComponent2;
import com.taobao.order.component.biz.SellerComponent;

public class OpenShopWithStorage extends a {
    public static final String HANDLER_TAG = "openShopWithStorage";

    @Override
    public void prepareBindEvent(View view, Object o, Object o1) {

    }

    @Override
    public void handleEvent(View view, Object o) {

    }

    @Override
    public void handleEvent(View view, String s, Object o, Object o1, Object o2) {
        OrderCell orderCell = DynamicComponentHelper.getOrderCell(o2);
        AbsHolder absHolder = DynamicComponentHelper.getAbsHolder(o2);
        if (orderCell == null || orderCell.getStorageComponent() == null || absHolder == null) {
            return;
        }
        // A disabled shop returns silently, with no failure recorded.
        if (orderCell.getStorageComponent().isShopDisable()) {
            return;
        }
        // Each SellerComponent posts its own request, because the loop does not stop after the
        // first.
        for (BaseComponent2 baseComponent2 : orderCell.getComponentList()) {
            if (baseComponent2 != null && baseComponent2 instanceof SellerComponent) {
                SellerComponent component = ((SellerComponent) baseComponent2);
                if (!TextUtils.isEmpty(component.getExtraUrl())) {
                    // The URL request carries no storage component, unlike the event 9 fallback.
                    absHolder.postEvent(10, new OrderRequest(((SellerComponent) baseComponent2).getExtraUrl()));
                } else {
                    absHolder.postEvent(9, new OrderRequest(orderCell.getStorageComponent()));
                }
                DynamicEventCommitter.commitEventSuccessRun(HANDLER_TAG, baseComponent2, absHolder);
            }
        }
    }
}

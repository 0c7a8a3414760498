/*
 * Opens the logistics view for an order by posting event 11 with a request built only from the
 * cell's storage component, then recording a success.
 */
package com.taobao.android.order.kit.dynamic.event;

import android.view.View;

import com.taobao.android.dinamic.dinamic.a;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.dynamic.helper.DynamicComponentHelper;
import com.taobao.android.order.kit.dynamic.helper.DynamicEventCommitter;
import com.taobao.android.order.kit.request.OrderRequest;
import com.taobao.order.cell.OrderCell;

/**
 * 查看物流的所有物流
 */
public class OpenLogisticWithOrderId extends a {
    public static final String HANDLER_TAG = "openLogisticWithOrderId";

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
        // Unlike the other handlers here, a missing cell, storage component or holder is recorded
        // as a failure before returning, and the holder passed to the committer may itself be
        // null.
        if (orderCell == null || orderCell.getStorageComponent() == null || absHolder == null) {
            DynamicEventCommitter.commitEventFailedRun(HANDLER_TAG, null, absHolder, "not found StorageComponent");
            return;
        }
        absHolder.postEvent(11, new OrderRequest(orderCell.getStorageComponent()));
        DynamicEventCommitter.commitEventSuccessRun(HANDLER_TAG, null, absHolder);
    }
}

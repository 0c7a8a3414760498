/*
 * Receives order-operation results for OrderDetailFragment; only the success and the two error
 * callbacks act, and the rest are empty. On success, the first returned OrderCell becomes the
 * fragment's main order and the adapter is cleared. Its cells are then rendered, or the no-data
 * state is shown. Both error callbacks show the traffic-limit page when the API reports a lock,
 * and the no-network page otherwise, including when the response is null.
 */
package com.taobao.ju.android.order.ui;

import com.taobao.order.cell.Cell;
import com.taobao.order.component.detail.OrderComponent;
import com.taobao.order.component.detail.PageComponent;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.service.OrderOperateCallback;
import com.taobao.order.template.TemplateItem;
import com.taobao.verify.Verifier;

import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

class OrderDetailOperateCallback implements OrderOperateCallback {
    final OrderDetailFragment fragment;

    OrderDetailOperateCallback(OrderDetailFragment fragment) {
        this.fragment = fragment;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onAlert(TemplateItem actionTemplateItem, OrderComponent orderComponent, String title, String message) {

    }

    @Override
    public void onH5(TemplateItem actionTemplateItem, String url, boolean backClose) {
    }

    @Override
    public void onNative(TemplateItem actionTemplateItem, OrderComponent orderComponent, Map<String, Object> params) {
    }

    @Override
    public void onMtopStart() {
    }

    @Override
    public void onMtopEnd() {
    }

    @Override
    public void onNativeUrl(TemplateItem actionTemplateItem, OrderComponent orderComponent, Map<String, String> urlMap) {
    }

    @Override
    public void onMtopSuccess(TemplateItem actionTemplateItem, MtopResponse response, List<OrderCell> orderCells, PageComponent pageComponent) {

        // A missing adapter or a null or empty result ends in showNoData. Any OrderCells after the
        // first are ignored.
        if (fragment.mListAdapter != null && orderCells != null && orderCells.size() > 0) {
            fragment.mMainOrderCell = orderCells.get(0);

            List<Cell> cellList = fragment.mMainOrderCell.getOrderCells();
            // The adapter is cleared before processOrderInfo, so old rows never mix with the new
            // order. An order with no cells leaves an empty list behind the no-data view.
            fragment.mListAdapter.clearData();

            if (cellList != null && cellList.size() > 0) {
                fragment.processOrderInfo(cellList);
            } else {
                fragment.showNoData();
            }
        } else {
            fragment.showNoData();
        }
    }

    @Override
    public void onMtopError(TemplateItem actionTemplateItem, MtopResponse mtopResponse) {
        // 流量管控
        if (mtopResponse != null && mtopResponse.isApiLockedResult()) {
            fragment.showTrafficLimit();
        } else {
            fragment.showNoNetwork();
        }
    }

    @Override
    public void onToast(TemplateItem actionTemplateItem, OrderComponent component, String message) {
    }

    @Override
    public void onMtopSystemError(TemplateItem actionTemplateItem, MtopResponse response) {
        // 流量管控
        if (response != null && response.isApiLockedResult()) {
            fragment.showTrafficLimit();
        } else {
            fragment.showNoNetwork();
        }
    }
}

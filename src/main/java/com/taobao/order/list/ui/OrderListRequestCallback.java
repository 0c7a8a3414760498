/*
 * Receives the result of one page request and applies it to the controller's current page. On
 * success it fills or appends the shared adapter, or shows the empty view and starts the holder
 * client when there are no orders, then stores the page info and float tip. On errors it shows the
 * error view when the adapter is empty and a toast when it already has data. Every path that
 * completes sets the pull-to-refresh back to idle. onMtopEnd clears the controller's current query
 * so the next request does not try to cancel a finished one.
 */
package com.taobao.order.list.ui;

import android.app.Activity;

import com.taobao.order.cell.MainOrderCell;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.common.AbsOrderCallback;
import com.taobao.order.common.IActivityHelper;
import com.taobao.order.common.helper.MtopResponseHelper;
import com.taobao.order.component.biz.PageComponent;
import com.taobao.order.component.basic.LabelComponent;
import com.taobao.order.track.OrderLog;
import com.taobao.order.track.TrackConstants;
import com.taobao.order.list.utils.OrderListUtils;
import com.taobao.order.template.TemplateItem;

import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

class OrderListRequestCallback extends AbsOrderCallback {
    final OrderListPagerController controller;
    /**
     * Page string the request was made for; "1" triggers loading view, render timing and warning
     * logs.
     */
    final String pageFlag;

    OrderListRequestCallback(OrderListPagerController controller, Activity activity, IActivityHelper activityHelper, String pageFlag) {
        super(activity, activityHelper);
        this.controller = controller;
        this.pageFlag = pageFlag;
    }

    /**
     * The branch depends on whether the adapter already held cells before this response, not on
     * the page number alone.
     */
    @Override
    public void onMtopSuccess(TemplateItem tabItem, MtopResponse mtopResponse,
                              List<MainOrderCell> cellGroups, PageComponent pageInfo,
                              LabelComponent labelComponent, Map<String, String> page) {
        super.onMtopSuccess(tabItem, mtopResponse, cellGroups, pageInfo, labelComponent, page);
        controller.activity.setLimitViewVisible(false, null);
        controller.setErrorLayoutVisible(false);
        if (controller.hasRefreshFeature(controller.currentPosition)) {
            controller.refreshFeatures.get(controller.currentPosition).onPullRefreshComplete();
        }
        // The response's cell groups and page info are converted into flat list cells here.
        List<OrderCell> orderListCell = OrderListUtils.getOrderListCell(cellGroups, mtopResponse, pageInfo);
        if (controller.orderAdapter.getOrderCellSize() > 0) {//分级操作，有数据，先填充一次，再判断
            controller.getCurrentContainer().enableSelfScroll(false);
            if ("1".equals(pageFlag)) {
                OrderLog.commitBegin(TrackConstants.MODULE, TrackConstants.FROM_LIST, TrackConstants.UI_RENDER_TIME);
            }
            // With existing data, page 1 replaces the list, as on a same-tab reload, and any later
            // page is appended.
            if (pageInfo.getCurrentPage() == 1) {//请求第一页
                controller.orderAdapter.clearData();
                controller.orderAdapter.setData(orderListCell);
            } else {
                controller.orderAdapter.addData(orderListCell);//追加数据
            }
            controller.reportRenderEnd(pageFlag);
            controller.restoreScrollPosition();
        } else {
            // An empty adapter with no new cells shows the empty view and lets the container
            // scroll by itself.
            if (orderListCell == null || orderListCell.size() == 0) {
                // show empty view
                controller.getCurrentContainer().enableSelfScroll(true);
                String tabCode = OrderListUtils.getRecommendTabCode(controller.activity, controller.getCurrentTab());
                controller.orderAdapter.setShowEmptyView(true);

                // The holder client is resolved from the provider only once and then reused.
                if (controller.mHolderClient == null && controller.mHolderClientLazy != null) {
                    controller.mHolderClient = controller.mHolderClientLazy.get();
                }
                if (controller.mHolderClient != null) {
                    // Any earlier extra scroll child is removed first, so repeated empty results
                    // do not stack children.
                    if (controller.getCurrentContainer().getScrollChildList().size() > 1) {
                        controller.getCurrentContainer().removeScrollChild(1);
                    }
                    controller.mHolderClient.onStart(null, tabCode, controller.orderAdapter, act, controller.getCurrentContainer());
                }
            } else {
                controller.getCurrentContainer().enableSelfScroll(false);
                if ("1".equals(pageFlag)) {
                    OrderLog.commitBegin(TrackConstants.MODULE, TrackConstants.FROM_LIST,
                            TrackConstants.UI_RENDER_TIME);
                }
                controller.orderAdapter.setData(orderListCell);
                controller.orderAdapter.notifyDataSetChanged();
                controller.reportRenderEnd(pageFlag);
                controller.restoreScrollPosition();
            }

        }
        // Stored after the adapter update in every branch; updateFloatTip then shows or hides the
        // tip and schedules padding.
        controller.pageInfo = pageInfo;
        controller.floatTipData = labelComponent;
        controller.updateFloatTip();
    }

    /**
     * Runs when the request fails with a system error.
     */
    @Override
    public void onMtopSystemError(TemplateItem tabItem, MtopResponse mtopResponse) {
        controller.getCurrentContainer().enableSelfScroll(true);
        if (controller.hasRefreshFeature(controller.currentPosition)) {
            controller.refreshFeatures.get(controller.currentPosition).onPullRefreshComplete();
        }
        controller.activity.setLimitViewVisible(false, null);
        // With no cells the error view and network error appear. With cells the list stays and
        // only a toast is shown.
        if (controller.orderAdapter.getOrderCellSize() == 0) {
            controller.setErrorLayoutVisible(true);
            controller.showNetError(mtopResponse);
            controller.getCurrentContainer().enableSelfScroll(true);

        } else if (controller.orderAdapter.getOrderCellSize() > 0) {
            //分级操作，本地有数据，弹出toast不处理
            controller.getCurrentContainer().enableSelfScroll(false);
            controller.setErrorLayoutVisible(false);
            MtopResponseHelper.showSystemErrorToast(mtopResponse, controller.activity);
        }
        controller.activity.setLimitViewVisible(false, null);

        // Only first-page failures are logged, with the response's return code or null.
        if ("1".equals(pageFlag)) {
            String err = mtopResponse == null ? null : mtopResponse.getRetCode();
            OrderLog.onWarn(TrackConstants.FROM_LIST, "21001", err);
        }
    }

    /**
     * The first page shows the full loading view; later pages show the pull-up refreshing state
     * instead.
     */
    @Override
    public void onMtopStart() {
        controller.setErrorLayoutVisible(false);
        if ("1".equals(pageFlag)) {
            helper.setLoadingViewVisible(true);
        } else {
            if (controller.hasRefreshFeature(controller.currentPosition)) {
                controller.refreshFeatures.get(controller.currentPosition).setIsUpRefreshing();
            }
        }
    }

    /**
     * Completes the refresh and logs before the destroyed check, so these run even after the
     * activity is gone.
     */
    @Override
    public void onMtopError(TemplateItem tabItem, MtopResponse mtopResponse) {
        if (controller.hasRefreshFeature(controller.currentPosition)) {
            controller.refreshFeatures.get(controller.currentPosition).onPullRefreshComplete();
        }
        if ("1".equals(pageFlag)) {
            String err = mtopResponse == null ? null : mtopResponse.getRetCode();
            OrderLog.onWarn(TrackConstants.FROM_LIST, "21001", err);
        }
        // Skips all view changes once the activity is destroyed.
        if (controller.activity.isActDestroyed()) {
            return;
        }
        if (controller.orderAdapter.getOrderCellSize() == 0) {
            controller.getCurrentContainer().enableSelfScroll(true);
            controller.setErrorLayoutVisible(true);
            controller.showNetError(mtopResponse);
        } else if (controller.orderAdapter.getOrderCellSize() > 0) {
            //有数据，弹出toast
            controller.getCurrentContainer().enableSelfScroll(false);
            controller.setErrorLayoutVisible(false);
            MtopResponseHelper.showErrorToast(mtopResponse, controller.activity);
        }

        controller.activity.setLimitViewVisible(false, null);
    }

    /**
     * Clearing currentQuery here keeps startRequestData from cancelling a query that has already
     * ended.
     */
    @Override
    public void onMtopEnd() {
        super.onMtopEnd();
        controller.currentQuery = null;
    }

}

/*
 * Handles the outcome of one order-list network request for an OrderListPageView, updating its
 * adapter, pull-to-refresh state, error layout and rate-limit view. Each instance keeps the page
 * string it was created with. The value "1" marks a first-page load, which controls the loading
 * indicator, the timing logs and the warning logs. onMtopStart runs before the response, then a
 * success or error callback runs. onMtopEnd then clears the page view's in-flight request, so the
 * next startRequestData call does not try to cancel it.
 */
package com.taobao.order.list.ui;

import android.app.Activity;

import com.taobao.order.cell.OrderCell;
import com.taobao.order.cell.OrderSubCell;
import com.taobao.order.common.IActivityHelper;
import com.taobao.order.common.OrderRequestCallback;
import com.taobao.order.common.helper.MtopErrorHelper;
import com.taobao.order.component.biz.ComponentData;
import com.taobao.order.list.utils.CellFilter;
import com.taobao.order.template.OrderTemplate;
import com.taobao.order.track.OrderLog;
import com.taobao.order.track.TrackConstants;

import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

class OrderListMtopCallback extends OrderRequestCallback {
    /**
     * Page number string given to startRequestData, e.g. "1" for the first page or "3" for the
     * third.
     */
    final String requestType;
    final OrderListPageView owner;

    OrderListMtopCallback(OrderListPageView this_owner, Activity activity, IActivityHelper activityHelper, String pageStr) {
        super(activity, activityHelper);
        owner = this_owner;
        this.requestType = pageStr;
    }

    @Override
    public void onMtopSuccess(OrderTemplate basicInfo, MtopResponse response, List<OrderCell> cells,
                              ComponentData pageComponent) {
        // A success hides the rate-limit view and the error layout before the list is filled.
        owner.mAbsAct.setLimitViewVisible(false);
        owner.setIsShowExceptionLayout(false);

        // getAvailable checks the index, so a tab position without a pull-to-refresh feature is
        // skipped instead of throwing.
        if (owner.getAvailable(owner.mCurrentTabPosition)) {
            owner.mPullToRefreshFeatures.get(owner.mCurrentTabPosition).onPullRefreshComplete();
        }
        List<OrderSubCell> data = CellFilter.getOrderListCell(cells, response, pageComponent);
        // Branches on whether the adapter already held order cells before this response, not on
        // the size of the new data.
        if (owner.mListAdapter.getOrderCellSize() > 0) {
            //有订单数据和有返回数据，就添加
            if (("1").equals(requestType)) {
                OrderLog.commitBegin(TrackConstants.MODULE, TrackConstants.FROM_LIST, TrackConstants.UI_RENDER_TIME);
            }
            // A page-1 response replaces the existing rows instead of appending to them, so a
            // refresh does not duplicate orders.
            if (pageComponent.getCurrentPage() == 1) {
                owner.mListAdapter.clearData();
            }
            owner.mListAdapter.addData(data);
            // This monitorEnd call and the commitBegin above both act only for page "1".
            owner.monitorEnd(requestType);
            // Reapplies a scroll position saved by showItemView and then clears it.
            owner.restoreSelectionFromTop();
        } else if (data == null || data.size() == 0) {
            //无订单数据 无推荐数据
            String code= CellFilter.getRecommendTabCode(owner.mAbsAct, owner.getCurrentTab());
            // When nothing is shown and nothing came back, the adapter switches to
            // recommendation-only mode and the holder client starts loading with the tab's
            // recommend code.
            owner.mListAdapter.setIsOnlyShowRecommend(true);
            // The holder client is taken from the injected lazy provider the first time it is
            // needed, then cached on the page view.
            if(owner.mHolderClient==null&& owner.mHolderClientLazy!=null){
                owner.mHolderClient= owner.mHolderClientLazy.get();
            }
            if(owner.mHolderClient!=null){
                owner.mHolderClient.onStart(null,code,owner.mListAdapter,activityHelper);
            }
        } else {
            //无订单数据 有推荐数据
            if (("1").equals(requestType)) {
                OrderLog.commitBegin(TrackConstants.MODULE, TrackConstants.FROM_LIST, TrackConstants.UI_RENDER_TIME);
            }
            owner.mListAdapter.addData(data);
            // Unlike the first branch, this branch notifies the adapter explicitly after adding.
            owner.mListAdapter.notifyDataSetChanged();
            owner.monitorEnd(requestType);
            owner.restoreSelectionFromTop();
        }
        // Stored after every success, so pull-up paging reads the current page number and
        // hasNextPage from the latest response.
        owner.mCurrentPageComponent = pageComponent;
    }

    @Override
    public void onMtopSystemError(OrderTemplate basicInfo, MtopResponse response) {
        if (owner.getAvailable(owner.mCurrentTabPosition)) {
            owner.mPullToRefreshFeatures.get(owner.mCurrentTabPosition).onPullRefreshComplete();
        }

        // A rate-limited response shows only the limit view; the error layout and the toast are
        // skipped.
        if (MtopErrorHelper.isLimit(response)) {
            owner.mAbsAct.setLimitViewVisible(true);
        } else {
            owner.mAbsAct.setLimitViewVisible(false);
            // With no orders and no recommendations, the full-page error view shows the tips.
            // Otherwise the existing rows stay visible and only a toast appears.
            if (owner.mListAdapter.getOrderCellSize() == 0 && owner.mListAdapter.getRecSize() == 0) {
                owner.setIsShowExceptionLayout(true);
                owner.setNetErrorView(MtopErrorHelper.getSystemErrorTips(response));
            } else if (owner.mListAdapter.getOrderCellSize() > 0 || owner.mListAdapter.getRecSize() > 0) {
                owner.setIsShowExceptionLayout(false);
                MtopErrorHelper.showSystemErrorToast(response, owner.mAbsAct);
            }
        }
        // Only first-page failures are logged as warnings; a null response logs a null code.
        if (("1").equals(requestType)) {
            String errorCode = (response == null) ? null : response.retCode;
            OrderLog.onWarn(TrackConstants.FROM_LIST, "21001", errorCode);
        }
    }

    @Override
    public void onMtopStart() {
        owner.setIsShowExceptionLayout(false);
        // A first-page load shows the activity's loading view; later pages show the pull-up
        // spinner of the current tab instead.
        if (("1").equals(requestType)) {
            loadingHost.setLoadingViewVisible(true);
        } else {
            if (owner.getAvailable(owner.mCurrentTabPosition)) {
                owner.mPullToRefreshFeatures.get(owner.mCurrentTabPosition).setIsUpRefreshing();
            }
        }
    }

    @Override
    public void onMtopError(OrderTemplate basicInfo, MtopResponse response) {
        if (owner.getAvailable(owner.mCurrentTabPosition)) {
            owner.mPullToRefreshFeatures.get(owner.mCurrentTabPosition).onPullRefreshComplete();
        }
        if (("1").equals(requestType)) {
            String errorCode = (response == null) ? null : response.retCode;
            OrderLog.onWarn(TrackConstants.FROM_LIST, "21001", errorCode);
        }

        // Unlike the system-error path, this checks order cells only, so a list holding only
        // recommendation rows still gets the full error view.
        if (owner.mListAdapter.getOrderCellSize() == 0) {
            owner.setIsShowExceptionLayout(true);
            owner.setNetErrorView(MtopErrorHelper.getNormalErrorTips(response));
        } else if (owner.mListAdapter.getOrderCellSize() > 0) {
            owner.setIsShowExceptionLayout(false);
            MtopErrorHelper.showErrorToast(response, owner.mAbsAct);
        }

        owner.mAbsAct.setLimitViewVisible(false);
    }

    @Override
    public void onMtopEnd() {
        super.onMtopEnd();
        // Clearing mRequestInfo after the base end handling stops startRequestData from cancelling
        // a query that has already finished.
        owner.mRequestInfo = null;
    }

}

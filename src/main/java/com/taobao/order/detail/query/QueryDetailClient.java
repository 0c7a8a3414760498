/*
 * Runs the order-detail query and reacts to its result. init stores the order id and archive flag,
 * start asks OrderManager.getInstance().queryOrderDetail for a query handle with this object as
 * the callback, and cancel passes that handle to cancelQuery. The callbacks switch the activity's
 * loading, limit and error views. On success they hand the first cell's storage component and
 * filtered sub-cells to the listener; otherwise they show an error toast and finish the activity,
 * or show an error panel whose retry button is a RetryClickListener.
 */
package com.taobao.order.detail.query;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.order.R;
import com.taobao.order.OrderManager;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.cell.OrderSubCell;
import com.taobao.order.common.AbsActivity;
import com.taobao.order.common.BaseOrderClient;
import com.taobao.order.common.IActivityHelper;
import com.taobao.order.common.IClientListener;
import com.taobao.order.common.helper.MtopErrorHelper;
import com.taobao.order.component.model.ComponentData;
import com.taobao.order.component.model.ComponentHost;
import com.taobao.order.monitor.OrderLog;
import com.taobao.order.monitor.TrackConstants;
import com.taobao.order.list.utils.CellFilter;
import com.taobao.order.service.OrderOperateCallback;
import com.taobao.order.template.OrderTemplate;

import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 订单详情client
 */
public class QueryDetailClient extends BaseOrderClient implements OrderOperateCallback {

    private static final String TAG = QueryDetailClient.class.getSimpleName();

    /**
     * Holds the handle from start until onMtopEnd or cancel sets it back to null; cancel only acts
     * while it is non-null.
     */
    private OrderTemplate queryHandle = null;
    /**
     * Only init sets this, and start throws a RuntimeException while it is false, so init must be
     * called before start.
     */
    private boolean initialized = false;
    private String orderId;
    private boolean archive = false;
    /**
     * Looked up on the first toggleErrorView call and reused after that.
     */
    private View errorView;
    /**
     * The same object given to the base constructor; it is used directly for view toggling, while
     * activityRef is read before finishing.
     */
    private AbsActivity activity;

    public QueryDetailClient(AbsActivity absActivity, IActivityHelper activityHelper, IClientListener clientListener) {
        super(absActivity, activityHelper, clientListener);
        activity = absActivity;
    }

    @Override
    public void onNative(OrderTemplate orderTemplate, ComponentHost componentHost, Map<String, Object> map) {

    }

    @Override
    public void onNativeUrl(OrderTemplate orderTemplate, ComponentHost componentHost, Map<String, String> map) {

    }

    @Override
    public void onH5(OrderTemplate orderTemplate, String s, boolean shouldToConfirm) {

    }

    @Override
    public void onMtopStart() {

    }

    @Override
    public void onMtopEnd() {
        // Once the request has ended, clearing the handle makes a later cancel do nothing.
        queryHandle = null;
        if (mActivityHelper != null) {
            mActivityHelper.setLoadingViewVisible(false);
        }
    }

    @Override
    public void onMtopSuccess(OrderTemplate orderTemplate, MtopResponse mtopResponse, List<OrderCell> list, ComponentData componentData) {
        // The loading, limit and error views are reset before the data is checked, so both the
        // data path and the error path start from a plain screen.
        activity.setLoadingViewVisible(false);
        activity.setLimitViewVisible(false);
        toggleErrorView(false, null);

        // Only the first cell is used. A null or empty list, or a first cell without a storage
        // component or sub-cells, goes to onMtopError with a null response, which closes the
        // activity.
        if (list != null && list.size() > 0) {
            OrderCell orderCell = list.get(0);
            if (orderCell == null || orderCell.getStorageComponent() == null || orderCell.getOrderCells() == null) {
                onMtopError(orderTemplate, null);
                OrderLog.e(TAG, "订单详情onSuccess解析Storage或者orderCells为null");
            } else {
                if (listener != null) {
                    // Data reaches the caller only when a listener is set, as the storage
                    // component plus the sub-cells kept by CellFilter.filterData.
                    List<OrderSubCell> orderSubCellList = CellFilter.filterData(orderCell);
                    listener.onData(orderCell.getStorageComponent(), orderSubCellList);
                }
            }
        } else {
            onMtopError(orderTemplate, null);
            OrderLog.e(TAG, "订单详情onSuccess解析MainOrderCell为null");
        }
    }

    @Override
    public void onMtopError(OrderTemplate orderTemplate, MtopResponse mtopResponse) {
        activity.setLoadingViewVisible(false);
        activity.setLimitViewVisible(false);
        toggleErrorView(false, null);
        // A null response, as passed from onMtopSuccess, is reported with an empty code.
        String code = mtopResponse == null ? "" : mtopResponse.retCode;
        OrderLog.onWarn(TrackConstants.FROM_DETAIL, "21002", code);

        // If the activity is already gone, neither the toast nor finish happens.
        Activity absActivity = activityRef.get();
        if (absActivity != null) {
            MtopErrorHelper.showErrorToast(mtopResponse, activity);
            absActivity.finish();
        }

    }

    /**
     * System errors keep the activity open. A limit response shows the limit view; anything else
     * shows the error panel with tips from getSystemErrorTips. The loading view is hidden only in
     * that second branch.
     */
    @Override
    public void onMtopSystemError(OrderTemplate orderTemplate, MtopResponse mtopResponse) {
        String code = mtopResponse == null ? "" : mtopResponse.retCode;
        OrderLog.onWarn(TrackConstants.FROM_DETAIL, "21002", code);
        if (MtopErrorHelper.isLimit(mtopResponse)) {
            activity.setLimitViewVisible(true);
        } else {
            activity.setLimitViewVisible(false);
            toggleErrorView(true, MtopErrorHelper.getSystemErrorTips(mtopResponse));
            if (mActivityHelper != null) {
                mActivityHelper.setLoadingViewVisible(false);
            }
        }
    }

    @Override
    public void onAlert(OrderTemplate orderTemplate, ComponentHost componentHost, String s, String s2) {

    }

    @Override
    public void onToast(OrderTemplate orderTemplate, ComponentHost componentHost, String s) {

    }


    /**
     * Calling this again before start replaces the order id and archive flag.
     */
    public void init(String orderId, boolean archive) {
        this.orderId = orderId;
        initialized = true;
        this.archive = archive;
    }

    @Override
    public void start() {
        if (!initialized) {
            throw new RuntimeException("Client not initialized, call init function!");
        }

        // When the activity reference has been cleared, no query is sent and queryHandle keeps its
        // old value.
        Activity absActivity = activityRef.get();
        if (absActivity != null) {
            try {
                queryHandle = OrderManager.getInstance().queryOrderDetail(activityRef.get(), orderId, archive, this);
            } catch (NumberFormatException e) {
                absActivity.finish();
            }
        }
    }

    @Override
    public void cancel() {
        if (queryHandle != null) {
            OrderManager.getInstance().cancelQuery(queryHandle);
            queryHandle = null;
        }
    }

    /**
     * With visible true, shows the error panel with tips, using R.string.net_error_tips when tips
     * is null or empty, binds the retry button and hides the detail list. With visible false, it
     * does the reverse. Does nothing when activity is null.
     */
    private void toggleErrorView(boolean visible, String tips) {
        if (activity != null) {
            if (errorView == null) {
                errorView = activity.findViewById(R.id.order_net_error_view);
            }

            View mDetailView = activity.findViewById(R.id.order_detail_lv);

            if (visible) {

                if (TextUtils.isEmpty(tips)) {
                    tips = activity.getString(R.string.net_error_tips);
                }
                TextView err_view = (TextView) errorView.findViewById(R.id.tv_error_tips);
                err_view.setText(tips);

                View mButton = errorView.findViewById(R.id.button_retry);
                // A new listener is attached each time the panel is shown, replacing any earlier
                // one.
                mButton.setOnClickListener(new RetryClickListener(this));
                errorView.setVisibility(View.VISIBLE);
                mDetailView.setVisibility(View.GONE);
            } else {
                errorView.setVisibility(View.GONE);
                mDetailView.setVisibility(View.VISIBLE);
            }
        }
    }
}

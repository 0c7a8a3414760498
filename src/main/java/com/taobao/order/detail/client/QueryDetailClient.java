/*
 * Runs one order-detail query through OrderEngine on behalf of an activity and turns its callbacks
 * into UI state changes and data for the client listener. init stores the order id and archive
 * flag and must come before start, which issues the query and keeps the returned handle; cancel
 * aborts the query through that handle, and onMtopEnd clears it. On success, the first
 * MainOrderCell is checked and its filtered cells go to listener.onData, while an empty or
 * incomplete result is sent down the error path with a locally built failure response. Both error
 * callbacks hide the loading overlay and show the network error layout, but a limit response on a
 * system error shows the limit dialog instead.
 */
package com.taobao.order.detail.client;

import android.app.Activity;

import com.taobao.android.order.kit.dynamic.ISnapshotManager;
import com.taobao.android.order.kit.dynamic.helper.DynamicComponentHelper;
import com.taobao.order.OrderEngine;
import com.taobao.order.cell.MainOrderCell;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.common.AbsActivity;
import com.taobao.order.common.AbsHolder;
import com.taobao.order.common.IActivityHelper;
import com.taobao.order.common.IClientListener;
import com.taobao.order.common.IDynamic;
import com.taobao.order.common.helper.MtopResponseHelper;
import com.taobao.order.common.helper.MtopResultHelper;
import com.taobao.order.component.biz.PageComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.component.basic.LabelComponent;
import com.taobao.order.list.utils.OrderListUtils;
import com.taobao.order.service.OrderOperateCallback;
import com.taobao.order.template.TemplateItem;
import com.taobao.order.track.OrderLog;
import com.taobao.order.track.TrackConstants;

import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

public class QueryDetailClient extends AbsHolder implements OrderOperateCallback {
    private static final String TAG = QueryDetailClient.class.getSimpleName();
    private AbsActivity activity;
    private boolean archive;
    private String orderId;
    /**
     * Guards start: it stays false until init runs, and start throws while it is false.
     */
    private boolean initialized;
    /**
     * Non-null only between a successful start and either onMtopEnd or cancel; cancel uses it to
     * abort the query.
     */
    private TemplateItem queryHandle;

    public QueryDetailClient(AbsActivity activity, IActivityHelper activityHelper, IClientListener listener) {
        super(activity, activityHelper, listener);
        this.queryHandle = null;
        this.initialized = false;
        this.archive = false;
        this.activity = activity;
    }

    @Override
    public void onMtopStart() {
    }

    @Override
    public void onMtopEnd() {
        // Dropping the handle here makes a later cancel a no-op instead of cancelling a query that
        // has already finished.
        this.queryHandle = null;
        if (this.helper != null) {
            this.helper.setLoadingViewVisible(false);
        }
    }

    @Override
    public void onMtopParseOrderCell(TemplateItem templateItem, MtopResponse mtopResponse, List<MainOrderCell> list, PageComponent pageComponent, LabelComponent labelComponent) {
        // Dynamic templates are set up only when the activity implements IDynamic and reports the
        // switch as on; exposure is committed in every case.
        if ((this.activity instanceof IDynamic) && ((IDynamic) this.activity).isDynamicOpen()) {
            String str = null;
            if (mtopResponse != null) {
                // If the body cannot be decoded, for example when getBytedata returns null, the
                // Throwable is swallowed and str stays null.
                try {
                    str = new String(mtopResponse.getBytedata(), "utf-8");
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
            // The activity is passed as snapshot manager only when it implements ISnapshotManager;
            // otherwise null goes in.
            DynamicComponentHelper.downloadDynamicTemplate(DynamicComponentHelper.getAndSetupDynamicComponent(list, this.activity instanceof ISnapshotManager ? (ISnapshotManager) this.activity : null, str));
        }
        DynamicComponentHelper.commitDetailMtopCellExposure(list);
    }

    @Override
    public void onH5(TemplateItem templateItem, String str, boolean z) {
    }

    @Override
    public void onNative(TemplateItem templateItem, StorageComponent storageComponent, Map<String, Object> map) {
    }

    @Override
    public void onNativeUrl(TemplateItem templateItem, StorageComponent storageComponent, Map<String, String> map) {
    }

    @Override
    public void onMtopSuccess(TemplateItem templateItem, MtopResponse mtopResponse, List<MainOrderCell> list, PageComponent pageComponent, LabelComponent labelComponent, Map<String, String> map) {
        // All three overlays are hidden before validation, so a failed result below reopens only
        // the error layout through onMtopError.
        MtopResultHelper.checkMtopResult(mtopResponse, map);
        this.activity.setLoadingViewVisible(false);
        this.activity.setLimitViewVisible(false, null);
        this.activity.setNetErrorLayoutVisible(false, null);
        // A null or empty list counts as a failure and is reported under one code, separate from
        // the incomplete-main-cell case below.
        if (list == null || list.size() <= 0) {
            onMtopError(templateItem, createFailResponse());
            OrderLog.e(TAG, "订单详情onSuccess解析MainOrderCell为null");
            MtopResultHelper.reportMtopResultNoEmpty(mtopResponse, map, "22006", "订单详情onSuccess解析MainOrderCell为null");
            return;
        }
        // Only the first MainOrderCell is used; any further entries in the list are ignored.
        MainOrderCell mainCell = list.get(0);
        if (mainCell == null || mainCell.getStorageComponent() == null || mainCell.getOrderCells() == null) {
            onMtopError(templateItem, createFailResponse());
            OrderLog.e(TAG, "订单详情onSuccess解析Storage或者orderCells为null");
            MtopResultHelper.reportMtopResultNoEmpty(mtopResponse, map, "22007", "订单详情onSuccess解析Storage或者orderCells为null");
        } else if (this.listener != null) {
            List<OrderCell> filterData = OrderListUtils.filterData(mainCell);
            this.listener.onData(mainCell.getStorageComponent(), mainCell.getDynamicComponent(), filterData);
        }
    }

    @Override
    public void onMtopError(TemplateItem templateItem, MtopResponse mtopResponse) {
        // Once the activity is destroyed, no view is touched.
        if (!this.activity.isActDestroyed()) {
            this.activity.setLoadingViewVisible(false);
            this.activity.setLimitViewVisible(false, null);
            this.activity.setNetErrorLayoutVisible(false, null);
            // A null response is logged with an empty return code.
            String retCode = mtopResponse == null ? "" : mtopResponse.getRetCode();
            OrderLog.onWarn(TrackConstants.FROM_DETAIL, "21002", retCode);
            this.activity.setLimitViewVisible(false, null);
            this.activity.setNetErrorLayoutVisible(true, mtopResponse);
            if (this.helper != null) {
                this.helper.setLoadingViewVisible(false);
            }
        }
    }

    @Override
    public void onMtopSystemError(TemplateItem templateItem, MtopResponse mtopResponse) {
        String retCode = mtopResponse == null ? "" : mtopResponse.getRetCode();
        // The warning is logged before the destroyed check, so it is recorded even after the
        // activity is gone.
        OrderLog.onWarn(TrackConstants.FROM_DETAIL, "21002", retCode);
        if (!this.activity.isActDestroyed()) {
            // A limit response shows only the limit dialog and returns early, leaving the error
            // layout and the helper's loading view as they were.
            if (MtopResponseHelper.isLimit(mtopResponse)) {
                this.activity.setLimitViewVisible(true, mtopResponse);
                return;
            }
            this.activity.setLimitViewVisible(false, null);
            this.activity.setNetErrorLayoutVisible(true, mtopResponse);
            if (this.helper != null) {
                this.helper.setLoadingViewVisible(false);
            }
        }
    }

    // Stand-in response used when the detail data could not be parsed
    private MtopResponse createFailResponse() {
        MtopResponse mtopResponse = new MtopResponse();
        mtopResponse.setResponseCode(204);
        mtopResponse.setRetCode("FAIL_SYS");
        mtopResponse.setRetMsg("数据异常，试试看刷新页面");
        return mtopResponse;
    }

    @Override
    public void onToast(TemplateItem templateItem, StorageComponent storageComponent, String str) {
    }

    @Override
    public void onAlert(TemplateItem templateItem, StorageComponent storageComponent, String str, String str2) {
    }

    /**
     * Can be called again on the same client to set up a new query; refreshActivity does this
     * before every start.
     */
    public void init(String str, boolean z) {
        this.orderId = str;
        this.initialized = true;
        this.archive = z;
    }

    @Override
    public void start() {
        // Calling start before init throws a RuntimeException instead of sending a query with no
        // order id.
        if (this.initialized) {
            Activity activity = this.activityRef.get();
            // If the activity reference is already empty, no query is sent and the handle stays as
            // it was.
            if (activity != null) {
                try {
                    this.queryHandle = OrderEngine.getInstance().queryOrderDetail(this.activityRef.get(), this.orderId, this.archive, this);
                    return;
                } catch (NumberFormatException e) {
                    activity.finish();
                    return;
                }
            }
            return;
        }
        throw new RuntimeException("Client not initialized, call init function!");
    }

    @Override
    public void cancel() {
        // Does nothing when no query is pending, so calling it repeatedly or after onMtopEnd has
        // no effect.
        if (this.queryHandle != null) {
            OrderEngine.getInstance().cancelQuery(this.queryHandle);
            this.queryHandle = null;
        }
    }
}

/*
 * Shows the order detail for the order id taken from the launch intent, or hands off to an H5 page
 * and closes when a degrade URL applies. Loading is driven by refreshActivity, which reuses one
 * QueryDetailClient, cancels its pending query, and starts a new one; results come back through
 * onData, while failures come back through setLimitViewVisible and setNetErrorLayoutVisible. A
 * broadcast receiver and onResume share the inherited mNeedRefresh flag, so a refresh request
 * either runs at once or waits until the page is resumed. The limit dialog and the retry button
 * both lead back to refreshActivity.
 */
package com.taobao.order.detail.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.base.Versions;
import com.taobao.android.order.kit.dynamic.ISnapshotManager;
import com.taobao.android.order.kit.monitor.IMonitor;
import com.taobao.android.order.kit.render.DebugInterface;
import com.taobao.ju.android.order.R;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.common.AbsActivity;
import com.taobao.order.common.FrameHolder;
import com.taobao.order.common.IClientListener;
import com.taobao.order.common.IDynamic;
import com.taobao.order.common.IEventRegister;
import com.taobao.order.common.OrderSwitchConfig;
import com.taobao.order.common.helper.FrameHolderIndexImp;
import com.taobao.order.common.helper.FrameViewType;
import com.taobao.order.common.helper.OrderUtils;
import com.taobao.order.common.helper.LoadingMaskHelper;
import com.taobao.order.common.helper.MtopResponseHelper;
import com.taobao.order.common.helper.BroadcastHelper;
import com.taobao.order.common.widget.DefaultLimitDialog;
import com.taobao.order.component.biz.DynamicComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.detail.client.QueryDetailClient;
import com.taobao.order.detail.ui.intent.IntentParams;
import com.taobao.order.protocol.NavigateProtocol;
import com.taobao.order.track.OrderLog;
import com.taobao.order.track.TrackConstants;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.ExternalInjector;
import com.taobao.tao.purchase.inject.InjectedProvider;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

public class OrderCoreDetailActivity extends AbsActivity implements ISnapshotManager, IMonitor, DebugInterface, IClientListener, IDynamic, PageLoadMonitor {
    @ExternalInject
    public InjectedProvider<NavigateProtocol> mNavigate;
    private Object dynamicSnapshot;
    /**
     * Registered in onCreate and unregistered and set to null in onDestroy.
     */
    private BroadcastReceiver mBroadcastReceiver = new RefreshReceiver();
    private DefaultLimitDialog mDefaultDialog;
    private OrderDetailPage mDetailHelper;
    private View mErrorView;
    private ArrayList<FrameHolder> mHolderLists = new ArrayList<>();
    protected String mOrderId = null;
    private QueryDetailClient mQueryDetailClient;
    private String mArchive = "";
    private boolean isDynamicOpen = false;
    /**
     * Set at construction and set again at the start of onCreate; getPageEnterTime reports the
     * later value.
     */
    private long onCreateTime = System.currentTimeMillis();

    class RefreshReceiver extends BroadcastReceiver {
        RefreshReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // The first extra only marks that a refresh is needed; without the second extra
                // the refresh waits until onResume.
                if (intent.getBooleanExtra("orderDetailNeedRefresh", false)) {
                    OrderCoreDetailActivity.this.mNeedRefresh = true;
                }
                // When both extras are true, the page refreshes at once and the flag is cleared so
                // onResume does not load again.
                if (OrderCoreDetailActivity.this.mNeedRefresh && intent.getBooleanExtra("immediatelyRefresh", false)) {
                    OrderCoreDetailActivity.this.refreshActivity();
                    OrderCoreDetailActivity.this.mNeedRefresh = false;
                }
            } catch (Exception e) {
            }
        }
    }

    public OrderCoreDetailActivity() {
        // Injection runs in the constructor so mNavigate is ready by onCreate. The dynamic switch
        // is read once here, so later changes do not affect this instance.
        ExternalInjector.inject(this);
        this.isDynamicOpen = OrderSwitchConfig.isDynamicOpen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.onCreateTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        this.mOrderId = IntentParams.getOrderId(getIntent());
        // With no order id nothing can be queried, so the page closes before any view is built.
        if (TextUtils.isEmpty(this.mOrderId)) {
            finish();
            return;
        }
        this.mArchive = IntentParams.getIsArchive(getIntent());
        String h5Url = getDegradeH5();
        // When degraded, open the H5 detail page instead and close this one
        if (!TextUtils.isEmpty(h5Url)) {
            if (isDegradeToH5(h5Url)) {
                StringBuffer urlSb = new StringBuffer();
                // Example: order id "123" and archive "1" add "&bizOrderId=123&archive=1" to the
                // end of the degrade URL as given.
                urlSb.append(h5Url).append("&").append("bizOrderId").append("=").append(this.mOrderId).append("&").append("archive").append("=").append(this.mArchive);
                // If no navigator or protocol is available, the page falls through and loads
                // natively.
                if (this.mNavigate != null) {
                    NavigateProtocol protocol = this.mNavigate.get();
                    if (protocol != null) {
                        protocol.openUrl(this, urlSb.toString());
                        finish();
                        return;
                    }
                }
            }
        }
        getEventRegister();
        setContentView(R.layout.order_detail_activity);
        FrameHolder maskHolder = FrameHolderIndexImp.INSTANCE.create(FrameViewType.LOADING_VIEW.getDesc(), this);
        if (maskHolder != null) {
            maskHolder.setParentContainer(R.id.mask_layout).makeView();
        }
        // The holders are added even when create returned null; OrderUtils.onDestroyHolder
        // receives this list in onDestroy.
        this.mHolderLists.add(maskHolder);
        FrameHolder errorHolder = FrameHolderIndexImp.INSTANCE.create(FrameViewType.ERROR_VIEW.getDesc(), this);
        if (errorHolder != null) {
            errorHolder.setParentContainer(R.id.order_net_error_view).makeView();
        }
        this.mHolderLists.add(errorHolder);
        // Starts the page-show timing that onData ends after the first render.
        OrderLog.commitBegin(TrackConstants.MODULE, TrackConstants.FROM_DETAIL, TrackConstants.SHOW_PAGE);
        setTitle(getString(R.string.order_detail));
        BroadcastHelper.registerReceiver(this, this.mBroadcastReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs a deferred refresh requested by the broadcast receiver while the page was not in
        // front.
        if (this.mNeedRefresh) {
            refreshActivity();
            this.mNeedRefresh = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.mBroadcastReceiver != null) {
            try {
                // Exceptions from unregistering, such as for a receiver that was never registered,
                // are ignored.
                unregisterReceiver(this.mBroadcastReceiver);
            } catch (Exception e) {
            }
            this.mBroadcastReceiver = null;
        }
        if (this.mQueryDetailClient != null) {
            // Cancels any pending query so no result is delivered to this destroyed activity.
            this.mQueryDetailClient.cancel();
            this.mQueryDetailClient = null;
        }
        OrderUtils.onDestroyHolder(this.mHolderLists);
    }

    @Override
    public String getUTPageName() {
        return "OrderDetail";
    }

    @Override
    public IEventRegister getEventRegister() {
        return null;
    }

    private boolean isArchive() {
        // Accepts "1" or "true" in any case, so "TRUE" is true, while "0", "" or any other value
        // is false.
        return "1".equals(this.mArchive) || "true".equalsIgnoreCase(this.mArchive);
    }

    @Override
    public void refreshActivity() {
        if (!TextUtils.isEmpty(this.mOrderId)) {
            if (this.mQueryDetailClient == null) {
                // The activity is passed as activity, activity helper and listener, so all client
                // callbacks come back here.
                this.mQueryDetailClient = new QueryDetailClient(this, this, this);
            }
            // The previous query is cancelled first so that only one is pending and its handle is
            // not overwritten while it is still running.
            this.mQueryDetailClient.cancel();
            LoadingMaskHelper.showLoadingMaskLayout(this);
            // init must come before start, which otherwise throws.
            this.mQueryDetailClient.init(this.mOrderId, isArchive());
            this.mQueryDetailClient.start();
        }
    }

    @Override
    public void onData(StorageComponent storageComponent, DynamicComponent dynamicComponent, List<OrderCell> orderCells) {
        OrderLog.commitBegin(TrackConstants.MODULE, TrackConstants.FROM_DETAIL, TrackConstants.UI_RENDER_TIME);
        if (this.mDetailHelper == null) {
            this.mDetailHelper = new OrderDetailPage(this, this);
        }
        // The render helper is created once and reused on later refreshes.
        this.mDetailHelper.invoke(storageComponent, orderCells);
        OrderLog.commitEnd(TrackConstants.MODULE, TrackConstants.FROM_DETAIL, TrackConstants.UI_RENDER_TIME);
        // Closes the page-show timing begun in onCreate.
        OrderLog.commitEnd(TrackConstants.MODULE, TrackConstants.FROM_DETAIL, TrackConstants.SHOW_PAGE);
    }

    @Override
    public void setLimitViewVisible(boolean visible, MtopResponse mtopResponse) {
        if (visible) {
            // The dialog and its refresh listener are created once, on first need.
            if (this.mDefaultDialog == null) {
                this.mDefaultDialog = new DefaultLimitDialog(this);
                this.mDefaultDialog.setOnRefreshListener(new LimitRefreshListener(this));
            }
            // No dialog is shown for an activity that is already finishing.
            if (!isFinishing()) {
                this.mDefaultDialog.show();
            }
        } else if (this.mDefaultDialog != null) {
            this.mDefaultDialog.dismiss();
        }
    }

    @Override
    public void setNetErrorLayoutVisible(boolean visible, MtopResponse mtopResponse) {
        if (this.mErrorView == null) {
            // The error view is looked up once and cached.
            this.mErrorView = findViewById(R.id.order_net_error_view);
        }
        if (visible) {
            setNetErrorView(this.mErrorView, mtopResponse);
            // 0 is View.VISIBLE and 8 below is View.GONE.
            this.mErrorView.setVisibility(0);
            return;
        }
        this.mErrorView.setVisibility(8);
    }

    public void setNetErrorView(View view, MtopResponse mtopResponse) {
        String str = MtopResponseHelper.getSystemErrorTips(mtopResponse);
        // The tip for the response is used when it is non-empty; otherwise the generic network
        // error text is shown.
        String errorContent = TextUtils.isEmpty(str) ? getString(R.string.net_error_tips) : str;
        ((TextView) view.findViewById(R.id.tv_error_tips)).setText(errorContent);
        // A new retry listener replaces the previous one each time the error view is filled.
        view.findViewById(R.id.button_retry).setOnClickListener(new RetryClickListener(this));
    }

    @Override
    public String getNameSpace() {
        // Adds the hash code to the class name, so instances with different hash codes get
        // separate namespaces.
        return OrderCoreDetailActivity.class.getSimpleName() + hashCode();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key closes the limit dialog first if it is showing
        if (keyCode != 4 || this.mDefaultDialog == null || !this.mDefaultDialog.isShowing()) {
            return super.onKeyDown(keyCode, event);
        }
        // Returning true consumes the back key, so the page stays open while the dialog closes.
        this.mDefaultDialog.dismiss();
        return true;
    }

    @Override
    public boolean isDynamicOpen() {
        return this.isDynamicOpen;
    }

    @Override
    public void snapshotUpdate(Object snapshot) {
        // Only the first snapshot is kept; later updates are ignored, so getPreviousSnapshot
        // always returns the earliest.
        if (this.dynamicSnapshot == null) {
            this.dynamicSnapshot = snapshot;
        }
    }

    @Override
    public Object getPreviousSnapshot() {
        return this.dynamicSnapshot;
    }

    @Override
    public boolean isDebugEnvironment() {
        return Versions.isDebug();
    }

    @Override
    public boolean isPerformanceMonitorOpen() {
        return true;
    }

    @Override
    public String getCurrentPage() {
        return "OrderDetail";
    }

    @Override
    public long getPageEnterTime() {
        return this.onCreateTime;
    }
}

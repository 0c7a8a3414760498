/*
 * Common base for order screens. onCreate, when attached to an activity, creates an empty
 * BasicInfo, registers an event registry under this fragment's namespace, seeds the kit parameter
 * map with the activity, and listens for local order-list refresh broadcasts; onDestroy tears both
 * registrations down. After activity creation it calls bindActions and then loadOrRefreshData,
 * both empty here for subclasses to fill. onRetry, refresh and a qualifying broadcast all end in
 * loadOrRefreshData(true, true).
 */
package com.taobao.ju.android.order.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.taobao.android.order.kit.render.OrderKitLoader;
import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.errorpage.ErrorPageType;
import com.taobao.ju.android.order.event.OrderEventRegistry;
import com.taobao.ju.android.order.listener.IOrderListener;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.order.template.BasicInfo;

import java.util.HashMap;
import java.util.Map;

public class OrderBaseFragment extends JuFragment implements IOrderListener {

    /**
     * 订单相关配置数据
     */
    protected BasicInfo mBasicInfo;

    /** 用来存放需要传递至KIT引擎的参数 如：context等 */
    protected Map mKitParamMap = new HashMap();

    protected OrderEventRegistry mEventRegister;

    /**
     * Starts true, so the first refresh broadcast reloads even without extras; after each reload
     * it is false and only a flagged broadcast sets it again.
     */
    protected boolean mNeedRefresh = true;

    // 本地广播
    private LocalBroadcastManager mLocalBroadcastManager;
    private BroadcastReceiver mBroadcastReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            mBasicInfo = new BasicInfo();
            // getNameSpace is called here, so a subclass override decides the namespace events are
            // registered under.
            mEventRegister = new OrderEventRegistry(getNameSpace());
            mEventRegister.registerEventNameSpace(getActivity(), this);

            // 默认添加context
            mKitParamMap.put(OrderKitLoader.CONTEXT, getActivity());
            registerReceiver();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindActions();
        // Actions are bound before the first load, which passes firstLoad and foreground as true.
        loadOrRefreshData(true, true);
    }

    @Override
    protected void onJuActionBarUpdate(ActionBarHelper actionBar) {
    }

    // The order screens' result handlers (OrderDetailQueryCallback, in this package) show these states.
    @Override
    public void showNoData() {
        super.showNoData();
    }

    @Override
    public void showNoNetwork() {
        super.showNoNetwork();
    }

    @Override
    protected void showTrafficLimit() {
        super.showTrafficLimit();
    }

    public void loadOrRefreshData(boolean firstLoad, boolean isForeground) {
    }

    public void bindActions() {
    }

    @Override
    public void onRetry() {
        loadOrRefreshData(true, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mEventRegister != null) {
            mEventRegister.onDestroy();
        }
        unregisterReceiver();
    }

    @Override
    protected ErrorPageType getErrorPageType() {
        return ErrorPageType.ORDER;
    }

    @Override
    public void setNetErrorLayoutVisible(boolean visible, String errorInfo) {
    }

    @Override
    public void setLoadingViewVisible(boolean visible) {
        if (visible) {
            showLoading();
        } else {
            // Hiding the loading view goes through dismissNoDataTip.
            dismissNoDataTip();
        }
    }

    @Override
    public void refresh() {
        loadOrRefreshData(true, true);
    }

    @Override
    public String getNameSpace() {
        // Simple name plus identity hash, e.g. OrderBaseFragment followed by the hash digits, so
        // two live fragments get different namespaces; subclasses keep the OrderBaseFragment
        // prefix.
        return OrderBaseFragment.class.getSimpleName() + hashCode();
    }

    private void registerReceiver() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                handleBroadcastReceive(context, intent);
            }
        };
        // Only intents with action action_order_list_refresh sent through the local broadcast
        // manager reach handleBroadcastReceive.
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, new IntentFilter("action_order_list_refresh"));
    }

    private void unregisterReceiver() {
        mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
        mBroadcastReceiver = null;
    }

    final void handleBroadcastReceive(Context context, Intent intent) {
        try {
            if (intent.getBooleanExtra("key_order_list_need_refresh", false)) {
                mNeedRefresh = true;
            }
            // indexOf returning 0 means the result starts with appendRateSuccess;
            // appendRateSuccess_1 matches, but a result containing it further in does not.
            if (intent.getStringExtra("result") != null
                    && intent.getStringExtra("result").indexOf("appendRateSuccess") == 0) {
                mNeedRefresh = true;
            }
            if (mNeedRefresh) {
                refresh();
                // Cleared after the reload so the next broadcast needs its own flag.
                mNeedRefresh = false;
            }
        } catch (Exception e) {
            // Any exception, including one from a subclass reload, is logged and swallowed.
            JuLog.e("JuFragment", e.toString());
        }
    }
}

/*
 * Base for order list pages. On creation it registers the page with an OrderEventRegistry under a
 * per-instance namespace, puts the activity into the kit parameter map, and listens on
 * LocalBroadcastManager for "action_order_list_refresh". onActivityCreated then calls bindActions
 * and loadOrRefreshData, which are empty here for subclasses to fill in. refresh, onRetry and the
 * broadcast handler all lead to loadOrRefreshData(true, true), and onDestroy releases the registry
 * and the receiver.
 */
package com.taobao.ju.android.order.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.taobao.ju.android.errorpage.ErrorPageType;
import com.taobao.ju.android.order.event.OrderEventRegistry;
import com.taobao.ju.android.order.listener.IOrderListener;
import com.taobao.ju.android.sdk.util.Logger2;
import com.taobao.ju.android.ui.actionbar.JuActionBar;
import com.taobao.ju.android.ui.common.JuFragment;
import com.taobao.order.template.a_2;

import java.util.HashMap;
import java.util.Map;

/**
 * 基础视图
 *
 */
public class OrderBaseFragment extends JuFragment implements IOrderListener {

	protected a_2 mBasicInfo;                       //模版基础信息
    protected OrderEventRegistry mEventRegister;    //订单事件注册类,事件注册
    protected Map mKitParamMap = new HashMap();     //kit 渲染需要的参数
    /**
     * Starts true; the broadcast handler sets it from intent extras and clears it after
     * refreshing.
     */
    protected boolean mNeedRefresh = true;               //是否需要刷新
    private BroadcastReceiver mBroadcastReceiver;   //广播接收者
    private LocalBroadcastManager mLocalBroadcastManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an attached activity all of this is skipped, which leaves mBasicInfo, the
        // registry and the receiver null.
        if (getActivity() != null) {
            mBasicInfo = new a_2();
            mEventRegister = new OrderEventRegistry(getNameSpace());
            mEventRegister.registerEventNameSpace(getActivity(), this);
            mKitParamMap.put(com.taobao.android.order.kit.render.a.CONTEXT, getActivity());
            registerReceiver();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindActions();
        loadOrRefreshData(true, true);
    }


    @Override
    protected void onJuActionBarUpdate(JuActionBar actionBar) {

    }

    @Override
    public void onRetry() {
        loadOrRefreshData(true, true);
    }

    /**
     * 加载或刷新数据, 由子类实现
     */
    public void loadOrRefreshData(boolean isOnCreate, boolean isFromPullup) {

    }

    /**
     * 页面绑定事件
     */
    public void bindActions() {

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
    public void setNetErrorLayoutVisible(boolean isVisible, String url) {

    }

    @Override
    public void setLoadingViewVisible(boolean isVisible) {
        if (isVisible) {
            showLoading();
        } else {
            dismissNoDataTip();
        }
    }

    @Override
    public void refresh() {
        loadOrRefreshData(true, true);
    }

    @Override
    public String getNameSpace() {
        // Uses the base class literal, not the runtime class, plus the instance hash: every
        // subclass instance gets "OrderBaseFragment" followed by its own hash digits, so pages
        // that exist at the same time get different namespaces.
        return OrderBaseFragment.class.getSimpleName() + this.hashCode();
    }

    /**
     * 注册广播接收器
     */
    private void registerReceiver() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                handleBroadcastReceive(context, intent);
            }
        };
        // Only this action string is delivered here; handleBroadcastReceive then reads the extras.
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, new IntentFilter("action_order_list_refresh"));
    }

    /**
     * 注销广播接收器
     */
    private void unregisterReceiver() {
        mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
        mBroadcastReceiver = null;
    }

    /**
     * 广播回调
     * @param context    上下文
     * @param intent     意图
     */
    final void handleBroadcastReceive(Context context, Intent intent) {
        try {
            // A refresh is requested by either a true key_order_list_need_refresh extra or a
            // result that starts with "appendRateSuccess"; for example, "appendRateSuccess"
            // matches, but text where that word appears later does not.
            boolean needOrderListRefresh = intent.getBooleanExtra("key_order_list_need_refresh", false);
            if (needOrderListRefresh) {
                mNeedRefresh = true;
            }

            if (intent.getStringExtra("result") != null && intent.getStringExtra("result").indexOf("appendRateSuccess") == 0) {
                mNeedRefresh = true;
            }

            // Because the flag starts true, the first broadcast refreshes even without either
            // extra, unless a subclass has cleared the flag. In this class it is cleared only
            // here, so later broadcasts without either extra do nothing.
            if (mNeedRefresh) {
                refresh();
                mNeedRefresh = false;
            }
        } catch (Exception e) {
            Logger2.e("JuFragment",e.toString());
        }
    }

}

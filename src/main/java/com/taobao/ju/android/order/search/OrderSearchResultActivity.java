/*
 * Order search results screen built on the order-list library's search result activity, adding
 * app-specific pieces. onNew hands the app's provider classes to InjectHelper. onCreate registers
 * the TBRefreshOrder WindVane plugin and the order kit loader. TBErrorViewConfig decides whether
 * limit and error states use TBErrorView-based helpers or the older LimitDialogHelper and base
 * error view. The base class gets a receiver through getAliPayReceiver that refreshes My Taobao
 * and the order list after an Alipay payment succeeds. The event register is created on first
 * request and destroyed with the activity.
 */
package com.taobao.ju.android.order.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.taobao.android.base.Versions;
import com.taobao.ju.android.order.R;
import com.taobao.ju.android.order.event.OrderEventRegister;
import com.taobao.ju.android.order.helper.TBErrorViewConfig;
import com.taobao.ju.android.order.helper.TBRefreshOrder;
import com.taobao.ju.android.order.list.LimitDialogHelper;
import com.taobao.ju.android.order.list.TbLimitDialogHelper;
import com.taobao.ju.android.order.provider.AppInfoProvider;
import com.taobao.ju.android.order.provider.ClientHolderProvider;
import com.taobao.ju.android.order.provider.ImageProvider;
import com.taobao.ju.android.order.provider.LogProvider;
import com.taobao.ju.android.order.provider.NavigateProvider;
import com.taobao.ju.android.order.provider.ProfileClickProvider;
import com.taobao.ju.android.order.provider.ProfileTimeProvider;
import com.taobao.ju.android.order.provider.ProfileWarnProvider;
import com.taobao.order.common.IEventRegister;
import com.taobao.order.common.helper.OrderRefreshHelper;
import com.taobao.order.list.utils.OrderKitHelper;
import com.taobao.order.list.utils.OrderListViewHelper;
import com.taobao.order.track.OrderInjectTarget;
import com.taobao.tao.purchase.inject.InjectHelper;
import com.taobao.uikit.extend.component.TBErrorView;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 订单搜索
 */
public class OrderSearchResultActivity extends com.taobao.order.list.OrderCoreSearchResultActivity{

    private OrderEventRegister mEventRegister;
    private LimitDialogHelper mLimitHelper;
    /**
     * Replaced by a new instance on every setLimitViewVisible call in TBErrorView mode, unlike
     * mLimitHelper, which is reused.
     */
    private TbLimitDialogHelper tbLimitDialogHelper;
    private TBErrorViewConfig errorViewSwitchHelper;

    /**
     * Reacts only to the Alipay pay-success action. Any other intent, or null, is ignored.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && TextUtils.equals("com.alipay.android.app.pay.ACTION_PAY_SUCCESS", intent.getAction())) {
                OrderRefreshHelper.refreshMyTaoBao(OrderSearchResultActivity.this);
                OrderRefreshHelper.refreshOrderList(OrderSearchResultActivity.this);
            }
        }
    };

    @Override
    protected void onNew() {
        super.onNew();

        // Hands these provider classes to InjectHelper.join under the "orderSearch" name, after
        // the base onNew has run.
        InjectHelper.join("orderSearch",
                ImageProvider.class,
                AppInfoProvider.class,
                ClientHolderProvider.class,
                LogProvider.class,
                ProfileClickProvider.class,
                ProfileTimeProvider.class,
                ProfileWarnProvider.class,
                NavigateProvider.class);
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    // Set before super.onCreate so the config already exists if base initialization reaches
	    // setLimitViewVisible or setOrderListErrorView, both of which dereference it without a
	    // null check.
	    errorViewSwitchHelper = new TBErrorViewConfig();
		super.onCreate(savedInstanceState);
        // The plugin is registered again on every onCreate of this screen.
        WVPluginManager.registerPlugin("TBRefreshOrder", TBRefreshOrder.class, true);
		OrderKitHelper.initOrderKitLoader(this);

        getJuActionBar().getCenter().setText("搜索结果");
        getJuActionBar().getLeft().showBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // mEventRegister exists only if getEventRegister was called, so this may be null.
        if (mEventRegister != null){
            mEventRegister.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public Bundle pageUserInfo() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public IEventRegister getEventRegister() {
        return getEventRegisterInternal();
    }

    private IEventRegister getEventRegisterInternal() {
        // Created, initialized with this instance's namespace and given its normal events once,
        // then returned unchanged on later calls.
        if(mEventRegister == null) {
            mEventRegister = new OrderEventRegister();
            mEventRegister.init(getNameSpace(), this, this);
            mEventRegister.registerNormalEvent();
        }

        return mEventRegister;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setLimitViewVisible(boolean visible, MtopResponse response) {
        // In TBErrorView mode a fresh TbLimitDialogHelper is built from the current response each
        // time. Otherwise a single LimitDialogHelper is created once and reused.
        if(errorViewSwitchHelper.isTBErrorView()){
            tbLimitDialogHelper = new TbLimitDialogHelper(this, response);
            tbLimitDialogHelper.setDialogVisible(visible);
        }else{
            if (mLimitHelper == null) {
                mLimitHelper = new LimitDialogHelper(this,null);
            }

            mLimitHelper.setDialogVisible(visible);
        }
    }

    @Override
    public void setOrderListErrorView(MtopResponse response, View rootView, final OrderListViewHelper.OrderListReLoadListener reLoadListener) {
        if (errorViewSwitchHelper.isTBErrorView()) {
            // The cast assumes rootView contains a TBErrorView with this id, and a missing view
            // would fail on the next line.
            TBErrorView errorTipView = (TBErrorView) rootView.findViewById(R.id.tb_order_error_view);
            // The left "刷新" (refresh) button calls the reload listener if one was given and always
            // logs a "reload" click.
            errorTipView.setButton(TBErrorView.ButtonType.BUTTON_LEFT, "刷新", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (reLoadListener != null) {
                        reLoadListener.reLoad();
                    }
                    OrderInjectTarget.onClick(new String[]{"reload"});
                }
            });
            // With a null response the button is set but no error details are shown.
            if(response != null) {
                errorTipView.setError(com.taobao.uikit.extend.component.error.Error.Factory.fromMtopResponse(response.getResponseCode(), response.getMappingCode(), response.getRetCode(), response.getRetMsg()));
            }
        }else{
            // With TBErrorView off, error display is left entirely to the base class.
            super.setOrderListErrorView(response, rootView, reLoadListener);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean intercepted = false;
        // Only mLimitHelper, the helper used when TBErrorView mode is off, is checked. A showing
        // limit dialog is hidden and back is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mLimitHelper != null) {
                if(mLimitHelper.isShowing()){
                    mLimitHelper.setDialogVisible(false);
                    intercepted = true;
                }
            }
        }

        if (!intercepted) {
            intercepted = super.onKeyDown(keyCode, event);
        }
        return intercepted;
    }

    @Override
    protected BroadcastReceiver getAliPayReceiver() {
        return receiver;
    }

    @Override
    protected boolean isDebug(){
        // Debug state comes from Versions.isDebug rather than being fixed by this class.
        return Versions.isDebug();
    }
}

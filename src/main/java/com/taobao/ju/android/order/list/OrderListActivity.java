/*
 * Order list screen built on OrderCoreListActivity, filling in the hooks the base class calls.
 * onNew joins the app's protocol and loader classes under the "orderList" key. onCreate registers
 * a WindVane refresh plugin and sets up the action bar. The overrides return the event register,
 * page bundle, H5 fallback URL, debug flag and the Alipay receiver. The event register is built
 * lazily on first request and destroyed in onDestroy.
 */
package com.taobao.ju.android.order.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.text.TextUtils;

import com.taobao.android.order.kit.render.CellHolderIndexImp;
import com.taobao.ju.android.common.JuAppState;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.order.event.OrderEventRegister;
import com.taobao.ju.android.order.page.OrderPageArgs;
import com.taobao.ju.android.order.helper.TBRefreshOrder;
import com.taobao.ju.android.order.protocol.AppMonitorProtocolImpl;
import com.taobao.ju.android.order.protocol.EnvProtocolImpl;
import com.taobao.ju.android.order.image.ImageLoaderImpl;
import com.taobao.ju.android.order.protocol.LoginProtocolImpl;
import com.taobao.ju.android.order.protocol.NavigateProtocolImpl;
import com.taobao.ju.android.order.protocol.ProfileClickImpl;
import com.taobao.ju.android.order.protocol.UserTrackProtocolImpl;
import com.taobao.orange.OrangeConfig;
import com.taobao.order.common.IEventRegister;
import com.taobao.order.common.helper.FrameHolderIndexImp;
import com.taobao.order.common.helper.OrderRefreshHelper;
import com.taobao.order.list.OrderCoreListActivity;
import com.taobao.order.list.utils.OrderListUtils;
import com.taobao.tao.purchase.inject.Injector;

public class OrderListActivity extends OrderCoreListActivity {

    private static final String DEBUG_URL = "http://h5.shop.example/trade/debug/home.htm";
    /**
     * Stays null until getEventRegister is first called, which is why onDestroy checks it.
     */
    private OrderEventRegister mEventRegister;
    @Override
    protected void onNew() {
        super.onNew();
        Injector.join("orderList",
                new Class[] {
                        LoginProtocolImpl.class,
                        ImageLoaderImpl.class,
                        UserTrackProtocolImpl.class,
                        ProfileClickImpl.class,
                        AppMonitorProtocolImpl.class,
                        EnvProtocolImpl.class,
                        NavigateProtocolImpl.class
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the degrade flag is set, the H5 order list opens and this screen finishes. finish()
        // does not end the method, so the plugin registration and action bar setup below still
        // run.
        if (JuAppState.getInstance().orderPageDegrade) {
            // 页面降级
            JuNavigator.from(this).toUri(EnvConfig.getOderListUrl());
            finish();
        }
        WVPluginManager.registerPlugin("TBRefreshOrder", TBRefreshOrder.class, true);
        OrderListUtils.initOrderKitLoader(this);
        getJuActionBar().getCenter().setText("我的订单");
        // The back arrow goes through BackClickListener, so the tap is tracked before
        // onBackPressed.
        getJuActionBar().getLeft().showBack(new BackClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mEventRegister != null) {
            mEventRegister.onDestroy();
        }
    }

    @Override
    public IEventRegister getEventRegister() {
        return getEventRegisterInternal();
    }
    /**
     * Builds the register once, passing the page namespace and this activity for both remaining
     * init arguments, then adds the common click handlers. Later calls return that same instance.
     */
    private  IEventRegister getEventRegisterInternal() {
        if (mEventRegister == null) {
            mEventRegister = new OrderEventRegister();
            mEventRegister.init(getNameSpace(), this, this);
            // 注册通用的事件点击处理事件
            mEventRegister.registerNormalEvent();
        }
        return mEventRegister;
    }

    @Override
    protected void replaceHolderFactory(FrameHolderIndexImp frameFactory, CellHolderIndexImp factory) {
    }

    public void setLimitViewVisible(boolean isVisible) {
    }

    @Override
    public Bundle pageUserInfo() {
        return OrderPageArgs.getZzbListBundle(this);
    }

    @Override
    protected String getDegradeH5() {
        // Reads key oList_h5 from the "order" Orange namespace and falls back to an empty string
        // when it is absent.
        return OrangeConfig.getInstance().getConfig("order", "oList_h5", "");
    }

    /**
     * Acts only on the Alipay pay-success action, calling refreshMyTaoBao first and
     * refreshOrderList second. A null intent or any other action is ignored.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 如果是支付成功的回调，则尝试刷新订单列表
            if (intent != null && TextUtils.equals("com.alipay.android.app.pay.ACTION_PAY_SUCCESS"
                    , intent.getAction())) {
                // 1.刷新我的淘宝
                OrderRefreshHelper.refreshMyTaoBao(OrderListActivity.this);
                // 2.更新订单列表
                OrderRefreshHelper.refreshOrderList(OrderListActivity.this);
            }
        }
    };

    @Override
    protected BroadcastReceiver getAliPayReceiver() {
        return receiver;
    }

    @Override
    protected boolean isDebug() {
        return EnvConfig.isDebug;
    }
}

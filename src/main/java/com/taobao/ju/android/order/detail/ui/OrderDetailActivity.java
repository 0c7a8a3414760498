/*
 * Order detail screen built on the shared core detail activity, adding this app's services,
 * tracking and error pages. On creation it reads the order id and archive flag from the intent.
 * When detail degradation is on, it forwards those values to a web page and closes. Otherwise it
 * registers the refresh plugin, loads the order kit and sets up the action bar. Rate-limit
 * responses show a timeout error page whose retry button dismisses it and refreshes the activity,
 * and a payment-success broadcast calls refreshMyTaoBao and refreshOrderDetail.
 */
package com.taobao.ju.android.order.detail.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.taobao.android.base.Versions;
import com.taobao.android.order.kit.render.CellHolderIndexImp;
import com.taobao.ju.android.common.JuAppState;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.errorpage.JuErrorPageManager;
import com.taobao.ju.android.common.errorpage.ErrorPageType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.util.PermissionUtils;
import com.taobao.ju.android.order.R;
import com.taobao.ju.android.order.event.OrderEventRegister;
import com.taobao.ju.android.order.helper.ErrorViewSwitchHelper;
import com.taobao.ju.android.order.helper.TBRefreshOrder;
import com.taobao.ju.android.order.service.AlertService;
import com.taobao.ju.android.order.service.ConfigService;
import com.taobao.ju.android.order.service.EnvService;
import com.taobao.ju.android.order.image.ImageLoaderImpl;
import com.taobao.ju.android.order.service.LoginService;
import com.taobao.ju.android.order.helper.PhoneCaller;
import com.taobao.ju.android.order.protocol.ProfileClickImpl;
import com.taobao.ju.android.order.protocol.NavigateProtocolImpl;
import com.taobao.ju.android.order.support.PageInfoHelper;
import com.taobao.ju.android.order.common.ErrorViewHolder.ErrorViewHolderFactory;
import com.taobao.ju.android.order.widget.TBLimitDialog;
import com.taobao.ju.android.sdk.utils.IntentExtraUtil;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.orange.OrangeConfig;
import com.taobao.order.common.IEventRegister;
import com.taobao.order.common.helper.FrameHolderIndexImp;
import com.taobao.order.common.helper.FrameViewType;
import com.taobao.order.common.helper.OrderRefreshHelper;
import com.taobao.order.detail.ui.OrderCoreDetailActivity;
import com.taobao.order.list.utils.OrderListUtils;
import com.taobao.tao.purchase.inject.ExternalInjector;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 详情页入口控制
 */
public class OrderDetailActivity extends OrderCoreDetailActivity {

    private static final String TAG = "OrderDetailActivity";
    private OrderEventRegister mEventRegister;
    private String bizOrderId;
    private boolean bizArchive;
    private ErrorViewSwitchHelper errorViewSwitchHelper;
    private TBLimitDialog mDialog;
    private JuErrorPageManager mErrorPageManager;
    private TBLimitDialog tbLimitDialog;

    private static final String[] requestPermissions = {
            "android.permission.READ_PHONE_STATE",
            "android.permission.CALL_PHONE",
    };

    @Override
    protected void onNew() {
        // The service classes are registered under the orderDetail key after the base setup runs;
        // classes are passed here, not instances.
        super.onNew();
        //注册外部service
        ExternalInjector.join("orderDetail",new Class[]{ ProfileClickImpl.class,ImageLoaderImpl.class,
                        LoginService.class, NavigateProtocolImpl.class, ConfigService.class,
                        AlertService.class, PhoneCaller.class,
                        EnvService.class});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate because replaceHolderFactory reads it without a null
        // check, so it must already be set if the base class calls that hook during creation.
        errorViewSwitchHelper = new ErrorViewSwitchHelper();
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Without an intent there is no order id, so the method stops before the title, back
        // button and plugin are set up.
        if (intent == null) return;
        this.bizOrderId = IntentExtraUtil.getStringExtra(intent, "bizOrderId");
        this.bizArchive = IntentExtraUtil.getBooleanExtra(intent, "ORDER_BIZ_ARCHIVE", false);
        //降级设置
        if(JuAppState.getInstance().isOrderDetailDegrade()){
        	// In degraded mode the same order id and archive flag go to the web detail URL, and
        	// this screen closes before any native setup.
        	JuNavigator.from(this).toUri(EnvConfig.getOrderDetailUrl(bizOrderId, bizArchive));
        	finish();
        	return;
        }
        // Lets web pages reach TBRefreshOrder, whose onRefreshOrder action refreshes both the
        // order list and the order detail.
        WVPluginManager.registerPlugin("TBRefreshOrder",TBRefreshOrder.class, true);
        OrderListUtils.initOrderKitLoader(this);
        getJuActionBar().getCenter().setText("\u8ba2\u5355\u8be6\u60c5");
        getJuActionBar().getLeft().showBack(new BackClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just once, for the phone-state and call permissions.
        PermissionUtils.requestMultiPermissions(this, requestPermissions);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The register is created lazily in getEventRegister, so it stays null if that was never
        // called.
        if (mEventRegister != null) {
            mEventRegister.onDestroy();
        }
    }

    @Override
    public IEventRegister getEventRegister() {
        // Built on the first call and then reused. The activity is passed both as the context and
        // as the listener argument before the normal events are registered.
        if (mEventRegister == null) {
            mEventRegister = new OrderEventRegister();
            mEventRegister.init(getNameSpace(), OrderDetailActivity.this,
                    OrderDetailActivity.this);
            mEventRegister.registerNormalEvent();
        }
        return mEventRegister;
    }
    
	@Override
	public void setLimitViewVisible(boolean isShow, MtopResponse response) {
		// Only the show case acts; false leaves any error page already on screen in place.
		if(isShow){
			showLoadingTimeoutWithType(ErrorPageType.TRAFFIC_LIMIT, OrderDetailActivity.this, R.id.rl_top);
		}
	}

    public void showLoadingTimeoutWithType(ErrorPageType type, Activity activity, int containerId) {
        try {
            // A new manager replaces the field on each call, so onRetry dismisses only the latest
            // page. Any exception is logged, and the page is then not shown.
            mErrorPageManager = new JuErrorPageManager(activity, containerId);
            mErrorPageManager.setErrorPageType(type).setOnLoadingTimeoutClickListener(new RetryClickListener(this)).showLoadingTimeout();
        } catch (Exception e) {
            JuLog.e(TAG, e);
        }
    }

    public void onRetry() {
        try {
            // A dismiss failure is logged and ignored so that the refresh below still runs.
            mErrorPageManager.dismiss();
        } catch (Exception e) {
            JuLog.e(TAG, e);
        }
        refreshActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reads the oDetail_h5 value of the order namespace from remote config and returns an empty
     * string when it is absent.
     */
    @Override
    protected String getDegradeH5() {
        //提供详情页降级h5页面
        return OrangeConfig.getInstance().getConfig("order","oDetail_h5","");
    }

    @Override
    protected void replaceHolderFactory(FrameHolderIndexImp factory, CellHolderIndexImp cellHolderIndex) {
        //error 页
        if (factory != null) {
            // The custom error view holder is added only when the helper selects it; otherwise the
            // factory is left as it was passed in.
            if (errorViewSwitchHelper.isTBErrorView()) {
                factory.add(FrameViewType.ERROR_VIEW.getDesc(), new ErrorViewHolderFactory());
            }
        }
    }

    @Override
    public Bundle pageUserInfo() {
        return PageInfoHelper.getZzbDetailBundle(this,mOrderId);
    }

    @Override
    protected BroadcastReceiver getAliPayReceiver() {
        return receiver;
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the payment-success action triggers the two refreshes; any other intent is
            // ignored.
            if (intent != null && TextUtils.equals("com.alipay.android.app.pay.ACTION_PAY_SUCCESS", intent.getAction())) {
                OrderRefreshHelper.refreshMyTaoBao(OrderDetailActivity.this);
                OrderRefreshHelper.refreshOrderDetail(OrderDetailActivity.this);
            }
        }
    };
    
    @Override
    protected boolean isDebug() {
        return Versions.isDebug();
    }

}

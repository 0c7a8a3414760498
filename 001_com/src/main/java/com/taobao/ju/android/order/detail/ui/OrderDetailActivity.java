/*
 * Hosts the order detail screen by extending OrderCoreDetailActivity and overriding its hooks.
 * onCreate reads the order id and archive flag from the intent. When the app state reports
 * degraded order detail, it opens a web URL instead and finishes. Otherwise it registers the
 * TBRefreshOrder JS bridge plugin and sets up the action bar. Event handling goes through one
 * lazily built OrderEventRegister that lives until onDestroy. Traffic-limit responses show an
 * ErrorPageManager page whose retry button dismisses it and reloads the activity.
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
import android.view.View;

import com.taobao.android.base.Versions;
import com.taobao.android.order.kit.render.CellHolderIndexImp;
import com.taobao.ju.android.common.JuAppState;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.errorpage.ErrorPageManager;
import com.taobao.ju.android.common.errorpage.ErrorPageType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.order.OrderResources;
import com.taobao.ju.android.order.common.ErrorViewHolder;
import com.taobao.ju.android.order.common.ZzbBundleHelper;
import com.taobao.ju.android.order.event.OrderEventRegister;
import com.taobao.ju.android.order.helper.TBErrorViewConfig;
import com.taobao.ju.android.order.helper.TBRefreshOrder;
import com.taobao.ju.android.order.provider.AppInfoProvider;
import com.taobao.ju.android.order.provider.ImageProvider;
import com.taobao.ju.android.order.provider.LogProvider;
import com.taobao.ju.android.order.provider.NavigateProvider;
import com.taobao.ju.android.order.provider.ProfileClickProvider;
import com.taobao.ju.android.order.provider.ProfileTimeProvider;
import com.taobao.ju.android.order.provider.ProfileWarnProvider;
import com.taobao.ju.android.order.provider.RecommendHolderProvider;
import com.taobao.ju.android.order.widget.TBLimitDialog;
import com.taobao.ju.android.sdk.util.IntentUtils;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.orange.OrangeConfig;
import com.taobao.order.common.IEventRegister;
import com.taobao.order.common.helper.FrameHolderIndexImp;
import com.taobao.order.common.helper.FrameViewType;
import com.taobao.order.common.helper.a;
import com.taobao.order.detail.ui.OrderCoreDetailActivity;

import mtopsdk.mtop.domain.MtopResponse;

public class OrderDetailActivity extends OrderCoreDetailActivity {
    private static final String TAG = "OrderDetailActivity";

    /**
     * Null until the first getEventRegister call, then reused until onDestroy releases it.
     */
    private OrderEventRegister mEventRegister;
    /**
     * Replaced on every showLoadingTimeoutWithType call; onRetry dismisses whichever one was set
     * last.
     */
    private ErrorPageManager mErrorPageManager;
    private TBErrorViewConfig errorViewSwitchHelper;
    private String bizOrderId;
    private boolean bizArchive;

    private TBLimitDialog tbLimitDialog;
    private TBLimitDialog mDialog;

    @Override
    protected void onNew() {
        super.onNew();
        com.taobao.tao.purchase.inject.b.join("orderDetail",
                ImageProvider.class, AppInfoProvider.class, LogProvider.class, ProfileClickProvider.class,
                ProfileTimeProvider.class, ProfileWarnProvider.class, RecommendHolderProvider.class,
                NavigateProvider.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// Assigned before super.onCreate, so it is already non-null if the base onCreate reaches
    	// replaceHolderFactory, which dereferences it without a null check.
    	errorViewSwitchHelper = new TBErrorViewConfig();
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        // With no intent, neither the order fields nor the action bar are set up.
        if (null != intent) {
            bizOrderId = IntentUtils.getStringExtra(intent, "bizOrderId");
            bizArchive = IntentUtils.getBooleanExtra(intent, "ORDER_BIZ_ARCHIVE", false);
            // Degraded mode opens the order as a web page built from the same id and archive flag,
            // then finishes and returns before any native setup below runs.
            if (JuAppState.getInstance().isOrderDetailDegrade()) {
                String url = EnvConfig.getOrderDetailUrl(bizOrderId, bizArchive);
                JuNavigator.from(this).toUri(url);
                finish();
                return;
            }

            WVPluginManager.registerPlugin("TBRefreshOrder", TBRefreshOrder.class, true);
            com.taobao.order.list.utils.a.initOrderKitLoader(this);
            getJuActionBar().getCenter().setText("订单详情");
            getJuActionBar().getLeft().showBack(new View.OnClickListener() {
			
				@Override
				public void onClick(View v) {
					// Records the back click for user tracking before the normal back handling
					// runs.
					JuUserTrack.click(v, TrackBuilder2.make(UTCtrlParam.ORDERDETAIL_BACK), false);
                    onBackPressed();
				}
			});
        }
        
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    
    @Override
    protected void onPause() {
    	super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when getEventRegister was never called, so there is nothing to tear down.
        if (mEventRegister != null) {
            mEventRegister.onDestroy();
        }
    }

    /* (non-Javadoc)
     * @see com.taobao.order.detail.ui.OrderCoreDetailActivity#getEventRegister()
     */
    @Override
    public IEventRegister getEventRegister() {
        return getEventRegisterInternal();
    }

    private IEventRegister getEventRegisterInternal() {
        // Built once per activity. init must run before registerNormalEvent, because registration
        // uses the event center that init fetches for this activity's namespace. The activity is
        // passed as both the Activity and the IActivityHelper.
        if (mEventRegister == null) {
            mEventRegister = new OrderEventRegister();
            mEventRegister.init(getNameSpace(), this, this);
            mEventRegister.registerNormalEvent();
        }
        return mEventRegister;
    }
    
    @Override
    public void setLimitViewVisible(boolean visible, MtopResponse mptopResponse) {
    	// Only the visible case does anything; passing false hides nothing, and the response
    	// argument is not read.
    	if (visible) {
    		showLoadingTimeoutWithType(ErrorPageType.TRAFFIC_LIMIT, this, OrderResources.id.rl_top);
    	}
    }
    
    public void showLoadingTimeoutWithType(ErrorPageType type, Activity activity, int id) {
		try {
			// Each call attaches a new manager to the view with the given id, and the field then
			// refers to that newest page.
			mErrorPageManager = new ErrorPageManager(activity, id);
			mErrorPageManager.setErrorPageType(type).setOnLoadingTimeoutClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							OrderDetailActivity.this.onRetry();
						}
					}).showLoadingTimeout();
		}
		catch (Exception e) {
			// A failure while building or showing the page is logged and swallowed rather than
			// thrown to the caller.
			Logger.e(TAG, e);
		}
	}
    
    @Override
	public void onRetry(){
		try {
			// Failures here are only logged, including when no error page was shown and the field
			// is null, so the refresh below still runs.
			mErrorPageManager.dismiss();
		}
		catch (Exception e) {
			Logger.e(TAG, e);
		}
		refreshActivity();
    }
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

    @Override
    protected String getDegradeH5() {
        // Reads the H5 fallback from the Orange config group order under key oDetail_h5, with an
        // empty-string default when the key is absent.
        return OrangeConfig.getInstance().getConfig("order", "oDetail_h5", "");
    }

    @Override
    protected void replaceHolderFactory(FrameHolderIndexImp factory, CellHolderIndexImp cellFactory) {
    	// Adds the error-view holder under the ERROR_VIEW key only when a frame factory is
    	// supplied and the config enables the TB error view; otherwise the factory is left
    	// untouched.
    	if (factory != null){
    		if (errorViewSwitchHelper.isTBErrorView()){
    			factory.add(FrameViewType.ERROR_VIEW.getDesc(), new ErrorViewHolder.ErrorViewHolderFactory());
    		}
    	}
    }

    @Override
    public Bundle pageUserInfo() {
        // Uses the inherited mOrderId, not the bizOrderId read from the intent.
        return ZzbBundleHelper.getZzbDetailBundle(this, mOrderId);
    }

    /* (non-Javadoc)
     * @see com.taobao.order.common.AbsActivity#getAliPayReceiver()
     */
    @Override
    protected BroadcastReceiver getAliPayReceiver() {
        // The receiver is created with the activity, so every call returns the same instance.
        return receiver;
    }

    private BroadcastReceiver receiver =new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the pay-success action triggers refreshMyTaoBao and refreshOrderDetail; a null
            // intent or any other action is ignored.
            if (null != intent && TextUtils.equals("com.alipay.android.app.pay.ACTION_PAY_SUCCESS", intent.getAction())) {
                a.refreshMyTaoBao(OrderDetailActivity.this);
                a.refreshOrderDetail(OrderDetailActivity.this);
            }
        }
    };

    /* (non-Javadoc)
     * @see com.taobao.order.common.AbsActivity#isDebug()
     */
    @Override
    protected boolean isDebug() {
        return Versions.isDebug();
    }
  
}

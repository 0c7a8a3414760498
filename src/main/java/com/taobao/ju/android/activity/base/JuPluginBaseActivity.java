/*
 * Base activity that adds shared behaviour to PanguActivity's lifecycle for the plugin screens.
 * onCreate sets the default layout and prepares float data, and onPostCreate runs the subclass
 * hooks for views, action bar, actions and data in that order. onStart shows the page's float view
 * and onStop drops it. Between onResume and onPause it holds a connectivity receiver and, when the
 * cached switch is on, a shake listener in the app-wide gShakeListener slot. It also manages a
 * tagged no-data tip fragment and a save-traffic prompt.
 */
package com.taobao.ju.android.activity.base;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.taobao.windvane.jsbridge.api.ShakeListener;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.taobao.android.lifecycle.PanguActivity;
import com.taobao.ju.android.activity.JuMainActivity;
import com.taobao.ju.android.app.JuPluginApp;
import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.activity.interfaces.ItemDetailActivity;
import com.taobao.ju.android.compat.activity.interfaces.ItemListActivity;
import com.taobao.ju.android.compat.activity.interfaces.JuWebViewActivity;
import com.taobao.ju.android.compat.activity.interfaces.JuWindVaneActivity;
import com.taobao.ju.android.compat.activity.interfaces.SimpleItemListActivity;
import com.taobao.ju.android.compat.fragment.NoDataTipFragment;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.receiver.ConnectionStateChangeListener;
import com.taobao.ju.android.compat.ui.floatview.BigFloatView;
import com.taobao.ju.android.compat.ui.floatview.FloatView;
import com.taobao.ju.android.compat.ui.floatview.FloatViewExtra;
import com.taobao.ju.android.compat.ui.floatview.FloatViewInfo;
import com.taobao.ju.android.compat.ui.floatview.FloatViewManager;
import com.taobao.ju.android.compat.util.common.AppForeground;
import com.taobao.ju.android.compat.util.g.MiscDataManager;
import com.taobao.ju.android.compat.util.dialog.AlertHelper;
import com.taobao.ju.android.compat.util.network.NetworkUtil;
import com.taobao.ju.android.compat.util.preferences.SharedPreferencesUtil;
import com.taobao.ju.android.compat.util.toast.ToastUtil;
import com.taobao.ju.android.url.UrlType;
import com.taobao.ju.android.utils.ActivityClassResolver;
import com.taobao.jusdk.usertrack.TrackParams;
import com.taobao.jusdk.usertrack.UserTrackFacade;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;
import com.taobao.jusdk.usertrack.enumtype.UTPageParam;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

public class JuPluginBaseActivity extends PanguActivity implements NoDataTipFragment.OnRefreshListener,ConnectionStateChangeListener.OnConnectionChangeListener,UTPageParam.Provider {

    /**
     * Six hours in milliseconds: 6 × 60 × 60 × 1000 = 21,600,000.
     */
    public static final long AUTO_REFRESH_INTERVAL = 6 * 60 * 60 * 1000;

    /**
     * This is compared with the exact runtime class name in isMainActivity, so a subclass of
     * JuMainActivity does not count as the main activity.
     */
    private static final String MAINACTIVITYNAME = JuMainActivity.class.getName();

    private BroadcastReceiver mConnectionBroadcastReceiver;

    private FloatView mFloatView;

    private BigFloatView mBigFloatView;
    /** 应用前后台状态切换回调接口 */
    private AppForeground.Listener mAppForegroundListener = null;

    private Handler mHandler;

    /**
     * The same tag is used both to find and to add the tip, so getNoDataTipFragment reuses a tip
     * rather than stacking another one.
     */
    private final String NODATATIPFRAGMENT_TAG = "nodatatipfragment_tag";

    /**
     * Set this before the first tip is shown, because an existing tip fragment is reused wherever
     * it was first added.
     */
    protected int mNoDataTipContainerId = R.id.jhs_root;

    /** 省流量模式提示框 */
    AlertDialog mSaveTrafficAlert;

    /** 摇一摇次数 */
    int mShakeCount;

    /**
     * Subclasses can call this variant to use their own layout. The float data and the foreground
     * listener are set up after the content view.
     */
    protected void onCreate(Bundle savedInstanceState, int layoutId) {
        super.onCreate(savedInstanceState);
        super.setContentView(layoutId);

        initFloatViews();
        initAppForegroundListeners();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.onCreate(savedInstanceState,  R.layout.jhs_ju_main_layout);
    }
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void initAppForegroundListeners() {
        // Registration happens only on API 14 and above, and only when createAppForegroundListener
        // returns non-null. The default returns null, so a subclass opts in by overriding it, for
        // example with createDefaultAppForegroundListener.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            mAppForegroundListener = createAppForegroundListener();
            if (mAppForegroundListener != null) {
                AppForeground.get(JuPluginApp.getApp()).addListener(mAppForegroundListener);
            }
        }
    }

    private void initFloatViews() {
        // Float info is read from MiscDataManager only while the manager reports it uninitialised,
        // so later activities reuse it. Each create still checks whether this page's float layer
        // should show.
        if (!FloatViewManager.isFloatViewInfoInit()) {
            HashMap<String, Object> floatMap = (HashMap<String, Object>)MiscDataManager.getSmallFloatView();
            FloatViewManager.getInstance().initFloatInfo(floatMap);
        }

        if (!FloatViewManager.isFloatLayerInit()) {
            HashMap<String, Object> floatMap = (HashMap<String, Object>)MiscDataManager.getBigFloatView();
            FloatViewManager.getInstance().initFloatLayerInfo(floatMap);
        }

        checkFloatLayerInfo();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The hooks run after onCreate has finished, so fields a subclass sets in onCreate are
        // ready for them.
        init(savedInstanceState);
    }

    public void init(Bundle savedInstanceState) {
        initViews(savedInstanceState);
        initActionBar(savedInstanceState);
        bindActions(savedInstanceState);
        initData(savedInstanceState);
    }

    /**
     * all views init here
     */
    protected void initViews(Bundle savedInstanceState) {
    }

    /**
     * action bar init here
     */
    protected void initActionBar(Bundle savedInstanceState) {
    }

    /**
     * bind actions
     */
    protected void bindActions(Bundle savedInstanceState) {
    }

    /**
     * init data
     */
    protected void initData(Bundle savedInstanceState) {
    }

    /**
     * 创建前后台切换监听器
     */
    public AppForeground.Listener createAppForegroundListener() {
        return null;
    }

    /**
     * 创建默认的App前后台切换监听器
     */
    public AppForeground.Listener createDefaultAppForegroundListener() {
        return new ForegroundListener(this);
    }

    /**
     * 子Activity可以重写该方法自定义前台切换处理逻辑
     */
    public void autoRefreshWhenBecomeForeground() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start because onStop hides and discards the float view.
        checkFloatViewInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh receiver is registered on each resume and removed on pause, so connection
        // callbacks arrive only while the activity is between those two calls.
        registerConnectionChangeListener();

        // The switch is read on every resume, so a change takes effect the next time an activity
        // resumes.
        if(JuPluginApp.getApp().getCachedVariables().isShaleSwitchOn()){
        	listenShake();
        }
    }
    @Override
    protected void onPause() {
    	updateUTPageProps();
        super.onPause();
        unregisterConnectionChangeListener();
        stopListenShake();
        // mHandler exists only after a first shake. Clearing it drops the runnables that
        // ShakeHandler posted with a delay and zeroes the count, so a pause ends any shake
        // sequence.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            clearShakeCount();
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Both references are dropped so that onStart shows the float view afresh.
        if (mFloatView != null && mFloatView.isShow()) {
            mFloatView.hide();
            mFloatView = null;
        }
        if (mBigFloatView != null) {
            mBigFloatView.hide();
            mBigFloatView = null;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // When the main activity is not running, finishing one of these five detail, web or list
        // screens starts JuMainActivity, so the user comes back to the main screen.
        if (!JuPluginApp.getApp().isMainActivityRuning) {
            if (this instanceof ItemDetailActivity
                    || this instanceof JuWebViewActivity
                    || this instanceof JuWindVaneActivity
                    || this instanceof ItemListActivity
                    || this instanceof SimpleItemListActivity) {
                final Intent startIntent = new Intent(this,
                        JuMainActivity.class);
                startActivity(startIntent);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the main activity clears the shared FloatViewManager state; other screens leave it
        // in place for the rest.
        if (isMainActivity())  {
            FloatViewManager.clear();
        }
        // Cancelling the prompt here keeps the dialog from staying tied to a destroyed activity.
        if(mSaveTrafficAlert != null) {
            mSaveTrafficAlert.cancel();
            mSaveTrafficAlert = null;
        }
        fixInputMethodManagerLeak();
        removeAppForegroundListener();
    }
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void removeAppForegroundListener() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            AppForeground.get(JuPluginApp.getApp()).removeListener(mAppForegroundListener);
        }
    }

    /**
     * The page URL comes from this activity's plugin class mapping. A page with no URL or no float
     * info, or one for which checkShouldShow says no, gets no float view.
     */
    private void checkFloatViewInfo() {
        if (!isMainActivity()) {
            String url = UrlType.getUrlByClazz(
                    ActivityClassResolver.getPluginClassMap(JuPluginBaseActivity.this));
            if (url != null) {
                FloatViewInfo info = FloatViewManager.getInstance().getFloatViewInfo(url);
                if (info != null) {
                    if (FloatViewManager.getInstance().checkShouldShow(info)) {
                        mFloatView = FloatViewManager.getInstance().showFloatView(JuPluginBaseActivity.this, info, url, null);
                    }
                }
            }
        }
    }

    /**
     * This is the same lookup as checkFloatViewInfo, but for the large float layer, and the shown
     * layer is not kept in a field.
     */
    private void checkFloatLayerInfo() {
        if (!isMainActivity()) {
            String pageUrl = UrlType.getUrlByClazz(
                    ActivityClassResolver.getPluginClassMap(JuPluginBaseActivity.this));
            if (pageUrl != null) {
                FloatViewExtra info = FloatViewManager.getInstance().getFloatLayerInfo(pageUrl);
                if (info != null) {
                    if (FloatViewManager.getInstance().checkFloatLayerShouldShow(info, pageUrl)) {
                        FloatViewManager.getInstance().showFloatLayer(JuPluginBaseActivity.this, pageUrl, info, null);
                    }
                }
            }
        }
    }

    public void registerConnectionChangeListener() {
        // The receiver is handed this activity and listens for shutdown and connectivity-change
        // broadcasts.
        mConnectionBroadcastReceiver = new ConnectionStateChangeListener(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SHUTDOWN);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mConnectionBroadcastReceiver, filter);
    }

    public void unregisterConnectionChangeListener() {
        if (null != mConnectionBroadcastReceiver) {
            // Unregistering can throw, for example when the receiver is not registered. The error
            // is printed and the field stays set, so a later call tries again.
            try {
                unregisterReceiver(mConnectionBroadcastReceiver);
                mConnectionBroadcastReceiver = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onConnectionClosed() {
    }

    @Override
    public void onMobileConnected() {
        NetworkUtil.NetworkType currentType = NetworkUtil.getCurrentType();
        NetworkUtil.NetworkType lastType = JuPluginApp.getApp().getCachedVariables().getLastNetworkType();

        // The prompt appears only on a switch from Wi-Fi to mobile. For example, it shows when the
        // last type was Wi-Fi, the current one is mobile, save-traffic mode is off, the notify
        // setting is still true (its default) and no prompt is showing. A missing last type shows
        // nothing.
        if (lastType != null && lastType == NetworkUtil.NetworkType.NETWORK_WIFI
                && currentType != NetworkUtil.NetworkType.NETWORK_WIFI
                && !JuPluginApp.getApp().getCachedVariables().isInSaveTrafficMode()
                && SharedPreferencesUtil.getBoolean("SP_SETTING", "SETTING_SAVE_TRAFFIC_MODE_NOTIFY", true) // 需要提示
                && (mSaveTrafficAlert == null || !mSaveTrafficAlert.isShowing())) { // 对话框未显示

            mSaveTrafficAlert = AlertHelper.buildAlert(this,
                    R.string.jhs_info_save_traffic_title,
                    R.string.jhs_info_save_traffic_msg,
                    R.string.jhs_info_save_traffic_ok,
                    R.string.jhs_info_save_traffic_cancel,
                    new SaveTrafficOkListener(this),
                    new SaveTrafficCancelListener(this));

            mSaveTrafficAlert.show();
            
            // The show event is tracked against the dialog's decor view, and only when the dialog
            // has a window.
            if(mSaveTrafficAlert.getWindow()!=null){
            	 UserTrackFacade.click(mSaveTrafficAlert.getWindow().getDecorView(), TrackParams.make(UTCtrlParam.DIALOG)
                         .add(ParamType.PARAM_TITLE.getName(),"省流量模式对话框")
                         .add(ParamType.PARAM_ACTION.getName(), "show"));
            }
           
        }
    }

    @Override
    public void onWifiConnected() {
    }

    @Override
    public void updateUTPageProps() {
    }

    @Override
    public String getUTPageName(){
        return UTPageParam.getPageNameByClass(this);
    }

    private boolean isMainActivity() {
        return MAINACTIVITYNAME.equals(getClass().getName());
    }
/**
 * 解决InputMethodManager引用导致的内存泄露
 */
protected void fixInputMethodManagerLeak() {
 
 // Each hidden member is looked up by reflection. If one is absent on a platform version, the
 // Throwable catch skips the remaining steps and only prints the error.
 try {
   Class<?> imm_class = Class
       .forName("android.view.inputmethod.InputMethodManager");
   InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);

   Method inputmethodManager_windowDismissed = imm_class
     .getDeclaredMethod("windowDismissed", IBinder.class);
   inputmethodManager_windowDismissed.setAccessible(true);
   // Both hidden methods are called with null, then the two served-view fields are set to null so
   // they no longer reference a view.
   inputmethodManager_windowDismissed.invoke(imm, (IBinder) null);

   Method inputmethodManager_startGettingWindowFocus = imm_class
     .getDeclaredMethod("startGettingWindowFocus", View.class);
   inputmethodManager_startGettingWindowFocus.setAccessible(true);
   inputmethodManager_startGettingWindowFocus.invoke(imm, (View) null);

   Field inputmethodManager_mServedView = imm_class
     .getDeclaredField("mServedView");
   inputmethodManager_mServedView.setAccessible(true);
   inputmethodManager_mServedView.set(imm, null);

   Field inputmethodManager_mNextServedView = imm_class
     .getDeclaredField("mNextServedView");
   inputmethodManager_mNextServedView.setAccessible(true);
   inputmethodManager_mNextServedView.set(imm, null);
 } catch (Throwable e) {
  e.printStackTrace();
 }
 
}

    /** 无数据提示显示的容器 */
    protected void setNoDataTipContainerId(int containerId) {
        mNoDataTipContainerId = containerId;
    }

    private NoDataTipFragment getNoDataTipFragment(int type) {
        // An existing tip is reused as it is, so its creation type stays in its arguments and the
        // show methods pass the wanted type again. A new tip's transaction is executed at once, so
        // isAdded is already true on return.
        NoDataTipFragment fragment = (NoDataTipFragment) getSupportFragmentManager()
                .findFragmentByTag(NODATATIPFRAGMENT_TAG);
        if (fragment == null) {
            fragment = new NoDataTipFragment();
            Bundle args = new Bundle();
            args.putInt("extra_type_key", type);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .add(mNoDataTipContainerId, fragment, NODATATIPFRAGMENT_TAG)
                    .commit();
            getSupportFragmentManager().executePendingTransactions();
        }
        return fragment;
    }

    protected void showNoNetwork() {
        // Type codes used here: 1 is no network, 0 is no data and 2 is loading. A tip that is not
        // added is left unshown.
        NoDataTipFragment fragment = getNoDataTipFragment(1);
        if (fragment.isAdded()) {
            fragment.show(1);
        }
    }

    protected void showNoData() {
        NoDataTipFragment fragment = getNoDataTipFragment(0);
        if (fragment.isAdded()) {
            fragment.show(0);
        }
    }

    protected void showLoading() {
        NoDataTipFragment fragment = getNoDataTipFragment(2);
        if (fragment.isAdded()) {
            fragment.show(2);
        }
    }

    protected void showWithType(int type) {
        // Any type other than 1 or 0, such as 2 or 5, shows the loading state.
        if (type == 1) {
            showNoNetwork();
        } else if (type == 0) {
            showNoData();
        } else {
            showLoading();
        }
    }

    protected void dismissNoDataTip() {

        NoDataTipFragment fragment = (NoDataTipFragment) getSupportFragmentManager()
                .findFragmentByTag(NODATATIPFRAGMENT_TAG);

        if (fragment != null) {
            // commitAllowingStateLoss lets the tip be removed even after state is saved. Executing
            // at once means a following show creates a fresh fragment with its new type.
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            getSupportFragmentManager().executePendingTransactions();
        }

    }
	/**
	 * The default does nothing. LifeActivity overrides it to dismiss the tip and reload its list.
	 */
	@Override
	public void onRetry() {
	
	}

	/**
	 * 弹出摇一摇打开关闭的提示对话框
	 */
	private static void showShakeSwitchDialog(JuPluginBaseActivity context) {
		// The dialog is not cancelable, so the user has to press its single button to close it.
		if (context != null) {
			AlertDialog.Builder ab = new AlertDialog.Builder(context);
			ab.setTitle("温馨提示");
			ab.setMessage("亲！摇一摇可以切换列表显示了哦~可以在设置中关闭该功能");
			ab.setPositiveButton("知道了", new EmptyClickListener());
			AlertDialog dialog = ab.create();
			dialog.setCancelable(false);
			dialog.show();
		}
	}

	private void clearShakeCount(){
		mShakeCount = 0;
	}
	/**
	 * ShakeHandler posts this 3 seconds after each counted shake.
	 */
	private Runnable mCleanShakeCount = new ShakeResetRunnable(this);

	public void listenShake() {
		// Stopping first means the listener already in the app-wide slot is stopped before a new
		// one replaces it.
		stopListenShake();
		JuPluginApp.getApp().gShakeListener = new ShakeListener(JuPluginApp.getApp());
		JuPluginApp.getApp().gShakeListener.setOnShakeListener(new ShakeHandler());
	}

	public void stopListenShake() {
		if (JuPluginApp.getApp().gShakeListener != null) {
			JuPluginApp.getApp().gShakeListener.stop();
			JuPluginApp.getApp().gShakeListener = null;
		}
	}

	private class ShakeHandler implements ShakeListener.OnShakeListener {
		@Override
		public void onShake() {
			// Listening stops at each shake. The handler is created lazily, and onPause later uses
			// it to cancel whatever was posted.
			JuPluginBaseActivity.this.stopListenShake();
			
			if(mHandler == null){
				mHandler = new Handler();
			}
			
			mHandler.postDelayed(new ShakeListenRunnable(this),1000);
			
			// The hint dialog shows once, because its setting is saved as false right after the
			// first display.
			if (JuPluginApp.getApp().getCachedVariables().isShaleSwitchOn()) {
				boolean show = SharedPreferencesUtil.getBoolean("SP_SETTING",
						"SETTING_SHAKE_SWITCH_NOTIFY", true);
				if (show) {
					JuPluginBaseActivity.showShakeSwitchDialog(JuPluginBaseActivity.this);

					SharedPreferencesUtil.save("SP_SETTING",
							"SETTING_SHAKE_SWITCH_NOTIFY", false);
				}
				// The check runs before the increment. Shakes 1 to 6 raise the count to 6, and a
				// seventh shake, if the count was not cleared in between, shows the toast, resets
				// to 0 and then counts itself as 1.
				if(mShakeCount > 5){
					ToastUtil.showToast(JuPluginApp.getApp(), "哎呀，摇死我了");
					mShakeCount = 0;
				}
				mShakeCount++;
				// Each counted shake is broadcast locally as "switch_from_shake" to receivers
				// registered with LocalBroadcastManager.
				LocalBroadcastManager.getInstance(JuPluginBaseActivity.this).sendBroadcast(new Intent("switch_from_shake"));
				// The pending copy is removed before re-posting, so the 3-second delay restarts
				// from the latest shake.
				mHandler.removeCallbacks(mCleanShakeCount);
				mHandler.postDelayed(mCleanShakeCount,3000);
			}
		}
	}

}

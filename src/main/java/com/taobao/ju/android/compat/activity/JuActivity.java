/*
 * Base activity that wraps each subclass's layout in a shared frame with a JuActionBar and runs a
 * fixed set of startup hooks from onPostCreate, after the subclass's onCreate has finished. Small
 * and large float views come from a shared FloatViewManager keyed by the page URL mapped from the
 * activity class: the layer is checked at creation, the small view at each start, and both are
 * hidden at stop. A connectivity receiver is registered on every resume and removed on every
 * pause, and it drives the save-traffic prompt. A tagged NoDataTipFragment shows the empty,
 * offline and loading states in a chosen container.
 */
package com.taobao.ju.android.compat.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.activity.interfaces.ItemDetailActivity;
import com.taobao.ju.android.compat.activity.interfaces.ItemListActivity;
import com.taobao.ju.android.compat.activity.interfaces.JuWebViewActivity;
import com.taobao.ju.android.compat.activity.interfaces.JuWindVaneActivity;
import com.taobao.ju.android.compat.activity.interfaces.SimpleItemListActivity;
import com.taobao.ju.android.compat.app.JuApp;
import com.taobao.ju.android.compat.fragment.NoDataTipFragment;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.global.url.UrlType;
import com.taobao.ju.android.compat.receiver.ConnectionStateChangeListener;
import com.taobao.ju.android.compat.ui.actionbar.JuActionBar;
import com.taobao.ju.android.compat.ui.floatview.BigFloatView;
import com.taobao.ju.android.common.floatview.BigFloatViewInfo;
import com.taobao.ju.android.compat.ui.floatview.FloatViewBase;
import com.taobao.ju.android.compat.ui.floatview.FloatViewInfo;
import com.taobao.ju.android.compat.ui.floatview.FloatViewManager;
import com.taobao.ju.android.common.AppForeground;
import com.taobao.ju.android.compat.util.common.JuCommonUtils;
import com.taobao.ju.android.compat.util.config.FloatViewConfigs;
import com.taobao.ju.android.common.util.AlertDialogs;
import com.taobao.ju.android.compat.util.network.NetworkUtil;
import com.taobao.ju.android.compat.util.preferences.SharedPreferencesUtil;
import com.taobao.ju.track.interfaces.IJPageTrackProvider;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.jusdk.ui.JuBaseActivity;
import com.taobao.jusdk.usertrack.UTExtSender;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

public class JuActivity extends JuBaseActivity implements NoDataTipFragment.OnRefreshListener, ConnectionStateChangeListener.OnConnectionChangeListener, IJPageTrackProvider {

	private static final String TAG = "JuActivity";
	private static final String MAINACTIVITYNAME = MainActivity.class.getName();
	/**
	 * Two hours in milliseconds: 1000 * 60 * 60 * 2 = 7,200,000.
	 */
	public static final long AUTO_REFRESH_INTERVAL = 1000 * 60 * 60 * 2;
	private BroadcastReceiver mConnectionBroadcastReceiver;
	private JuActionBar mJuActionBar;
	private FloatViewBase mFloatView;
	private BigFloatView mBigFloatView;
	private AlertDialog mAlertDialog;
	private int mContentMarginTop;
	private Handler mHandler;
	/**
	 * Stays null unless a subclass overrides createAppForegroundListener.
	 */
	private AppForeground.Listener mAppForegroundListener = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		onCreate(savedInstanceState, R.layout.jhs_ac_ju_actionbar);
	}

	protected void onCreate(Bundle savedInstanceState, int layoutResId) {
		super.onCreate(savedInstanceState);
		// Calls super here because this class's own setContentView inflates into
		// R.id.jhs_fl_content, which exists only after this outer layout is set.
		super.setContentView(layoutResId);
		initJuActionBar();
		initFloatViews();
		initAppForegroundListeners();
	}

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	private void initAppForegroundListeners() {
		// only above sdk 14
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			// The default hook returns null, so nothing is registered unless a subclass supplies a
			// listener.
			mAppForegroundListener = createAppForegroundListener();
			if(mAppForegroundListener != null) {
				AppForeground.get(JuApp.getApp()).addListener(mAppForegroundListener);
			}
		}
	}

	private void initFloatViews() {
		// The manager's float data is loaded from config only once, and the loaded data is then
		// shared by later activities until FloatViewManager.clear runs.
		if(!FloatViewManager.isFloatViewInfoInit()) {
			Map<String, Object> newFloatMap = FloatViewConfigs.getSmallFloatView();
			FloatViewManager.getInstance().initFloatViewInfo(newFloatMap);
		}
		if(!FloatViewManager.isFloatLayerInit()) {
			Map<String, Object> newLayerMap = FloatViewConfigs.getBigFloatView();
			FloatViewManager.getInstance().initFloatLayerInfo(newLayerMap);
		}
		checkFloatLayerInfo();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Runs after the subclass's onCreate, so the hooks can rely on its setContentView and
		// intent fields.
		init(savedInstanceState);
	}

	/**
	 * 初始化各种
	 * @param savedInstanceState
	 */
	public void init(Bundle savedInstanceState) {
		// Order matters: views exist before the action bar and click bindings use them, and data
		// loads last.
		initViews(savedInstanceState);
		initActionBar(savedInstanceState);
		bindActions(savedInstanceState);
		initData(savedInstanceState);
	}

	/**
	 * 初始化页面元素
	 * @param savedInstanceState
	 */
	protected void initViews(Bundle savedInstanceState) {
	}

	/**
	 * 初始化ActionBar
	 * @param savedInstanceState
	 */
	protected void initActionBar(Bundle savedInstanceState) {
	}

	/**
	 * 初始化事件响应
	 * @param savedInstanceState
	 */
	protected void bindActions(Bundle savedInstanceState) {
	}

	/**
	 * 初始化页面数据
	 * @param savedInstanceState
	 */
	protected void initData(Bundle savedInstanceState) {
	}

	public AppForeground.Listener createAppForegroundListener() {
		return null;
	}

	/**
	 * Subclasses can return this from createAppForegroundListener to get the shared default
	 * behaviour.
	 */
	public AppForeground.Listener createDefaultAppForegroundListener() {
		return new DefaultAppForegroundListener(this);
	}

	public void autoRefreshWhenBecomeForeground() {}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start because onStop hides the small float view and drops it.
		checkFloatViewInfo();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A new receiver is created each time, matched by the unregister in onPause.
		registerConnectionChangeListener();
		updateUTPageName();
	}

	public void updateUTPageName() {

	}

	@Override
	protected void onPause() {
		
        // Runs before super.onPause so page properties are set while the page is still the current
        // one.
        updatePageProps();

		super.onPause();
		unregisterConnectionChangeListener();

	}

	@Override
	protected void onStop() {
		super.onStop();
		if(mFloatView != null && mFloatView.isShow()) {
			mFloatView.hide();
			// The reference is cleared so the next onStart can show a fresh view.
			mFloatView = null;
		}
		if(mBigFloatView != null) {
			mBigFloatView.hide();
			mBigFloatView = null;
		}
	}

	@Override
	public void finish() {
		super.finish();
		// When the main activity is not running, leaving one of these pages opens the main
		// activity instead of exiting the app.
		if (!JuApp.getApp().isMainActivityRunning &&
				(this instanceof ItemDetailActivity
						|| this instanceof JuWebViewActivity
						|| this instanceof JuWindVaneActivity
						|| this instanceof ItemListActivity
						|| this instanceof SimpleItemListActivity
						|| this instanceof JuTouActivity)) {
			JuCommonUtils.startMainActivity(this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only the main activity's destruction resets the shared float data, so the next creation
		// reloads it from config.
		if(isMainActivity()) {
			FloatViewManager.clear();
		}
		// Cancelled here so the dialog does not outlive its window.
		if (mSaveTrafficAlert != null) {
			mSaveTrafficAlert.cancel();
			mSaveTrafficAlert = null;
		}
		fixInputMethodManagerLeak();
		removeAppForegroundListener();
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	private void removeAppForegroundListener() {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			AppForeground.get(JuApp.getApp()).removeListener(mAppForegroundListener);
		}
	}

	@Override
	public void setContentView(int layoutResId) {
		// Subclass layouts go inside the content frame of the base layout instead of replacing it.
		ViewGroup rootView = (ViewGroup) findViewById(R.id.jhs_fl_content);
		getLayoutInflater().inflate(layoutResId, rootView);
	}

	@Override
	public void setContentView(View paramView) {
		ViewGroup rootView = (ViewGroup) findViewById(R.id.jhs_fl_content);
		rootView.addView(paramView);
	}

	private void initJuActionBar() {
		if(mJuActionBar == null) {
			mJuActionBar = new JuActionBar(this);
		}
	}

	public JuActionBar getJuActionBar() {
		initJuActionBar();
		return mJuActionBar;
	}

	public void hideActionBar() {
		if(mJuActionBar != null) {
			mJuActionBar.hideActionBar();
			ViewGroup rootView = (ViewGroup) findViewById(R.id.jhs_fl_content);
			if(rootView != null) {
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
				// The current top margin is saved so showActionBar can restore it.
				mContentMarginTop = params.topMargin;
				params.topMargin = 0;
				rootView.setLayoutParams(params);
			}
		}
	}

	/**
	 * Same margin change as hideActionBar but leaves the bar visible, so content starts at the top
	 * under the bar.
	 */
	public void overlayActionBar() {
		if(mJuActionBar != null) {
			ViewGroup rootView = (ViewGroup) findViewById(R.id.jhs_fl_content);
			if(rootView != null) {
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
				mContentMarginTop = params.topMargin;
				params.topMargin = 0;
				rootView.setLayoutParams(params);
			}
		}
	}

	public void showActionBar() {
		if(mJuActionBar != null) {
			mJuActionBar.showActionBar();
			ViewGroup rootView = (ViewGroup) findViewById(R.id.jhs_fl_content);
			// The margin is restored only if a positive value was saved. For example, a saved
			// margin of 48 is put back, but a saved 0 leaves the margin as it is.
			if(rootView != null && mContentMarginTop > 0) {
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
				params.topMargin = mContentMarginTop;
				rootView.setLayoutParams(params);
			}
		}
	}

	private void checkFloatViewInfo() {
		// Never shown on the main activity, and never shown for classes with no mapped URL.
		if(!isMainActivity()) {
			String url = UrlType.getUrlByClazz(this.getClass());
			if(url != null) {
				FloatViewInfo info = FloatViewManager.getInstance().getFloatViewInfo(url);
				if(info != null && FloatViewManager.getInstance().shouldShowFloatView(info)) {
					mFloatView = FloatViewManager.getInstance().showFloatView(this , info, url , getImageLoader(true));
				}
			}
		}
	}

	private void checkFloatLayerInfo() {
		if(!isMainActivity()) {
			String url = UrlType.getUrlByClazz(this.getClass());
			if(url != null) {
				BigFloatViewInfo layerInfo = FloatViewManager.getInstance().getFloatLayerInfo(url);
				if(layerInfo != null && FloatViewManager.getInstance().shouldShowFloatLayer(layerInfo, url)) {
					FloatViewManager.getInstance().showFloatLayer(this, url, layerInfo, getImageLoader(true));
				}
			}
		}
	}

	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		return super.onCreateDialog(id, args);
	}

	public void registerConnectionChangeListener() {
		// The receiver passes shutdown and connectivity changes back to this activity's
		// onConnectionClosed, onMobileConnected and onWifiConnected callbacks.
		mConnectionBroadcastReceiver = new ConnectionStateChangeListener(this);
		IntentFilter localIntentFilter = new IntentFilter();
		localIntentFilter.addAction("android.intent.action.ACTION_SHUTDOWN");
		localIntentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		registerReceiver(mConnectionBroadcastReceiver, localIntentFilter);
	}

	public void unregisterConnectionChangeListener() {
		if(mConnectionBroadcastReceiver != null) {
			try {
				unregisterReceiver(mConnectionBroadcastReceiver);
				// Cleared only when unregistering succeeds. A thrown exception is printed and the
				// reference is kept.
				mConnectionBroadcastReceiver = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onConnectionClosed() {
		
	}

	/**
	 * Package-private so onDestroy can cancel the dialog. It is null until the first prompt.
	 */
	AlertDialog mSaveTrafficAlert;

	@Override
	public void onMobileConnected() {
		NetworkUtil.NetworkType netState = NetworkUtil.getCurrentType();
		NetworkUtil.NetworkType orignalState = JuApp.getApp().getCachedVariables().getLastNetworkType();
		// Prompts only on a switch away from Wi-Fi, while save-traffic mode is off and the notify
		// setting is on (default true), and only if no prompt is already showing.
		if (orignalState != null && orignalState == NetworkUtil.NetworkType.NETWORK_WIFI) {
			if (netState != NetworkUtil.NetworkType.NETWORK_WIFI) {
				if (!JuApp.getApp().getCachedVariables().isSaveTrafficModeEnabled()) {
					boolean needNotify = SharedPreferencesUtil.getBoolean("SP_SETTING", "SETTING_SAVE_TRAFFIC_MODE_NOTIFY", true);
					if (needNotify && (mSaveTrafficAlert == null || !mSaveTrafficAlert.isShowing())) {
						mSaveTrafficAlert = AlertDialogs.buildAlert(
								this,
								R.string.jhs_info_save_traffic_title,
								R.string.jhs_info_save_traffic_msg,
								R.string.jhs_info_save_traffic_ok,
								R.string.jhs_info_save_traffic_cancel,
								new SaveTrafficConfirmListener(this),
								new SaveTrafficCancelListener(this));
						mSaveTrafficAlert.show();

						if(mSaveTrafficAlert.getWindow() != null) {
							// Logs a tracking event marking that the dialog was shown.
							UTExtSender.click(mSaveTrafficAlert.getWindow().getDecorView(),
									JParamBuilder.make(UTCtrlParam.DIALOG).add(ParamType.PARAM_TITLE.getName(), "省流量模式对话框")
									.add(ParamType.PARAM_ACTION.getName(), "show"));
						}
					}
				}
			}
		}
	}

	@Override
	public void onWifiConnected() {
		
	}

	public void updatePageProps() {

	}

	public String getPageName() {
		return  null;
	}

	private boolean isMainActivity() {
		// Compares exact class names, so a subclass of MainActivity does not count as the main
		// activity.
		return MAINACTIVITYNAME.equals(this.getClass().getName());
	}

	/**
	 * replace InputMethodManagerLeak
	 */
	protected void fixInputMethodManagerLeak() {
		// Uses reflection on non-public InputMethodManager members. Any Throwable, for example a
		// missing member on some platform version, is only printed.
		try {
			// get input method manager class
			Class<?> imClass = Class.forName("android.view.inputmethod.InputMethodManager");
			// get instance
			InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			// get windowDismissed method
			Method windowDismissed = imClass.getDeclaredMethod("windowDismissed", android.os.IBinder.class);
			windowDismissed.setAccessible(true);
			windowDismissed.invoke(imm, (IBinder)null);
			// get startGettingWindowFocus method
			Method startGettingWindowFocus = imClass.getDeclaredMethod("startGettingWindowFocus", View.class);
			startGettingWindowFocus.setAccessible(true);
			startGettingWindowFocus.invoke(imm, (View)null);

			// get mServedView filed
			Field mServedView = imClass.getDeclaredField("mServedView");
			mServedView.setAccessible(true);
			mServedView.set(imm, null);
			// get mNextServedView filed
			Field mNextServedView = imClass.getDeclaredField("mNextServedView");
			mNextServedView.setAccessible(true);
			mNextServedView.set(imm, null);
		} catch (Throwable throwable) { // catch exception
			throwable.printStackTrace();
		}
	}

	///////////////////////////////////////////////////////////////////////////
	// DataTip VIEW
	///////////////////////////////////////////////////////////////////////////

	private final String NODATATIPFRAGMENT_TAG = "nodatatipfragment_tag";
	/**
	 * Read only when the tip fragment is first created, so a new container must be set before the
	 * first show.
	 */
	protected int mNoDataTipContainerId = R.id.jhs_root;

	protected void setNoDataTipContainerId(int containerId) {
		mNoDataTipContainerId = containerId;
	}

	private NoDataTipFragment getNoDataTipFragment(int noDataType) {
		NoDataTipFragment newFragment = (NoDataTipFragment) getSupportFragmentManager().a(NODATATIPFRAGMENT_TAG);
		// An existing tagged fragment is reused as it is, and its stored type argument is not
		// updated. The show(type) call carries the requested state instead.
		if (newFragment == null) {
			newFragment = new NoDataTipFragment();
			Bundle args = new Bundle();
			args.putInt("extra_type_key", noDataType);
			newFragment.setArguments(args);
			// Adds the fragment in the current container under the shared tag, so later lookups
			// and dismissNoDataTip find it.
			getSupportFragmentManager().a().a(mNoDataTipContainerId, newFragment, NODATATIPFRAGMENT_TAG).b();
			getSupportFragmentManager().b();
		}
		return newFragment;
	}

	protected void showNoNetwork() {
		NoDataTipFragment fragment = getNoDataTipFragment(1);
		// show is skipped while the fragment is not yet attached.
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

	protected void showWithType(int noDataType) {
		// Type 1 shows the offline state and 0 the empty state. Any other value, not just 2, shows
		// loading.
		if (noDataType == 1) {
			showNoNetwork();
		} else if (noDataType == 0) {
			showNoData();
		} else {
			showLoading();
		}
	}

	protected void dismissNoDataTip() {
		// Does nothing when no tip fragment was ever shown.
		NoDataTipFragment newFragment = (NoDataTipFragment) getSupportFragmentManager().a(NODATATIPFRAGMENT_TAG);
		if (newFragment != null) {
			getSupportFragmentManager().a().a(newFragment).c();
			getSupportFragmentManager().b();
		}
	}

	@Override
	public void onRetry() {
	}
}

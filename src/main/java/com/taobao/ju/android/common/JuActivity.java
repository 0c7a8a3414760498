/*
 * Base activity that wraps every screen in a shared shell layout holding an action bar and a
 * content frame, and runs subclass hooks in a fixed order. onCreate sets the theme, inflates the
 * shell, styles the status bar, builds the action bar helper, may register a foreground listener,
 * and sends a click log when the launch URI carries a tracking parameter; onPostCreate then runs
 * initViews, initActionBar, bindActions and initData. While resumed, the activity listens for
 * connection changes and reports page-appear and page-disappear tracking with merged parameters.
 * Back presses and activity results go first to weakly held listeners, and network callbacks go
 * through final methods that forward to overridable underscore hooks only while a base context
 * exists. Requests registered through onBusinessCreate are kept in a set and cancelled in
 * onDestroy.
 */
package com.taobao.ju.android.common;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.taobao.ju.android.app.AgooBridge;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.base.business.IBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.business.QueryChannelBusiness;
import com.taobao.ju.android.common.business.SendCpsClickLogBusiness;
import com.taobao.ju.android.common.config.AppState;
import com.taobao.ju.android.common.errorpage.ErrorPageBuilder;
import com.taobao.ju.android.common.errorpage.ErrorPageType;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.queryChannelContext.ChannelContext;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.nav.util.BundleUtils;
import com.taobao.ju.android.common.nav.fragment.FragmentFactory;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.util.ConnectionChangeHelper;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.common.weex.activity.JuWeexActivity;
import com.taobao.ju.android.injectproviders.IActionBarProvider;
import com.taobao.ju.android.sdk.SdkContext;
import com.taobao.ju.android.sdk.util.DeviceFixes;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.track.interfaces.IJPageTrackProvider;
import com.taobao.ju.track.page.PageTrackHelper;
import com.taobao.ju.track.spm.SpmUtil;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectHelper;
import com.taobao.tao.purchase.inject.ProviderHolder;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * JTao项目Activity基类
 */
public class JuActivity extends AppCompatActivity implements ConnectionStateChangeBroadcastReceiver.OnConnectionChangeListener, IBusinessListener, INetListener,
        IJPageTrackProvider {
	private static final String TAG = "JuActivity";

	/**
	 * A listener returns true when it has consumed the back press; onBackPressed then skips the
	 * default behaviour.
	 */
	public interface OnBackPressedListener {
		public boolean onBackPressed();
	}

	private AlertDialog mSaveTrafficAlert;

	private BroadcastReceiver mConnectionBroadcastReceiver;

	private Handler mHandler;

	/**
	 * Holds weak references, so a registered listener can still be collected; cleared entries are
	 * skipped when dispatching but are not removed from the list.
	 */
	private List<WeakReference<OnBackPressedListener>> mOnBackPressedListeners;

	private AppForeground.Listener mAppForegroundListener = null;

	private ActionBarHelper mJuActionBar;
	/**
	 * Saved top margin of the content frame; showActionBar restores it only when it is greater
	 * than zero.
	 */
	private int mContentMarginTop;

	protected boolean mApplyTranslucentStatusBar = false;

	protected int mErrorPageContainerId = R.id.jhs_root;


	/**
	 * Filled by InjectHelper.inject in the constructor, so it is set before any lifecycle method
	 * runs.
	 */
	@ExternalInject
	public ProviderHolder<IActionBarProvider> mActionBarProvider;

	public JuActivity() {
		InjectHelper.inject(this);
	}

	protected boolean needLightStatus() {
		return true;
	}

	/**
	 * Shared creation path; subclasses may call it with their own shell layout, but that layout
	 * must contain the same ids the action bar and content-frame code look up.
	 */
	protected void onCreate(Bundle savedInstanceState, int layoutResId) {
		// 支持黑色图标的theme
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && needLightStatus()) {
			// The theme has to be applied before super.onCreate creates any views, or the light
			// status style is ignored.
			setTheme(R.style.LightStatus);
		}
		super.onCreate(savedInstanceState);
		// Calls the superclass directly because the overridden setContentView inserts into the
		// content frame, which does not exist until this shell is inflated.
		super.setContentView(layoutResId);
		transparentStatusBar();
		// Must follow the shell inflation, since configJuActionBarLayout reads the content frame
		// and the action bar height from it.
		initJuActionBar();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
				needLightStatus()) {
			// 带ActionbBar的有自己的状态栏
			View statusBackground = findViewById(R.id.jhs_ll_ju_actionbar_status);
			if (statusBackground != null) {
				// Gives the shell's own status strip exactly the status bar height and a white
				// background, so dark icons from the light theme stay readable above the action
				// bar.
				RelativeLayout.LayoutParams statusLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						DisplayUtils.getStatusBarHeight(getResources()));
				statusBackground.setLayoutParams(statusLayoutParams);
				statusBackground.setBackgroundColor(0xffffffff);
				statusBackground.setVisibility(View.VISIBLE);
			}
		}
		initAppForegroundListeners();
		trackAlimama();
	}

	protected void transparentStatusBar() {
		// 实现6.0以上状态栏透明
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getWindow() != null && getWindow().getDecorView() != null) {
			// Re-applied on every layout pass of the decor view, since the system status bar
			// background view is looked up by its framework id and may not be there on the first
			// pass.
			getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
				@Override
				public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
					int statusBackgroundId = getResources().getIdentifier("statusBarBackground", "id", "android");
					View statusBackground = getWindow().findViewById(statusBackgroundId);
					if (statusBackground != null) {
						statusBackground.setBackgroundColor(Color.TRANSPARENT);
					}
				}
			});
		}
	}

	/**
	 * Reports the launch URI and, when it carries the alimama_e query parameter, sends a click log
	 * through SendCpsClickLogBusiness.
	 */
	protected void trackAlimama(){
		// alimama来源下单注册统计逻辑
		if (getIntent() != null && getIntent().getData() != null) {
			Uri mUri = getIntent().getData();
			if (mUri != null) {
				FragmentFactory.urlTrack(mUri.toString());
				String spm = "";
				try {
					// getQueryParameter throws on opaque URIs, so the exception is swallowed and
					// spm stays empty, which skips the log call.
					spm = mUri.getQueryParameter("alimama_e");
				} catch (Exception e) {
					// do nothing
				}
				if (!TextUtils.isEmpty(spm)) {// 成功获取参数后再进行异步调用
					ChannelContext channel = JuUserCollectStore.getInstance(
							AppHolder.getApplication()).getChannelContext();
					String tempSpm;
					if (QueryChannelBusiness.isChannelValid(channel)) {
						tempSpm = channel.model.e;
						// With a valid stored channel the channel's e value is appended: parameter
						// "a1" and channel e "b2" give "a1.b2"; otherwise the parameter is sent
						// alone.
						tempSpm = spm + "." + tempSpm;
					} else {
						tempSpm = spm;
					}
					new SendCpsClickLogBusiness(this, null).sendCpsClickLog(tempSpm,
							SendCpsClickLogBusiness.JHS_B2CID, null);
				}
			}
		}
	}

	@SuppressLint("MissingSuperCall")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The missing-super warning is suppressed because super.onCreate is called inside the
		// two-argument overload with the default action bar shell.
		this.onCreate(savedInstanceState, R.layout.jhs_ac_ju_actionbar);
		// Runs after the shell and action bar exist, copying the intent's URI parameters into its
		// extras via BundleUtils.
		BundleUtils.putUriParamToBundle(getIntent());
	}

	/**
	 * Skipping super means no view or fragment state is written to outState, so a recreated
	 * activity rebuilds from its intent alone.
	 */
	@SuppressLint("MissingSuperCall")
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// 不保存页面状态
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	private void initAppForegroundListeners() {
		// A listener is registered only when a subclass returns one from
		// createAppForegroundListener, which returns null by default.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			mAppForegroundListener = createAppForegroundListener();
			if (mAppForegroundListener != null) {
				AppForeground.get(SdkContext.getApplication()).addListener(mAppForegroundListener);
			}
		}

	}

	public ProviderHolder<IActionBarProvider> getActionBarProvider() {
		return mActionBarProvider;
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		init(savedInstanceState);
		SpmUtil.setUsePreSpm();
	}

	/**
	 * The four hooks run in this order: views first, then the action bar, then listeners bound to
	 * those views, then data loading.
	 */
	public void init(Bundle savedInstanceState) {
		initViews(savedInstanceState);
		initActionBar(savedInstanceState);
		bindActions(savedInstanceState);
		initData(savedInstanceState);
	}

	protected void initViews(Bundle savedInstanceState) {
	}

	protected void initActionBar(Bundle savedInstanceState) {
	}

	protected void bindActions(Bundle savedInstanceState) {
	}

	protected void initData(Bundle savedInstanceState) {
	}

	public AppForeground.Listener createAppForegroundListener() {
		return null;
	}

	/**
	 * Subclasses can return this from createAppForegroundListener to get auto-refresh after a long
	 * stay in the background.
	 */
	public AppForeground.Listener createDefaultAppForegroundListener() {
		AppForeground.Listener listener = new AppForeground.Listener() {
			@Override
			public void onBecameForeground() {
				AgooBridge.enterForeground();
				Long lastTimeOfBackground = AppState.getInstance(SdkContext.getApplication()).getLastTimeOfBackground();
				// Uses the server-synced clock: going to background at time T and returning at T
				// plus 31 minutes gives 1,860,000 ms, above 1,800,000, so
				// autoRefreshWhenBecomeForeground runs.
				if (lastTimeOfBackground != null && ServerTimeSynchronizer.getLocalServTime() - lastTimeOfBackground > AUTO_REFRESH_INTERVAL) {
					JuActivity.this.autoRefreshWhenBecomeForeground();
				}
				// The stored background time is shared through AppState; it is cleared only by the
				// last registered listener, so every activity's listener compares against it
				// first.
				if (AppForeground.get(SdkContext.getApplication()).isLastOne(this)) {
					AppState.getInstance(SdkContext.getApplication()).setLastTimeOfBackground(null);
				}
			}

			@Override
			public void onBecameBackground() {
				AgooBridge.enterBackgroud();
				AppState.getInstance(SdkContext.getApplication()).setLastTimeOfBackground(ServerTimeSynchronizer.getLocalServTime());
			}
		};

		return listener;

	}

	/**
	 * 30 * 60 * 1000 = 1,800,000 milliseconds, computed in int range and widened to long.
	 */
	public static final long AUTO_REFRESH_INTERVAL = 30 * 60 * 1000; // 30分钟

	public void autoRefreshWhenBecomeForeground() {

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The connection listener is active only between onResume and onPause.
		registerConnectionChangeListener();
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
		pageAppear(this);
	}

	@Override
	protected void onPause() {
		// Runs before super.onPause so subclass page properties are updated before pageDisappear
		// sends tracking data.
		updatePageProps();
		super.onPause();
		unregisterConnectionChangeListener();
		pageDisappear(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void finish() {
		super.finish();
		// Navigation to home happens only when the main activity is not running and this is the
		// task root, or when it is running but the foreground task's base activity belongs to
		// another package.
		if ((!AppState.getInstance(getApplication()).isMainActivityRunning() && isTaskRoot()) || (AppState.getInstance(getApplication()).isMainActivityRunning() && isActivityRunInOtherTask())) {
			String urlByClazz = FragmentFactory.getUrlByClazz(getClass());
			// Only Weex pages and the five listed page URLs lead back to home; other pages simply
			// close.
			if (this instanceof JuWeexActivity || TextUtils.equals(urlByClazz, "jhs://go/ju/item_detail") || TextUtils.equals(urlByClazz,
					"jhs://go/ju/webview") || TextUtils.equals(urlByClazz, "jhs://go/ju/seller") || TextUtils.equals(urlByClazz,
					"jhs://go/ju/jutou") || TextUtils.equals(urlByClazz, "jhs://go/ju/simple_list")) {
				if (isActivityRunInOtherTask()) {
					// In the other-task case the flags bring an existing home activity to the
					// front and clear what sits above it, instead of starting a new task.
					JuNavigator.from(this).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).toUri("jhs://go/ju/home");
				} else {
					JuNavigator.from(this).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED).toUri("jhs://go/ju/home");
				}
			}

		}
	}

	private boolean isActivityRunInOtherTask() {
		try {
			ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
			// Only the most recent task is read; true means its base activity's package differs
			// from the hard-coded package name, and any exception yields false.
			List<ActivityManager.RunningTaskInfo> runningTaskInfo = am.getRunningTasks(1);
			if (runningTaskInfo != null && runningTaskInfo.size() > 0 &&
					!runningTaskInfo.get(0).baseActivity.getPackageName().equals("com.taobao.ju.android")) {
				return true;
			}
		} catch (Exception e) {
			Logger.e(TAG, e);
		}
		return false;
	}

	@Override
	protected void onDestroy() {
		// All cleanup steps share one try block, so a failure in an earlier step skips the later
		// ones, but super.onDestroy still runs.
		try {
			DeviceFixes.fixSamsungEmojiMemoryLeak();
			fixHmGestureDetectorMemoryLeak();
			removeAppForegroundListener();
			if (mOnBackPressedListeners != null) {
				mOnBackPressedListeners.clear();
			}
			unregisterConnectionChangeListener();
			// Cancels every outstanding request of the registered businesses before the activity
			// goes away.
			destroymBusinesses();
		} catch (Exception e) {
			Logger.e(TAG, e.toString());
		}
		super.onDestroy();
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	private void removeAppForegroundListener() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			AppForeground.get(SdkContext.getApplication()).removeListener(mAppForegroundListener);
		}

	}

	@Override
	public void setContentView(int resId) {
		// Subclass layouts are inflated into the content frame below the action bar, so this only
		// works after the shell has been set by onCreate.
		ViewGroup vg = (ViewGroup) findViewById(R.id.jhs_fl_content);
		getLayoutInflater().inflate(resId, vg);
	}

	@Override
	public void setContentView(View view) {
		ViewGroup vg = (ViewGroup) findViewById(R.id.jhs_fl_content);
		// Throws a NullPointerException if the shell has not been inflated yet, since findViewById
		// then returns null.
		vg.addView(view);
	}


	private void initJuActionBar() {
		if (mJuActionBar == null) {
			mJuActionBar = new ActionBarHelper(this);
			configJuActionBarLayout();
		}
	}

	/**
	 * Pushes the content frame down by the action bar height and stores that value for later
	 * restoration by showActionBar; the cast requires the frame's parent to be a FrameLayout.
	 */
	public void configJuActionBarLayout() {
		mJuActionBar.setBottomDividerVisible(View.VISIBLE);
		ViewGroup cv = (ViewGroup) findViewById(R.id.jhs_fl_content);
		if (cv != null) {
			FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cv.getLayoutParams();
			mContentMarginTop = mJuActionBar.getHeight();
			layoutParams.topMargin = mContentMarginTop;
			cv.setLayoutParams(layoutParams);
		}
	}

	public void setActionBarNormal() {
		if (mJuActionBar != null) {
			ViewGroup cv = (ViewGroup) findViewById(R.id.jhs_fl_content);
			if (cv != null) {
				FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cv.getLayoutParams();
				// Despite its name, getActionBarHeightWidthStatus returns the plain action bar
				// height, or 0 when no helper exists.
				layoutParams.topMargin = getActionBarHeightWidthStatus();
				cv.setLayoutParams(layoutParams);
			}
		}
	}

	public void setActionBarOverlay() {
		if (mJuActionBar != null) {
			ViewGroup cv = (ViewGroup) findViewById(R.id.jhs_fl_content);
			if (cv != null) {
				FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cv.getLayoutParams();
				layoutParams.topMargin = 0;
				cv.setLayoutParams(layoutParams);
			}
		}
	}

	public int getActionBarHeight() {
		int height = 0;
		if (mJuActionBar != null) {
			height = mJuActionBar.getHeight();
		}
		return height;
	}

	public int getActionBarHeightWidthStatus(){
		int height = 0;
		if (mJuActionBar == null) {
			return height;
		}
		height = mJuActionBar.getHeight();
		return height;
	}

	/**
	 * Creates the helper on first use, so callers never receive null once the shell exists.
	 */
	public ActionBarHelper getJuActionBar() {
		initJuActionBar();
		return mJuActionBar;
	}

	/**
	 * Unlike overlayActionBar, this does not save the current margin, so a later showActionBar
	 * restores whatever value was last stored.
	 */
	public void hideActionBar() {
		if (mJuActionBar != null) {
			mJuActionBar.hide();
			// 隐藏状态栏
			ViewGroup cv = (ViewGroup) findViewById(R.id.jhs_fl_content);
			if (cv != null) {
				FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cv.getLayoutParams();
				layoutParams.topMargin = 0;
				cv.setLayoutParams(layoutParams);
			}
		}
	}

	public void overlayActionBar() {
		if (mJuActionBar != null) {
			// 移除状态栏
			ViewGroup cv = (ViewGroup) findViewById(R.id.jhs_fl_content);
			if (cv != null) {
				FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cv.getLayoutParams();
				// Saves the current margin before zeroing it so showActionBar can put the content
				// back under the bar.
				mContentMarginTop = layoutParams.topMargin;
				layoutParams.topMargin = 0;
				cv.setLayoutParams(layoutParams);
			}
		}
	}

	public void overlayActionBarNew() {
		if (mJuActionBar != null) {
			// 移除状态栏
			ViewGroup cv = (ViewGroup) findViewById(R.id.jhs_fl_content);
			if (cv != null) {
				FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cv.getLayoutParams();
				mContentMarginTop = layoutParams.topMargin;
				// Keeps content just below the status bar while the action bar draws on top of it.
				layoutParams.topMargin = DisplayUtils.getStatusBarHeight(getResources());
				cv.setLayoutParams(layoutParams);
			}
		}
	}

	public void showActionBar() {
		if (mJuActionBar != null) {
			mJuActionBar.show();
			// 设置状态栏
			ViewGroup cv = (ViewGroup) findViewById(R.id.jhs_fl_content);
			// Restores only a positive saved margin; if none was ever stored the frame keeps its
			// current margin.
			if (cv != null && mContentMarginTop > 0) {
				FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cv.getLayoutParams();
				layoutParams.topMargin = mContentMarginTop;
				cv.setLayoutParams(layoutParams);
			}
		}
	}

	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		return super.onCreateDialog(id, args);
	}

	public void registerConnectionChangeListener() {
		ConnectionChangeHelper.addOnConnectionChangeListener(this);
	}

	public void unregisterConnectionChangeListener() {
		ConnectionChangeHelper.removeOnConnectionChangeListener(this);
	}

	@Override
	public void onConnectionClosed() {
	}

	@Override
	public void onMobileConnected() {
		// Connection changes resync the server clock that the background-interval check in the
		// foreground listener relies on.
		ServerTimeSynchronizer.syncServTime(SdkContext.getApplication());

	}

	@Override
	public void onWifiConnected() {
		ServerTimeSynchronizer.syncServTime(SdkContext.getApplication());
	}

	@Override
	public void updatePageProps() {

	}

	@Override
	public String getPageName(){
		return null;
	}

	private boolean isMainActivity() {
		return TextUtils.equals(FragmentFactory.getUrlByClazz(getClass()), "jhs://go/ju/home");
	}

	/**
	 * HM NOTE机型上将GestureDetector的静态字段mContext替换为Application，避免持有Activity
	 */
	private void fixHmGestureDetectorMemoryLeak() {
		// Applied only when the device model name starts with "HM NOTE"; on other builds the field
		// may be missing, so any throwable is only logged at debug level.
		if (Build.MODEL.startsWith("HM NOTE")) {
			try {
				Class<?> gestureDetectorCompatCls = Class.forName("android.view.GestureDetector");
				Field mContext = gestureDetectorCompatCls.getDeclaredField("mContext");
				mContext.setAccessible(true);
				// Passing null as the target works only because the field is static; the
				// application context replaces any activity it held.
				mContext.set(null, SdkContext.getApplication());
			} catch (Throwable e) {
				Logger.d(TAG, e.toString());
			}

		}

	}

	/**
	 * 处理返回键长按
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		int keyCode = event.getKeyCode();
		boolean returnValue = false;
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// Long-press state is reported on repeated ACTION_DOWN events; that event is
				// consumed and handed to eggProcess instead of reaching the framework.
				if (event.isLongPress() && event.getAction() == KeyEvent.ACTION_DOWN) {
					eggProcess();
					returnValue = true;
					break;
				} else {
					try {
						// Exceptions from the framework dispatch are logged and reported as
						// unhandled rather than crashing the activity.
						returnValue = super.dispatchKeyEvent(event);
					} catch (Exception e) {
						Logger.e(TAG, e);
						returnValue = false;
					}
					break;
				}
			default:
				try {
					returnValue = super.dispatchKeyEvent(event);
				} catch (Exception e) {
					Logger.e(TAG, e);
					returnValue = false;
				}
		}
		return returnValue;
	}

	private void eggProcess() {

	}

	@Override
	public void onBackPressed() {
		boolean hasHandled = false;
		if (mOnBackPressedListeners != null) {
			for (WeakReference<OnBackPressedListener> l : mOnBackPressedListeners) {
				OnBackPressedListener listener = l.get();
				if (listener != null) {
					// The compound OR still calls every live listener even after one returns true,
					// so each one sees the back press.
					hasHandled |= listener.onBackPressed();
				}
			}
		}
		if (!hasHandled) {
			// An activity embedded in a parent activity hands the back press up instead of
			// finishing itself.
			if (getParent() != null) {
				getParent().onBackPressed();
			} else {
				super.onBackPressed();
			}
		}
	}

	public void registerOnBackPressedListener(OnBackPressedListener listener) {
		if (mOnBackPressedListeners == null) {
			mOnBackPressedListeners = new ArrayList<WeakReference<OnBackPressedListener>>();
		}
		// Duplicates are not checked, so registering the same listener twice makes it receive each
		// back press twice.
		mOnBackPressedListeners.add(new WeakReference<OnBackPressedListener>(listener));
	}

	public void unRegisterOnBackPressedListener(OnBackPressedListener listener) {
		if (mOnBackPressedListeners != null) {
			WeakReference<OnBackPressedListener> found = null;
			for (WeakReference<OnBackPressedListener> l : mOnBackPressedListeners) {
				// Removes only the first matching entry; a duplicate registration stays in the
				// list.
				if (l != null && l.get() == listener) {
					found = l;
					break;
				}
			}
			if (found != null) {
				mOnBackPressedListeners.remove(found);
			}
		}
	}

	/**
	 * Changes which container all error, loading and empty pages below are built into.
	 */
	protected void setErrorPageContainerId(int id) {
		mErrorPageContainerId = id;
	}

	protected void showNoNetwork() {
		// Every error-page helper swallows exceptions, so a missing container just means nothing
		// is shown; retry clicks go to onRetry.
		try {
			new ErrorPageBuilder(this, mErrorPageContainerId).setErrorPageType(ErrorPageType.NONET).setOnNoNetClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					JuActivity.this.onRetry();
				}
			}).showNoNet();
		} catch (Exception e) {
			// do nothing
		}
	}

	protected void showLoadingTimeout() {
		try {
			new ErrorPageBuilder(this, mErrorPageContainerId).setErrorPageType(ErrorPageType.LOADINGTIMEOUT).setOnLoadingTimeoutClickListener(

					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							JuActivity.this.onRetry();
						}
					}).showLoadingTimeout();
		} catch (Exception e) {
			// do nothing
		}

	}

	protected void showNoData() {
		try {
			// The page type comes from getErrorPageType, so subclasses can change the no-data page
			// without overriding this method.
			new ErrorPageBuilder(this, mErrorPageContainerId).setErrorPageType(getErrorPageType()).showNoData();
		} catch (Exception e) {
			// do nothing
		}
	}

	protected ErrorPageType getErrorPageType() {
		return ErrorPageType.DEFAULT;
	}

	protected void showLoading() {
		try {
			new ErrorPageBuilder(this, mErrorPageContainerId).showLoading();
		} catch (Exception e) {
			// do nothing
		}
	}

	protected void showEmpty(int type) {
		try {
			new ErrorPageBuilder(this, mErrorPageContainerId).showEmpty(type);
		} catch (Exception e) {
			// do nothing
		}
	}

	protected void showTrafficLimit() {
		showLoadingTimeoutWithType(ErrorPageType.TRAFFIC_LIMIT);
	}

	protected void showLoadingTimeoutWithType(ErrorPageType type) {
		try {
			new ErrorPageBuilder(this, mErrorPageContainerId).setErrorPageType(type).setOnLoadingTimeoutClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							JuActivity.this.onRetry();
						}
					}).showLoadingTimeout();
		} catch (Exception e) {
			// do nothing
		}
	}

	protected void dismissNoDataTip() {
		try {
			new ErrorPageBuilder(this, mErrorPageContainerId).dismiss();
		} catch (Exception e) {
			// do nothing
		}

	}

	public void onRetry() {

	}


	/**
	 * Keyed by request code; entries are never removed, and a later call with the same code
	 * replaces the earlier callback.
	 */
	public Map<Integer, WeakReference<ActivityResultCallback>> mActivityResultCallbacks = new HashMap<Integer,
			WeakReference<ActivityResultCallback>>();


	public interface ActivityResultCallback {
		/**
		 * onActivityResult
		 *
		 * @param requestCode
		 * @param resultCode
		 * @param data
		 * @return true代表已经处理，不用将数据传递下去了
		 */
		public boolean onActivityResult(int requestCode, int resultCode, Intent data);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		boolean hasHandled = false;
		// A callback collected by the garbage collector, or no callback registered for this code,
		// falls through to the superclass handling.
		WeakReference<ActivityResultCallback> callbackReference = mActivityResultCallbacks.get(requestCode);
		if (callbackReference != null) {
			ActivityResultCallback callback = callbackReference.get();
			if (callback != null) {
				// callback会处理此次activityResult
				hasHandled = callback.onActivityResult(requestCode, resultCode, data);
			}
		}
		if (!hasHandled) {
			// 未处理时交给父类
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * The callback is held weakly, so the caller must keep its own strong reference until the
	 * result arrives.
	 */
	public void startActivityForResult(Intent intent, int requestCode, ActivityResultCallback callback) {
		super.startActivityForResult(intent, requestCode);
		mActivityResultCallbacks.put(requestCode, new WeakReference<ActivityResultCallback>(callback));
	}

	/**
	 * 请求集合
	 */
	protected Set<IBusiness> mBusinesses;

	@Override
	public void onBusinessCreate(IBusiness business) {
		if (business != null) {
			if (mBusinesses == null) {
				mBusinesses = new HashSet<IBusiness>();
			}
			// A HashSet ignores a business that is added twice, so it is destroyed only once.
			mBusinesses.add(business);
		}
	}

	@Override
	public void onBusinessDestroy(IBusiness business) {
		if (business != null && mBusinesses != null) {
			mBusinesses.remove(business);
		}
	}

	/**
	 * 销毁集合
	 */
	public void destroymBusinesses() {
		if (mBusinesses != null && mBusinesses.size() > 0) {
			for (IBusiness business : mBusinesses) {
				if (business != null) {
					// Each business cancels its requests here; the set is then cleared and
					// dropped, and onBusinessCreate creates a new one if needed.
					business.destroyAllRequest();
				}
			}
			mBusinesses.clear();
		}
		mBusinesses = null;
	}

	@Override
	public final void onUIBefore(int requestCode, Object obj) throws GenericException {
		// A null base context means the activity has no base context attached, so the subclass
		// hook is skipped; the same check guards every network callback below.
		if(this.getBaseContext()!=null) {
            onUIBefore_(requestCode, obj);
        }
	}
	protected void onUIBefore_(int requestCode, Object obj) throws GenericException {}

	@Override
	public final void onException(int requestCode, Object obj, GenericException e) {
		if(this.getBaseContext()!=null) {
            onException_(requestCode, obj, e);
        }
	}
	protected void onException_(int requestCode, Object obj, GenericException e) {}

	@Override
	public final void onSuccess(int requestCode, MtopResponse response, BaseOutDo baseOutDo, Object obj) throws GenericException {
		if(this.getBaseContext()!=null) {
            onSuccess_(requestCode, response, baseOutDo, obj);
        }
	}
	protected void onSuccess_(int requestCode, MtopResponse response, BaseOutDo baseOutDo, Object obj) throws GenericException {
	}

	@Override
	public final void onError(int requestCode, MtopResponse response, Object obj) throws GenericException {
		if(this.getBaseContext()!=null) {
            onError_(requestCode, response, obj);
        }
	}
	protected void onError_(int requestCode, MtopResponse response, Object obj) throws GenericException {
	}

	@Override
	public final void onUITaskEnd(int requestCode, Object obj) throws GenericException {
		if(this.getBaseContext()!=null) {
            onUITaskEnd_(requestCode, obj);
        }
	}
	/**
	 * Unlike the other underscore hooks, this one is public.
	 */
	public void onUITaskEnd_(int requestCode, Object obj) throws GenericException {}

	//UT code begin
	private void pageAppear(Activity currentActivity) {
		// Runs on every resume, after the same call made in onPostCreate.
		SpmUtil.setUsePreSpm();
		JuUserTrack.enter(currentActivity);
		JuUserTrack.update(currentActivity, PageTrackHelper.getPageName(currentActivity));
		updatePageParams(currentActivity);
	}

	private void updatePageParams(Activity currentActivity){
		Map<String, String> spmMap = PageTrackHelper.getSpmAsMap(currentActivity);
		Map<String, String> outParams = new HashMap<String, String>();
		if (spmMap != null) {
			// filter 通用属性
			for (String key : spmMap.keySet()) {
				String value = spmMap.get(key);
				if (!"0.0.0.0".equals(value)) {
					outParams.put(key, value);
				}
			}
		}

		// add track info
		if(currentActivity!= null
				&& currentActivity.getIntent() != null
				&& currentActivity.getIntent().hasExtra(ParamType.PARAM_TRACK_PARAMS.getName())){
			// The extra is cast unchecked to a string map; a non-map serializable stored under
			// this key throws ClassCastException here.
			Map<String, String> tempMap = (Map<String , String >)currentActivity.getIntent().getSerializableExtra(ParamType
					.PARAM_TRACK_PARAMS.getName());
			if(tempMap != null && tempMap.size() > 0){
				outParams.putAll(tempMap);
			}
		}
		// add page info
		if(currentActivity!= null
				&& currentActivity.getIntent() != null
				&& currentActivity.getIntent().hasExtra(ParamType.PARAM_PAGE_PARAMS.getName())){
			Map<String, String> tempMap = (Map<String , String >)currentActivity.getIntent().getSerializableExtra(ParamType
					.PARAM_PAGE_PARAMS.getName());
			if(tempMap != null && tempMap.size() > 0){
				outParams.putAll(tempMap);
			}
		}

		// update
		if(currentActivity!=null){
			// When the merged parameters carry a page name, it overrides the name set by
			// pageAppear.
			if(outParams!=null&&outParams.containsKey(ParamType.PARAM_PAGE_NAME.getName())){
				JuUserTrack.update(currentActivity,outParams.get(ParamType.PARAM_PAGE_NAME.getName()),outParams);
			}else{
				JuUserTrack.update(currentActivity,outParams);
			}
		}
	}


	private void pageDisappear(Activity currentActivity) {
		// current track update

		updatePageParams(currentActivity);
		if(currentActivity!=null){
			JuUserTrack.leave(currentActivity);
		}

		// report spdn
		JuUserTrack.reportSpdn();
	}
	//UT code end
}

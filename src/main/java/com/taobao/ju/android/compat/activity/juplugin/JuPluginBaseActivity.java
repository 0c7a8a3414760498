/*
 * Serves as the base activity for these plugin pages: it sets the content layout, runs an
 * initViews, initActionBar, initData sequence after creation, and ties small float views and big
 * float layers to the page's URL through a shared FloatViewManager. Connectivity broadcasts are
 * received only between onResume and onPause, and a move from Wi-Fi to a non-Wi-Fi network can
 * raise a traffic-saving dialog. Subclasses plug in through empty hook methods and a foreground
 * listener factory. On destroy it clears float state for the main activity, closes the dialog and
 * resets some platform references by reflection.
 */
package com.taobao.ju.android.compat.activity.juplugin;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.taobao.aliadapter.impl.ApplicationAdapter;
import com.taobao.android.lifecycle.PanguActivity;
import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.app.JuApp;
import com.taobao.ju.android.compat.fragment.NoDataTipFragment;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.global.url.UrlType;
import com.taobao.ju.android.compat.receiver.ConnectionStateChangeListener;
import com.taobao.ju.android.compat.ui.floatview.BigFloatView;
import com.taobao.ju.android.common.floatview.BigFloatViewInfo;
import com.taobao.ju.android.compat.ui.floatview.FloatViewBase;
import com.taobao.ju.android.compat.ui.floatview.FloatViewInfo;
import com.taobao.ju.android.compat.ui.floatview.FloatViewManager;
import com.taobao.ju.android.common.AppForeground;
import com.taobao.ju.android.compat.util.config.FloatViewConfigs;
import com.taobao.ju.android.common.util.AlertDialogs;
import com.taobao.ju.android.compat.util.network.NetworkUtil;
import com.taobao.ju.android.compat.util.preferences.SharedPreferencesUtil;
import com.taobao.ju.track.interfaces.IJPageTrackProvider;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.jusdk.usertrack.UTExtSender;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

public class JuPluginBaseActivity extends PanguActivity implements NoDataTipFragment.OnRefreshListener,
        ConnectionStateChangeListener.OnConnectionChangeListener, IJPageTrackProvider {

    /**
     * 自动刷新间隔，默认6小时 毫秒
     */
    public static final long AUTO_REFRESH_INTERVAL = 60 * 60 * 6 * 1000;
    /**
     * Compared by exact class name, so a subclass of JuMainActivity does not count as the main
     * activity.
     */
    private static final String ACTIVITY_CLASS_NAME = JuMainActivity.class.getName();

    /**
     * Set by showFloatView on start and dropped on stop, so each start builds a fresh float view.
     */
    private FloatViewBase floatView;
    private BigFloatView bigFloatView;

    private AppForeground.Listener foregroundListener = null;

    private BroadcastReceiver connectionReceiver;
    /**
     * Kept so a second dialog is not stacked on one already showing, and cancelled on destroy.
     */
    AlertDialog trafficDialog;
    /**
     * Tag under which removeNoDataTip looks up the no-data fragment.
     */
    private final String noDataTipTag = "nodatatipfragment_tag";

    protected int rootViewId = R.id.jhs_root;
    

    protected void setupContent(Bundle savedInstanceState, int contentLayoutResId) {
        // super.onCreate is called here rather than in onCreate, so a subclass can call this with
        // its own layout and still get float views and the foreground listener after the content
        // is set.
        super.onCreate(savedInstanceState);
        super.setContentView(contentLayoutResId);
        initFloatViews();
        registerForegroundListener();
    }
    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 基础的xml布局
        int contentLayoutResId = R.layout.jhs_main_layout;
        setupContent(savedInstanceState, contentLayoutResId);
    }

    @TargetApi(14)
    private void registerForegroundListener() {
        // Only API 14 and above registers; with the default null from createForegroundListener
        // nothing is added.
        if (android.os.Build.VERSION.SDK_INT >= 14) {
            foregroundListener = createForegroundListener();
            if (null != foregroundListener) {
                AppForeground.get(new ApplicationAdapter().getApplication()).addListener(foregroundListener);
            }
        }
    }

    /**
     * 初始化全局浮窗
     */
    private void initFloatViews() {
        try {
            // Each part is loaded from config only when the manager reports it not yet set up, so
            // the config is read once per process unless cleared.
            if (!FloatViewManager.isFloatViewInfoInit()) {// 没有初始化成功，直接从配置重新初始化
                @SuppressWarnings("unchecked")
                HashMap<String, Object> floatViewMap = (HashMap<String, Object>) FloatViewConfigs.getSmallFloatView();
                FloatViewManager.getInstance().initFloatViewInfo(floatViewMap);
            }
            if (!FloatViewManager.isFloatLayerInit()) {// 没有初始化成功，直接从配置重新初始化
                @SuppressWarnings("unchecked")
                HashMap<String, Object> juMainFloatMap = (HashMap<String, Object>) FloatViewConfigs.getBigFloatView();
                FloatViewManager.getInstance().initFloatLayer(juMainFloatMap);
            }

            // 这边在一进入页面时就处理大浮层的展示问题。
            showFloatLayer();
        } catch (Exception e) {
            // Any failure in float setup is only printed, so the page still opens without float
            // views.
            e.printStackTrace();
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate and, per the Android lifecycle, after onStart, so showFloatView in
        // onStart runs before initViews.
        runInitSteps(savedInstanceState);
    }

    /**
     * 执行初始化的步骤
     */
    public void runInitSteps(Bundle savedInstanceState) {
        // Order matters for subclasses: views exist before the action bar is set, and data loads
        // last.
        initViews(savedInstanceState);
        initActionBar();
        initData(savedInstanceState);
    }

    protected void initViews(Bundle savedInstanceState) {
    }

    public void initActionBar() {
    }

    public void initData(Bundle savedInstanceState) {
    }

    // 交给子类处理
    public AppForeground.Listener createForegroundListener() {
        // Null by default, which makes registerForegroundListener skip registration.
        return null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, paired with onStop hiding and dropping the float view.
        showFloatView();
    }

    @Override
    public void onResume() {
    	super.onResume();
        // A new receiver is built on each resume and unregistered on pause, so broadcasts arrive
        // only while the page is in front.
        registerConnectionReceiver();
    }

    @Override
    protected void onPause() {
		// Page properties are updated before super.onPause so they are set while the page is still
		// active.
		updatePageProps();
		super.onPause();
        unregisterConnectionReceiver();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The float view is hidden only if showing, but dropped either way only in that branch; a
        // hidden one stays referenced.
        if (floatView != null && floatView.isShow()) {
            floatView.hide();
            floatView = null;
        }
        if (bigFloatView != null) {
            bigFloatView.hide();
            bigFloatView = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the main activity clears the shared float state, so closing other pages keeps it
        // for the rest of the app.
        if (isMainActivity()) {
            FloatViewManager.clear();
        }

        if (null != trafficDialog) {
            trafficDialog.cancel();
            trafficDialog = null;
        }

        // 修复InputMethodManager造成的内存泄漏
        fixInputMethodLeak();
        // 修复特定机型的内存泄漏
        fixGestureDetectorLeak();
        // 移除对AppForground监听
        unregisterForegroundListener();
    }

    @TargetApi(14)
    private void unregisterForegroundListener() {
        if (android.os.Build.VERSION.SDK_INT >= 14) {
            AppForeground.get(new ApplicationAdapter().getApplication()).removeListener(foregroundListener);
        }
    }

    /**
     * 展示浮窗
     */
    private void showFloatView() {
        // The main activity shows its own float layer instead, so this skips it.
        if (!isMainActivity()) {
        	String url = UrlType.getUrlByClazz(getClass());
            // Pages without a URL mapped to their class get no float view.
            if (null == url) {
                return;
            }

            FloatViewInfo info = FloatViewManager.getInstance().getFloatViewInfo(url);
            if (null != info) {
                // Shown only when config exists for this URL and the manager allows it; the result
                // is kept so onStop can hide it.
                if (FloatViewManager.getInstance().canShowFloatView(info)) {
                    floatView = FloatViewManager.getInstance().showFloatView(this, info, url, null);
                }
            }
        }
    }

    /**
     * 展示浮层
     */
    private void showFloatLayer() {
        // Same URL rules as showFloatView, but the shown layer is not stored here.
        if (!isMainActivity()) {
            String url = UrlType.getUrlByClazz(getClass());
            if (null == url) {
                return;
            }

            BigFloatViewInfo info = FloatViewManager.getInstance().getFloatLayerInfo(url);
            if (null != info) {
                if (FloatViewManager.getInstance().canShowFloatLayer(info, url)) {
                    FloatViewManager.getInstance().showFloatLayer(this, url, info, null);
                }
            }
        }
    }

    /**
     * 注册联网监听器
     */
    public void registerConnectionReceiver() {
        connectionReceiver = new ConnectionStateChangeListener(this);
        final IntentFilter theFilter = new IntentFilter();
        /** 系统的关机广播 **/
        theFilter.addAction(Intent.ACTION_SHUTDOWN);
        // Shutdown is filtered too, alongside connectivity changes, and both go to this activity
        // as the listener.
        theFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(connectionReceiver, theFilter);
    }

    /**
     * 移除联网监听器
     */
    public void unregisterConnectionReceiver() {
        if (null != connectionReceiver) {
            try {
                // Unregistering a receiver that is not registered throws, so errors are printed
                // and the field is cleared only on success.
                unregisterReceiver(connectionReceiver);
                connectionReceiver = null;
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
        NetworkUtil.NetworkType networkType = NetworkUtil.getCurrentType();
        NetworkUtil.NetworkType lastNetworkType = JuApp.getApp().getCachedVariables().getLastNetworkType();
        // All must hold: last network was Wi-Fi, current is not, traffic-saving mode is off, the
        // notify preference is on (true when never set), and no traffic dialog is already showing.
        if (lastNetworkType != null && lastNetworkType == NetworkUtil.NetworkType.NETWORK_WIFI
                && networkType != NetworkUtil.NetworkType.NETWORK_WIFI
                && !JuApp.getApp().getCachedVariables().isSaveTrafficMode()
                && SharedPreferencesUtil.getBoolean("SP_SETTING",
                        "SETTING_SAVE_TRAFFIC_MODE_NOTIFY", Boolean.TRUE)
                && (null == trafficDialog || !trafficDialog.isShowing())) {
            // 如果由WIFI变为非WIFI，非省流量模式下，展示提示对话框
            trafficDialog = AlertDialogs.buildAlert(this, R.string.jhs_info_save_traffic_title,
                    R.string.jhs_info_save_traffic_msg, R.string.jhs_info_save_traffic_ok,
                    R.string.jhs_info_save_traffic_cancel, new TrafficModeOkListener(this),
                    new TrafficModeCancelListener(this));
            // The show event is tracked only when the dialog has a window, using its decor view as
            // the click source.
            trafficDialog.show();
            if (null != trafficDialog.getWindow()) {
                UTExtSender.click(trafficDialog.getWindow().getDecorView(),
                        JParamBuilder.make(UTCtrlParam.DIALOG)
                                .add(ParamType.PARAM_TITLE.getName(), "省流量模式对话框")
                                .add(ParamType.PARAM_ACTION.getName(), "show"));
            }
        }
    }

    @Override
    public void onWifiConnected() {

    }

    public void updatePageProps(){};
    public String getPageName(){return null;};

    /**
     * 判断当前 Activity 是否是主入口 Activity
     */
    private boolean isMainActivity() {
        // Uses the runtime class, so the check is true only inside JuMainActivity itself.
        return ACTIVITY_CLASS_NAME.equals(getClass().getName());
    }

    /**
     * 将InputMethodManager中的几个成员置为null，以此来修复InputMethodManager造成的内存泄漏。
     */
    protected void fixInputMethodLeak() {
        // One try block covers all four steps, so the first missing hidden member or method skips
        // the rest.
        try {
            Class<?> clz = Class.forName("android.view.inputmethod.InputMethodManager");
            Context applicaitonContext = getApplicationContext();

            InputMethodManager imm = (InputMethodManager) applicaitonContext
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            Method windowDismissedMethod = clz.getDeclaredMethod("windowDismissed", IBinder.class);
            windowDismissedMethod.setAccessible(true);
            // Passes null for the window token and then for the view, followed by clearing the two
            // served-view fields.
            windowDismissedMethod.invoke(imm, (IBinder) null);

            Method startGettingWindowFocusMethod = clz.getDeclaredMethod("startGettingWindowFocus", View.class);
            startGettingWindowFocusMethod.setAccessible(true);
            startGettingWindowFocusMethod.invoke(imm, (View) null);

            Field mServedViewField = clz.getDeclaredField("mServedView");
            mServedViewField.setAccessible(true);
            mServedViewField.set(imm, null);

            Field mNextServedViewField = clz.getDeclaredField("mNextServedView");
            mNextServedViewField.setAccessible(true);
            mNextServedViewField.set(imm, null);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * 修复特定机型的内存泄漏
     */
    private void fixGestureDetectorLeak() {
        // Limited to device models whose name starts with "HM NOTE"; all other devices skip this.
        if (Build.MODEL.startsWith("HM NOTE")) {// 仅对此机型生效
            try {
                Class<?> clz = Class.forName("android.view.GestureDetector");
                Field mContextField = clz.getDeclaredField("mContext");
                mContextField.setAccessible(true);
                // Points the field at the application context instead of this activity; any
                // failure is ignored.
                mContextField.set(null, JuApp.getApp().getApplicationContext());
            } catch (Throwable th) {
                // 修复失败时忽略
            }
        }
    }

    public void removeNoDataTip() {
        // The cast assumes the tagged fragment is a NoDataTipFragment; when no fragment carries
        // the tag nothing happens.
        NoDataTipFragment tempFrag = (NoDataTipFragment) getSupportFragmentManager().a(noDataTipTag);
        if (tempFrag != null) {
            FragmentTransaction ts = getSupportFragmentManager().a();
            ts.a(tempFrag);
            ts.c();
            getSupportFragmentManager().b();
        }
    }

    @Override
    public void onRetry() {

    }
}

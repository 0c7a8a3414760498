/*
 * Base activity that wraps every subclass page in a shared frame: an action bar above a content
 * pane, small and big float views, a pop layer, network-change prompts and error or loading pages.
 * onCreate installs the frame layout and the action bar, loads float view config once per process
 * and records link tracking; onPostCreate then runs the init hooks that subclasses override.
 * onResume registers for connection and misc-data changes and may show float views; onPause hides
 * them and unregisters; onDestroy releases the dialog and listeners. finish can route back to the
 * tab main activity when the page was opened outside the normal task stack, and back presses go
 * first to weakly held listeners.
 */
package com.taobao.ju.android.ui.common;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.business.SendCpsClickLogBusiness;
import com.taobao.ju.android.common.config.EnvConfig;
import unnamed.TrafficSettings;
import com.taobao.ju.android.common.floatview.BigFloatViewBase;
import com.taobao.ju.android.common.floatview.FloatViewBase;
import com.taobao.ju.android.common.floatview.BigFloatViewInfo;
import com.taobao.ju.android.common.floatview.FloatViewInfo;
import com.taobao.ju.android.common.floatview.FloatViewManager;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.miscdata.MiscDataUtils;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.common.AppForeground;
import com.taobao.ju.android.common.model.update.UpdateInfo;
import com.taobao.ju.android.common.nav.fragment.FragmentFactory;
import com.taobao.ju.android.common.nav.util.BundleUtils;
import com.taobao.jusdk.ui.JuBaseActivity;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.AlertDialogs;
import com.taobao.ju.android.common.util.NetworkUtil;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.common.errorpage.ErrorPageBuilder;
import com.taobao.ju.android.common.errorpage.ErrorPageType;
import com.taobao.ju.android.ui.common.JuWindVaneActivity;
import com.taobao.ju.android.common.miscdata.MiscDataChangedListener;
import com.taobao.ju.android.common.miscdata.MiscDataUtils;
import com.taobao.ju.android.common.ConnectionStateChangeBroadcastReceiver;
import com.taobao.ju.android.sdk.AppContext;
import com.taobao.ju.android.sdk.util.Logger2;
import com.taobao.ju.android.sdk.utils.SharedPreferencesUtil;
import com.taobao.ju.android.sdk.util.ToastUtil;
import com.taobao.ju.android.common.actionbar.JuActionBar;
import com.taobao.ju.android.ui.jubaopen.ItemListActivity;
import com.taobao.ju.android.ui.jutou.JutouActivity;
import com.taobao.ju.android.ui.main.TabMainActivity;
import com.taobao.ju.android.ui.setting.DeveloperActivity;
import com.taobao.ju.android.sdk.util.SamsungEmojiLeakFix;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.ju.track.interfaces.IJPageTrackProvider;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 聚划算Activity基类
 */
public class JuActivity extends JuBaseActivity implements ConnectionStateChangeBroadcastReceiver.OnConnectionChangeListener, IJPageTrackProvider {

    /**
     * Shared constant for subclasses; nothing in this class reads it.
     */
    public static final long     AUTO_REFRESH_INTERVAL = 600000;                    //自动刷新时间间隔
    private static final String  TAG                   = "JuActivity";
    /**
     * Sent together with the click value to SendCpsClickLogBusiness in trackAlimama.
     */
    public static final Long     JHS_B2CID             = 31503084L;
    /**
     * Names of query parameters read from the launching Uri in trackAlimama.
     */
    public static final String   ALIMAMA_E             = "alimama_e";
    public static final String   ALIMAMA_TYPE          = "alimama_type";
    /**
     * Created lazily by initJuActionBar, so getJuActionBar never returns null.
     */
    private JuActionBar          mJuActionBar;
    /**
     * Set by tryShowFloatViewImmediately and dropped in onPause, so each resume decides again
     * whether to show the float views.
     */
    private FloatViewBase        mFloatView;                                        /** !< 小浮层  */
    private BigFloatViewBase     mBigFloatView;                                     /** !< 大浮层  */
    private Handler              mHandler;
    /**
     * Top margin of the content pane, saved when the bar is laid out or overlaid; showActionBar
     * restores it only when it is positive.
     */
    private int                  mContentMarginTop;
    private BroadcastReceiver    mConnectionBroadcastReceiver;
    /**
     * Weak references, so a registered listener is not kept alive by this activity; entries whose
     * object was collected are skipped on back press.
     */
    private List<WeakReference<OnBackPressedListener>> mOnBackPressedListeners;

    /**
     * Kept so repeated mobile-connect events do not stack dialogs while one is showing, and so
     * onDestroy can cancel it.
     */
    AlertDialog                  mSaveTrafficAlert;
    /**
     * Set by onPause and by the misc-data listeners, and checked by onResume to retry showing the
     * float views. Nothing in this class resets them to false, so after the first pause every
     * resume tries both.
     */
    boolean                      mSmallFloatViewUpdateFromListener    = false;
    boolean                      mBigFloatViewUpdateFromListener      = false;

    /**
     * Lets page parts take over the back key; returning true stops the default back action.
     */
    public interface OnBackPressedListener {

        public boolean onBackPressed();
    }

    /**
     * Shared create path. The frame layout goes through the superclass method because this class's
     * own setContentView inserts into the content pane, which does not exist until the frame is
     * inflated; the action bar comes after so configJuActionBarLayout can find jhs_fl_content.
     */
    protected void onCreate(Bundle savedInstanceState, int layoutId) {
        super.onCreate(savedInstanceState);
        super.setContentView(layoutId);
        initJuActionBar();

        // Float config is loaded here, before any resume tries to show a float view.
        initFloatViews();
        initAppForegroundListeners();
        trackAlimama();
    }

    /**
     * 对直接打开的url，进行追踪统计和点击统计
     */
    protected void trackAlimama() {
        // Only activities launched with a data Uri are tracked; plain launches return here.
        if (getIntent() == null || getIntent().getData() == null) {
            return;
        }

        Uri uri = getIntent().getData();

        if (uri != null) {
            // url统计
            String url = uri.toString();
            // Every launching Uri is sent for url tracking, whether or not it carries the click
            // parameter.
            FragmentFactory.urlTrack(url);

            // alimama统计
            String alimamaE = uri.getQueryParameter(ALIMAMA_E);
            String alimamaType = uri.getQueryParameter(ALIMAMA_TYPE);

            // A CPS click log is sent only for a non-empty value: a Uri ending in ?alimama_e=abc
            // sends abc with JHS_B2CID, while ?alimama_e= or no parameter sends nothing.
            if (!TextUtils.isEmpty(alimamaE)) {
                SendCpsClickLogBusiness business = new SendCpsClickLogBusiness(this, null);
                business.sendCpsClickLog(alimamaE, JuActivity.JHS_B2CID, null);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Subclasses must set mApplyTranslucentStatusBar before calling this; the theme is applied
        // before the frame is inflated, and a later change does not alter the chosen layout.
        if (mApplyTranslucentStatusBar) {
            setTheme(R.style.JhsTheme_Ju2_TranslucentDecor);
            onCreate(savedInstanceState, R.layout.jhs_ac_ju_actionbar_with_translucent_statusbar);
        } else {
            onCreate(savedInstanceState, R.layout.jhs_ac_ju_actionbar);
        }
        BundleUtils.putUriParamToBundle(getIntent());
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void initAppForegroundListeners() {
        // The foreground listener is attached only on API 14 and later; a null from
        // createAppForegroundListener means the page does not take part.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            mAppForegroundListener = createAppForegroundListener();
            if (mAppForegroundListener != null) {
                AppForeground.get(JuApp.getApp()).addListener(mAppForegroundListener);
            }
        }
    }

    private void initFloatViews() {
        // 初始化小浮层
        if (!FloatViewManager.isFloatViewInfoInit()) {
            // Each config is read from misc data only while FloatViewManager reports it
            // uninitialised, so the first JuActivity created loads it and later pages reuse it
            // until FloatViewManager.clear runs.
            HashMap<String, Object> map = (HashMap<String, Object>) MiscDataUtils.getSmallFloatView();
            FloatViewManager.getInstance().initFloatInfo(map);
        }

        // 初始化大浮层
        if (!FloatViewManager.isFloatLayerInit()) {
            HashMap<String, Object> map = (HashMap<String, Object>) MiscDataUtils.getBigFloatView();
            FloatViewManager.getInstance().initFloatLayerInfo(map);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // init runs here rather than in onCreate, so a subclass's onCreate, including its
        // setContentView, has finished before the hooks look up views.
        super.onPostCreate(savedInstanceState);
        // 数据初始
        init(savedInstanceState);
    }

    /**
     * Hooks run in this fixed order on every create: views, action bar, actions, then data;
     * subclasses override only the ones they need.
     */
    public void init(Bundle savedInstanceState) {
        initViews(savedInstanceState);
        initActionBar(savedInstanceState);
        bindActions(savedInstanceState);
        initData(savedInstanceState);
    }

    protected void initViews(Bundle savedInstanceState) {
    }

    /**
     * 
     * 如果有子Activity没有用mJuActionBar，而用自己创建的ActionBar，那么应该override这个方法，然后在
     * 自己创建的ActionBar里来初次布局ActionBar
     * 
     * @param savedInstanceState
     */

    protected void initActionBar(Bundle savedInstanceState) {

    }

    protected void bindActions(Bundle savedInstanceState) {

    }

    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Returns null by default, so no foreground listener is registered; subclasses opt in by
     * returning createDefaultAppForegroundListener or their own listener.
     */
    public AppForeground.Listener createAppForegroundListener() {
        return null;
    }

    /**
     * Ready-made listener for subclasses that opt in through createAppForegroundListener.
     */
    public AppForeground.Listener createDefaultAppForegroundListener() {
        return new ForegroundListener(this);
    }

    public void autoRefreshWhenBecomeForeground() {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Float views are retried only when a flag was set by a pause or a misc-data change; the
        // first resume after create skips both.
        if (mSmallFloatViewUpdateFromListener) {
            tryShowFloatViewImmediately(MiscType.SMALLFLOATVIEW);
        }
        if (mBigFloatViewUpdateFromListener) {
            tryShowFloatViewImmediately(MiscType.BIGFLOATVIEW);
        }
        // Registration happens on every resume and is undone in onPause, so only the page in front
        // reacts to network and misc-data changes.
        registerConnectionChangeListener();
        registerFloatViewLongConnection();
        registerPoplayerLongConnection();

    }

    @Override
    protected void onPause() {
        // Marks both float views for a retry on the next resume, since they are hidden and dropped
        // just below.
        if (!mSmallFloatViewUpdateFromListener) {
            mSmallFloatViewUpdateFromListener = true;
        }
        if (!mBigFloatViewUpdateFromListener) {
            mBigFloatViewUpdateFromListener = true;
        }

        // The small float view is hidden and dropped only when it is showing, while the big one is
        // always hidden and dropped; a dropped reference makes the next show check receive null.
        if (mFloatView != null && mFloatView.isShow()) {
            mFloatView.hide();
            mFloatView = null;
        }

        if (mBigFloatView != null) {
            mBigFloatView.hide();
            mBigFloatView = null;

        }
        // Empty here; subclasses that supply tracking props refresh them before super.onPause.
        updatePageProps();
        super.onPause();
        unregisterConnectionChangeListener();
        unRegisterFloatViewLongConnection();
        unRegisterPoplayerLongConnection();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void finish() {
        super.finish();
        // Opens the tab main page only for detail, web, list, simple list and jutou pages, and
        // only in two cases: the main activity is not running and this is the root of its task, or
        // the main activity is running but the current task's base activity belongs to another
        // package.
        if (((!JuApp.getApp().isMainActivityRunning() && isTaskRoot()) || (JuApp.getApp().isMainActivityRunning() && isActivityRunInOtherTask()))
                && ((Activity) this instanceof ItemDetailActivity || (Activity) this instanceof JuWindVaneActivity
                        || (Activity) this instanceof ItemListActivity
                        || (Activity) this instanceof SimpleItemListActivity || this instanceof JutouActivity)) {
            /**
             * 非首页的详情等activity结束时，跳转回首页
             */
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setClass(this, TabMainActivity.class);
            // In the foreign-task case the main activity is reached with CLEAR_TOP and
            // REORDER_TO_FRONT; otherwise it is started with NEW_TASK and RESET_TASK_IF_NEEDED,
            // with the launcher action and category set above.
            if (isActivityRunInOtherTask()) {//该Activity运行在应用以外的Task栈中（如浏览器）
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            }
            startActivity(intent);
        }
    }

    /**
     * Looks at the single topmost running task and compares its base activity's package with the
     * app's own package literal; any other package returns true. Failures are logged and read as
     * false.
     */
    private boolean isActivityRunInOtherTask() {
        try {
            ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> rti = mActivityManager.getRunningTasks(1);
            if (rti != null && rti.size() > 0) {//该task就是本ActivityTask
                if (!rti.get(0).baseActivity.getPackageName().equals("com.taobao.ju.android")) {
                    return true;
                }
            }
        } catch (Exception e) {
            Logger2.e(TAG, e);
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // All cleanup sits in one try, so a failure is logged and super.onDestroy still runs,
        // though the steps after the failing one are skipped.
        try {
            if (mFloatView != null) {
                mFloatView.hide();
            }

            if (mBigFloatView != null) {
                mBigFloatView.hide();
            }
            // Shared float view state is cleared only when the tab main activity goes away; other
            // pages rely on initFloatViews finding it already loaded.
            if (isMainActivity()) {
                FloatViewManager.clear();
            }
            if (mSaveTrafficAlert != null) {
                mSaveTrafficAlert.cancel();
                mSaveTrafficAlert = null;
            }
            
            SamsungEmojiLeakFix.fixSamsungEmojiMemoryLeak();
            fixHmGestureDetectorMemoryLeak();

            // Removes the listener added in initAppForegroundListeners, under the same API level
            // check.
            removeAppForegroundListener();
            
            if(mOnBackPressedListeners != null) {
                mOnBackPressedListeners.clear();
            }

            unregisterConnectionChangeListener();
        } catch (Exception e) {
            Logger2.e(TAG, e.toString());
        }
        super.onDestroy();
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void removeAppForegroundListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            AppForeground.get(JuApp.getApp()).removeListener(mAppForegroundListener);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Subclass layouts are inflated into the content pane of the frame, not the window root,
        // so the action bar stays above them; this works only after the create path has installed
        // the frame.
        ViewGroup contentPane = (ViewGroup) findViewById(R.id.jhs_fl_content);
        getLayoutInflater().inflate(layoutResID, contentPane);
    }

    @Override
    public void setContentView(View view) {
        ViewGroup contentPane = (ViewGroup) findViewById(R.id.jhs_fl_content);
        // A ready view is appended to the content pane; children already there stay.
        contentPane.addView(view);
    }

    // **************************actionbar***********************
    /**
     * 初始化JuActionBar
     */
    private void initJuActionBar() {
        // configJuActionBarLayout runs only on this first creation, not on later getJuActionBar
        // calls.
        if (mJuActionBar == null) {
            mJuActionBar = new JuActionBar(this);
            configJuActionBarLayout();
        }
    }

    /**
     * 配置actionBar和主要内容区的布局
     */
    public void configJuActionBarLayout() {
        // 设置ActionBar商城主色调背景图片
        mJuActionBar.setBackgroundResource(R.drawable.jhs_bg_topbar);
        // 显示底部灰线
        mJuActionBar.setBottomDividerVisible(View.VISIBLE);
        // 修改内容区的Margin
        ViewGroup contentPane = (ViewGroup) findViewById(R.id.jhs_fl_content);
        if (contentPane != null) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentPane.getLayoutParams();
            // The content margin equals whatever mJuActionBar.getHeight reports at this moment,
            // and that value is kept in mContentMarginTop for showActionBar.
            mContentMarginTop = mJuActionBar.getHeight();
            lp.topMargin = mContentMarginTop;
            contentPane.setLayoutParams(lp);
        }
        if (mApplyTranslucentStatusBar) {
            mJuActionBar.setStatusBarDarkMode(true);
        }
    }

    /**
     * 返回JuActionBar
     */
    public JuActionBar getJuActionBar() {
        // Makes sure the bar exists, so callers never get null.
        initJuActionBar();
        return mJuActionBar;
    }

    /**
     * 隐藏actionbar
     */
    public void hideActionBar() {
        if (mJuActionBar != null) {
            mJuActionBar.hide();
            // Content moves up to the top while mContentMarginTop keeps its old value, so
            // showActionBar can put it back.
            ViewGroup contentPane = (ViewGroup) findViewById(R.id.jhs_fl_content);
            if (contentPane != null) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentPane.getLayoutParams();
                lp.topMargin = 0;
                contentPane.setLayoutParams(lp);
            }
        }
    }

    /**
     * 覆盖actionbar
     */
    public void overlayActionBar() {
        // The bar stays visible but content runs under it; the current margin is saved first, so a
        // margin of 48 is stored, set to 0, and later restored to 48 by showActionBar.
        if (mJuActionBar != null) {
            ViewGroup contentPane = (ViewGroup) findViewById(R.id.jhs_fl_content);
            if (contentPane != null) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentPane.getLayoutParams();
                mContentMarginTop = lp.topMargin;
                lp.topMargin = 0;
                contentPane.setLayoutParams(lp);
            }
        }
    }

    /**
     * 显示actionbar
     */
    public void showActionBar() {
        if (mJuActionBar != null) {
            mJuActionBar.show();
            ViewGroup contentPane = (ViewGroup) findViewById(R.id.jhs_fl_content);
            // A saved margin of 0 means there is nothing to restore, so the layout is left as it
            // is.
            if (contentPane != null && mContentMarginTop > 0) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentPane.getLayoutParams();
                lp.topMargin = mContentMarginTop;
                contentPane.setLayoutParams(lp);
            }
        }
    }

    // ***************************版本更新*****************************
    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        return super.onCreateDialog(id, args);
    }

    private View initUpdateDialogView(UpdateInfo info) {
        View view = View.inflate(this, R.layout.jhs_dl_setting_update, null);
        view.setLayoutParams(new FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
        TextView tv = (TextView) view.findViewById(R.id.jhs_updateDialog_tv_appDesc);
        // Falls back to a fixed message when the update info has no description text.
        tv.setText(info.info != null ? info.info : "有新版本可以更新啦");
        return view;
    }

    public void showUpdateFragment(Bundle params) {
        UpdateTipFragment fragment = UpdateTipFragment.newInstance(params);
        // Shown through the support fragment manager under the tag update.
        fragment.show(getSupportFragmentManager(), "update");
    }

    public void registerConnectionChangeListener() {
        // Registers with the application object; undone in onPause and again in onDestroy.
        JuApp.getApp().addOnConnectionChangeListener(this);
    }

    public void unregisterConnectionChangeListener() {
        JuApp.getApp().removeOnConnectionChangeListener(this);
    }

    @Override
    public void onConnectionClosed() {

    }

    @Override
    public void onMobileConnected() {

        NetworkUtil.NetworkType currentNetworkType = NetworkUtil.getCurrentType();
        NetworkUtil.NetworkType lastNetworkType = TrafficSettings.getInstance(JuApp.getApp()).getLastNetworkType();
        // The save-traffic prompt needs all four: last recorded network was WiFi, current network
        // is not WiFi, save-traffic mode is off, and the notify preference is on, which defaults
        // to true when never set. WiFi to mobile with the mode off shows it; mobile to mobile does
        // not.
        if ((lastNetworkType != null) && (lastNetworkType == NetworkUtil.NetworkType.NETWORK_WIFI) && (currentNetworkType != NetworkUtil.NetworkType.NETWORK_WIFI)
                && !TrafficSettings.getInstance(AppContext.getApplication()).saveTrafficMode
                && SharedPreferencesUtil.getBoolean(JuApp.getApp(), "SP_SETTING", "SETTING_SAVE_TRAFFIC_MODE_NOTIFY", Boolean.valueOf(true))) {
            // A new dialog is built only when none is showing, so repeated events do not stack
            // dialogs.
            if (mSaveTrafficAlert == null || !mSaveTrafficAlert.isShowing()) {
                mSaveTrafficAlert = AlertDialogs.buildAlert(this, R.string.jhs_info_save_traffic_title, R.string.jhs_info_save_traffic_msg,
                        R.string.jhs_info_save_traffic_ok, R.string.jhs_info_save_traffic_cancel, new SaveTrafficOkListener(this), new SaveTrafficCancelListener(this));
                mSaveTrafficAlert.show();
                // The dialog show is tracked on its decor view only when the dialog has a window.
                if (mSaveTrafficAlert.getWindow() != null) {
                    TrackFacade.click(mSaveTrafficAlert.getWindow().getDecorView(), TrackBuilder2
                            .make(UTCtrlParam.DIALOG).add(ParamType.PARAM_TITLE.getName(), "省流量模式对话框").add(ParamType.PARAM_ACTION.getName(), "show"));
                }
            }
        }
        // Server time is resynced on every mobile connect, whether or not the dialog appeared.
        ServerTimeSynchronizer.syncServTime(JuApp.getApp());
    }

    /**
     * wifi连接上后，同步服务器时间
     */
    @Override
    public void onWifiConnected() {
        ServerTimeSynchronizer.syncServTime(JuApp.getApp());
    }

    @Override
    public void updatePageProps() {

    }

    @Override
    public String getPageName() {
        // Null by default; subclasses return a page name for tracking.
        return null;
    }

    /**
     * 根据class的name判断是否为应用首页
     * 
     * @return 是否为应用首页
     */
    private boolean isMainActivity() {
        // Compares class names exactly, so a subclass of TabMainActivity does not count as the
        // main page.
        return TabMainActivity.class.getName().equals(this.getClass().getName());
    }
    
    /**
     * On devices whose model starts with HM NOTE, sets a static mContext field of GestureDetector
     * to the application context by reflection. On other models nothing happens; if the field is
     * missing or not static, the error is only logged at debug level.
     */
    private void fixHmGestureDetectorMemoryLeak() {
        String model = Build.MODEL;
        
        if(model.startsWith("HM NOTE")) {
            try {
                Class<?> clz = Class.forName("android.view.GestureDetector");
                Field field = clz.getDeclaredField("mContext");
                field.setAccessible(true);
                field.set(null, JuApp.getApp().getApplicationContext());
            } catch (Throwable e) {
                Logger2.d(TAG, e.toString());
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Starts as true, so a long-pressed back is reported as consumed.
        boolean flag = true;
        switch (event.getKeyCode()) {
        // 拦截长按back事件
            case KeyEvent.KEYCODE_BACK:
                // A long press arriving as ACTION_DOWN goes to eggProcess instead of the normal
                // back path; every other back event is dispatched normally.
                if (event.isLongPress() && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 长按返回键处理
                    eggProcess();
                } else {
                    try{
                        // Exceptions from normal dispatch are logged and the event reported as
                        // unhandled instead of propagating.
                        flag = super.dispatchKeyEvent(event);
                    }catch(Exception e){
                        Logger2.e(TAG, e);
                        flag = false;
                    }
                }
                break;
            default:
                try{
                    flag = super.dispatchKeyEvent(event);
                }catch(Exception e){
                    Logger2.e(TAG, e);
                    flag = false;
                }
                break;
        }
        return flag;
    }

    /**
     * 彩蛋落地页
     */
    private void eggProcess() {
        //只在debug模式起效
        if (EnvConfig.isDebug) {
            // When the debug flag is off, the long press is still consumed by dispatchKeyEvent but
            // nothing happens.
            ToastUtil.showShortToast(this, "开发者彩蛋开启中...");
            startActivity(new Intent(this, DeveloperActivity.class));
            TrackFacade.click(TrackBuilder2.make(UTCtrlParam.SETTING_BTN_About_Eggshell).setAsPreSpm());
        }
    }

    @Override
    public void onBackPressed() {
        // Every live listener is called even after one returns true, because results are OR-ed
        // rather than short-circuited; if any returned true, the default back is skipped.
        boolean handled = false;
        if(mOnBackPressedListeners != null) {
            for(WeakReference<OnBackPressedListener> listenerReference : mOnBackPressedListeners) {
                OnBackPressedListener listener = listenerReference.get();
                if(listener != null) {
                    handled |= listener.onBackPressed();
                } 
            }
        }
        if(handled) {
            return;
        }
        
        // A nested activity hands the back press to its parent; otherwise the platform default
        // runs.
        if (getParent() != null) {
            getParent().onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    public void registerOnBackPressedListener(OnBackPressedListener listener) {
        // The list is created on first registration; duplicates are allowed, so a listener added
        // twice is called twice.
        if(mOnBackPressedListeners == null) {
            mOnBackPressedListeners = new ArrayList<WeakReference<OnBackPressedListener>>();
        }
        mOnBackPressedListeners.add(new WeakReference<JuActivity.OnBackPressedListener>(listener));
    }
    
    public void unRegisterOnBackPressedListener(OnBackPressedListener listener) {
        if(mOnBackPressedListeners != null) {
            // Removes only the first reference whose object is this exact instance; references
            // whose object was collected stay in the list.
            WeakReference<OnBackPressedListener> curReference = null;
            for(WeakReference<OnBackPressedListener> listenerReference : mOnBackPressedListeners) {
                if(listenerReference != null) {
                    if(listenerReference.get() == listener) {
                        curReference = listenerReference;
                        break;
                    }
                }
            }
            
            if(curReference != null) {
                mOnBackPressedListeners.remove(curReference);
            }
        }
    }

    /**
     * JuActivity框架层中, 用于显示无网络或无数据提示layout的容器view
     */
    protected int mErrorPageContainerId = R.id.jhs_root;
    
    /**
     * Call before any show method to send error pages to another container; the default is
     * jhs_root.
     */
    protected void setErrorPageContainerId(int containerId) {
        mErrorPageContainerId = containerId;
    }

    /**
     * 显示无网络提示
     */
    protected void showNoNetwork() {
        try {
            // A new builder is made on every call against the same container; any exception is
            // swallowed, so a failure simply shows nothing.
            new ErrorPageBuilder(this, mErrorPageContainerId).setErrorPageType(ErrorPageType.NONET).setOnNoNetClickListener(new RetryClickListener(this)).showNoNet();
        } catch (Exception e) {

        }
    }
    
    /**
     * 显示loading超时提示
     */
    protected void showLoadingTimeout() {
        try {
            new ErrorPageBuilder(this, mErrorPageContainerId).setErrorPageType(ErrorPageType.LOADINGTIMEOUT).setOnLoadingTimeoutClickListener(new RetryButtonListener(this)).showLoadingTimeout();
        } catch (Exception e) {

        }
    }

    /**
     * 显示无数据提示
     */
    protected void showNoData() {
        try {
            // Uses getErrorPageType, so subclasses change the empty-state page by overriding that
            // method.
            new ErrorPageBuilder(this, mErrorPageContainerId).setErrorPageType(getErrorPageType()).showNoData();
        } catch (Exception e) {

        }
    }
    
    protected ErrorPageType getErrorPageType() {
        return ErrorPageType.DEFAULT;
    }

    /**
     * 显示loading
     */
    public void showLoading() {
        try {
            new ErrorPageBuilder(this, mErrorPageContainerId).showLoading();
        } catch (Exception e) {

        }
    }
    
    /**
     * 显示流量不足layout
     */
    public void showTrafficLimit() {
        // Reuses the loading-timeout page with the TRAFFIC_LIMIT type.
        showLoadingTimeoutWithType(ErrorPageType.TRAFFIC_LIMIT);
    }
    
    /**
     * 被showTrafficLimit()调用
     */
    protected void showLoadingTimeoutWithType(ErrorPageType errorpageType) {
        try {
            new ErrorPageBuilder(this, mErrorPageContainerId).setErrorPageType(errorpageType)
                    .setOnLoadingTimeoutClickListener(new RetryViewListener(this)).showLoadingTimeout();
        } catch (Exception e) {

        }
    }

    /**
     * 由子类决定重试时候做什么操作
     */
    public void onRetry() {

    }

    /**
     * 隐藏无数据提示。
     */
    protected void dismissNoDataTip() {
        try {
            // Dismissed through a fresh builder on the same container id.
            new ErrorPageBuilder(this, mErrorPageContainerId).dismiss();
        } catch (Exception e) {

        }
    }

    /**
     * Read in onCreate to pick theme and layout and in configJuActionBarLayout to switch the bar
     * to dark status-bar mode; set it before super.onCreate for it to take effect.
     */
    protected boolean mApplyTranslucentStatusBar = false;

    /**
     * Created with the activity and reused for each register and unregister pair, so each
     * unregister passes the instance that was registered.
     */
    private MiscDataChangedListener bigMiscDataChangedListener = new BigFloatViewActivityListener(this);
    private MiscDataChangedListener popLayerChangedListener = new PopLayerConfigListener(this);
    private MiscDataChangedListener smallMiscDataChangedListener = new SmallFloatViewActivityListener(this);

    private AppForeground.Listener mAppForegroundListener = null;

    /**
     * 注册浮层变化监听器
     */
    private void registerFloatViewLongConnection() {
        // Registered in onResume and removed in onPause.
        MiscDataUtils.registerMiscDataChangedListener(MiscType.SMALLFLOATVIEW, smallMiscDataChangedListener);
        MiscDataUtils.registerMiscDataChangedListener(MiscType.BIGFLOATVIEW, bigMiscDataChangedListener);
    }

    /**
     * 反注册浮层变化监听器
     */
    private void unRegisterFloatViewLongConnection() {
        MiscDataUtils.unregisterMiscDataChangedListener(MiscType.SMALLFLOATVIEW, smallMiscDataChangedListener);
        MiscDataUtils.unregisterMiscDataChangedListener(MiscType.BIGFLOATVIEW, bigMiscDataChangedListener);
    }

    // poplayer变更监听
    private void registerPoplayerLongConnection() {
    	MiscDataUtils.registerMiscDataChangedListener(MiscType.JU_POP_LAYER, popLayerChangedListener);
    }
    
    private void unRegisterPoplayerLongConnection() {
    	MiscDataUtils.unregisterMiscDataChangedListener(MiscType.JU_POP_LAYER, popLayerChangedListener);
    }
    
    /**
     * 小浮层变化监听
     * 
     */
    private static class SmallFloatViewActivityListener implements MiscDataChangedListener {
        /**
         * Holds the activity weakly so MiscDataUtils does not keep a finished activity alive; a
         * change only sets the flag, and the actual show happens on the next onResume.
         */
        private WeakReference<JuActivity> mActivityRef;
        
        SmallFloatViewActivityListener(JuActivity juActivity) {
            mActivityRef = new WeakReference<JuActivity>(juActivity);
        }
        
        @Override
        public void onMiscDataChanged(MiscType type, MiscData data) {
            JuActivity activity = mActivityRef.get();
            if (activity != null && activity instanceof JuActivity) {
                activity.mSmallFloatViewUpdateFromListener = true;
            }
        }
    }
    
    /**
     * 大浮层变化监听
     * 
     */
    private static class BigFloatViewActivityListener implements MiscDataChangedListener {
        /**
         * Same pattern as the small listener, for the big float layer flag.
         */
        private WeakReference<JuActivity> mActivityRef;
        
        BigFloatViewActivityListener(JuActivity juActivity) {
            mActivityRef = new WeakReference<JuActivity>(juActivity);
        }
        @Override
        public void onMiscDataChanged(MiscType type, MiscData data) {
            JuActivity activity = mActivityRef.get();
            if (activity != null && activity instanceof JuActivity) {
                activity.mBigFloatViewUpdateFromListener = true;
            }
        }
    }
    
    /**
     * poplayer变化监听
     * 
     */
    private static class PopLayerConfigListener implements MiscDataChangedListener {
        private WeakReference<JuActivity> mActivityRef;
        
        PopLayerConfigListener(JuActivity juActivity) {
            mActivityRef = new WeakReference<JuActivity>(juActivity);
        }
        
        @Override
        public void onMiscDataChanged(MiscType type, MiscData data) {
            JuActivity activity = mActivityRef.get();
            if (activity != null && activity instanceof JuActivity) {
                // Unlike the float view listeners, this acts at once: the current pop layer is
                // cleared and shown again for this activity if PopLayerMgr finds it needed.
                PopLayerMgr.getInstance().clearPopLayer();
                PopLayerMgr.getInstance().showNativePoplayerIfNeeded(activity);
            }
        }
    }

    private long mLastFloatViewShowTime = 0;
    private long mLastFloatLayerShowTime = 0;

    /**
     * 尝试显示浮层
     */
    final void tryShowFloatViewImmediately(final MiscType miscType) {
        // The tab main page never shows float views through this path; other pages need a URL
        // registered for their class in FragmentFactory, or nothing is shown.
        if (!isMainActivity()) {
            final String currentUrl = FragmentFactory.getUrlByClazz(getClass());
            if (currentUrl != null) {
                if (miscType == MiscType.SMALLFLOATVIEW) {
                        FloatViewInfo fvInfo = FloatViewManager.getInstance().getFloatViewInfo(currentUrl);
                        // The current small view is passed in so FloatViewManager can decide
                        // whether to show again; on success the returned view replaces the field.
                        if (FloatViewManager.getInstance().checkShouldShow(fvInfo, mFloatView)) {
                            mFloatView = FloatViewManager.getInstance().showFloatView(this, fvInfo, currentUrl);
                        }
                } else if (miscType == MiscType.BIGFLOATVIEW) {
                        BigFloatViewInfo floatConfig = FloatViewManager.getInstance().getFloatLayerInfo(currentUrl);

                        // Same check for the big layer, passing the current URL and existing
                        // layer; on success the returned layer replaces mBigFloatView.
                        if (FloatViewManager.getInstance().checkFloatLayerShouldShow(floatConfig, currentUrl, mBigFloatView)) {
                            mBigFloatView = FloatViewManager.getInstance().showFloatLayer(JuActivity.this, currentUrl, floatConfig);
                        }
                }
            }

        }
    }

}

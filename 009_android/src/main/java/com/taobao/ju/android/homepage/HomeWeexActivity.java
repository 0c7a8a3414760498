/*
 * Hosts the home tab page. It reads a Weex render URL and an H5 degrade URL from the launch URI,
 * builds the action bar and float overlays, and attaches a Weex page fragment either at once or,
 * if the Weex engine is not yet ready, after a 3000 ms delay. Small listener objects that hold
 * this activity call back into tryShowFloatViewImmediately, updateTheme and updateActionBar when
 * misc data changes. The float listeners are registered only between onResume and onPause, while
 * the theme and navigation-bar listener stays registered from onCreate to onDestroy. Page tracking
 * is refreshed after each resume and on each pause, using spm values merged with intent extras.
 */
package com.taobao.ju.android.homepage;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.aliweex.hc.bundle.HCWeexPageFragment;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.floatview.BigFloatViewBase;
import com.taobao.ju.android.common.floatview.FloatLayerInfo;
import com.taobao.ju.android.common.floatview.FloatViewBase;
import com.taobao.ju.android.common.floatview.FloatViewInfo;
import com.taobao.ju.android.common.floatview.FloatViewManager;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.miscdata.MiscDataChangedListener;
import com.taobao.ju.android.common.miscdata.MyProfileDataProvider;
import com.taobao.ju.android.common.miscdata.model.MiscDataType;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.common.nav.util.NavUriUtil;
import com.taobao.ju.android.common.usertrack.UserTrackHelper;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.TimeUtil;
import com.taobao.ju.android.common.weex.init.WeexInitStatus;
import com.taobao.ju.android.h5.fragment.JuTabWebViewFragment;
import com.taobao.ju.android.homepage.actionbar.HomeActionBar;
import com.taobao.ju.android.homepage.actionbar.HomeWeexNavBarAdapter;
import com.taobao.ju.android.init.WeexInitializer;
import com.taobao.ju.android.sdk.AppContext;
import com.taobao.ju.android.sdk.util.SharedPreferencesUtil;
import com.taobao.ju.track.interfaces.IJPageTrackProvider;
import com.taobao.ju.track.param.ParamBuilder;
import com.taobao.ju.track.spm.SpmTracker;
import com.taobao.ju.track.util.SpmUtils;
import com.taobao.weex.WXSDKEngine;

import java.util.HashMap;
import java.util.Map;

/**
 * 今日页
 */
@UIUrl(urls = "jhs://go/ju/tab")
public class HomeWeexActivity extends FragmentActivity implements IJPageTrackProvider {

    /**
     * Launch data URI. onResume may replace it with a rebuilt copy that has a stored spm appended,
     * so later reads see the amended URI.
     */
    private Uri mUri;
    /**
     * Set from the "_trackId" extra. When it is non-empty, getPageName returns it instead of the
     * class name.
     */
    private String mTrackId = "";

    /**
     * Currently shown small overlay. It is set by tryShowFloatViewImmediately, passed back into
     * the manager's show check, and cleared in onPause.
     */
    private FloatViewBase mFloatView;
    /**
     * Currently shown big overlay. It is always hidden and nulled in onPause, so each resume
     * starts with null.
     */
    private BigFloatViewBase mBigFloatView;
    private HomeActionBar mJuActionBar;
    /**
     * Action bar height captured in configJuActionBarLayout. showActionBar restores the content
     * margin only when this is positive.
     */
    private int mContentMarginTop;

    /**
     * Local server time from TimeUtil at the last pause. It is 0 until the first pause.
     */
    private long mLastPauseTime = 0;
    /**
     * True only between onResume and the end of onPause.
     */
    protected boolean isResume = false;
    JuTabWebViewFragment mTabWebViewFragment;

    /**
     * Uri.getQueryParameter returns null when the parameter is absent, so both URLs can be null as
     * well as "".
     */
    String renderUrl = "";
    String degradeUrl = "";

    private HCWeexPageFragment mWeexPageFragment;
    /**
     * Guards initWeexPage so the Weex fragment is created at most once per activity instance.
     */
    private boolean initWeex = false;
    private int retryTimes = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jhs_home_weex_layout);
        getWindow().setBackgroundDrawable(null);
        NavUriUtil.putUriParamToBundle(getIntent());

        Intent intent = getIntent();
        if (intent != null) {
            mUri = getIntent().getData();
            if (mUri != null) {
                renderUrl = mUri.getQueryParameter(ParamType.PARAM_WEEX_RENDER_URL.getName());
                degradeUrl = mUri.getQueryParameter(ParamType.PARAM_WEEX_DEGRADE_URL.getName());
            }
            if (intent.hasExtra("_trackId")) {
                mTrackId = intent.getStringExtra("_trackId");
            }
        }

        //初始化浮层
        if (!FloatViewManager.isFloatViewInfoInit()) {
            HashMap smallFloatList = (HashMap) MyProfileDataProvider.getSmallFloatView();
            FloatViewManager.getInstance().initFloatInfo(smallFloatList);
        }

        if(!FloatViewManager.isFloatLayerInit()){
            HashMap bigFloatList = (HashMap) MyProfileDataProvider.getBigFloatView();
            FloatViewManager.getInstance().initFloatLayerInfo(bigFloatList);
        }

        //监听数据更新
        MyProfileDataProvider.registerMiscDataChangedListener(MiscDataType.APPTHEME, appMiscDataChangedListener);
        MyProfileDataProvider.registerMiscDataChangedListener(MiscDataType.HOME_NAVIGATION_BAR, appMiscDataChangedListener);

        //action bar
        mJuActionBar = new HomeActionBar(this);
        mJuActionBar.init();
        // Must run after init(), because it uses the action bar height as the content view's top
        // margin.
        configJuActionBarLayout();

        //weex 初始化
        if (!WeexInitStatus.getIsInit()) {
            WeexInitializer.initWeex(AppContext.getApplication());
        }

        //H5降级容器Fragment 初始化
        Bundle bundle2h5 = new Bundle();
        bundle2h5.putString("url", degradeUrl);
        mTabWebViewFragment = JuTabWebViewFragment.newInstance(bundle2h5);

        // When the engine is not ready, the runnable calls initWeexPage once after 3000 ms without
        // re-checking readiness. The Handler binds to the looper of the thread running onCreate.
        if (WXSDKEngine.isInitialized()) {
            initWeexPage();
        } else {
            new Handler().postDelayed(new WeexInitPageRunnable(this), 3000);
        }
    }

    /**
     * Skips the work if the activity is finishing, for example when the delayed runnable fires
     * after finish, or if the page already exists. renderUrl is passed for both URL arguments and
     * rendered into jhs_home_weex_content.
     */
    final void initWeexPage() {
        if (!isFinishing() && !initWeex) {
            initWeex = true;
            mWeexPageFragment = (HCWeexPageFragment) HCWeexPageFragment.newInstanceWithUrl(
                    this,
                    HCWeexPageFragment.class,
                    renderUrl,
                    renderUrl,
                    R.id.jhs_home_weex_content);
            mWeexPageFragment.setNavBarAdapter(new HomeWeexNavBarAdapter(this));
            mWeexPageFragment.setRenderListener(new WeexRenderListener(this));
        }
    }

    /**
     * Hides the bottom divider and pushes the content below the action bar. The content's layout
     * params must be FrameLayout.LayoutParams, or the cast throws.
     */
    public void configJuActionBarLayout() {
        this.mJuActionBar.setBottomDividerVisible(View.GONE);
        ViewGroup contentView = (ViewGroup) findViewById(R.id.jhs_home_weex_content);
        FrameLayout.LayoutParams params;
        if (contentView != null) {
            params = (FrameLayout.LayoutParams) contentView.getLayoutParams();
            mContentMarginTop = this.mJuActionBar.getHeight();
            params.topMargin = mContentMarginTop;
            contentView.setLayoutParams(params);
        }
    }

    /**
     * Restores the saved margin. If the height was 0 when configured, the margin is left as it is.
     */
    public void showActionBar() {
        if (mJuActionBar != null) {
            mJuActionBar.show();
            ViewGroup contentView = (ViewGroup) findViewById(R.id.jhs_home_weex_content);
            if (contentView != null && mContentMarginTop > 0) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentView.getLayoutParams();
                params.topMargin = mContentMarginTop;
                contentView.setLayoutParams(params);
            }
        }
    }

    /**
     * Zeroes the top margin so the content fills the space the hidden action bar used.
     */
    public void hideActionBar() {
        if (mJuActionBar != null) {
            mJuActionBar.hide();
            ViewGroup contentView = (ViewGroup) findViewById(R.id.jhs_home_weex_content);
            FrameLayout.LayoutParams params;
            if (contentView != null) {
                params = (FrameLayout.LayoutParams) contentView.getLayoutParams();
                params.topMargin = 0;
                contentView.setLayoutParams(params);
            }
        }
    }

    public HomeActionBar getJuActionBar() {
        return mJuActionBar;
    }

    /**
     * Reads theme["jrt"].homeTopBackground. Any exception, such as a missing or wrongly typed
     * entry, leaves the default "0". The length > 1 test then rejects that default and any other
     * one-character value, so only longer strings reach updateBg.
     */
    final void updateTheme() {
        String mBgColor = "0";
        try {
            Map userThemeData = MyProfileDataProvider.getThemeData();
            if (userThemeData != null && userThemeData.containsKey("jrt")) {
                mBgColor = ((JSONObject) userThemeData.get("jrt")).getString("homeTopBackground");
            }

        } catch (Exception e) {}

        if (mJuActionBar != null && !TextUtils.isEmpty(mBgColor) && mBgColor.length() > 1) {
            mJuActionBar.updateBg(mBgColor);
        }
    }

    final void updateActionBar() {
        if (mJuActionBar != null) {
            mJuActionBar.updateIcons();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SpmTracker.setUsePreSpm();
    }

    /**
     * 及时刷新浮层显示
     */
    final void tryShowFloatViewImmediately(MiscDataType data) {
        System.currentTimeMillis();
        // Matches by compound key, so any type whose key equals BIGFLOATVIEW's or SMALLFLOATVIEW's
        // is handled; all other types do nothing. Each branch looks up the today_home overlay and
        // shows it only if the manager's check, given the currently held view, passes. The
        // returned view is kept so that onPause can hide it.
        if(data.compoundKey().equals(MiscDataType.BIGFLOATVIEW.compoundKey())){
            FloatLayerInfo bigFloatView = FloatViewManager.getInstance().getFloatLayerInfo("jhs://go/ju/today_home");
            if (FloatViewManager.getInstance().checkFloatLayerShouldShow(bigFloatView, "jhs://go/ju/today_home", mBigFloatView)) {
                mBigFloatView = FloatViewManager.getInstance().showFloatLayer(this,  "jhs://go/ju/today_home", bigFloatView);
            }
        }else if (data.compoundKey().equals(MiscDataType.SMALLFLOATVIEW.compoundKey())) {
            FloatViewInfo floatViewBean = FloatViewManager.getInstance().getFloatViewInfo("jhs://go/ju/today_home");
            if (FloatViewManager.getInstance().checkShouldShow(floatViewBean, mFloatView)) {
                mFloatView = FloatViewManager.getInstance().showFloatView(this, floatViewBean, "jhs://go/ju/today_home");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
        // Overlays are discarded in onPause, so both are retried on every resume before the
        // listeners are registered for later data updates.
        tryShowFloatViewImmediately(MiscDataType.SMALLFLOATVIEW);
        tryShowFloatViewImmediately(MiscDataType.BIGFLOATVIEW);

        MyProfileDataProvider.registerMiscDataChangedListener(MiscDataType.SMALLFLOATVIEW, smallMiscDataChangedListener);
        MyProfileDataProvider.registerMiscDataChangedListener(MiscDataType.BIGFLOATVIEW, bigMiscDataChangedListener);

        // 利用本地记录的spm，更新页面入参中缺失的spm
        String lastSpmString = SharedPreferencesUtil.getString(AppContext.getApplication(), "SP_SETTING", "FIRST_PAGE_ICON_SPM");
        // The spm is appended only when the URI lacks a valid one, for example turning "?x=1" into
        // "?x=1&spm=<stored>". The stored key is removed whenever it was valid, even if the URI
        // already had an spm, so it is consumed once. apply() writes asynchronously.
        if (SpmTracker.isSpmValid(lastSpmString) && mUri != null) {
            // 更新page url page，副作用，改变了mUri指向的uri对象
            if (!SpmTracker.isSpmValid(mUri.getQueryParameter("spm"))) {
                Uri.Builder uriBuilder = mUri.buildUpon();
                uriBuilder.appendQueryParameter("spm", lastSpmString);
                mUri = uriBuilder.build();
                UserTrackHelper.updatePageUrl(this, mUri.toString());
            }

            SharedPreferences.Editor sharedPreferencesEditor = SharedPreferencesUtil.get(AppContext.getApplication(), "SP_SETTING").edit();
            sharedPreferencesEditor.remove("FIRST_PAGE_ICON_SPM");
            sharedPreferencesEditor.apply();
        }

        UserTrackHelper.ext(ParamBuilder.make(UTCtrlParam.EXT_HOME_ACT_oncreate));
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Tracking starts only after the resume has fully completed.
        pageAppear(this);
    }

    @Override
    public void onPause() {
        //页面Pause的时候隐藏浮层
        if (mFloatView != null && mFloatView.isShow()) {
            mFloatView.hide();
            mFloatView = null;
        }
        if(mBigFloatView != null){
            mBigFloatView.hide();
            mBigFloatView = null;
        }
        updatePageProps();
        super.onPause();
        isResume = false;
        // These mirror the registrations made in onResume, so the overlays are not updated while
        // the page is paused.
        MyProfileDataProvider.unregisterMiscDataChangedListener(MiscDataType.SMALLFLOATVIEW, smallMiscDataChangedListener);
        MyProfileDataProvider.unregisterMiscDataChangedListener(MiscDataType.BIGFLOATVIEW, bigMiscDataChangedListener);
        mLastPauseTime = TimeUtil.getLocalServTime();
        pageDisappear(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These mirror the theme and navigation-bar registrations made in onCreate.
        MyProfileDataProvider.unregisterMiscDataChangedListener(MiscDataType.APPTHEME, appMiscDataChangedListener);
        MyProfileDataProvider.unregisterMiscDataChangedListener(MiscDataType.HOME_NAVIGATION_BAR, appMiscDataChangedListener);

        // ActionBar 销毁
        if (mJuActionBar != null) {
            mJuActionBar.onDestroy();
        }
    }

    @Override
    public void onBackPressed() {
        // When the activity is embedded as a child activity, back handling is delegated to the
        // embedding parent.
        if (getParent() != null) {
            getParent().onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Order: enter the page, set the page name from SpmUtils, then push the merged parameters.
     */
    private void pageAppear(final Activity activity) {
        SpmTracker.setUsePreSpm();
        UserTrackHelper.enter(activity);
        UserTrackHelper.update(activity, SpmUtils.getPageName(activity));
        updatePageParams(activity);
    }

    private void updatePageParams(Activity activity) {
        Map<String, String> spmMap = SpmUtils.getSpmAsMap(activity);
        Map<String, String> queryParams = new HashMap<String, String>();
        if (spmMap != null) {
            for (String key : spmMap.keySet()) {
                String value = spmMap.get(key);
                if (!"0.0.0.0".equals(value)) {
                    queryParams.put(key, value);
                }
            }
        }

        Map<String, String> temp;
        if (activity != null && activity.getIntent() != null
                && activity.getIntent().hasExtra(ParamType.PARAM_TRACK_PARAMS.getName())) {
            temp = (Map) activity.getIntent().getSerializableExtra(ParamType.PARAM_TRACK_PARAMS.getName());
            if (temp != null && temp.size() > 0) {
                queryParams.putAll(temp);
            }
        }

        if (activity != null && activity.getIntent() != null
                && activity.getIntent().hasExtra(ParamType.PARAM_PAGE_PARAMS.getName())) {
            temp = (Map) activity.getIntent().getSerializableExtra(ParamType.PARAM_PAGE_PARAMS.getName());
            if (temp != null && temp.size() > 0) {
                queryParams.putAll(temp);
            }

        }

        if (activity != null) {
            // If the merged map has a page-name entry, that value replaces the page name set by
            // pageAppear.
            if (queryParams.containsKey(ParamType.PARAM_PAGE_NAME.getName())) {
                UserTrackHelper.update(activity, queryParams.get(ParamType.PARAM_PAGE_NAME.getName()), queryParams);
            } else {
                UserTrackHelper.update(activity, queryParams);
            }
        }
    }

    /**
     * Parameters are refreshed before leave() so the departing page reports its latest values.
     * reportSpdn runs even if activity is null.
     */
    private void pageDisappear(final Activity activity) {
        updatePageParams(activity);
        if (activity != null) {
            UserTrackHelper.leave(activity);
        }
        UserTrackHelper.reportSpdn();
    }


    public String getPageName() {
        return !TextUtils.isEmpty(mTrackId) ? mTrackId : this.getClass().getSimpleName();
    }

    public void updatePageProps() {
    }

    /**
     * These field initialisers run at construction, so the listeners exist before onCreate and
     * onResume register them. Each holds a strong reference back to this activity.
     */
    private MiscDataChangedListener bigMiscDataChangedListener = new WeexBigFloatViewListener(this);

    private MiscDataChangedListener smallMiscDataChangedListener = new WeexSmallFloatViewListener(this);

    private MiscDataChangedListener appMiscDataChangedListener = new WeexThemeListener(this);
}

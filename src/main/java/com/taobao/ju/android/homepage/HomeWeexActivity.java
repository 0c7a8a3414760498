/*
 * Hosts the home tab as a Weex page inside a FragmentActivity, with a native action bar above it,
 * promotional float layers, and page tracking around it. onCreate reads the render URL, degrade
 * URL and track id from the launching intent. It then seeds the float-layer strategy, registers
 * theme listeners and places the content container below the action bar. It creates the Weex
 * fragment at once if the engine is initialized, or else once after a 3-second delay. Each
 * onResume shows eligible floats, registers float listeners and enters page tracking; onPause
 * undoes each of these steps, and onDestroy removes the theme listeners added in onCreate.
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

import com.alibaba.aliweex.bundle.WeexPageFragment;
import com.alibaba.aliweex.hc.bundle.HCWeexPageFragment;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.floatview.BigFloatViewBase;
import com.taobao.ju.android.common.floatview.BigFloatViewInfo;
import com.taobao.ju.android.common.floatview.FloatViewBase;
import com.taobao.ju.android.common.floatview.FloatViewInfo;
import com.taobao.ju.android.common.floatview.FloatViewManager;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.miscdata.MiscDataChangedListener;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.common.nav.util.BundleUtils;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.common.weex.util.WeexInitState;
import com.taobao.ju.android.h5.fragment.JuTabWebViewFragment;
import com.taobao.ju.android.homepage.actionbar.HomeActionBar;
import com.taobao.ju.android.homepage.actionbar.WeexNavBarAdapter;
import com.taobao.ju.android.providers.WeexInitBridge;
import com.taobao.ju.android.sdk.SdkContext;
import com.taobao.ju.android.sdk.util.PrefsUtil;
import com.taobao.ju.track.page.PageTrackHelper;
import com.taobao.ju.track.interfaces.IJPageTrackProvider;
import com.taobao.ju.track.builder.TrackBuilder;
import com.taobao.ju.track.spm.SpmUtil;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;

import java.util.HashMap;
import java.util.Map;

@UIUrl(urls = "jhs://go/ju/tab")
public class HomeWeexActivity extends FragmentActivity implements IJPageTrackProvider {

    private HomeActionBar mJuActionBar;

    private HCWeexPageFragment mWeexPageFragment;

    JuTabWebViewFragment mTabWebViewFragment;

    /**
     * Stays empty unless the intent carries a "_trackId" extra; while empty, getPageName falls
     * back to the class's simple name.
     */
    private String mTrackId = "";

    /**
     * Set in onPause to the locally kept synchronized server time.
     */
    private long mLastPauseTime = 0;

    /**
     * Starts as the launching intent's data URI; onResume may replace it with a copy that carries
     * an spm query parameter.
     */
    private Uri mUri;

    /**
     * True between onResume and onPause.
     */
    protected boolean isResume = false;

    // 小浮层View
    private FloatViewBase mFloatView;
    // Big浮层View
    private BigFloatViewBase mBigFloatView;

    /**
     * The action bar height captured by configJuActionBarLayout; showActionBar restores it as the
     * top margin only when it is above zero.
     */
    private int mContentMarginTop;

    /**
     * Both stay "" without a data URI, but become null when the URI lacks the parameter, because
     * getQueryParameter returns null for a missing key.
     */
    String renderUrl = "";
    String degradeUrl = "";

    /**
     * Makes initWeexPage create the fragment only once, whichever path calls it first.
     */
    private boolean initWeex = false;

    private int retryTimes = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jhs_home_weex_layout);
        // Removes the window's background drawable, so only the layout's own views paint the
        // screen.
        getWindow().setBackgroundDrawable(null);
        BundleUtils.putUriParamToBundle(this.getIntent());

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
        // 浮层策略信息
        if (!FloatViewManager.isFloatViewInfoInit()) {
            HashMap<String, Object> smallFloatInfoMap = (HashMap<String, Object>) MiscDataUtil
                    .getSmallFloatView();
            FloatViewManager.getInstance().initFloatInfo(smallFloatInfoMap);
        }

        // 浮层策略信息
        if (!FloatViewManager.isFloatLayerInit()) {
            HashMap<String, Object> bigFloatInfoMap = (HashMap<String, Object>) MiscDataUtil
                    .getBigFloatView();
            FloatViewManager.getInstance().initFloatLayerInfo(bigFloatInfoMap);
        }

        // One listener serves both the theme and navigation bar keys; both registrations are
        // removed in onDestroy.
        MiscDataUtil.registerMiscDataChangedListener(MiscType.APPTHEME, appMiscDataChangedListener);
        MiscDataUtil.registerMiscDataChangedListener(MiscType.HOME_NAVIGATION_BAR,
                appMiscDataChangedListener);

        mJuActionBar = new HomeActionBar(this);
        mJuActionBar.init();
        // Runs after init, pushing the Weex content container down by the bar's height.
        configJuActionBarLayout();

        if (!WeexInitState.getIsInit()) {
            WeexInitBridge.initWeex(SdkContext.getApplication());
        }

        // The web view fragment gets the degrade URL under the "url" key.
        Bundle tbBundle = new Bundle();
        tbBundle.putString("url", degradeUrl);
        mTabWebViewFragment = JuTabWebViewFragment.newInstance(tbBundle);

        // If the engine is not ready yet, initWeexPage runs once after 3000 ms on this thread's
        // looper, whether or not the engine has finished by then.
        if (WXSDKEngine.isInitialized()) {
            initWeexPage();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    initWeexPage();
                }
            }, 3000);
        }
    }

    void initWeexPage() {
        // Guards the delayed path: the activity may already be finishing when the runnable fires,
        // or the fragment may already exist.
        if (isFinishing() || initWeex) {
            return;
        }
        initWeex = true;
        // The fragment loads renderUrl (passed for both URL arguments) into the
        // jhs_home_weex_content container.
        mWeexPageFragment = (HCWeexPageFragment) HCWeexPageFragment.newInstanceWithUrl(this,
                HCWeexPageFragment.class, renderUrl, renderUrl, R.id.jhs_home_weex_content);
        mWeexPageFragment.setNavBarAdapter(new WeexNavBarAdapter(this));
        mWeexPageFragment.setRenderListener(new WeexRenderListener(this));
    }


    public void configJuActionBarLayout() {
        mJuActionBar.setBottomDividerVisible(View.GONE);
        final ViewGroup root = (ViewGroup) findViewById(R.id.jhs_home_weex_content);
        if (root != null) {
            // The cast requires the container's layout params to be FrameLayout.LayoutParams, or
            // it throws ClassCastException.
            FrameLayout.LayoutParams rootLP = (FrameLayout.LayoutParams) root.getLayoutParams();
            mContentMarginTop = mJuActionBar.getHeight();
            rootLP.topMargin = mContentMarginTop;
            root.setLayoutParams(rootLP);
        }
    }

    public void showActionBar() {
        if (mJuActionBar != null) {
            mJuActionBar.show();
            ViewGroup root = (ViewGroup) findViewById(R.id.jhs_home_weex_content);
            // If the bar's height was 0 when captured, the margin is left as it is rather than
            // being set to 0.
            if (root != null && mContentMarginTop > 0) {
                FrameLayout.LayoutParams rootLP = (FrameLayout.LayoutParams) root.getLayoutParams();
                rootLP.topMargin = mContentMarginTop;
                root.setLayoutParams(rootLP);
            }
        }
    }

    public void hideActionBar() {
        if (mJuActionBar != null) {
            mJuActionBar.hide();
            ViewGroup root = (ViewGroup) findViewById(R.id.jhs_home_weex_content);
            if (root != null) {
                FrameLayout.LayoutParams rootLP = (FrameLayout.LayoutParams) root.getLayoutParams();
                // With the bar hidden, the margin drops to 0, so the content fills the freed
                // space.
                rootLP.topMargin = 0;
                root.setLayoutParams(rootLP);
            }
        }
    }

    public HomeActionBar getJuActionBar() {
        return mJuActionBar;
    }

    void updateTheme() {
        // Stays "0" when there is no theme data or no "jrt" entry. An exception during lookup or
        // cast leaves it unchanged, so the swallowed error simply means no background update.
        String homeTopBackground = "0";
        try {
            Map<String, Object> threadMap = MiscDataUtil.getThemeData();
            if (threadMap != null && threadMap.containsKey("jrt")) {
                JSONObject jrt = (JSONObject) threadMap.get("jrt");
                homeTopBackground = jrt.getString("homeTopBackground");
            } else {
                homeTopBackground = "0";
            }
        } catch (Exception e) {
        }
        // Only values longer than one character are applied, so the "0" default (length 1) never
        // reaches updateBg, while a value such as "#FF3300" does.
        if (mJuActionBar != null && !TextUtils.isEmpty(homeTopBackground) && homeTopBackground.length() > 1) {
            mJuActionBar.updateBg(homeTopBackground);
        }
    }

    void updateActionBar() {
        if (mJuActionBar != null) {
            mJuActionBar.updateIcons();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SpmUtil.setUsePreSpm();
    }

    void tryShowFloatViewImmediately(MiscType compareMiscType) {
        long currentTime = System.currentTimeMillis();
        if (compareMiscType.compoundKey().equals(MiscType.BIGFLOATVIEW.compoundKey())) {// Big浮层
            BigFloatViewInfo bigFloatViewInfo = FloatViewManager.getInstance().getFloatLayerInfo(
                    "jhs://go/ju/today_home");
            if (FloatViewManager.getInstance().checkFloatLayerShouldShow(bigFloatViewInfo,
                    "jhs://go/ju/today_home", mBigFloatView)) {
                mBigFloatView = FloatViewManager.getInstance().showFloatLayer(this,
                        "jhs://go/ju/today_home", bigFloatViewInfo);
            }
        } else if (compareMiscType.compoundKey().equals(MiscType.SMALLFLOATVIEW.compoundKey())) {// Small浮层
            final FloatViewInfo mFloatViewInfo = FloatViewManager.getInstance().getFloatViewInfo(
                    "jhs://go/ju/today_home");
            if (FloatViewManager.getInstance().checkShouldShow(mFloatViewInfo, mFloatView)) {
                mFloatView = FloatViewManager.getInstance().showFloatView(this, mFloatViewInfo,
                        "jhs://go/ju/today_home");
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
        // Small then big floats get a chance to show on every resume, and the listeners cover
        // config changes while visible; onPause unregisters them.
        tryShowFloatViewImmediately(MiscType.SMALLFLOATVIEW);
        tryShowFloatViewImmediately(MiscType.BIGFLOATVIEW);

        MiscDataUtil.registerMiscDataChangedListener(MiscType.SMALLFLOATVIEW,
                smallMiscDataChangedListener);
        MiscDataUtil.registerMiscDataChangedListener(MiscType.BIGFLOATVIEW,
                bigMiscDataChangedListener);

        //处理首页 spm
        String spm = PrefsUtil.getString(SdkContext.getApplication(), "SP_SETTING", "FIRST_PAGE_ICON_SPM");
        // A stored FIRST_PAGE_ICON_SPM is consumed once. When it is valid and mUri exists, it is
        // appended only if the URI has no valid spm of its own, and the key is removed either way.
        // With mUri null, the key is kept for a later resume.
        if (SpmUtil.isSpmValid(spm)) {
            if (mUri != null) {
                String uriSpm = mUri.getQueryParameter("spm");
                if (!SpmUtil.isSpmValid(uriSpm)) {
                    Uri.Builder builder = mUri.buildUpon();
                    builder.appendQueryParameter("spm", spm);
                    mUri = builder.build();
                    // Re-reports the page URL so tracking sees the spm just appended.
                    JuUserTrack.updatePageUrl(this, mUri.toString());
                }
                SharedPreferences prefs = PrefsUtil.get(SdkContext.getApplication(), "SP_SETTING");
                SharedPreferences.Editor editor = prefs.edit();
                editor.remove("FIRST_PAGE_ICON_SPM");
                editor.apply();
            }
        }
        // This ext tracking event is sent on every resume.
        JuUserTrack.ext(TrackBuilder.make(UTCtrlParam.EXT_HOME_ACT_oncreate));
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        pageAppear(this);
    }

    @Override
    public void onPause() {
        // The small float is hidden only while showing, the big one whenever held. Both references
        // are cleared so the next resume runs the show checks afresh.
        if (mFloatView != null && mFloatView.isShow()) {
            mFloatView.hide();
            mFloatView = null;
        }
        if (mBigFloatView != null) {
            mBigFloatView.hide();
            mBigFloatView = null;
        }
        // updatePageProps has an empty body in this class.
        updatePageProps();
        super.onPause();
        isResume = false;

        MiscDataUtil.unregisterMiscDataChangedListener(MiscType.SMALLFLOATVIEW,
                smallMiscDataChangedListener);
        MiscDataUtil.unregisterMiscDataChangedListener(MiscType.BIGFLOATVIEW,
                bigMiscDataChangedListener);

        // Recorded after super.onPause, alongside the listener removal.
        mLastPauseTime = ServerTimeSynchronizer.getLocalServTime();

        // Refreshes the tracking params once more, then reports leaving the page.
        pageDisappear(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 解除配置数据监听
        MiscDataUtil.unregisterMiscDataChangedListener(MiscType.APPTHEME,
                appMiscDataChangedListener);
        MiscDataUtil.unregisterMiscDataChangedListener(MiscType.HOME_NAVIGATION_BAR,
                appMiscDataChangedListener);
        if (mJuActionBar != null) {
            mJuActionBar.onDestroy();
        }
    }

    // 接收配置数据变化
    private MiscDataChangedListener bigMiscDataChangedListener = new WeexBigFloatViewListener(this);

    // 接收配置数据变化
    private MiscDataChangedListener smallMiscDataChangedListener = new WeexSmallFloatViewListener(this);

    /**
     * 接收配置数据数据变化通知
     */
    private MiscDataChangedListener appMiscDataChangedListener = new WeexThemeListener(this);

    @Override
    public void onBackPressed() {
        // When hosted as an embedded child activity, back handling is passed to the parent
        // activity instead of finishing this one.
        if (getParent() != null) {
            getParent().onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Runs from onPostResume, after onResume has possibly rewritten the page URL with an spm.
     */
    private void pageAppear(Activity activity) {
        SpmUtil.setUsePreSpm();
        JuUserTrack.enter(activity);
        JuUserTrack.update(activity, PageTrackHelper.getPageName(activity));
        updatePageParams(activity);

    }

    private void updatePageParams(Activity activity) {
        Map<String, String> spmMap = PageTrackHelper.getSpmAsMap(activity);
        Map<String, String> props = new HashMap<String, String>();

        if (spmMap != null) {
            for (String key : spmMap.keySet()) {
                String value = spmMap.get(key);
                if (!"0.0.0.0".equals(value)) {
                    props.put(key, value);
                }
            }
        }

        if (activity != null && activity.getIntent() != null && activity.getIntent().hasExtra(ParamType.PARAM_TRACK_PARAMS.getName())) {
            // The extra is cast unchecked to Map<String, String>; an empty or null map adds
            // nothing.
            Map<String, String> params = (Map<String, String>) activity.getIntent().getSerializableExtra(ParamType.PARAM_TRACK_PARAMS.getName());
            if (params != null && params.size() > 0) {
                props.putAll(params);
            }
        }

        if (activity != null && activity.getIntent() != null && activity.getIntent().hasExtra(ParamType.PARAM_PAGE_PARAMS.getName())) {
            Map<String, String> params = (Map<String, String>) activity.getIntent().getSerializableExtra(ParamType.PARAM_PAGE_PARAMS.getName());
            if (params != null && params.size() > 0) {
                props.putAll(params);
            }
        }

        if (activity != null) {
            // If any layer supplied a page name, it overrides the default name set in pageAppear.
            if (props.containsKey(ParamType.PARAM_PAGE_NAME.getName())) {
                JuUserTrack.update(activity, props.get(ParamType.PARAM_PAGE_NAME.getName()), props);
            } else {
                JuUserTrack.update(activity, props);
            }
        }
    }

    private void pageDisappear(Activity activity) {
        // Params are refreshed before leave so the departure report carries the latest values;
        // reportSpdn runs even when activity is null.
        updatePageParams(activity);
        if (activity != null) {
            JuUserTrack.leave(activity);
        }
        JuUserTrack.reportSpdn();
    }

    @Override
    public String getPageName() {
        // Returns the "_trackId" extra when it is non-empty, for example "home_tab", and
        // "HomeWeexActivity" otherwise.
        if (!TextUtils.isEmpty(mTrackId)) {
            return mTrackId;
        } else {
            return this.getClass().getSimpleName();
        }
    }

    @Override
    public void updatePageProps() {
    }
}

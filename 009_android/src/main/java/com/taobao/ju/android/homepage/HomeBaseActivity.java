/*
 * Base for home activities that handles shared lifecycle work. onCreate reads the launch URI and a
 * "_trackId" extra, loads float-view and float-layer info into FloatViewManager if it is not yet
 * initialized, and registers one listener for theme and navigation-bar changes until onDestroy.
 * While resumed, it shows the small float view and the big float layer for the home URL and
 * listens for changes to them; onPause hides both. Page enter and leave are reported with spm and
 * intent parameters. Subclasses supply the theme, action-bar and auto-refresh hooks; the refresh
 * hook runs on a resume that comes more than ten minutes after the last pause.
 */
package com.taobao.ju.android.homepage;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.taobao.ju.android.common.floatview.BigFloatViewBase;
import com.taobao.ju.android.common.floatview.FloatLayerInfo;
import com.taobao.ju.android.common.floatview.FloatViewBase;
import com.taobao.ju.android.common.floatview.FloatViewInfo;
import com.taobao.ju.android.common.floatview.FloatViewManager;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.miscdata.MiscDataChangedListener;
import com.taobao.ju.android.common.miscdata.MyProfileDataProvider;
import com.taobao.ju.android.common.miscdata.model.MiscDataType;
import com.taobao.ju.android.common.nav.util.UriParamUtil;
import com.taobao.ju.android.common.usertrack.UserTrackHelper;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.TimeUtil;
import com.taobao.ju.android.sdk.AppContext;
import com.taobao.ju.android.sdk.util.SharedPrefUtil;
import com.taobao.ju.track.spm.SpmUtils;
import com.taobao.ju.track.event.UTEventBuilder;
import com.taobao.ju.track.util.SpmTracker;
import com.taobao.ju.track.interfaces.IJPageTrackProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class HomeBaseActivity extends FragmentActivity implements IJPageTrackProvider {
	/**
	 * Stays empty unless the intent carries "_trackId"; getPageName then falls back to the class
	 * name.
	 */
	private String mTrackId = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UriParamUtil.putUriParamToBundle(getIntent());

        try{
            Intent intent=getIntent();
            if(intent!=null){
                // Kept so onResume can append a stored spm value to it before reporting the page
                // URL.
                mUri = getIntent().getData();
                if(intent.hasExtra("_trackId"))
                    mTrackId = intent.getStringExtra("_trackId");
            }
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }

        // Info is loaded only when the manager reports it is not initialized, so a later home
        // activity reuses what is already loaded.
        if(!FloatViewManager.isFloatViewInfoInit()){
            HashMap<String,Map<String, FloatViewInfo>> mapFloatViewInfo = (HashMap<String,Map<String, FloatViewInfo>>)MyProfileDataProvider.getSmallFloatView();
            FloatViewManager.getInstance().initFloatInfo(mapFloatViewInfo);
        }

        if(!FloatViewManager.isFloatLayerInit()){
            HashMap<String, FloatLayerInfo> mapFloatLayerInfo = (HashMap<String, FloatLayerInfo>)MyProfileDataProvider.getBigFloatView();
            FloatViewManager.getInstance().initFloatLayerInfo(mapFloatLayerInfo);
        }

        // One listener object covers both types, and onDestroy unregisters the same pairs.
        MyProfileDataProvider.registerMiscDataChangedListener(MiscDataType.APPTHEME,appMiscDataChangedListener);
        MyProfileDataProvider.registerMiscDataChangedListener(MiscDataType.HOME_NAVIGATION_BAR,appMiscDataChangedListener);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SpmTracker.setUsePreSpm();
    }

    protected abstract void updateTheme();

    protected abstract void updateActionBar();

    protected abstract void autoRefreshWhenBecomeForeground();

    /**
     * Zero means the activity has not been paused yet, so the first onResume never triggers an
     * auto refresh.
     */
    private long mLastPauseTime = 0;
    protected boolean isResume = false;

    private FloatViewBase mFloatView;
    private BigFloatViewBase mBigFloatView;
    /**
     * These two are registered in onResume and unregistered in onPause, so float updates reach the
     * activity only while it is in the foreground.
     */
    private MiscDataChangedListener bigMiscDataChangedListener = new HomeBaseFloatViewListener(this);
    private MiscDataChangedListener smallMiscDataChangedListener = new HomeBaseFloatViewRefreshListener(this);
    private MiscDataChangedListener appMiscDataChangedListener = new HomeBaseThemeListener(this);

    /**
     * Picks the big layer or the small view by comparing compound keys; any other type does
     * nothing. The currently held view is passed to the should-show check, and the returned view
     * is stored so onPause can hide it.
     */
    final void tryShowFloatViewImmediately(MiscDataType type){
        System.currentTimeMillis();
        if(type.compoundKey().equals(MiscDataType.BIGFLOATVIEW.compoundKey())){
             FloatLayerInfo layerInfo = FloatViewManager.getInstance().getFloatLayerInfo("jhs://go/ju/today_home");
             boolean shouldShow = FloatViewManager.getInstance().checkFloatLayerShouldShow(layerInfo,"jhs://go/ju/today_home",mBigFloatView);
             if(shouldShow){
            	 mBigFloatView = FloatViewManager.getInstance().showFloatLayer(this,"jhs://go/ju/today_home",layerInfo);
             }
        }else if (type.compoundKey().equals(MiscDataType.SMALLFLOATVIEW.compoundKey())){
             FloatViewInfo floatViewInfo = FloatViewManager.getInstance().getFloatViewInfo("jhs://go/ju/today_home");
             boolean shouldShow = FloatViewManager.getInstance().checkShouldShow(floatViewInfo,mFloatView);
             if(shouldShow){
            	 mFloatView = FloatViewManager.getInstance().showFloatView(this,floatViewInfo,"jhs://go/ju/today_home");
             }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
        // Shows float views from info that is already loaded before the listeners are registered;
        // changes made after that arrive through the listeners.
        tryShowFloatViewImmediately(MiscDataType.SMALLFLOATVIEW);
        tryShowFloatViewImmediately(MiscDataType.BIGFLOATVIEW);
        MyProfileDataProvider.registerMiscDataChangedListener(MiscDataType.SMALLFLOATVIEW, smallMiscDataChangedListener);
        MyProfileDataProvider.registerMiscDataChangedListener(MiscDataType.BIGFLOATVIEW, bigMiscDataChangedListener);
        //把首页图标记录的spm补到页面url上，用后即删
        String spm = SharedPrefUtil.getString(AppContext.getApplication(), "SP_SETTING", "FIRST_PAGE_ICON_SPM");
        // An spm already valid in the URI takes precedence, but the stored value is removed
        // whenever it is valid, so it is used at most once.
        if(SpmTracker.isSpmValid(spm) && mUri != null){
            if(!SpmTracker.isSpmValid(mUri.getQueryParameter("spm"))){
                Uri.Builder builder = mUri.buildUpon();
                builder.appendQueryParameter("spm", spm);
                mUri = builder.build();
                UserTrackHelper.updatePageUrl(this, mUri.toString());
            }

            SharedPreferences.Editor editor = SharedPrefUtil.get(AppContext.getApplication(), "SP_SETTING").edit();
            editor.remove("FIRST_PAGE_ICON_SPM");
            editor.apply();
        }

        UserTrackHelper.ext(UTEventBuilder.make(UTCtrlParam.EXT_HOME_ACT_oncreate));
        // Example: paused at T and resumed at T+601000 ms is more than 600000 ms, so the refresh
        // runs; resumed at T+599000 ms, it does not.
        if (mLastPauseTime > 0) {
            if (TimeUtil.getLocalServTime() - mLastPauseTime > 1000 * 60 * 10) {
                autoRefreshWhenBecomeForeground();
            }
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        pageAppear(this);
    }

    @Override
    public void onPause() {
        // The small view is hidden only if it is showing, while the big layer is hidden whenever
        // it exists. Both are cleared so the next onResume asks the manager again.
        if(mFloatView!=null && mFloatView.isShow()){
            mFloatView.hide();
            mFloatView = null;
        }

        if(mBigFloatView!=null){
            mBigFloatView.hide();
            mBigFloatView = null;
        }

        // Empty hook that subclasses can override; it runs before super.onPause and before page
        // parameters are reported.
        updatePageProps();
        super.onPause();
        isResume = false;
        MyProfileDataProvider.unregisterMiscDataChangedListener(MiscDataType.SMALLFLOATVIEW,smallMiscDataChangedListener);
        MyProfileDataProvider.unregisterMiscDataChangedListener(MiscDataType.BIGFLOATVIEW,bigMiscDataChangedListener);
        mLastPauseTime = TimeUtil.getLocalServTime();

        pageDisappear(this);
    }

    public void updatePageProps() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyProfileDataProvider.unregisterMiscDataChangedListener(MiscDataType.APPTHEME,appMiscDataChangedListener);
        MyProfileDataProvider.unregisterMiscDataChangedListener(MiscDataType.HOME_NAVIGATION_BAR,appMiscDataChangedListener);
    }

    @Override
    public void onBackPressed() {
        // A non-null parent means this activity is embedded in another activity, so the back press
        // goes to that parent instead.
        if(getParent()!=null){
            getParent().onBackPressed();
        }else {
            super.onBackPressed();
        }
    }

    /**
     * The page name is set before the parameters are pushed, and updatePageParams can replace it
     * when the intent supplies one.
     */
    private void pageAppear(Activity activity) {
        SpmTracker.setUsePreSpm();
        UserTrackHelper.enter(activity);
        UserTrackHelper.update(activity, SpmUtils.getPageName(activity));
        updatePageParams(activity);
    }

    private void updatePageParams(Activity activity) {
        Map<String, String> spm = SpmUtils.getSpmAsMap(activity);
        Map<String, Object> params = new HashMap<String, Object>();
        if (spm != null) {
            for (String key : spm.keySet()) {
                String value = spm.get(key);
                if (!"0.0.0.0".equals(value)) {
                    params.put(key, value);
                }
            }
        }

        if (activity != null && activity.getIntent() != null && activity.getIntent().hasExtra(ParamType.PARAM_TRACK_PARAMS.getName())) {
            Map<String, Object> paramsMap = (Map<String, Object>) activity.getIntent().getSerializableExtra(ParamType.PARAM_TRACK_PARAMS.getName());
            if (paramsMap != null && paramsMap.size() > 0) {
                params.putAll(paramsMap);
            }
        }
        if (activity != null && activity.getIntent() != null && activity.getIntent().hasExtra(ParamType.PARAM_PAGE_PARAMS.getName())) {
            Map<String, String> paramsMap = (Map<String, String>) activity.getIntent().getSerializableExtra(ParamType.PARAM_PAGE_PARAMS.getName());
            if (paramsMap != null && paramsMap.size() > 0) {
                params.putAll(paramsMap);
            }
        }
        if (activity != null) {
            if (params.containsKey(ParamType.PARAM_PAGE_NAME.getName())) {
                UserTrackHelper.update(activity, (String) params.get(ParamType.PARAM_PAGE_NAME.getName()), params);
            } else {
                UserTrackHelper.update(activity, params);
            }
        }
    }

    /**
     * Parameters are pushed again before leaving so values changed in updatePageProps are
     * included.
     */
    private void pageDisappear(Activity activity) {
        updatePageParams(activity);
        if (activity != null) {
            UserTrackHelper.leave(activity);
        }
        UserTrackHelper.reportSpdn();
    }

    private Uri mUri;

    public String getPageName() {
		// Example: with no track id this returns "HomeActivity" for that subclass.
		return !TextUtils.isEmpty(mTrackId) ? mTrackId : getClass().getSimpleName();
	}
}

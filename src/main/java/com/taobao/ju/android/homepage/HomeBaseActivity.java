/*
 * Base activity for home screens that ties the page to floating overlays, theme updates and page
 * tracking. onCreate reads the track id and data URI from the launch intent, loads small and large
 * float-view info into the shared FloatViewManager if it is not yet loaded, and registers the
 * theme and navigation-bar listeners for the whole lifetime. Each onResume tries to show both
 * overlays for the today_home address, listens for float-view data, adds a pending spm to the URI
 * and may ask the subclass to refresh. onPause undoes the overlay work and records the pause time.
 * Subclasses supply the theme, action-bar and refresh behaviour.
 */
package com.taobao.ju.android.homepage;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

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
import com.taobao.ju.android.common.nav.util.BundleUtils;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.sdk.SdkContext;
import com.taobao.ju.android.sdk.util.PrefsUtil;
import com.taobao.ju.track.page.PageTrackHelper;
import com.taobao.ju.track.builder.TrackBuilder;
import com.taobao.ju.track.spm.SpmUtil;
import com.taobao.ju.track.interfaces.IJPageTrackProvider;

import java.util.HashMap;
import java.util.Map;

public abstract class HomeBaseActivity extends AppCompatActivity implements IJPageTrackProvider {

    /**
     * Currently shown overlays; they are passed to the manager's show checks and set back to null
     * in onPause.
     */
    private BigFloatViewBase mBigFloatView;
    private FloatViewBase mFloatView;
    /**
     * An empty value makes getPageName fall back to the class's simple name.
     */
    private String mTrackId = "";
    private Uri mUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BundleUtils.putUriParamToBundle(getIntent());

        // Any failure while reading the intent is only printed, leaving mUri null and mTrackId at
        // its earlier value.
        try {
            Intent intent = getIntent();
            if (intent != null) {
                mUri = getIntent().getData();
                if (intent.hasExtra("_trackId")) {
                    mTrackId = intent.getStringExtra("_trackId");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The manager's init flags are static, so later home activities reuse float info already
        // loaded instead of loading it again.
        if (!FloatViewManager.isFloatViewInfoInit()) {
            //小浮层
            HashMap<String, Object> floatHashMap = (HashMap<String, Object>) MiscDataUtil.getSmallFloatView();
            FloatViewManager.getInstance().initFloatInfo(floatHashMap);
        }

        if (!FloatViewManager.isFloatLayerInit()) {
            //大浮层
            HashMap<String, Object> bigViewHashMap = (HashMap<String, Object>) MiscDataUtil.getBigFloatView();
            FloatViewManager.getInstance().initFloatLayerInfo(bigViewHashMap);
        }

        // Theme and navigation-bar listeners stay registered while paused and are removed only in
        // onDestroy, unlike the float-view listeners.
        MiscDataUtil.registerMiscDataChangedListener(MiscType.APPTHEME, appMiscDataChangedListener);
        MiscDataUtil.registerMiscDataChangedListener(MiscType.HOME_NAVIGATION_BAR, appMiscDataChangedListener);

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SpmUtil.setUsePreSpm();
    }

    /**
     * True from onResume until onPause.
     */
    protected boolean isResume = false;

    protected abstract void autoRefreshWhenBecomeForeground();

    /**
     * Server-synchronized time of the last onPause; zero means the activity has not yet been
     * paused, so no auto refresh is checked.
     */
    private long mLastPauseTime = 0;

    /**
     * 浮层的监听
     */
    private MiscDataChangedListener bigMiscDataChangedListener = new HomeBaseFloatViewListener(this);

    private MiscDataChangedListener smallMiscDataChangedListener = new HomeBaseFloatViewRefreshListener(this);

    private MiscDataChangedListener appMiscDataChangedListener = new HomeBaseThemeListener(this);

    protected abstract void updateTheme();

    protected abstract void updateActionBar();

    /**
     * Types other than the two float views do nothing. The stored view is replaced only when the
     * manager's check passes, so a failed check keeps the current one.
     */
    void tryShowFloatViewImmediately(MiscType miscType) {
        long startTime = System.currentTimeMillis();

        if (miscType.compoundKey().equals(MiscType.BIGFLOATVIEW.compoundKey())) {
            BigFloatViewInfo bfvi = FloatViewManager.getInstance().getFloatLayerInfo("jhs://go/ju/today_home");
            if (FloatViewManager.getInstance().checkFloatLayerShouldShow(bfvi, "jhs://go/ju/today_home", mBigFloatView)) {
                mBigFloatView = FloatViewManager.getInstance().showFloatLayer(HomeBaseActivity.this, "jhs://go/ju/today_home", bfvi);
            }
        } else if (miscType.compoundKey().equals(MiscType.SMALLFLOATVIEW.compoundKey())) {
            FloatViewInfo fvi = FloatViewManager.getInstance().getFloatViewInfo("jhs://go/ju/today_home");
            if (FloatViewManager.getInstance().checkShouldShow(fvi, mFloatView)) {
                mFloatView = FloatViewManager.getInstance().showFloatView(HomeBaseActivity.this, fvi, "jhs://go/ju/today_home");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;

        // Both overlays are tried before the listeners are registered, so float data that is
        // already loaded shows at once.
        tryShowFloatViewImmediately(MiscType.SMALLFLOATVIEW);
        tryShowFloatViewImmediately(MiscType.BIGFLOATVIEW);

        //register to listen miscData
        MiscDataUtil.registerMiscDataChangedListener(MiscType.SMALLFLOATVIEW, smallMiscDataChangedListener);
        MiscDataUtil.registerMiscDataChangedListener(MiscType.BIGFLOATVIEW, bigMiscDataChangedListener);

        // A saved spm is used once. If it is valid and there is a URI, it is appended only when
        // the URI has no valid spm of its own, and the page URL is updated. The preference is then
        // removed even if nothing was appended.
        String spm = PrefsUtil.getString(SdkContext.getApplication(), "SP_SETTING", "FIRST_PAGE_ICON_SPM");
        if (SpmUtil.isSpmValid(spm) && null != mUri) {
            if (!SpmUtil.isSpmValid(mUri.getQueryParameter("spm"))) {
                Uri.Builder builder = mUri.buildUpon();
                builder.appendQueryParameter("spm", spm);
                mUri = builder.build();
                JuUserTrack.updatePageUrl(this, mUri.toString());
            }

            SharedPreferences.Editor editor = PrefsUtil.get(SdkContext.getApplication(), "SP_SETTING").edit();
            editor.remove("FIRST_PAGE_ICON_SPM");
            editor.apply();
        }
        JuUserTrack.ext(TrackBuilder.make(UTCtrlParam.EXT_HOME_ACT_oncreate));

        // Both times come from the same server-synchronized clock. Paused at 10:00 and resumed at
        // 10:31 gives 1,860,000 ms, which is more than 1,800,000, so the page refreshes; exactly
        // 30 minutes does not.
        if (mLastPauseTime > 0) {
            long duration = ServerTimeSynchronizer.getLocalServTime() - mLastPauseTime;
            //大于30分钟刷新页面
            if (duration > 30 * 60 * 1000) {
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
        // The small overlay is hidden and dropped only while it is showing, but the big overlay is
        // always hidden and dropped.
        if (mFloatView != null) {
            if (mFloatView.isShow()) {
                mFloatView.hide();
                mFloatView = null;
            }
        }
        if (mBigFloatView != null) {
            mBigFloatView.hide();
            mBigFloatView = null;
        }
        // Subclass hook that runs before super.onPause; it is empty here.
        updatePageProps();
        super.onPause();
        this.isResume = false;
        // Float data arriving while paused is not handled; onResume registers these listeners
        // again.
        MiscDataUtil.unregisterMiscDataChangedListener(MiscType.SMALLFLOATVIEW, smallMiscDataChangedListener);
        MiscDataUtil.unregisterMiscDataChangedListener(MiscType.BIGFLOATVIEW, bigMiscDataChangedListener);

        //记录最后的会话时间
        mLastPauseTime = ServerTimeSynchronizer.getLocalServTime();

        pageDisappear(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MiscDataUtil.unregisterMiscDataChangedListener(MiscType.APPTHEME, appMiscDataChangedListener);
        MiscDataUtil.unregisterMiscDataChangedListener(MiscType.HOME_NAVIGATION_BAR, appMiscDataChangedListener);
    }

    /**
     * Called from onPostResume. It marks the page entered under its tracked name, then attaches
     * its parameters.
     */
    private void pageAppear(Activity activity) {
        SpmUtil.setUsePreSpm();

        JuUserTrack.enter(activity);
        JuUserTrack.update(activity, PageTrackHelper.getPageName(activity));

        updatePageParams(activity);
    }

    private void updatePageParams(Activity activity) {
        Map<String, String> spmMap = PageTrackHelper.getSpmAsMap(activity);

        Map<String, String> juUt = new HashMap<String, String>();
        if (spmMap != null) {
            for (String a : spmMap.keySet()) {
                String b = spmMap.get(a);
                if (!"0.0.0.0".equals(b)) {
                    juUt.put(a, b);
                }
            }
        }
        if (activity != null) {
            if (activity.getIntent() != null && activity.getIntent().hasExtra(ParamType.PARAM_TRACK_PARAMS.getName())) {
                Map<String, String> mm = (Map<String, String>) activity.getIntent().getSerializableExtra(ParamType.PARAM_TRACK_PARAMS.getName());
                if (mm != null && mm.size() > 0) {
                    juUt.putAll(mm);
                }
            }
            if (activity.getIntent() != null && activity.getIntent().hasExtra(ParamType.PARAM_PAGE_PARAMS.getName())) {
                Map<String, String> mm = (Map<String, String>) activity.getIntent().getSerializableExtra(ParamType.PARAM_PAGE_PARAMS.getName());
                if (mm != null && mm.size() > 0) {
                    juUt.putAll(mm);
                }
            }
        }
        if (activity != null) {
            if (juUt.containsKey(ParamType.PARAM_PAGE_NAME.getName())) {
                JuUserTrack.update(activity, juUt.get(ParamType.PARAM_PAGE_NAME.getName()), juUt);
            } else {
                JuUserTrack.update(activity, juUt);
            }
        }
    }

    /**
     * Parameters are refreshed before leave so the page is reported with its latest values;
     * reportSpdn runs even when activity is null.
     */
    private void pageDisappear(Activity activity) {
        updatePageParams(activity);
        if (activity != null) {
            JuUserTrack.leave(activity);
        }
        JuUserTrack.reportSpdn();
    }

    /**
     * The intent's _trackId, when non-empty, takes priority over the class's simple name.
     */
    @Override
    public String getPageName() {
        if (!TextUtils.isEmpty(mTrackId)) {
            return mTrackId;
        } else {
            return this.getClass().getSimpleName();
        }
    }

    @Override
    public void updatePageProps() {

    }

    /**
     * When hosted inside a parent activity, back handling is passed to the parent instead of
     * closing this one.
     */
    @Override
    public void onBackPressed() {
        if (getParent() != null) {
            getParent().onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}

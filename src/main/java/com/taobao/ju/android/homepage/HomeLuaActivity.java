/*
 * Runs the home tab page on top of LuaViewActivity. At creation it reads the launching intent's
 * data uri and "_trackId" extra, then builds the shake helper and the home action bar. Listeners
 * for theme, navigation-bar and float-view data are registered in onResume and removed in onPause,
 * so those updates only arrive while the page is in front. onResume also shows the small and big
 * float layers and applies a saved spm to the page uri, while onPause and onDestroy hide the
 * layers and stop or release shake listening.
 */
package com.taobao.ju.android.homepage;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.floatview.BigFloatViewBase;
import com.taobao.ju.android.common.floatview.BigFloatViewInfo;
import com.taobao.ju.android.common.floatview.FloatViewBase;
import com.taobao.ju.android.common.floatview.FloatViewInfo;
import com.taobao.ju.android.common.floatview.FloatViewUtils;
import com.taobao.ju.android.common.miscdata.MiscDataChangedListener;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.common.nav.util.PageUtil;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.homepage.actionbar.HomeActionBar;
import com.taobao.ju.android.homepage.support.shake.ShakeHelper;
import com.taobao.ju.android.luaview.activity.LuaViewActivity;
import com.taobao.ju.android.sdk.Global;
import com.taobao.ju.android.sdk.utils.SharedPreferencesUtil;
import com.taobao.ju.track.spm.SpmUtil;

import java.util.Map;

/**
 * home page activity
 */
@UIUrl(urls = "jhs://go/ju/tab")
public class HomeLuaActivity extends LuaViewActivity{

    /**
     * Stays "" when the intent has no "_trackId" extra, so getPageName only falls back to the
     * class name when the extra exists but reads as null.
     */
    private String mTrackId = "";
    private ShakeHelper mShakeHelper;
    private FloatViewBase mFloatView;
    public HomeActionBar mJuActionBar;
    private BigFloatViewBase mBigFloatView;
    /**
     * Data uri of the launching intent; onResume may replace it with a copy carrying an extra spm
     * query parameter.
     */
    private Uri mUri;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Intent i = getIntent();
            if(i != null) {
                mUri = i.getData();
                if(i.hasExtra("_trackId")) mTrackId = getIntent().getStringExtra("_trackId");
            }
        }
        catch (Exception e){
            e.printStackTrace();
            finish();
            return;
        }

        // 摇一摇监听
        mShakeHelper = new ShakeHelper();
        // 导航栏初始化
        mJuActionBar=new HomeActionBar(this);
        // The bar is built and initialised before any theme or icon update can reach it, since
        // listeners are only registered later in onResume.
        mJuActionBar.init();
    }


    /**
     * One shared instance is passed to both register and unregister, so removal in onPause matches
     * what onResume added.
     */
    MiscDataChangedListener mMiscDataChangedListener = new MiscDataChangedListener() {
        @Override
        public void onMiscDataChanged(MiscType type, MiscData data) {
            if (type == MiscType.APPTHEME) {
                updateTheme();
            } else if (type == MiscType.HOME_NAVIGATION_BAR) { // 底导航栏图标
                if (mJuActionBar!=null) mJuActionBar.updateIcons();
            } else if (type == MiscType.SMALLFLOATVIEW || type == MiscType.BIGFLOATVIEW) {
                // Float-view changes are routed through the same method onResume uses, which picks
                // the small or big layer by the type's compound key.
                tryShowFloatViewImmediately(type);
            }
        }
    };

    private void registerMiscDataChangedListeners() {
        MiscDataUtil.registerMiscDataChangedListener(MiscType.APPTHEME, mMiscDataChangedListener);
        MiscDataUtil.registerMiscDataChangedListener(MiscType.HOME_NAVIGATION_BAR, mMiscDataChangedListener);
        MiscDataUtil.registerMiscDataChangedListener(MiscType.SMALLFLOATVIEW, mMiscDataChangedListener);
        MiscDataUtil.registerMiscDataChangedListener(MiscType.BIGFLOATVIEW, mMiscDataChangedListener);
    }

    protected void initActionBar(Bundle savedInstanceState){
        super.initActionBar(savedInstanceState);
    }

    protected void updateTheme() {
        // The default "0" has length 1 and fails the length check below, so the bar background is
        // left alone when theme data or the "jrt" entry is missing; a value such as "#FF6A00"
        // passes and is applied.
        String homeTopBackground="0";
        try {
            Map<String, Object> map = MiscDataUtil.getThemeData();
            if (map != null && map.containsKey("jrt")) {
                // A non-JSONObject value throws here and is swallowed, leaving the default; a
                // missing key yields null, which TextUtils.isEmpty also rejects.
                JSONObject jsonObject = (JSONObject) map.get("jrt");
                homeTopBackground = jsonObject.getString("homeTopBackground");
            }
        }catch (Exception e){};
        if (mJuActionBar!=null&&!TextUtils.isEmpty(homeTopBackground)&&homeTopBackground.length()>1){
            mJuActionBar.updateBg(homeTopBackground);
        }
    }

    // Instance state is deliberately not saved.
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    public String getPageName() {
        return mTrackId != null ? mTrackId : getClass().getSimpleName();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterMiscDataChangedListeners();
        // The small view is only hidden and dropped when currently showing, while the big one is
        // always hidden and dropped; clearing the fields lets onResume create fresh layers.
        if (mFloatView!=null&&mFloatView.isShow()){mFloatView.hide();mFloatView=null;}
        if (mBigFloatView!=null){mBigFloatView.hide();mBigFloatView=null;}
        if (mShakeHelper!=null) mShakeHelper.stopShakeListen();
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerMiscDataChangedListeners();
        tryShowFloatViewImmediately(MiscType.SMALLFLOATVIEW);
        tryShowFloatViewImmediately(MiscType.BIGFLOATVIEW);
        if (mShakeHelper!=null) mShakeHelper.startShakeListen();
        // The spm is stored under "FIRST_PAGE_ICON_SPM" in the "SP_SETTING" preferences.
        String spm = SharedPreferencesUtil.getString(Global.getApplication(), "SP_SETTING", "FIRST_PAGE_ICON_SPM");
        if (SpmUtil.isSpmValid(spm)&&mUri!=null){
            // Append the saved spm when the page uri has no valid one
            if (!SpmUtil.isSpmValid(mUri.getQueryParameter("spm"))){
                Uri.Builder builder = mUri.buildUpon();
                builder.appendQueryParameter("spm", spm);
                mUri = builder.build();
                // The tracker is told about the rebuilt url so page events carry the appended spm.
                JUT.updatePageUrl(this, mUri.toString());
            }


            // The stored spm is removed whenever it was valid and a uri exists, even if the uri
            // already had its own spm, so a saved value is consumed at most once.
            SharedPreferences.Editor edit = SharedPreferencesUtil.get(Global.getApplication(), "SP_SETTING").edit();
            edit.remove("FIRST_PAGE_ICON_SPM");
            edit.commit();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both layers are hidden unconditionally here, then FloatViewUtils state is cleared.
        if (mFloatView!=null) mFloatView.hide();
        if (mBigFloatView!=null) mBigFloatView.hide();
        FloatViewUtils.clear();

        if (mShakeHelper!=null) {
            mShakeHelper.destroyShakeListen();
            mShakeHelper=null;
        }
    }

    private void unregisterMiscDataChangedListeners() {
        MiscDataUtil.unregisterMiscDataChangedListener(MiscType.APPTHEME, mMiscDataChangedListener);
        MiscDataUtil.unregisterMiscDataChangedListener(MiscType.HOME_NAVIGATION_BAR, mMiscDataChangedListener);
        MiscDataUtil.unregisterMiscDataChangedListener(MiscType.SMALLFLOATVIEW, mMiscDataChangedListener);
        MiscDataUtil.unregisterMiscDataChangedListener(MiscType.BIGFLOATVIEW, mMiscDataChangedListener);
    }

    public void tryShowFloatViewImmediately(MiscType type) {
        // The url comes from the class's @UIUrl registration; with no url neither layer is shown.
        String url = PageUtil.getUrlByClazz(getClass());
        if (url != null) {
            // Types are matched by compound key rather than by identity, so any MiscType with the
            // same key selects the same branch.
            if (type.compoundKey().equals(MiscType.BIGFLOATVIEW.compoundKey())) {
                BigFloatViewInfo info = FloatViewUtils.getInstance().getFloatLayerInfo(url);
                // The current big layer is passed in so the check can take an existing layer into
                // account before a new one replaces the field.
                if (FloatViewUtils.getInstance().checkFloatLayerShouldShow(info, url, mBigFloatView)) {
                    mBigFloatView = FloatViewUtils.getInstance().showFloatLayer(this, url, info);
                }
            } else if (type.compoundKey().equals(MiscType.SMALLFLOATVIEW.compoundKey())) {
                FloatViewInfo info = FloatViewUtils.getInstance().getFloatViewInfo(url);
                // As with the big layer, the existing small view is passed to the check and the
                // field is overwritten only when a new one is shown.
                if (FloatViewUtils.getInstance().checkShouldShow(info, mFloatView)) {
                    mFloatView = FloatViewUtils.getInstance().showFloatView(this, info, url);
                }
            }
        }
    }
}

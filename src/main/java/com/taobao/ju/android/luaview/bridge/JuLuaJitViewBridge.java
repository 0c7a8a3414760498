/*
 * Exposes native app services to Lua pages running in a LuaJit view hosted by a JuFragment:
 * navigation bar control, login and user info, location, shake, sharing, URL and argument access,
 * caches and storage, UT tracking, audio recording and bucket lookup. Each public method is a
 * bridge entry point; most forward to a lazily built helper (JuLuaJitNavigation, JuLuaJitUT,
 * RecordBridge) or a static adapter, and unwrap WeakReference arguments first. Asynchronous
 * results go back to Lua by calling the LuaJitView, looked up fresh from the host fragment each
 * time, with an Integer function reference. The context and fragment given at construction are the
 * shared state; onDestroy drops them, after which context-dependent calls get null.
 */
package com.taobao.ju.android.luaview.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.taobao.ju.android.adapter.BucketHelper;
import com.taobao.ju.android.adapter.DeviceInfo;
import com.taobao.ju.android.adapter.LocationHelper;
import com.taobao.ju.android.adapter.UserSession;
import com.taobao.ju.android.adapter.StaticLuaBridgeTarget;
import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.util.TimeUtil;
import com.taobao.ju.android.common.widget.recycler.HomeRefreshCallBack;
import com.taobao.ju.android.injectproviders.IAliLocationProvider;
import com.taobao.ju.android.injectproviders.ILoginListener;
import com.taobao.ju.android.luaview.ExtendLuaViewFragment;
import com.taobao.ju.android.luaview.JuLuaViewFragment;
import com.taobao.ju.android.luaview.bridge.audio.RecordBridge;
import com.taobao.ju.android.luaview.bridge.nav.JuLuaJitNavigation;
import com.taobao.ju.android.luaview.bridge.ut.JuLuaJitUT;
import com.taobao.ju.android.luaview.delegate.fragment.LuaOrH5FragmentDelegate;
import com.taobao.ju.android.luaview.delegate.http.BaseResponse;
import com.taobao.ju.android.luaview.delegate.interfaces.ILuaOrH5Fragment;
import com.taobao.ju.android.luaview.delegate.shake.ShakeListener;
import com.taobao.ju.android.luaview.sdk.provider.PhenixImageProvider;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.luaview.jit.core.LuaJitView;
import com.taobao.luaview.jit.lib.ud.UDBaseView;
import com.taobao.luaview.provider.ImageProvider;
import com.taobao.luaview.userdata.refreshable.OnLVRefreshListener;
import com.taobao.onlinemonitor.OnLineMonitor;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * 接管LuaJitViewFragment中对Lua的桥请求
 */
public class JuLuaJitViewBridge implements ILuaViewBridge<JuLuaJitNavigation, LuaJitView> {

    private JuFragment mFragment; //Lua容器
    /**
     * Fixed at construction by the fragment constructor; the Context constructor leaves it false.
     */
    private boolean mHidesTabbar;
    private JuLuaJitNavigation mNavigation; //导航
    private JuLuaJitUT mLuaUT; //UT
    private OnLVRefreshListener mOnLVRefreshListener; //刷新
    /**
     * Created on first use by getRecordBridge and kept for the bridge's lifetime, so every record
     * call and listener change acts on the same recorder.
     */
    private RecordBridge mRecordBridge;

    public Object getTrackParams() {
        return mTrackParams;
    }

    @Override
    public String getUTPageName() {
        return getLuaUT().getPageName();
    }

    public void setTrackParams(JTrackParams trackParams) {
        this.mTrackParams = trackParams;
    }

    /**
     * Set only through setTrackParams; getTrackParams hands it back typed as Object, and onDestroy
     * clears it.
     */
    private JTrackParams mTrackParams;
    private Context mContext;

    public JuFragment getJuFragment() {
        return mFragment;
    }


    @Override
    public JuLuaJitNavigation getNavigation() {
        // Built on first use and passed this bridge; after onDestroy nulls it, the next call
        // builds a new instance.
        if (mNavigation == null) {
            mNavigation = new JuLuaJitNavigation(this);
        }
        return mNavigation;
    }

    @Override
    public LuaJitView getLuaView() {
        // Yields null when the host is not an ExtendLuaViewFragment or after onDestroy has cleared
        // the fragment, so Lua callbacks are then skipped.
        ExtendLuaViewFragment fragment = getExtendLuaViewFragment();
        return fragment != null ? fragment.getLuaJitView() : null; //需要每次取一下
    }


    @Override
    public JuLuaJitUT getLuaUT() {
        // Same lazy pattern as getNavigation: every UT bridge method below goes through this one
        // shared instance.
        if (mLuaUT == null) {
            mLuaUT = new JuLuaJitUT(this);
        }
        return mLuaUT;
    }

    @Override
    public void onHomeRefresh(final HomeRefreshCallBack callBack) {
        // A listener exists only after setRefreshContainer registered one; the wrapper ends the
        // home refresh once the Lua container reports it finished refreshing.
        if (mOnLVRefreshListener != null) {
            mOnLVRefreshListener.onRefresh(new OnLVRefreshListener() {
                @Override
                public void onRefresh(Object o) {
                    if (callBack != null) {
                        callBack.onHomeRefreshEnd();
                    }
                }
            });
        } else {
            // With no refresh container the callback is ended at once, so the home page never
            // waits on a refresh that will not happen.
            if (callBack != null) {
                callBack.onHomeRefreshEnd();
            }
        }
    }

    @Override
    public void onDestroy() {
        // With both mContext and mFragment null, getContext and getActivity return null, so later
        // context-based calls become no-ops or fail inside their try blocks.
        mContext = null;
        mFragment = null;
        mOnLVRefreshListener = null;
        mTrackParams = null;
        mNavigation = null;
        mLuaUT = null;
    }

    public ImageProvider getImageProvider() {
        // Null when the host fragment is not an ExtendLuaViewFragment, which also disables
        // disableAnimate.
        final ExtendLuaViewFragment fragment = getExtendLuaViewFragment();
        return fragment != null ? fragment.getImageProvider() : null;
    }

    public JuLuaJitViewBridge(final Context uiContext) {
        // With this constructor mFragment stays null, so fragment-based methods such as arguments,
        // originalUrl and shake do nothing or return null.
        this.mContext = uiContext; //保存上下文，该类会长期持有
    }

    public JuLuaJitViewBridge(final JuFragment fragment, boolean hidesTabbar) {
        if (fragment != null) {
            mFragment = fragment; //保存Fragment，该类会长期持有
            // Taken at construction time; if the fragment is not yet attached this is null and
            // getContext falls back to asking the fragment again on each call.
            mContext = fragment.getActivity();
        }
        mHidesTabbar = hidesTabbar;
    }

    public ExtendLuaViewFragment getExtendLuaViewFragment() {
        return mFragment instanceof ExtendLuaViewFragment ? (ExtendLuaViewFragment) mFragment : null;
    }

    public JuLuaViewFragment getJuLuaViewFragment() {
        // Looks only at the host fragment itself and its direct parent; a JuLuaViewFragment higher
        // up is not found.
        if (mFragment != null) {
            if (mFragment instanceof JuLuaViewFragment) {
                return (JuLuaViewFragment) mFragment;
            } else {
                final Fragment parentFragment = mFragment.getParentFragment();
                if (parentFragment instanceof JuLuaViewFragment) {
                    return (JuLuaViewFragment) parentFragment;
                }
            }
        }
        return null;
    }

    public Activity getActivity() {
        // A Context that is an Activity wins; otherwise the fragment's current activity is used,
        // and null if neither exists.
        return mContext instanceof Activity ? (Activity) mContext : (mFragment != null ? mFragment.getActivity() : null);
    }

    public Context getContext() {
        return mContext != null ? mContext : (mFragment != null ? mFragment.getActivity() : null);
    }

    private Object getFromWeak(final Object data) { //修复对象为WeakReference对象时
        // The referent may already be collected, in which case callers receive null.
        return data instanceof WeakReference ? ((WeakReference) data).get() : data;
    }

    /**
     * 设置刷新视图给Fragment
     *
     * @param view
     */
    public void setRefreshContainer(final Object view) {
        // The argument may be a WeakReference, a refreshable view itself, or a UDBaseView wrapping
        // one; anything else leaves the current listener unchanged.
        final Object weakView = getFromWeak(view);
        if (weakView instanceof OnLVRefreshListener) { //设置视图容器
            mOnLVRefreshListener = (OnLVRefreshListener) weakView;
        } else if (weakView instanceof UDBaseView) {
            // Only the UDBaseView's underlying view is checked, not its own type, before it is
            // registered as the refresh listener.
            if (((UDBaseView) weakView).getView() instanceof OnLVRefreshListener) { //设置视图容器
                mOnLVRefreshListener = (OnLVRefreshListener) ((UDBaseView) weakView).getView();
            }
        }
    }

    public boolean hidesTabbar() {
        return mHidesTabbar;
    }

    /**
     * 获取状态
     */
    public OnLineMonitor.OnLineStat onLineMonitorState() {
        // Simply the monitor's current stat, which can be null.
        return OnLineMonitor.getOnLineStat();
    }

    /**
     * 可以获取android平台分数
     * 默认设置为高性能机型
     */
    public int deviceScore() {
        OnLineMonitor.OnLineStat onLineStat = OnLineMonitor.getOnLineStat();
        // Both the stat and its performance info may be missing, and either case yields the fixed
        // score of 90.
        OnLineMonitor.PerformanceInfo performanceInfo = onLineStat != null ? onLineStat.performanceInfo : null;
        return performanceInfo != null ? performanceInfo.deviceScore : 90;
    }

    public void disableAnimate(final boolean disable) {
        final ImageProvider imageProvider = getImageProvider();
        // Only the Phenix provider supports this switch; disable = true turns animation off by
        // setting doAnimate to false.
        if (imageProvider instanceof PhenixImageProvider) {
            ((PhenixImageProvider) imageProvider).setDoAnimate(!disable);
        }
    }

    ///////////////////////App//////////////////////////////

    public String luaPlatform() {
        return StaticLuaBridgeTarget.luaPlatform();
    }

    public String appVersion() {
        String appVersion = null;
        try {
            // A null context throws here and is caught like a missing package, so the result is
            // null rather than an exception reaching Lua.
            appVersion = getContext().getPackageManager().getPackageInfo(
                    getContext().getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appVersion;
    }

    public String sdkVersion() {
        return "4.7.0";
    }

    @Deprecated
    public void luaShare(final Object data) { //分享
        share(data);
    }

    public void share(final Object data) { //分享
        try {
            HashMap<String, String> params = new HashMap<>();
            // Non-Map data sends an empty parameter map; for a Map, an absent key becomes the
            // string "null" through String.valueOf, e.g. no "bizId" gives bizId = "null".
            if (data instanceof Map) {
                final Map obj = (Map) data;
                params.put("url", String.valueOf(obj.get("url")));
                params.put("picUrl", String.valueOf(obj.get("picUrl")));
                params.put("title", String.valueOf(obj.get("title")));
                params.put("text", String.valueOf(obj.get("text")));
                params.put("source", String.valueOf(obj.get("source")));
                params.put("bizId", String.valueOf(obj.get("bizId")));
            }
            StaticLuaBridgeTarget.share(getContext(), params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openUrl(final String url) { //导航
        // Without a context the URL is silently dropped.
        if (getContext() != null) {
            JuNavigator.from(getContext()).toUri(url);
        }
    }

    @Deprecated
    public void luaNav(final String url) { //导航
        openUrl(url);
    }

    public void openUrlNoAnimation(final String url) { //导航
        try {
            if (getContext() != null) {
                JuNavigator.from(getContext()).toUri(url);
            }
            if (getActivity() != null) {
                // Must run after the navigation starts the next screen; passing 0 for both enter
                // and exit removes that transition's animation.
                getActivity().overridePendingTransition(0, 0); //去除动画
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public double serverTime() { //获取服务器时间,秒为单位
        // The local server time is in milliseconds, so 1500 ms becomes 1.5 seconds with the
        // fraction kept.
        return TimeUtil.getLocalServTime() / 1000.0;
    }

    public boolean isLogin() {
        return UserSession.hasLogin();
    }

    /**
     * 登录，已登录时直接回调用户信息
     *
     * @param callback
     */
    public void login(final Object callback) { //登录
        // The callback is expected to be an Integer Lua function reference; any other value still
        // triggers login but nothing is called back.
        final boolean isLogin = UserSession.hasLogin();
        if (isLogin) {
            getUserInfo(callback);
        } else {
            UserSession.login(new ILoginListener() {
                @Override
                public void onLoginSuccess(final int requestCode) { //登录成功，回调userinfo
                    // Success reuses getUserInfo, which calls the Lua function with (true,
                    // userInfo).
                    getUserInfo(callback);
                }

                @Override
                public void onLoginFailed() { //登录失败
                    // Failure and cancel both report a single false argument, so Lua cannot tell
                    // them apart.
                    if (callback instanceof Integer) {
                        final LuaJitView luaView = getLuaView();
                        if (luaView != null) {
                            luaView.callLuaFunctionOfRef((Integer) callback, new Object[]{false});
                        }
                    }
                }

                @Override
                public void onLoginCancel() { //取消登录
                    if (callback instanceof Integer) {
                        final LuaJitView luaView = getLuaView();
                        if (luaView != null) {
                            luaView.callLuaFunctionOfRef((Integer) callback, new Object[]{false});
                        }
                    }
                }
            }, true);
        }
    }

    public Object getUserInfo(final Object callback) { //登录
        // If a session getter throws, the keys put before it remain and the partial map is still
        // returned and sent to Lua.
        final Map userInfo = new HashMap();
        try {
            userInfo.put("sid", UserSession.getSid());
            userInfo.put("userId", UserSession.getUserId());
            userInfo.put("ecode", UserSession.getEcode());
            userInfo.put("nick", UserSession.getNick());
            userInfo.put("loginToken", UserSession.getLoginToken());
            userInfo.put("ssoToken", UserSession.getSsoToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (callback instanceof Integer) {
            final LuaJitView luaView = getLuaView();
            if (luaView != null) {
                // Lua receives two arguments: true and the user info map.
                luaView.callLuaFunctionOfRef((Integer) callback, new Object[]{true, userInfo});
            }
        }
        return userInfo;
    }

    public void location(final Object callback) {
        try {
            // A previously obtained location is answered immediately; otherwise locating starts
            // and the callback runs when the first location change arrives.
            if (LocationHelper.getLocationObject() != null) {
                getLocationInfo(callback); //已经以前有定位过
            } else {
                LocationHelper.startLocate(new IAliLocationProvider.OnLocationChangedListener() { //立即定位
                    @Override
                    public void onLocationChanged(final Object location) {
                        getLocationInfo(callback);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取定位信息，callback为Lua函数引用时回调
     *
     * @param callback
     */
    public Map<String, Object> getLocationInfo(final Object callback) {
        // Each value comes from LocationHelper's current state; a throwing getter leaves the later
        // keys out.
        final Map<String, Object> location = new HashMap<String, Object>();
        try {
            location.put("cityCode", LocationHelper.getCityCode()); //code
            location.put("cityName", LocationHelper.getLocaleCity()); //城市
            location.put("longitude", LocationHelper.getLongitude()); //经度
            location.put("latitude", LocationHelper.getLatitude()); //纬度
            location.put("accuracy", LocationHelper.getAccuracy()); //精度
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (callback instanceof Integer) {
            final LuaJitView luaView = getLuaView();
            if (luaView != null) {
                // The Lua function receives the map as its only argument.
                luaView.callLuaFunctionOfRef((Integer) callback, new Object[]{location});
            }
        }
        return location;
    }

    public void shake(final Object callback) {
        // Shake is only wired when the host fragment sits inside a JuLuaViewFragment; a standalone
        // host ignores the request.
        if (getJuFragment() != null && getJuFragment().getParentFragment() instanceof JuLuaViewFragment) {
            ((JuLuaViewFragment) getJuFragment().getParentFragment()).setShakeListener(new ShakeListener.OnShakeListener() {
                @Override
                public void onShake() {
                    final LuaJitView luaView = getLuaView();
                    if (luaView != null) {
                        // A Map callback must hold an Integer reference under "ShakeEnded"; a bare
                        // Integer is the older form; both are invoked with no arguments.
                        if (callback instanceof Map) { //使用了新的callback方法
                            final Object shakeEndCallBack = ((Map) callback).get("ShakeEnded");
                            if (shakeEndCallBack instanceof Integer) {
                                luaView.callLuaFunctionOfRef((Integer) shakeEndCallBack, new Object[]{});
                            }
                        } else {
                            if (callback instanceof Integer) { //兼容旧的写法
                                luaView.callLuaFunctionOfRef((Integer) callback, new Object[]{});
                            }
                        }
                    }
                }
            });
        }
    }

    public boolean isDebug() {
        // Fixed to false; Lua always sees a non-debug build.
        return false;
    }

    public String utdid() {
        return DeviceInfo.getUtdid(getContext());
    }

    public String ttid() {
        return DeviceInfo.getTtid();
    }

    ///////////////////////App//////////////////////////////

    public String originalUrl() { //获取入口
        String originalUrl = null;
        final ILuaOrH5Fragment fragment = getJuLuaViewFragment();
        // The instanceof check also filters out null when no JuLuaViewFragment is found.
        if (fragment instanceof ILuaOrH5Fragment) {
            final LuaOrH5FragmentDelegate delegate = fragment.getDelegate();
            if (delegate != null) {
                // Null when the delegate is missing, so urlArgs returns null as well.
                originalUrl = delegate.getOriginalUrl();
            }
        }
        return originalUrl;
    }

    public Object urlArgs() { //获取入口参数
        final String data = originalUrl();
        if (data != null) {
            try {
                final HashMap<String, String> params = new HashMap<String, String>();
                Uri uri = Uri.parse(data);
                if (uri != null) {
                    // From API 11 each query parameter becomes its own entry, e.g.
                    // "page?id=7&tab=a" gives {id: "7", tab: "a"}; earlier versions put the whole
                    // raw query under "params".
                    if (Build.VERSION.SDK_INT >= 11) {
                        final Set<String> names = uri.getQueryParameterNames();
                        if (names != null && names.size() > 0) {
                            for (String name : names) {
                                params.put(name, uri.getQueryParameter(name));
                            }
                        }
                    } else {
                        params.put("params", uri.getQuery());
                    }
                }
                // A URL without a query still yields an empty map, not null; null is returned only
                // for a missing URL or a parsing exception.
                return params;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    public Object arguments() { //获取参数
        if (getJuFragment() != null) {
            final Bundle bundle = getJuFragment().getArguments();
            // An empty or missing Bundle returns null rather than an empty map.
            if (bundle != null && bundle.size() > 0) {
                final HashMap<String, String> params = new HashMap<String, String>();
                for (String key : bundle.keySet()) {
                    // Every value is turned into text, so numbers or booleans reach Lua as strings
                    // and a null value as "null".
                    params.put(key, String.valueOf(bundle.get(key)));
                }
                return params;
            }
        }
        return null;
    }

    /**
     * 全局页面Tag，用以页面进入发送端和页面统计
     *
     * @param pageTag
     * @return
     */
    public String pageTag(final String pageTag) {
        final Intent intent = getActivity() != null ? getActivity().getIntent() : null;
        String tag = pageTag;
        // A non-null tag is recorded against the current activity's intent and echoed back; null
        // instead looks up the tag stored for that intent.
        if (pageTag != null) {
            LuaPageQueue.addPageTag(pageTag, intent);
        } else {
            tag = LuaPageQueue.getPageTag(intent);
        }
        return tag;
    }
    ///////////////////////////UI/////////////////////////////////////


    /////////////////////////////////////导航//////////////////////////////////////////////////////////////////////

    public boolean navBack(final String popTo) {
        // The navigation, titles, buttons and background calls below all forward to the lazily
        // built JuLuaJitNavigation after unwrapping WeakReference data.
        return getNavigation().navBack(popTo);
    }

    public void navLogo(final Object data) { //设置LOGO
        getNavigation().navLogo(getFromWeak(data));
    }

    public void navTitle(final Object data) { //设置标题
        getNavigation().navTitle(getFromWeak(data));
    }

    public void navRight(final Object data) { //设置右键
        getNavigation().navRight(getFromWeak(data));
    }

    public void navLeft(final Object data) { //设置左键
        getNavigation().navLeft(getFromWeak(data));
    }

    public void navBackground(final Object data) { //设置标题背景
        getNavigation().navBackground(getFromWeak(data));
    }

    @Deprecated
    public void luaSetActionBarLogo(final Object data) { //设置LOGO
        getNavigation().luaSetActionBarLogo(getFromWeak(data));
    }

    @Deprecated
    public void luaSetActionBarTitle(final Object data) { //设置标题
        getNavigation().luaSetActionBarTitle(getFromWeak(data));
    }

    @Deprecated
    public void luaSetActionBarRight(final Object data) { //设置右键
        getNavigation().luaSetActionBarRight(getFromWeak(data));
    }

    @Deprecated
    public void luaShowActionBarLeft(final Object data) { //设置左键
        getNavigation().luaShowActionBarLeft(getFromWeak(data));
    }

    public void navHideActionBar(boolean hidden) {
        getNavigation().navHideActionBar(hidden);
    }

    public int navActionBarHeight() {
        // The navigation reports pixels; the result is converted to dip for Lua, and 0 is returned
        // when no context is available.
        return getContext() == null ? 0 : DisplayUtils.px2dip(getContext(), getNavigation().navActionBarHeight());
    }

    public int navStatusBarHeight() {
        int statusBarHeight = 0;
        try {
            // Below API 19 the height stays 0; a missing context throws and is caught, also giving
            // 0.
            if (Build.VERSION.SDK_INT >= 19) {
                statusBarHeight = DisplayUtils.getStatusBarHeight(getContext()
                        .getResources());
                statusBarHeight = DisplayUtils.px2dip(getContext(),
                        statusBarHeight); //px转为dip
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }
    /////////////////////////////////////导航//////////////////////////////////////////////////////////////////////

    //////////////////////////////JUSP NETWORK////////////////////////////////////////////////////

    public Object getJUSPCacheData() {
        final JuLuaViewFragment fragment = getJuLuaViewFragment();
        final Object cache = fragment != null ? fragment.getCachedResponse() : null;
        // Only a BaseResponse cache yields data, as its JSON payload; any other cached object or
        // no fragment gives null.
        return cache instanceof BaseResponse ? ((BaseResponse) cache).getJsonData() : null;
    }

    public void clearJUSPCacheData() {
        final JuLuaViewFragment fragment = getJuLuaViewFragment();
        if (fragment != null) {
            // Does nothing when no JuLuaViewFragment is found.
            fragment.clearCachedResponse();
        }
    }

    //////////////////////////////JUSP NETWORK////////////////////////////////////////////////////<


    //////////////////////////////Storage////////////////////////////////////////////////////>


    public Object getCacheValue(final String key) {
        // Cache calls go to the static DataCache and need no context, unlike the storage calls
        // below.
        return DataCache.getCacheValue(key);
    }

    public void updateCacheValue(final String key, final Object object) {
        DataCache.updateCache(key, object);
    }

    public void clearCache() {
        DataCache.clearCache();
    }

    public Object getStorageValue(final String key) {
        // Storage is obtained per call from the current context, so these calls depend on the
        // bridge not yet being destroyed.
        return DataStorage.getStorage(getContext()).getStorageValue(key);
    }

    public void updateStorageValue(final String key, final Object object) {
        // The value is unwrapped from a WeakReference before being stored.
        DataStorage.getStorage(getContext()).updateStorage(key, getFromWeak(object));
    }

    public void cleatStorage() {
        DataStorage.getStorage(getContext()).clearStorage();
    }

    //////////////////////////////Storage////////////////////////////////////////////////////<

    /////////////////////////////Orange//////////////////////////////////////////////////>

    public void orange() {
    }

    /////////////////////////////Orange//////////////////////////////////////////////////<


    //////////////////////////////UT////////////////////////////////////////////////////>

    /**
     * 获取UT的参数
     */
    public Map trackParams() {
        // All UT methods below forward to the shared JuLuaJitUT instance, most after unwrapping
        // WeakReference view arguments.
        return getLuaUT().trackParams();
    }

    /**
     * 更新UT的参数
     *
     * @param data
     */
    public void updatePageParams(final Object data) {
        getLuaUT().updatePageParams(data);
    }

    /**
     * 是否有自动埋点
     */
    public boolean autoTrack() {
        return getLuaUT().autoTrack();
    }

    public void setUsePreSpm() {
        getLuaUT().setUsePreSpm();
    }

    public String getPreSpm() {
        return getLuaUT().getPreSpm();
    }

    public void updatePreSpm(final String spm) {
        getLuaUT().updatePreSpm(spm);
    }


    /**
     * 页面跳过
     *
     * @param nextLuaView
     */
    public void utSkipPage(final Object nextLuaView) {
        // The next view may arrive wrapped in a WeakReference and is unwrapped before tracking.
        getLuaUT().utSkipPage(getFromWeak(nextLuaView));
    }

    public void utEnterPage(final Object luaView, final String url, final Object data) { //进入页面
        getLuaUT().utEnterPage(getFromWeak(luaView), url, data);
    }

    public void utLeavePage(final Object luaView, final String url, final Object data) { //离开页面
        getLuaUT().utLeavePage(getFromWeak(luaView), url, data);
    }

    public void updatePage(final Object luaView, final String url, final Object data) {
        getLuaUT().updatePage(getFromWeak(luaView), url, data);
    }

    public void updateNextPage(final Object luaView) { //更新下一个PV
        // Unlike the neighbouring page methods, the view is forwarded as given without unwrapping.
        getLuaUT().updateNextPage(luaView);
    }

    public void updatePageUrl(final Object luaView, final String url) { //更新页面URL
        getLuaUT().updatePageUrl(getFromWeak(luaView), url);
    }

    /**
     * 点击
     *
     * @param url
     * @param clickName
     * @param data
     */
    public void utClick(String url, final String clickName, final Object data) { //点击
        getLuaUT().utClick(url, clickName, data);
    }


    /**
     * 事件
     *
     * @param arg1
     * @param data
     */
    public void utEvent(String arg1, final Object data) { //事件
        getLuaUT().utEvent(arg1, data);
    }


    /**
     * 曝光
     *
     * @param url
     * @param exposureName
     * @param data
     */
    public void utExpose(String url, final String exposureName, final Object data) { //曝光
        getLuaUT().utExpose(url, exposureName, data);
    }

    //////////////////////////////UT////////////////////////////////////////////////////>

    /////////////////////////////Lua UT////////////////////////////////////////////////>

    @Deprecated
    public void luaUT2001(String arg0, final Object data) { //PV,点击事件
        // The deprecated Lua UT entry points forward unchanged to the same UT helper as the newer
        // methods.
        getLuaUT().luaUT2001(arg0, data);
    }

    @Deprecated
    public void luaUT2001_enter(String arg0, final Object data) { //中间页 enter
        getLuaUT().luaUT2001_enter(arg0, data);
    }

    @Deprecated
    public void luaUT2001_leave(String arg0, final Object data) { //中间页 leave
        getLuaUT().luaUT2001_leave(arg0, data);
    }

    @Deprecated
    public void luaUTNextPage(final Object data) { //设置下一个PV
        getLuaUT().luaUTNextPage(data);
    }

    @Deprecated
    public void luaUT2101(String arg0, final Object data) { //曝光
        getLuaUT().luaUT2101(arg0, data);
    }

    @Deprecated
    public void luaUT19999(String arg0, final Object data) { //事件
        getLuaUT().luaUT19999(arg0, data);
    }


    /////////////////////////////Lua UT////////////////////////////////////////////////>


    /////////////////////////////ALI RECOAD////////////////////////////////////////////////>

    private RecordBridge getRecordBridge() {
        // Assigns and returns the new instance in one expression, so it is created only on the
        // first record call.
        return mRecordBridge == null ? (mRecordBridge = new RecordBridge()) : mRecordBridge;
    }

    public boolean startRecord() {
        return getRecordBridge().startRecord();
    }

    public void stopRecord() {
        getRecordBridge().stopRecord();
    }

    public void pauseRecord() {
        getRecordBridge().pauseRecord();
    }

    public float getVoiceValue() {
        return getRecordBridge().getVoiceValue();
    }

    public boolean checkRecordPermission() {
        return getRecordBridge().checkRecordPermission();
    }

    public void addRecoadListener(final Observer observer) {
        // Observers are held by the single RecordBridge, so they persist until removed or cleared.
        getRecordBridge().addRecoadListener(observer);
    }

    public void removeRecoadListener(final Observer observer) {
        getRecordBridge().removeRecoadListener(observer);
    }

    public void clearRecoadListener() {
        getRecordBridge().clearRecoadListener();
    }


    /////////////////////////////ALI RECOAD////////////////////////////////////////////////>


    /////////////////////////////ALI BUCKET////////////////////////////////////////////////>
    public String getBucket(String uniqueId, final String key) {
        // Delegates directly to BucketHelper with the given id and key.
        return BucketHelper.getBucket(uniqueId, key);
    }

    public Object getBucketsByComponent(String componentId) {
        final List buckets = BucketHelper.getBucketsByComponent(componentId);
        Map map = null;
        if (buckets != null && buckets.size() > 0) {
            map = new HashMap();
            for (int i = 0; i < buckets.size(); i++) {
                // Keys start at 1 to match Lua array indexing, e.g. buckets [a, b] become {1: a,
                // 2: b}; an empty or null list returns null instead of a map.
                map.put(i + 1, buckets.get(i));
            }
        }
        return map;
    }
    /////////////////////////////ALI BUCKET////////////////////////////////////////////////>


}

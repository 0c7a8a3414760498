/*
 * Gives Lua scripts one object through which they reach the host Android app: fragment and context
 * lookups, navigation, login and location callbacks, device and app info, tracking, title bar
 * control, and cache and storage access. It is built either from a plain Context or from a
 * JuFragment, in which case the context comes from the fragment's activity. The navigation and UT
 * helpers are created lazily and receive this bridge, so they read the same fragment and context.
 * Many entry points unwrap WeakReference arguments with getFromWeak before forwarding them.
 * onDestroy drops every held reference, so later calls see a null context and fragment.
 */
package com.taobao.ju.android.luaview.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.luaview.ExtendLuaViewFragment;
import com.taobao.ju.android.luaview.JuLuaViewFragment;
import com.taobao.ju.android.luaview.bridge.nav.JuLuaNavigation;
import com.taobao.ju.android.luaview.bridge.ut.JuLuaUT;
import com.taobao.ju.android.luaview.delegate.fragment.LuaOrH5FragmentDelegate;
import com.taobao.ju.android.luaview.delegate.http.BaseResponse;
import com.taobao.ju.android.luaview.delegate.interfaces.ILuaOrH5Fragment;
import com.taobao.ju.android.sdk.sensor.ShakeListener;
import com.taobao.ju.android.luaview.sdk.provider.PhenixImageProvider;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.luaview.global.LuaView;
import com.taobao.luaview.provider.ImageProvider;
import com.taobao.luaview.userdata.refreshable.OnLVRefreshListener;
import com.taobao.luaview.util.LuaUtil;
import com.taobao.luaview.view.interfaces.ILVView;
import com.taobao.onlinemonitor.OnLineMonitor;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.luaj.vm2.LuaFunction;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;

import unnamed.AppInfoProxy;
import unnamed.LocationProxy;
import unnamed.LoginProxy;
import unnamed.LuaBridgeProxy;
import unnamed.JuNavigator;
import unnamed.ServerTimeSynchronizer;
import com.taobao.ju.android.common.widget.recycler.HomeRefreshCallBack;
import com.taobao.ju.android.injectproviders.IAliLocationProvider;
import com.taobao.ju.android.injectproviders.ILoginListener;
import com.taobao.ju.android.sdk.util.DisplayUtils;

/**
 * LuaView与java端交互桥梁
 */
public class JuLuaViewBridge {

    /**
     * Set directly by the Context constructor or from the fragment's activity, read first by
     * getContext and getActivity, and cleared by onDestroy.
     */
    private Context mContext;

    public JuLuaViewBridge(Context context) {
        mContext = context;
    }

    /**
     * With a null fragment both mFragment and mContext stay null, so getContext and getActivity
     * return null; the tab bar flag is stored in either case.
     */
    public JuLuaViewBridge(JuFragment fragment, boolean hidesTabbar) {
        if (fragment != null) {
            mFragment = fragment;
            mContext = fragment.getActivity();
        }
        mHidesTabbar = hidesTabbar;
    }

    /**************************************  Bridge数据以及状态  **************************************/
    private JuFragment mFragment;
    /**
     * Stored by setTrackParams and turned into a Lua table by getTrackParams; null until set and
     * again after onDestroy.
     */
    private JTrackParams mTrackParams;
    /**
     * Filled by setRefreshContainer and used by onHomeRefresh; stays null until a suitable
     * container is registered.
     */
    private OnLVRefreshListener mOnLVRefreshListener;
    // 是否隐藏底tabbar栏; 给lua使用
    private boolean mHidesTabbar;

    /**
     * Converts whatever params are currently held; before setTrackParams is called, or after
     * onDestroy, the value passed to LuaUtil.toTable is null.
     */
    public LuaValue getTrackParams() {
        return LuaUtil.toTable(mTrackParams);
    }

    /**
     * Goes through getLuaUT, so reading the page name creates the UT helper if it does not exist
     * yet.
     */
    public String getUTPageName() {
        return getLuaUT().getPageName();
    }

    /**
     * 获取 JuFragment
     *
     * @return JuFragment
     */
    public JuFragment getJuFragment() {
        return mFragment;
    }

    /**
     * 获取 LuaView
     *
     * @return LuaView或者null
     */
    public LuaView getLuaView() {
        // Null whenever the held fragment is not an ExtendLuaViewFragment, including after
        // onDestroy.
        ExtendLuaViewFragment fragment = getExtendLuaViewFragment();
        return fragment != null ? fragment.getLuaView() : null;
    }

    /**
     * 获取 ImageProvider
     *
     * @return ImageProvider或者null
     */
    public ImageProvider getImageProvider() {
        ExtendLuaViewFragment fragment = getExtendLuaViewFragment();
        return fragment != null ? fragment.getImageProvider() : null;
    }

    /**
     * 获取 ExtendLuaViewFragment
     *
     * @return ExtendLuaViewFragment或者null
     */
    public ExtendLuaViewFragment getExtendLuaViewFragment() {
        // instanceof is false for null, so a null fragment also yields null without a separate
        // check.
        return mFragment instanceof ExtendLuaViewFragment ? (ExtendLuaViewFragment) mFragment : null;
    }

    /**
     * 获取 JuLuaViewFragment
     *
     * @return JuLuaViewFragment或者null
     */
    public JuLuaViewFragment getJuLuaViewFragment() {
        // Checks the fragment itself first and then only its direct parent, so a child fragment
        // hosted inside a JuLuaViewFragment resolves to that host; deeper nesting is not searched.
        if (mFragment != null) {
            if (mFragment instanceof JuLuaViewFragment) {
                return (JuLuaViewFragment) mFragment;
            } else if (mFragment.getParentFragment() instanceof JuLuaViewFragment) {
                return (JuLuaViewFragment) mFragment.getParentFragment();
            }
        }
        return null;
    }

    /**
     * 获取 Activity
     *
     * @return Activity或者null
     */
    public Activity getActivity() {
        // Uses mContext only when it is an Activity; otherwise falls back to the fragment's
        // activity. For example, a bridge built from an application Context has no fragment, so
        // this returns null.
        return mContext instanceof Activity ? (Activity) mContext : mFragment != null ? mFragment.getActivity() : null;
    }

    /**
     * 获取 Context
     *
     * @return Context或者null
     */
    public Context getContext() {
        // Unlike getActivity, any non-null mContext wins even if it is not an Activity; the
        // fragment's activity is used only when mContext is null.
        return mContext != null ? mContext : mFragment != null ? mFragment.getActivity() : null;
    }

    /**
     * 设置 mTrackParams
     *
     * @param trackParams 所需参数
     */
    public void setTrackParams(JTrackParams trackParams) {
        mTrackParams = trackParams;
    }


    /**************************************  Bridge所用功能模块  **************************************/

    //=================================功能1 navigation
    private JuLuaNavigation mNavigation;

    /**
     * Lazily created on first use; because onDestroy nulls it, a call after destroy builds a new
     * helper bound to a bridge that has no context or fragment.
     */
    public JuLuaNavigation getNavigation() {
        if (mNavigation == null) {
            mNavigation = new JuLuaNavigation(this);
        }
        return mNavigation;
    }

    //=================================功能2 UT
    private JuLuaUT mLuaUT;

    public JuLuaUT getLuaUT() {
        if (mLuaUT == null) {
            mLuaUT = new JuLuaUT(this);
        }
        return mLuaUT;
    }

    /**
     * 刷新 各个容器
     *
     * @param callback 回调
     */
    public void onHomeRefresh(final HomeRefreshCallBack callback) {
        // Does nothing until setRefreshContainer has registered a listener.
        if (mOnLVRefreshListener != null) {
            mOnLVRefreshListener.onRefresh(new OnLVRefreshListener() {
                @Override
                public void onRefresh(Object lvRefreshable) {
                }
            });
        }
    }

    /**
     * 销毁 数据
     */
    public void onDestroy() {
        // Releases the context, fragment and helpers so the bridge no longer keeps the page alive;
        // mHidesTabbar is left as it was.
        mContext = null;
        mFragment = null;
        mOnLVRefreshListener = null;
        mTrackParams = null;
        mNavigation = null;
        mLuaUT = null;
    }


    /**************************************  封装公共方法  **************************************/

    private Object getFromWeak(Object value) {
        // Unwraps exactly one level of WeakReference, giving null if its referent has been
        // collected; any other value, including null, is returned unchanged.
        return value instanceof WeakReference ? ((WeakReference) value).get() : value;
    }

    /********************************** 页面、容器相关 ****************************************/
    public void setRefreshContainer(Object listener) {
        // Accepts either a refresh listener or an ILVView whose userdata is one; any other type,
        // or a collected weak reference, leaves the previously registered listener in place.
        listener = getFromWeak(listener);
        if (listener instanceof OnLVRefreshListener) {
            mOnLVRefreshListener = (OnLVRefreshListener) listener;
        } else if (listener instanceof ILVView && ((ILVView) listener).getUserdata() instanceof OnLVRefreshListener) {
            mOnLVRefreshListener = (OnLVRefreshListener) ((ILVView) listener).getUserdata();
        }
    }

    // 是否隐藏底tabbar栏
    public boolean hidesTabbar() {
        return mHidesTabbar;
    }

    /********************************** 系统 ****************************************/
    public String luaPlatform() {
        return LuaBridgeProxy.getBizName();
    }

    // 在线监控状态
    public OnLineMonitor.OnLineStat onLineMonitorState() {
        return OnLineMonitor.getOnLineStat();
    }

    // 判断设备性能，无数据时默认90
    public int deviceScore() {
        // The default of 90 is used only when there is no stat or no performance info; otherwise
        // the reported score is returned as is, even when it is 0.
        int deviceScore = 90;

        OnLineMonitor.OnLineStat onLineStat = OnLineMonitor.getOnLineStat();
        OnLineMonitor.PerformanceInfo performanceInfo = (onLineStat != null ? onLineStat.performanceInfo : null);

        if (performanceInfo != null) {
            int score = performanceInfo.deviceScore;
            deviceScore = score;
        }

        return deviceScore;
    }

    // 是否启动动画
    public void disableAnimate(final boolean canDisableAnimate) {
        // Only a PhenixImageProvider can be toggled, and the flag is inverted:
        // disableAnimate(true) sets doAnimate to false. Any other provider, or none, makes this a
        // no-op.
        ImageProvider imageProvider = getImageProvider();

        if (imageProvider instanceof PhenixImageProvider) {
            ((PhenixImageProvider) imageProvider).setDoAnimate(!canDisableAnimate);
        }
    }

    // 应用版本号
    public String appVersion() {
        // Every failure, including a null context from getContext, is caught, and null is
        // returned.
        String version = null;
        try {
            //获取packagemanager的实例
            PackageManager packageManager = getContext().getPackageManager();
            //getPackageName()是你当前类的包名，0代表是获取版本信息
            PackageInfo packInfo = packageManager.getPackageInfo(getContext().getPackageName(), 0);
            version = packInfo.versionName;
        } catch (Exception e) {
        }
        return version;
    }

    // sdk 版本号
    public String sdkVersion() {
        // Fixed string returned as is, not read from any library at run time.
        return "4.7.0";
    }

    /********************************** 用户UI、交互相关 ****************************************/

    //share
    @Deprecated
    public void luaShare(LuaTable lvTable) {
        share(lvTable);
    }

    public void share(LuaTable lvTable) {
        try {
            // Each key is always put; a field missing from the table maps to null. A null table
            // sends an empty map.
            HashMap<String, String> pMap = new HashMap<>();
            if (lvTable != null) {
                pMap.put("url", lvTable.get("url").optjstring(null)); // 内容链接地址
                pMap.put("picUrl", lvTable.get("picUrl").optjstring(null)); // 图片链接地址
                pMap.put("title", lvTable.get("title").optjstring(null)); // 内容标题
                pMap.put("text", lvTable.get("text").optjstring(null)); // 内容文字
                pMap.put("source", lvTable.get("source").optjstring(null)); // 内容来源名
                pMap.put("bizId", lvTable.get("bizId").optjstring(null)); // 内容bizId
            }
            // Any exception thrown while reading the table or starting the share is swallowed, so
            // Lua gets no error.
            LuaBridgeProxy.startLua(getContext(), pMap);
        } catch (Exception exception) {

        }
    }

    // nav 路由跳转
    public void openUrl(String url) {
        // Silently skipped when there is no context.
        if (getContext() != null) {
            JuNavigator.create(getContext()).navigate(url);
        }
    }

    // nav 路由跳转
    @Deprecated
    public void luaNav(String url) {
        openUrl(url);
    }

    // nav 路由跳转，无动画
    public void openUrlNoAnimation(String url) {
        // The transition override runs right after navigating so that an activity switch started
        // by it plays no animation; errors from either step are swallowed.
        try {
            if (getContext() != null) {
                JuNavigator.create(getContext()).navigate(url);
            }
            if (getActivity() != null) {
                getActivity().overridePendingTransition(0, 0);
            }
        } catch (Exception e) {
        }
    }

    // 获取服务器时间
    public double serverTime() {
        // Dividing by 1000d yields a double with a fraction, e.g. 1500 becomes 1.5.
        return ServerTimeSynchronizer.currentServerTime() / 1000d;
    }

    // 用户信息相关
    public boolean isLogin() {
        return LoginProxy.isLogin();
    }

    // login
    public void login(final LuaValue callback) {
        // When already logged in, the callback runs at once with the user info; otherwise the
        // login flow runs and the callback is invoked on its outcome, with only FALSE on failure
        // or cancel.
        if (LoginProxy.isLogin()) {
            getUserInfo(callback);
        } else {
            LoginProxy.login(new ILoginListener() {

                @Override
                public void onLoginSuccess(int i) {
                    getUserInfo(callback);
                }

                public void onLoginFailed() {
                    LuaUtil.callFunction(callback, LuaValue.FALSE);
                }

                @Override
                public void onLoginCancel() {
                    LuaUtil.callFunction(callback, LuaValue.FALSE);
                }
            }, true);
        }
    }


    // getUserInfo
    public LuaValue getUserInfo(LuaValue callback) {

        // All values are read inside one try, so an exception stops filling and leaves later keys
        // absent; the callback still receives TRUE plus this possibly partial table, and the same
        // map is returned.
        Map<String, String> userInfo = new HashMap<>();

        try {
            userInfo.put("sid", LoginProxy.getNick());
            userInfo.put("userId", LoginProxy.getSessionId());
            userInfo.put("ecode", LoginProxy.getUserName());
            userInfo.put("nick", LoginProxy.getAvatarUrl());
            userInfo.put("loginToken", LoginProxy.getEmail());
            userInfo.put("ssoToken", LoginProxy.getPhone());
        } catch (Exception e) {
        }
        LuaUtil.callFunction(callback, LuaValue.TRUE, LuaUtil.toLuaValue(userInfo));
        return LuaUtil.toLuaValue(userInfo);
    }

    // 获取定位
    public void location(final LuaValue callback) {
        try {
            // A location that is already known is reported at once; otherwise a listener reports
            // it on the next change. Any Exception or Error is swallowed, in which case the
            // callback is not invoked.
            Object location = LocationProxy.getLocation();
            if (location != null) { // 直接返回
                getLocationInfo(callback);
            } else {

                // 添加监听
                LocationProxy.addLocationListener(new IAliLocationProvider.OnLocationChangedListener() {
                    @Override
                    public void onLocationChanged(Object o) {
                        getLocationInfo(callback);
                    }
                });
            }

        } catch (Exception e) {

        } catch (Error e2) {

        }
    }

    // 获取定位信息并回调
    public Map<String, Object> getLocationInfo(LuaValue callback) {
        // Fields are filled until the first exception, so the table may be partial; the callback
        // receives only this table, with no success flag as in getUserInfo.
        Map<String, Object> location = new HashMap<>();
        try {
            location.put("cityCode", LocationProxy.getCityCode());
            location.put("cityName", LocationProxy.getCityName());
            location.put("longitude", LocationProxy.getLongitude());
            location.put("latitude", LocationProxy.getLatitude());
            location.put("accuracy", LocationProxy.getAccuracy());
        } catch (Exception e) {
        }
        LuaUtil.callFunction(callback, LuaUtil.toLuaValue(location));
        return location;
    }

    /**
     * 设置摇动监听
     *
     * @param callback 回调
     */
    public void shake(final LuaValue callback) {
        // Only acts when the bridge's fragment is a child of a JuLuaViewFragment; a fragment that
        // is itself a JuLuaViewFragment is not matched here. A table callback has its ShakeEnded
        // entry called, a function is called directly, and other values are ignored.
        if (getJuFragment() != null && getJuFragment().getParentFragment() instanceof JuLuaViewFragment) {
            JuLuaViewFragment fragment = (JuLuaViewFragment) getJuFragment().getParentFragment();
            fragment.setShakeListener(new ShakeListener.OnShakeListener() {
                public void onShake() {
                    if (callback instanceof LuaTable) {
                        LuaUtil.callFunction(callback.get("ShakeEnded"));
                    } else if (callback instanceof LuaFunction) {
                        LuaUtil.callFunction(callback);
                    }
                }
            });
        }
    }

    public boolean isDebug() {
        return true;
    }

    // 获取utdid
    public String utdid() {
        return AppInfoProxy.getChannelId(getContext());
    }

    // 获取ttid
    public String ttid() {
        return AppInfoProxy.getAppId();
    }

    /**
     * 获取页面 原始url
     *
     * @return 原始url或者null
     */
    public String originalUrl() {
        String originalUrl = null;
        // The URL comes only from the delegate of a fragment that implements ILuaOrH5Fragment; in
        // every other case null is returned.
        JuLuaViewFragment fragment = getJuLuaViewFragment();
        if (fragment instanceof ILuaOrH5Fragment) {
            LuaOrH5FragmentDelegate delegate = ((ILuaOrH5Fragment) fragment).getDelegate();
            if (delegate != null) {
                originalUrl = delegate.getOriginalUrl();
            }
        }
        return originalUrl;
    }

    /**
     * 获取 url 参数
     *
     * @return url 参数
     */
    public LuaValue urlArgs() {
        // Turns the query into a Lua table, e.g. "page?a=1&b=2" gives {a="1", b="2"}; below API 11
        // the whole query goes under "params". No URL, or a parse exception such as an opaque URI,
        // gives null.
        String originalUrl = originalUrl();
        try {
            if (originalUrl != null) {
                Map<String, String> args = new HashMap<>();
                Uri uri = Uri.parse(originalUrl);
                if (uri != null) {
                    if (Build.VERSION.SDK_INT >= 11) {
                        Set<String> paramNames = uri.getQueryParameterNames();
                        if (paramNames != null && paramNames.size() > 0) {
                            for (String key : paramNames) {
                                // For a repeated parameter getQueryParameter returns its first
                                // value, so later values are dropped.
                                args.put(key, uri.getQueryParameter(key));
                            }
                        }
                    } else {
                        args.put("params", uri.getQuery());
                    }
                }
                return LuaUtil.toLuaValue(args);
            }
        } catch (Exception ignored) {
            // ignored
        }
        return null;
    }

    /**
     * 获取 arguments
     *
     * @return arguments
     */
    public LuaValue arguments() {
        // Every bundle value is stringified with String.valueOf, so a null value becomes "null". A
        // missing or empty bundle returns null rather than an empty table.
        if (getJuFragment() != null) {
            Bundle bundle = getJuFragment().getArguments();
            if (bundle != null && bundle.size() > 0) {
                Map<String, String> args = new HashMap<>();
                for (String key : bundle.keySet()) {
                    args.put(key, String.valueOf(bundle.get(key)));
                }
                return LuaUtil.toLuaValue(args);
            }
        }
        return null;
    }

    /**
     * 写入或读取页面的tag标志
     *
     * @param pageTo 非null时写入该tag；null时读取当前页面的tag
     * @return 写入或读取的tag
     */
    public String pageTag(String pageTo) {
        // The intent is null when no activity is available and is passed to LuaPageQueue as it is.
        Intent intent = getActivity() != null ? getActivity().getIntent() : null;

        // A non-null tag is written and echoed back; a null one turns the call into a read of the
        // current page's tag.
        if (pageTo != null) { // 写入 活动
            LuaPageQueue.addPageTag(pageTo, intent);
        } else { // 读取 活动
            pageTo = LuaPageQueue.getPageTag(intent);
        }

        return pageTo;
    }

    public void orange() {
    }

    /********************************** UT相关 ****************************************/

    // utGetTrackParams
    public Map trackParams() {
        return getLuaUT().trackParams();
    }

    // utUpdatePageParams
    public void updatePageParams(LuaTable dic) {
        getLuaUT().updatePageParams(dic);
    }

    // utAutoTrack
    public boolean autoTrack() {
        return getLuaUT().autoTrack();
    }

    // utSetUseSpm
    public void setUsePreSpm() {
        getLuaUT().setUsePreSpm();
    }

    // 获取preSpm
    public String getPreSpm() {
        return getLuaUT().getPreSpm();
    }

    // 更新preSpm
    public void updatePreSpm(String preSpm) {
        getLuaUT().updatePreSpm(preSpm);
    }

    // skip
    public void utSkipPage(Object pageName) {
        // This and the other page-based UT calls unwrap a weak page object first, so the helper
        // gets the referent, or null if it was collected.
        getLuaUT().utSkipPage(getFromWeak(pageName));
    }

    // enter
    public void utEnterPage(Object pageName, String name, LuaTable dic) {
        getLuaUT().utEnterPage(getFromWeak(pageName), name, dic);
    }

    // leave
    public void utLeavePage(Object pageName, String name, LuaTable dic) {
        getLuaUT().utLeavePage(getFromWeak(pageName), name, dic);
    }

    // update
    public void updatePage(Object pageName, String name, LuaTable dic) {
        getLuaUT().updatePage(getFromWeak(pageName), name, dic);
    }

    // 更新下一页面参数
    public void updateNextPage(LuaTable nextPageDic) {
        getLuaUT().updateNextPage(nextPageDic);
    }

    // 更新页面路由
    public void updatePageUrl(Object pageName, String url) {
        getLuaUT().updatePageUrl(getFromWeak(pageName), url);
    }

    // uclick
    public void utClick(String pageName, String eventId, LuaTable dic) {
        getLuaUT().utClick(pageName, eventId, dic);
    }

    // uevent
    public void utEvent(String eventId, LuaTable dic) {
        getLuaUT().utEvent(eventId, dic);
    }

    // expose
    public void utExpose(String pageName, String eventId, LuaTable dic) {
        getLuaUT().utExpose(pageName, eventId, dic);
    }

    // ut 2001
    @Deprecated
    public void luaUT2001(String pageName, LuaTable dic) {
        getLuaUT().luaUT2001(pageName, dic);
    }

    // ut2001_enter
    @Deprecated
    public void luaUT2001_enter(String pageName, LuaTable dic) {
        getLuaUT().luaUT2001_enter(pageName, dic);
    }

    // ut2001_leave
    @Deprecated
    public void luaUT2001_leave(String pageName, LuaTable dic) {
        getLuaUT().luaUT2001_leave(pageName, dic);
    }

    // luaUTNextPage
    @Deprecated
    public void luaUTNextPage(LuaTable dic) {
        getLuaUT().luaUTNextPage(dic);
    }

    // ut 2101
    @Deprecated
    public void luaUT2101(String key, LuaTable dic) {
        getLuaUT().luaUT2101(key, dic);
    }

    // ut 19999
    @Deprecated
    public void luaUT19999(String key, LuaTable dic) {
        getLuaUT().luaUT19999(key, dic);
    }

    /**************************************  title栏交互  **************************************/

    public boolean navBack(String js_backCallback) {
        // The callback name is a plain string and needs no unwrapping, unlike the other title bar
        // calls.
        return getNavigation().navBack(js_backCallback);
    }

    // 设置 home 关键字
    public void navLogo(Object object) {
        // Title bar setters unwrap weak references before handing the value to the navigation
        // helper.
        getNavigation().navLogo(getFromWeak(object));
    }

    // 设置titleName 关键字
    public void navTitle(Object object) {
        getNavigation().navTitle(getFromWeak(object));
    }

    // 设置rightBtn 关键字
    public void navRight(Object object) {
        getNavigation().navRight(getFromWeak(object));
    }

    // 设置 返回btn 关键字
    public void navLeft(Object object) {
        getNavigation().navLeft(getFromWeak(object));
    }

    /**
     * 设置背景
     *
     * @param object 背景参数
     */
    public void navBackground(Object object) {
        getNavigation().navBackground(getFromWeak(object));
    }

    // 设置 home 关键字
    @Deprecated
    public void luaSetActionBarLogo(Object object) {
        getNavigation().luaSetActionBarLogo(getFromWeak(object));
    }

    // 设置titleName 关键字
    @Deprecated
    public void luaSetActionBarTitle(Object object) {
        getNavigation().luaSetActionBarTitle(getFromWeak(object));
    }

    // 设置rightBtn 关键字
    @Deprecated
    public void luaSetActionBarRight(Object object) {
        getNavigation().luaSetActionBarRight(getFromWeak(object));
    }

    // 设置 返回btn 关键字
    @Deprecated
    public void luaShowActionBarLeft(Object object) {
        getNavigation().luaShowActionBarLeft(getFromWeak(object));
    }

    /**
     * 隐藏 title + Status 栏
     *
     * @param hidden 是否隐藏
     */
    public void navHideActionBar(boolean hidden) {
        getNavigation().navHideActionBar(hidden);
    }

    /**
     * Getter
     *
     * @return the height in pix of action bar
     */
    public int navActionBarHeight() {
        // 获取 title 栏高度
        return (getContext() == null ? 0 : DisplayUtils.dip2px(getContext(), getNavigation().navActionBarHeight()));
    }

    /**
     * Getter
     *
     * @return the height in pix of status bar
     */
    public int navStatusBarHeight() {
        int height = 0;
        try {
            // Below KITKAT the height stays 0; above it, the value from getStatusBarHeight is
            // passed through dip2px. A null context throws inside the try and also gives 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // View中的状态栏
                height = DisplayUtils.getStatusBarHeight(getContext().getResources());
                height = DisplayUtils.dip2px(getContext(), height);
            }
        } catch (Exception ignored) {
        }
        return height;
    }


    /************************************* 缓存相关 *************************************/
    public LuaValue getJUSPCacheData() {
        // Returns the jsonData of the host's cached response; gives NIL when there is no host
        // fragment or the cache is not a BaseResponse.
        JuLuaViewFragment juLuaViewFragment = getJuLuaViewFragment();
        if (juLuaViewFragment != null) {
            Object cachedResponse = juLuaViewFragment.getCachedResponse();
            if (cachedResponse instanceof BaseResponse) {
                return (((BaseResponse) cachedResponse).jsonData);
            }
        }
        return LuaValue.NIL;
    }

    public void clearJUSPCacheData() {
        JuLuaViewFragment juLuaViewFragment = getJuLuaViewFragment();
        if (juLuaViewFragment != null) {
            juLuaViewFragment.clearCachedResponse();
        }
    }

    // Cache. 提供读取、更新、清除功能
    public Object getCacheValue(String cacheKey) {
        // DataCache is called statically, so its entries are not tied to this bridge instance or
        // page.
        return DataCache.getCacheValue(cacheKey);
    }

    public void updateCacheValue(String cacheKey, Object cacheValue) {
        DataCache.updateCache(cacheKey, cacheValue);
    }

    public void clearCache() {
        DataCache.clearCache();
    }

    // Storage. 提供读取、更新、清除功能
    public Object getStorageValue(String storageKey) {
        // The storage is chosen by whatever getActivity returns at call time, so reads, updates
        // and clears made through this bridge all resolve the same way.
        return DataStorage.getStorage(getActivity()).getStorageValue(storageKey);
    }

    public void updateStorageValue(String storageKey, Object storageValue) {
        // Unwraps first so the referent, not the WeakReference, is what gets stored.
        storageValue = getFromWeak(storageValue);
        DataStorage.getStorage(getActivity()).updateStorage(storageKey, storageValue);
    }

    public void cleatStorage() {
        DataStorage.getStorage(getActivity()).clearStorage();
    }

}

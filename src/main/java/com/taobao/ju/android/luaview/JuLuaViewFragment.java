/*
 * Hosts a Lua-driven page as a fragment and forwards its lifecycle callbacks to a
 * JuLuaViewFragmentDelegate, which is built with the shared LuaViewUTImpl and a
 * LuaViewRemoteRequestImpl. Through ILuaOrH5Fragment the delegate calls back here to create the
 * loading, Lua and degrade child fragments, and onDegrade decides whether to fall back to native
 * code or finish a floating activity. The original URL is resolved once from the arguments or the
 * activity intent and cached. Its query parameters are parsed lazily and reused for tracking and
 * for building the degrade URL. Methods that forward to mDelegate must not run after onDestroy,
 * which clears it.
 */
package com.taobao.ju.android.luaview;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.h5.fragment.JuWindVaneFragment;
import com.taobao.ju.android.luaview.activity.LuaViewActivity;
import com.taobao.ju.android.luaview.delegate.fragment.LuaOrH5FragmentDelegate;
import com.taobao.ju.android.luaview.delegate.global.Constants;
import com.taobao.ju.android.luaview.delegate.interfaces.ILuaOrH5Fragment;
import com.taobao.ju.android.sdk.sensor.ShakeListener;
import com.taobao.ju.android.luaview.delegate.util.ParamUtil;
import com.taobao.ju.android.luaview.extend.JuLuaViewFragmentDelegate;
import com.taobao.ju.android.luaview.extend.impl.LuaViewRemoteRequestImpl;
import com.taobao.ju.android.luaview.extend.impl.LuaViewUTImpl;
import com.taobao.ju.android.luaview.util.JuLuaViewUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.Set;

import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.widget.recycler.HomeRefreshCallBack;
import com.taobao.ju.android.common.widget.recycler.HomeRefreshListener;

/**
 * LuaView 框架入口 Fragment
 * 需要降级处理
 */
@UIUrl(urls = "tmall://go/ju/luaview")
public class JuLuaViewFragment extends JuFragment implements ILuaOrH5Fragment, LuaViewUTImpl.IUTInfoProvider, HomeRefreshListener {

    public static final String TAG = "JuLuaViewFragment";
    /**
     * Set when lazyRunScript arrives before the Lua child fragment exists, so that
     * createLuaViewFragment later builds it with lazy running turned off.
     */
    private boolean isClickHomeTab = false; //是否点击了首页的tab
    /**
     * Cached decoded URL from getOriginalUrl; a null result is not cached, so the lookup is
     * repeated on the next call.
     */
    private String mOriginalUrl;

    /**
     * Filled once by getOriginalParams from the original URL's query, and only used when the host
     * activity is not a LuaViewActivity.
     */
    public Bundle mOriginalUrlParams;

    //用于提供给第三方的bridge
    private Object mThirdPartyBridge;

    /**
     * Field initializers run in order, so the tracker exists before the delegate on the next line
     * receives it.
     */
    private LuaViewUTImpl mLuaViewUT = new LuaViewUTImpl(this);
    private LuaOrH5FragmentDelegate mDelegate = new JuLuaViewFragmentDelegate(this, mLuaViewUT, new LuaViewRemoteRequestImpl());

    /**
     * 获取Lua Fragment实例
     */
    public static JuLuaViewFragment newInstance(Bundle args) {
        JuLuaViewFragment luaViewFragment = new JuLuaViewFragment();
        luaViewFragment.setArguments(args);
        return luaViewFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDelegate.onCreate();
    }

    @Override
    public void onResume() {
        super.onResume();
        mDelegate.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mDelegate.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both objects are released and set to null; the null checks make a repeated onDestroy do
        // nothing.
        if(mLuaViewUT != null){
            mLuaViewUT.onDestroy();
            mLuaViewUT = null;
        }
        if(mDelegate != null){
            mDelegate.onDestroy();
            mDelegate = null;
        }
    }

    public void setShakeListener(final ShakeListener.OnShakeListener listener) {
        mDelegate.setShakeListener(listener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container and saved state are ignored; the delegate inflates and returns the whole
        // view.
        return mDelegate.onCreateView(inflater);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The error page container id is set before the delegate's onActivityCreated runs.
        setErrorPageContainerId(Constants.ID_LUA_OR_H5_CONTENT);
        mDelegate.onActivityCreated();
    }

    @Override
    protected void onJuActionBarUpdate(ActionBarHelper juActionBar) {
    }


    /**
     * 兼容首页tab点击后更新lua view的方式
     */
    public void lazyRunScript() {
        // The Lua child is assumed to be an ExtendLuaViewFragment; if it does not exist yet, the
        // click is only recorded for createLuaViewFragment.
        Fragment fragment = mDelegate.getLuaViewFragment();
        if (fragment != null) {
            ((ExtendLuaViewFragment) fragment).lazyRunScript();
        } else {
            isClickHomeTab = true;
        }
    }

    @Override
    public void onRetry() {
        mDelegate.onRetry();
    }


    @Override
    public void onHomeRefresh(HomeRefreshCallBack data) {
        // Passes the refresh to every child fragment that implements HomeRefreshListener; for
        // example, JuLuaWindVaneFragment reloads its page and the loading fragment ignores it.
        // getFragments may return null.
        List<Fragment> fragmentList = getChildFragmentManager().getFragments();
        if (fragmentList != null) {
            for (Fragment fragment : fragmentList) {
                if (fragment instanceof HomeRefreshListener) {
                    ((HomeRefreshListener) fragment).onHomeRefresh(data);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mDelegate.onDestroyView();
    }

    @Override
    public JuLuaViewLoadingFragment createLoadingFragment() {
        // A floating activity gets no native loading fragment.
        return isFloatAct() ? null : JuLuaViewLoadingFragment.newInstance(getArguments());
    }

    public Fragment createLuaViewFragment() {
        // Example: if the arguments ask for lazy running but the home tab was already clicked, the
        // lazy flag passed is false.
        return isClickHomeTab ? ExtendLuaViewFragment.newInstance(getArguments(), false)
                : ExtendLuaViewFragment.newInstance(getArguments(), JuLuaViewUtil.isLazyRunScript(getArguments()));
    }

    public void onLoadingFail() {
        showLoadingTimeout();
    }

    private boolean isFloatAct() {
        return getArguments() != null && getArguments().getBoolean("lua_floate_act", false);
    }

    /**
     * 降级处理
     */
    public boolean onDegrade() {
        // In a floating activity, degrading just finishes the activity and counts as handled.
        if (isFloatAct()) {
            getActivity().finish();
            return true;
        } else {
            boolean b = false;
            String url = getOriginalUrl();
            // This is a plain substring test anywhere in the URL. The native fallback also needs a
            // degrade container that accepts this fragment; otherwise false is returned.
            if (url != null && url.contains("lv_degrade_native=true")) {
                b = true;
            }
            return b && getDegradeContainer() != null && getDegradeContainer().degradeToNative(this);
        }
    }

    /**
     * 降级的fragment
     */
    public Fragment createDegradeFragment() {
        // A missing "is_tab" key defaults to true, which selects the tab web view fragment.
        boolean isTabMode = ParamUtil.getBoolean(getArguments(), "is_tab", true);
        return isTabMode ? JuLuaTabWebViewFragment.newLuaInstance(getArguments()) : JuLuaWindVaneFragment.newLuaInstance(getArguments());
    }

    @Override
    public boolean onBackPressed() {
        Fragment degFra = mDelegate.getDegradeFragment();
        // The back key goes first to a degrade fragment that is a JuWindVaneFragment; otherwise
        // the default handling applies.
        return degFra instanceof JuWindVaneFragment ? ((JuWindVaneFragment) degFra).onBackPressed() : super.onBackPressed();
    }

    /**
     * 设置第三方的bridge
     */
    public void setThirdPartyBridge(Object bridge){
        this.mThirdPartyBridge = bridge;
    }

    public Object getThirdPartyBridge(){
        return mThirdPartyBridge;
    }

    @Override
    public LuaOrH5FragmentDelegate getDelegate(){
        return mDelegate;
    }

    public String getOriginalUrl() {
        if (mOriginalUrl != null) {
            return mOriginalUrl;
        }
        Bundle arguments = getArguments();
        String url = null;
        if (arguments != null && arguments.containsKey("original_url")) {
            url = arguments.getString("original_url");
        }

        // The intent is consulted only when the arguments carry no "original_url" value.
        if (url == null && getActivity() != null && getActivity().getIntent() != null) {
            url = JuLuaViewUtil.getUrlFromIntent(getActivity().getIntent());
        }
        try {
            if (url != null) {
                // Uri.decode turns percent escapes into characters, for example "a%3Db" becomes
                // "a=b"; on any exception the URL becomes null.
                url = Uri.decode(url);
            }
        } catch (Exception e) {
            url = null;
        }
        mOriginalUrl = url;
        return mOriginalUrl;
    }

    /**
     * 降级原始URL
     */
    public String getDegradeUrl() {
        // Keys are tried in order and the first non-null value wins. URLDecoder also turns '+'
        // into a space. If decoding fails, the raw value is kept.
        String url = ParamUtil.getString(getArguments(), "luaview_degrade_url");
        if (url == null) {
            url = ParamUtil.getString(getArguments(), "url");
        }
        if (url == null) {
            url = ParamUtil.getString(getArguments(), "com.tmall.wireless.navigator.orgin.url");
        }

        if (url != null) {
            try {
                url = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // ignore
            }
        }
        String result = url;

        result = addParamsToDegradeUrl(result);
        return result;
    }

    private String addParamsToDegradeUrl(String url) {
        if (url == null) {
            return url;
        }

        Bundle originalParams = getOriginalParams();
        if (originalParams == null) {
            return url;
        }

        try {
            // getQueryParameterNames throws on opaque URIs such as "mailto:x"; the catch below
            // then returns the URL unchanged.
            Uri urlUri = Uri.parse(url);
            Uri.Builder urlBuilder = urlUri.buildUpon();
            Set<String> urlParamNames = urlUri.getQueryParameterNames();

            for (String key : originalParams.keySet()) {
                // 参数和url已有参数相同时忽略
                if (urlParamNames != null && urlParamNames.contains(key)) {
                    continue;
                }
                // 参数名为luaview_degrade_url时忽略
                if ("luaview_degrade_url".equalsIgnoreCase(key)) {
                    continue;
                }
                String value = originalParams.getString(key);
                urlBuilder.appendQueryParameter(key, value);
            }
            return urlBuilder.build().toString();
        } catch (Exception e) {
            // 对url的操作又可能会解码或拼接等产生异常
        }
        return url;
    }

    /**
     * 返回原始URL参数
     */
    public Bundle getOriginalParams() {
        Activity activity = getActivity();
        // Parameters held by a LuaViewActivity take precedence and are not copied into
        // mOriginalUrlParams.
        if (activity instanceof LuaViewActivity) {
            return ((LuaViewActivity) activity).getOriginalParams();
        }

        // Built only once. If the original URL is null at that moment, an empty Bundle is cached
        // and never refilled.
        if (mOriginalUrlParams == null) {
            mOriginalUrlParams = new Bundle();
            String url = getOriginalUrl();
            if (url != null) {
                try {
                    // The URL was already decoded by getOriginalUrl, so this is a second decode;
                    // for example "%2541" becomes "%41" and then "A". For repeated keys,
                    // getQueryParameter keeps the first value. If parsing throws partway, the
                    // entries already added remain.
                    Uri parse = Uri.parse(Uri.decode(url));
                    Set<String> params = parse.getQueryParameterNames();
                    for (String s : params) {
                        mOriginalUrlParams.putString(s, parse.getQueryParameter(s));
                    }
                } catch (Exception e) {
                    // ignore
                }
            }
        }
        return mOriginalUrlParams;
    }

    public Object getCachedResponse() {
        return mDelegate.getCachedResponse();
    }

    public void clearCachedResponse(){
        mDelegate.clearCachedResponse();
    }

    @Override
    public String getUTMonitorName() {
        // The tracking name is built from JuLuaViewUtil.getJianZhanUrl of the arguments together
        // with the original query parameters.
        return JuLuaViewUtil.getMonitorNameForUT(JuLuaViewUtil.getJianZhanUrl(getArguments()), getOriginalParams());
    }

    @Override
    public String getUTArgs() {
        // The tracking arguments are the decoded original URL, or null when none can be resolved.
        return getOriginalUrl();
    }
}

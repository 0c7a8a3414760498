/*
 * H5 container used when a Lua page degrades to web content, created from either a raw argument
 * Bundle or a SimpleWindVaneProps. Its view is wrapped by JuLuaViewUtil.wrapScrollViewForJu50.
 * Outside the home page the action bar gets the WebView style and a refresh icon; tapping it
 * reloads the page and records a click with the page URL and title. A home refresh also reloads
 * the page.
 */
package com.taobao.ju.android.luaview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.h5.fragment.JuWindVaneFragment;
import com.taobao.ju.android.h5.model.wvprops.SimpleWindVaneProps;
import com.taobao.ju.android.h5.model.wvprops.WindVaneProps;
import com.taobao.ju.android.injectproviders.IActionBarProvider;
import com.taobao.ju.android.luaview.util.JuLuaViewUtil;

import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import unnamed.TrackHelper;
import com.taobao.ju.track.builder.TrackBuilder;
import com.taobao.ju.android.common.widget.recycler.HomeRefreshCallBack;
import com.taobao.ju.android.common.widget.recycler.HomeRefreshListener;
import com.taobao.tao.purchase.inject.ProviderHolder;

/**
 * 用于Lua降级中的H5容器
 */
public class JuLuaWindVaneFragment extends JuWindVaneFragment implements HomeRefreshListener {

    public static JuLuaWindVaneFragment newLuaInstance(Bundle args) {
        JuLuaWindVaneFragment fragment = new JuLuaWindVaneFragment();
        // The props are built from args, and their bundle is merged back into the same args
        // object, so the caller's Bundle is changed in place.
        WindVaneProps wvProps = new WindVaneProps(args);
        if (args != null) {
            args.putAll(wvProps.createBundle());
        }
        // With null args, no arguments are set on the fragment.
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    public static JuLuaWindVaneFragment newLuaInstance(SimpleWindVaneProps args) {
        JuLuaWindVaneFragment fragment = new JuLuaWindVaneFragment();
        if (args != null) {
            // The props bundle becomes the arguments as is, with no merging.
            fragment.setArguments(args.createBundle());
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's web view is wrapped using false as the last flag, whereas the loading
        // fragment passes true.
        return JuLuaViewUtil.wrapScrollViewForJu50(getActivity(), getArguments(), super.onCreateView(inflater, container, savedInstanceState), false);
    }

    @Override
    protected void onJuActionBarUpdate(ActionBarHelper juActionBar) {
        // The same home page and provider checks apply as in JuLuaViewLoadingFragment, but here a
        // right refresh icon is added instead of hiding the left item.
        if (!JuLuaViewUtil.isInHomePage(getArguments()) && getActivity() instanceof JuActivity) {
            ProviderHolder<IActionBarProvider> actionBarProviderExternalProvider = ((JuActivity) getActivity()).getActionBarProvider();
            if (actionBarProviderExternalProvider != null && actionBarProviderExternalProvider.get() != null) {
                actionBarProviderExternalProvider.get().processActionBarStyle(getActivity(), juActionBar, IActionBarProvider.ActionBarStyle.WebView, this, null);
                actionBarProviderExternalProvider.get().setRightIcon(getActivity(), juActionBar, "refresh", R.drawable.jhs_icon_topbar_update, new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // The page is reloaded first; the click tracking below sends null for the
                        // URL and title when wvProps is missing.
                        refreshWebView();
                        // UT埋点 刷新
                        TrackHelper.trackViewClick(v, TrackBuilder
                                        .make(UTCtrlParam.H5_REFRESH)
                                        .add(ParamType.PARAM_URL.name, wvProps != null ? wvProps.url : null)
                                        .add(ParamType.PARAM_TITLE.name, wvProps != null ? wvProps.title : null),
                                true);

                    }
                });
            }
        }
    }


    @Override
    public void onHomeRefresh(HomeRefreshCallBack data) {
        // A home refresh reloads the web page in the same way as the refresh icon, but without the
        // click tracking.
        refreshWebView();
    }
}

/*
 * Tab WebView fragment for the Lua flow: its factories normalize arguments through
 * TabWindVaneProps, and its view is passed through JuLuaViewUtil.wrapScrollViewForJu50 before use.
 * Off the home page and inside a JuActivity, it styles the action bar for WebView and adds a
 * refresh icon that reloads the page and logs a click event. Home refresh also reloads the page.
 */
package com.taobao.ju.android.luaview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.h5.fragment.JuTabWebViewFragment;
import com.taobao.ju.android.h5.model.wvprops.TabWindVaneProps;
import com.taobao.ju.android.injectproviders.IActionBarProvider;
import com.taobao.ju.android.luaview.util.JuLuaViewUtil;

import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import unnamed.TrackHelper;
import com.taobao.ju.android.common.widget.recycler.HomeRefreshCallBack;
import com.taobao.ju.android.common.widget.recycler.HomeRefreshListener;
import com.taobao.ju.track.builder.TrackBuilder;
import com.taobao.tao.purchase.inject.ProviderHolder;

public class JuLuaTabWebViewFragment extends JuTabWebViewFragment implements HomeRefreshListener {
    public static JuLuaTabWebViewFragment newLuaInstance(Bundle bundle) {
        JuLuaTabWebViewFragment juTabWebViewFragment = new JuLuaTabWebViewFragment();

        // TabWindVaneProps is built even when bundle is null; only the merge and setArguments are
        // guarded.
        TabWindVaneProps wvProps = new TabWindVaneProps(bundle);//格式化参数

        if (bundle != null) {
            // putAll writes the formatted keys back into the caller's bundle, overwriting any
            // existing keys with the same names.
            bundle.putAll(wvProps.createBundle());
        }

        if (bundle != null) {
            juTabWebViewFragment.setArguments(bundle);
        }
        return juTabWebViewFragment;
    }

    public static JuLuaTabWebViewFragment newLuaInstance(TabWindVaneProps wvProps) {
        JuLuaTabWebViewFragment juWebViewFragment = new JuLuaTabWebViewFragment();
        if (wvProps != null) {
            // Null props leave the fragment with no arguments.
            juWebViewFragment.setArguments(wvProps.createBundle());
        }
        return juWebViewFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The returned view replaces the inflated one, so the wrapped view is what gets attached.
        view = JuLuaViewUtil.wrapScrollViewForJu50(getActivity(), getArguments(), view, false);
        return view;
    }

    @Override
    protected void onJuActionBarUpdate(ActionBarHelper juActionBar) {//提供给h5所需要的页面刷新按钮
        // Home-page instances, and hosts that are not JuActivity, keep the default bar.
        if (!JuLuaViewUtil.isInHomePage(getArguments()) && getActivity() instanceof JuActivity) {//只对非首页有样式
            ProviderHolder<IActionBarProvider> actionBarProvider = ((JuActivity) getActivity()).getActionBarProvider();
            // Both the holder and the provider it holds must be non-null before any styling.
            if (actionBarProvider != null && actionBarProvider.get() != null) {

                actionBarProvider.get().processActionBarStyle(getActivity(), juActionBar, IActionBarProvider.ActionBarStyle.WebView, this, null);

                actionBarProvider.get().setRightIcon(getActivity(), juActionBar, "refresh", R.drawable.jhs_icon_topbar_update, new View.OnClickListener() {//刷新按钮
                    @Override
                    public void onClick(View v) {
                        refreshWebView();//刷新页面
                        // wvProps may be null, in which case url and title are tracked as null.
                        TrackHelper.trackViewClick(v, TrackBuilder.make(UTCtrlParam.H5_REFRESH).add(ParamType.PARAM_URL.name, wvProps != null ? wvProps.url : null).add(ParamType.PARAM_TITLE.name, wvProps != null ? wvProps.title : null), true);
                    }
                });

                // The reset targets getJuActionBar() rather than the juActionBar parameter.
                actionBarProvider.get().reset(getActivity(), getJuActionBar());
            }
        }
    }

    @Override
    public void onHomeRefresh(HomeRefreshCallBack callback) {
        // Home refresh reloads the WebView in the same way as the action bar refresh icon.
        refreshWebView();
    }
}

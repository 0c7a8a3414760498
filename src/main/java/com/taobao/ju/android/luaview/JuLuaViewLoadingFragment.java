/*
 * Shows a native loading or empty placeholder while a Lua page loads. It inflates a container
 * layout, hands its progress and empty views to a LoadingOrEmptyDelegate, and wraps the view with
 * JuLuaViewUtil.wrapScrollViewForJu50. Once the activity exists, it asks the delegate to show
 * content for the parent fragment. Outside the home page it styles the action bar in the WebView
 * style.
 */
package com.taobao.ju.android.luaview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.injectproviders.IActionBarProvider;
import com.taobao.ju.android.luaview.ui.custom.LoadingOrEmptyDelegate;
import com.taobao.ju.android.luaview.util.JuLuaViewUtil;

import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.widget.recycler.HomeRefreshCallBack;
import com.taobao.ju.android.common.widget.recycler.HomeRefreshListener;
import com.taobao.tao.purchase.inject.ProviderHolder;

/**
 * Description: 使用原生loading
 */
public class JuLuaViewLoadingFragment extends JuFragment implements HomeRefreshListener {

    /**
     * The layout must contain the jhs_loading_progress and jhs_loading_empty ids that are passed
     * to the delegate's init.
     */
    private final int LV_LAYOUT_ID = R.layout.jhs_ac_luaview_fragment_container_withloading;

    private LoadingOrEmptyDelegate mLoadingOrEmptyDelegate = new LoadingOrEmptyDelegate();

    public static JuLuaViewLoadingFragment newInstance(Bundle args) {
        JuLuaViewLoadingFragment luaViewFragment = new JuLuaViewLoadingFragment();
        luaViewFragment.setArguments(args);
        return luaViewFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with a null root, so no parent layout params are applied to it.
        View parentView = inflater.inflate(LV_LAYOUT_ID, null);
        if (mLoadingOrEmptyDelegate != null) {
            mLoadingOrEmptyDelegate.init(parentView, R.id.jhs_loading_progress, R.id.jhs_loading_empty);
        }
        return JuLuaViewUtil.wrapScrollViewForJu50(getActivity(), getArguments(), parentView, true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mLoadingOrEmptyDelegate != null) {
            // The parent is JuLuaViewFragment when this fragment comes from its
            // createLoadingFragment.
            mLoadingOrEmptyDelegate.showContent(getActivity(), getParentFragment());
        }
    }

    @Override
    protected void onJuActionBarUpdate(ActionBarHelper juActionBar) {
        // Pages on the home page skip styling. Styling also requires a JuActivity whose provider
        // holder and provider are both non-null.
        if (!JuLuaViewUtil.isInHomePage(getArguments()) && getActivity() instanceof JuActivity) {
            ProviderHolder<IActionBarProvider> actionBarProviderExternalProvider = ((JuActivity) getActivity()).getActionBarProvider();
            if (actionBarProviderExternalProvider != null && actionBarProviderExternalProvider.get() != null) {
                actionBarProviderExternalProvider.get().processActionBarStyle(getActivity(), juActionBar, IActionBarProvider.ActionBarStyle.WebView, this, null);
                // Inside the tab bar the left action bar item is hidden after styling.
                if (JuLuaViewUtil.isInTabbar(getArguments())) {
                    actionBarProviderExternalProvider.get().hideLeft(getActivity(), getJuActionBar());
                }
            }
        }
    }

    /**
     * Returns null when the activity root view is not a ViewGroup.
     */
    private View getView(int resId) {
        View v = getActivityRootView();
        return v instanceof ViewGroup ? v.findViewById(resId) : null;
    }


    /**
     * A home refresh does nothing while only the loading screen is shown.
     */
    @Override
    public void onHomeRefresh(HomeRefreshCallBack data) {
    }
}

/*
 * Shows a LuaView script page inside a child fragment, and falls back to an H5 web page when
 * loading the script throws. The outer fragment inflates a container layout. Once its activity
 * exists, it swaps the LuaView child into the content area. That child creates the LuaView,
 * registers names through a LuaViewDelegate, and loads using the outer fragment's arguments. If
 * the load throws, the child calls its parent's showH5. With a missing or non-URL address, showH5
 * tracks a failure and shows the loading-timeout state; otherwise it swaps in a web fragment. Each
 * child is looked up by its tag before a new one is built.
 */
package com.taobao.ju.luaview;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.ParamUtil;
import com.taobao.ju.android.h5.fragment.JuTabWebViewFragment;
import com.taobao.ju.android.h5.fragment.JuWindVaneFragment;
import com.taobao.ju.android.sdk.utils.StringUtils2;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.track.param.JExtParamBuilder;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.luaview.global.LuaView;

@UIUrl(urls = "jhs://go/ju/luaview")
public class JuLuaViewFragment extends JuFragment {
    /**
     * These tags find an existing child in the child FragmentManager, so a retry or fallback
     * reuses that child instead of building another.
     */
    private final String TAG_LUAVIEW = JuLuaViewFragment.class.getSimpleName() + "_LuaView";
    private final String TAG_DEGRADE = JuLuaViewFragment.class.getSimpleName() + "_Degrade";

    /**
     * The layout must contain LV_CONTENT_ID, because both child fragments and the error page are
     * placed in that view.
     */
    private final int LV_LAYOUT_ID = R.layout.jhs_ac_luaview_fragment_container;
    private final int LV_CONTENT_ID = R.id.jhs_fg_luaview_content;


    public static JuLuaViewFragment newInstance(Bundle bundle) {
        final JuLuaViewFragment fragment = new JuLuaViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent; the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(LV_LAYOUT_ID, null);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The error page is pointed at the content area before the first child is shown, so
        // failures render where the children go, and onRetry reloads from there.
        setErrorPageContainerId(LV_CONTENT_ID);
        showLuaView();
    }

    @Override
    protected void onJuActionBarUpdate(final ActionBarHelper juActionBar) {

    }

    public void showLuaView(){
        // The loading state is shown before the swap and is not cleared by this method.
        showLoading();

        Fragment fragment = getChildFragmentManager().findFragmentByTag(TAG_LUAVIEW);
        if(null == fragment) {
            fragment = ExtendLuaViewFragment.newInstance(getArguments());
        }
        changeFragment(fragment, TAG_LUAVIEW);
    }

    /**
     * 显示H5降级
     */
    public void showH5(){
        // A null or non-URL value stops the fallback here, before any web fragment is created.
        String uri = ParamUtil.getString(getArguments(), ParamType.PARAM_URL.getName());
        if(uri == null || !StringUtils2.isUrl(uri)){
            utH5DegradeFail();
            showLoadingTimeout();
            return;
        }

        utH5Degrade();

        Fragment fragment = getChildFragmentManager().findFragmentByTag(TAG_DEGRADE);
        if(null == fragment) {
            // PARAM_IS_TAB defaults to true when absent, so the tab web fragment is chosen unless
            // the arguments explicitly set it to false.
            if (ParamUtil.getBoolean(getArguments(), ParamType.PARAM_IS_TAB.getName(), true)) {
                // from nav tab page
                fragment = JuTabWebViewFragment.newInstance(getArguments());
            } else {
                // from nav normal page
                fragment = JuWindVaneFragment.newInstance(getArguments());
            }
        }

        changeFragment(fragment, TAG_DEGRADE);
    }

    @Override
    public void onRetry() {
        this.showLuaView();
    }

    private void utH5Degrade(){
        String title = ParamUtil.getString(getArguments(), ParamType.PARAM_PACKAGE.getName());
        // The tracked url is read from the "uri" key, separately from the PARAM_URL value that
        // showH5 checks.
        String url = ParamUtil.getString(getArguments(), "uri");

        TrackFacade.ext(
                JExtParamBuilder.make(UTCtrlParam.EXT_LUAVIEW)
                        .add(ParamType.PARAM_TITLE.getName(), title)
                        .add(ParamType.PARAM_ACTION.getName(), "degrade")
                        .add(ParamType.PARAM_URL.getName(), url)
        );
    }

    private void utH5DegradeFail(){
        // This differs from utH5Degrade only by the added status entry "fail".
        String title = ParamUtil.getString(getArguments(), ParamType.PARAM_PACKAGE.getName());
        String url = ParamUtil.getString(getArguments(), "uri");

        TrackFacade.ext(
                JExtParamBuilder.make(UTCtrlParam.EXT_LUAVIEW)
                        .add(ParamType.PARAM_TITLE.getName(), title)
                        .add(ParamType.PARAM_ACTION.getName(), "degrade")
                        .add(ParamType.PARAM_STATUS.getName(), "fail")
                        .add(ParamType.PARAM_URL.getName(), url)
        );
    }

    private void changeFragment(Fragment fragment, String tag){
        final FragmentManager fragmentManager = getChildFragmentManager();
        // Without a child manager, the method returns and nothing is swapped.
        if(null == fragmentManager) return ;

        // replace removes whatever child is in the content area, so the LuaView and H5 children
        // are never shown together. commitAllowingStateLoss lets the swap run even after state is
        // saved, where commit would throw.
        fragmentManager.beginTransaction()
                .replace(LV_CONTENT_ID, fragment, tag)
                .commitAllowingStateLoss();
    }

    public static class ExtendLuaViewFragment extends JuFragment {
        private LuaViewDelegate mJuLuaViewDelegate;
        private LuaView mLuaView;

        public static Fragment newInstance(Bundle bundle) {
            ExtendLuaViewFragment fragment = new ExtendLuaViewFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // The LuaView itself is the fragment's root view; it is kept so onActivityCreated can
            // load a script into it.
            mLuaView = LuaView.create(getActivity());

            return mLuaView;
        }

        @Override
        public void onActivityCreated(@Nullable Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // Name registration runs before load, so it is in place when the script loads.
            mJuLuaViewDelegate = new LuaViewDelegate(this);
            mJuLuaViewDelegate.registerNameBeforeLoad(mLuaView);
            load(mLuaView);
        }

        @Override
        protected void onJuActionBarUpdate(final ActionBarHelper juActionBar) {
        }

        @Override
        public ActionBarHelper getJuActionBar() {
            return super.getJuActionBar();
        }

        public void load(LuaView luaView) {
            // Only exceptions thrown during this call trigger the fallback, and only when the
            // parent is a JuLuaViewFragment; the no-data tip is dismissed before the H5 page is
            // shown.
            try {
                mJuLuaViewDelegate.load(getArguments(), luaView, new ScriptLoadCallback(this, luaView));
            } catch (Exception e) {
                // 加载LuaView出错，降级到H5
                if(getParentFragment() instanceof JuLuaViewFragment){
                    ((JuLuaViewFragment)getParentFragment()).dismissNoDataTip();
                    ((JuLuaViewFragment)getParentFragment()).showH5();
                }
            }
        }
    }
}

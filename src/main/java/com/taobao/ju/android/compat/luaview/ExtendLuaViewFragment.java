/*
 * Hosts a LuaView inside a parent JuLuaViewFragment and falls back to that parent's H5 page when
 * the script cannot be loaded. onCreateView creates the LuaView. onActivityCreated then builds the
 * JuLuaViewBridge from the arguments, restores its state, sets up the action bar and registers the
 * panels and the "viewController" bridge, and only then loads the script. The private load picks a
 * remote URL, a URL configured for the package, or a packaged asset bundle; every failure path
 * ends in showH5 on the parent, found as the parent fragment or by scanning the fragment manager.
 * Action bar setup repeats on resume and whenever the fragment is shown again.
 */
package com.taobao.ju.android.compat.luaview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import com.taobao.aliadapter.actionbar.ActionBarAdapter;
import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.activity.juplugin.JuMainActivity;
import com.taobao.ju.android.compat.fragment.base.JuFragment;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.luaview.bridge.JuLuaViewBridge;
import com.taobao.ju.android.compat.luaview.miscdata.LuaViewMiscDataHelper;
import com.taobao.ju.android.compat.luaview.ui.CustomError;
import com.taobao.ju.android.compat.luaview.ui.CustomLoading;
import com.taobao.ju.android.compat.ui.actionbar.JuActionBar;
import com.taobao.ju.android.compat.util.bundle.BundleArgs;
import com.taobao.ju.track.param.ExtParams;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;
import com.taobao.luaview.exception.LuaViewException;
import com.taobao.luaview.global.LuaScriptLoader;
import com.taobao.luaview.global.LuaView;
import com.taobao.luaview.scriptbundle.LuaScriptManager;
import com.taobao.luaview.scriptbundle.ScriptBundle;
import com.taobao.luaview.util.AssetUtil;

import java.util.List;

public class ExtendLuaViewFragment extends JuFragment {

    /**
     * Created in onCreateView and returned as the whole content view; registration and loading
     * later use it.
     */
    private LuaView     mLuaView;

    /**
     * Built in onActivityCreated, so it is null before then; methods that can run earlier check it
     * for null.
     */
    private JuLuaViewBridge mJuLuaViewBridge;


    /**
     * 创建Fragment实例
     */
    public static Fragment newInstance(Bundle args) {
        ExtendLuaViewFragment f = new ExtendLuaViewFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mLuaView = LuaView.create(getActivity());
        return mLuaView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the action bar only when the main activity is currently showing this fragment's
        // parent, so a fragment in the background does not overwrite the visible bar.
        if ((Object) getActivity() instanceof JuMainActivity && (((JuMainActivity) (Object) getActivity()).getCurrentFragment() == getParentFragment())) {
            initJuActionBar();
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        // The tab flag defaults to true when absent, and the bridge receives its negation.
        boolean isFragmentTab = BundleArgs.getBoolean(args, ParamType.PARAM_IS_TAB, true);
        mJuLuaViewBridge = new JuLuaViewBridge(this, !isFragmentTab);
        // savedInstanceState is null on first creation; the bridge gets it either way, before
        // initJuActionBar reads the bridge.
        mJuLuaViewBridge.onRestoreInstanceState(savedInstanceState);
        initJuActionBar();
        //初始化LuaView
        registerNameForLuaView();
        //加载LuaView
        load(mLuaView);
    }

    /**
     * 设置Actionbar相关信息
     */
    public void initJuActionBar() {
        // 自定义actionbar
        if (mJuLuaViewBridge != null && (!isDetached() || isVisible())) {
            // Reached only when the bridge exists and the fragment is either attached or visible;
            // if the bridge returns no adapter, the bar is left unchanged.
            ActionBarAdapter actionBarAdapter = mJuLuaViewBridge.createNewActionBarAdapter(getActivity());
            if (actionBarAdapter != null){
                actionBarAdapter.setTitleImage(R.drawable.jhs_main_topbar_title);
                // 是否隐藏tabbar
                actionBarAdapter.setHidesTabbar(mJuLuaViewBridge.hidesTabbar());
                mJuLuaViewBridge.restoreJuActionBar();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only becoming visible triggers a rebuild; hiding leaves the bar alone.
        if (!hidden) {
            initJuActionBar();
        }
    }

    @Override
    protected void onJuActionBarUpdate(JuActionBar actionBar) {
        // do nothing
    }

    // 重新加载luaview
    @Override
    public void onRetry() {
        // Delegates to the parent, which shows its loading tip and reuses the existing child
        // tagged as the LuaView fragment rather than creating a new one.
        showLuaView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mJuLuaViewBridge != null) {
            mJuLuaViewBridge.onSaveInstanceState(outState);
        }
    }

    /**
     * 页面名
     */
    @Override
    public String getPageName() {
        // Prefers a non-empty page name from the bridge; otherwise it reports the simple name of
        // JuLuaViewFragment, not of this class.
        if (mJuLuaViewBridge != null && !TextUtils.isEmpty(mJuLuaViewBridge.getUTPageName())) {
            return mJuLuaViewBridge.getUTPageName();
        }
        return JuLuaViewFragment.class.getSimpleName();
    }


    /*************LuaView相关代码****************/

    /**
     * 初始化LuaView
     */
    private void registerNameForLuaView() {
        // 初始化LuaView
        if (mLuaView != null) {
            // 注册bundle
            mLuaView.registerPanel(CustomError.class);
            mLuaView.registerPanel(CustomLoading.class);
            // Scripts reach the bridge under the name "viewController", so this registration must
            // happen before load runs.
            mLuaView.register("viewController", mJuLuaViewBridge);
        }
    }

    /**
     * 加载LuaView
     */
    public void load(final LuaView view) {
        try {
            // "uri" takes priority over the script URL parameter; only that fallback value is
            // decoded as UTF-8, and a "uri" value is used as given.
            Bundle args = getArguments();
            String packageName = BundleArgs.getString(args, ParamType.PARAM_PACKAGE);
            String scriptUrl = BundleArgs.getString(args, "uri");
            if (scriptUrl == null) {// 无uri时使用scriptUrl参数
                scriptUrl = BundleArgs.getString(args, ParamType.PARAM_LUAVIEW_SCRIPT_URL);
                scriptUrl = BundleArgs.decode(scriptUrl, "utf-8");
            }
            // The callback treats a null or empty bundle the same as a failure and falls back to
            // H5; in both outcomes the loading tip is dismissed afterwards.
            load(scriptUrl, packageName, view, new LuaScriptLoader.ScriptLoaderCallback() {
                @Override
                public void onScriptLoaded(final ScriptBundle bundle) {
                    if (bundle != null && bundle.size() > 0 && view != null) {
                        view.loadScriptBundle(bundle);
                    } else {
                        //load 失败----降级到H5
                        showH5();
                    }
                    //加载完毕关闭loading
                    dismissNoDataTip();
                }
            });
        } catch (Exception e) {
            // Catches the LuaViewException thrown by the private load when no source is found,
            // plus anything from reading the arguments, and degrades the same way a failed
            // callback does.
            dismissNoDataTip();
            // load 失败----降级到H5
            showH5();
        }
    }

    /**
     * 支持 远程 或者 本地 的scriptUrl
     */
    private void load(final String url, final String packName, LuaView view, LuaScriptLoader.ScriptLoaderCallback callback) throws LuaViewException {
        // urlForLog ends up holding whatever is actually loaded: the given url, the URL configured
        // for the package, or the package name.
        String urlForLog = url;
        boolean loadByUrl = false;
        boolean loadByScriptName = false;

        try {
            // Sources are tried in order: a direct http or https url, then a URL configured for
            // the package name, then a local "luaview/bundle/<packName>.lvbundle" asset that the
            // script manager also knows. With an https url the first branch wins even when
            // packName is set, and packName is then used only for the SHA-256 lookup and for
            // tracking.
            if ((!TextUtils.isEmpty(url) && URLUtil.isHttpUrl(url)) || URLUtil.isHttpsUrl(url)) {// 网络地址
                loadByUrl = true;
            } else if (!TextUtils.isEmpty(packName)) {// 本地bundle
                String mUrl = LuaViewMiscDataHelper.getUrlByPackageName(packName);
                if (!TextUtils.isEmpty(mUrl)) {
                    // 找到config中有配置url
                    urlForLog = mUrl;
                    loadByUrl = true;
                } else { // 判断bundle是否存在，存在则用lvb包直接load，不存在则不能load
                    String bundleFile = "luaview/bundle/" + packName + ".lvbundle";
                    // Both the asset file and the script manager entry must exist; if either is
                    // missing, neither flag is set and the method ends in the exception below.
                    if (AssetUtil.exists(getActivity(), bundleFile)) {
                        // bundle包存在
                        if (LuaScriptManager.existsScriptBundle(packName)) {
                            loadByScriptName = true;
                            urlForLog = packName;
                        }
                    }
                }
            }

            if (loadByUrl || loadByScriptName) {
                utLuaViewLoad(packName, "load", urlForLog, true);

                // URL loads pass the package's SHA-256 and the callback, leaving tip dismissal to
                // the callback; name loads take no callback, so the tip is dismissed here
                // directly.
                if (loadByUrl) {
                    view.load(urlForLog, LuaViewMiscDataHelper.getSHA256ByPackageName(packName), callback);
                } else if (loadByScriptName) {
                    view.load(packName);
                    dismissNoDataTip();
                }
                // Returning here is the only way to avoid the exception below; exceptions inside
                // the try are printed and then also fall through to it.
                return;
            }
        } catch (Exception e) {
            // 出错就到降级页面
            e.printStackTrace();
        }
        // The failure is tracked with the last value chosen for logging before throwing; the
        // public load catches the exception and degrades to H5.
        utLuaViewLoad(packName, "load", urlForLog, false);
        throw new LuaViewException("No Url or Config Found");
    }


    /**
     * Records one LuaView tracking event; both branches send the same fields and differ only in
     * the status value.
     */
    private void utLuaViewLoad(String pagePath, String pageArgs, String url, boolean success) {
        if (success) {
            com.taobao.jusdk.usertrack.UserTrack.ext(
                    ExtParams.make(UTCtrlParam.EXT_LUAVIEW)
                            .add(ParamType.PARAM_TITLE.getName(), pagePath)
                            .add(ParamType.PARAM_ACTION.getName(), pageArgs)
                            .add(ParamType.PARAM_URL.getName(), url)
                            .add(ParamType.PARAM_STATUS.getName(), true));
        } else {
            com.taobao.jusdk.usertrack.UserTrack.ext(
                    ExtParams.make(UTCtrlParam.EXT_LUAVIEW)
                            .add(ParamType.PARAM_TITLE.getName(), pagePath)
                            .add(ParamType.PARAM_ACTION.getName(), pageArgs)
                            .add(ParamType.PARAM_URL.getName(), url)
                            .add(ParamType.PARAM_STATUS.getName(), false));
        }
    }


    /*************LuaView相关代码end****************/


    final void showH5() {
        // If no JuLuaViewFragment can be found, nothing happens and the current view stays as it
        // is.
        JuLuaViewFragment parentFragment = getJuLuaViewFragment();
        if (parentFragment != null) {
            parentFragment.showH5();
        }
    }

    private void showLuaView(){
        JuLuaViewFragment parentFragment = getJuLuaViewFragment();
        if (parentFragment != null) {
            parentFragment.showLuaView();
        }
    }

    private JuLuaViewFragment getJuLuaViewFragment(){
        JuLuaViewFragment parentFragment = null;
        // The direct parent is preferred; the fragment manager is searched only when the parent is
        // not a JuLuaViewFragment.
        if (getParentFragment() instanceof JuLuaViewFragment) {
            parentFragment = (JuLuaViewFragment) getParentFragment();
        }
        if (parentFragment == null && getFragmentManager() != null) {
            List<Fragment> fragmentList = getFragmentManager().getFragments();
            if (fragmentList != null && fragmentList.size() > 0) {
                // Walks from the end of the list so the most recently added JuLuaViewFragment is
                // chosen; the result stays null if none is found.
                for (int i = fragmentList.size() - 1; i >= 0; i--) { // Check all the fragments, find the newest one
                    if (fragmentList.get(i) instanceof JuLuaViewFragment) {
                        parentFragment = (JuLuaViewFragment) fragmentList.get(i);
                        break;
                    }
                }
            }
        }
        return parentFragment;
    }

}

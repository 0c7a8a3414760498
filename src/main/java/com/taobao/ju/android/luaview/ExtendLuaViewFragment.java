/*
 * Hosts a LuaView script inside a parent JuLuaViewFragment, handing script loading and retry to
 * LuaFragmentDelegate and showing loading or empty state around it. Once extendsLuaView has run,
 * the JuLuaViewBridge it creates serves the page name, home refresh and Lua-to-Java calls; until
 * then those paths do nothing. UT monitor name, args and any third-party bridge come from the
 * parent fragment and are null when the parent is not a JuLuaViewFragment. onDestroy tears down
 * the bridge, UT helper and delegate and nulls them, so later lifecycle calls become no-ops.
 */
package com.taobao.ju.android.luaview;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.injectproviders.IActionBarProvider;
import com.taobao.ju.android.luaview.bridge.JuLuaViewBridge;
import com.taobao.ju.android.luaview.bridge.LuaViewExtender;
import com.taobao.ju.android.luaview.bridge.ut.JuLuaUT;
import com.taobao.ju.android.luaview.delegate.fragment.LuaFragmentDelegate;
import com.taobao.ju.android.luaview.delegate.fragment.LuaOrH5FragmentDelegate;
import com.taobao.ju.android.luaview.delegate.interfaces.ILuaFragment;
import com.taobao.ju.android.luaview.delegate.interfaces.ILuaOrH5Fragment;
import com.taobao.ju.android.luaview.delegate.util.ParamUtil;
import com.taobao.ju.android.luaview.extend.impl.LuaViewUTImpl;
import com.taobao.ju.android.luaview.miscdata.LuaViewMiscDataHelper;
import com.taobao.ju.android.luaview.ui.custom.LoadingOrEmptyDelegate;
import com.taobao.ju.android.luaview.util.JuLuaViewUtil;
import com.taobao.luaview.global.LuaView;
import com.taobao.luaview.provider.ImageProvider;

import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.widget.recycler.HomeRefreshCallBack;
import com.taobao.ju.android.common.widget.recycler.HomeRefreshListener;
import com.taobao.tao.purchase.inject.ProviderHolder;

/**
 * Acts as the Lua fragment for the delegate, the UT info source for LuaViewUTImpl and a
 * home-refresh target.
 */
public class ExtendLuaViewFragment extends JuFragment implements ILuaFragment, LuaViewUTImpl.IUTInfoProvider, HomeRefreshListener {

    /**
     * Created in the constructor and nulled in onDestroy, which is why every use checks for null.
     */
    private LuaFragmentDelegate mDelegate;
    /**
     * Set to null by newInstance for floating activity pages, so each use is null-guarded.
     */
    private LoadingOrEmptyDelegate mLoadingOrEmptyDelegate = new LoadingOrEmptyDelegate();

    /**
     * Null until extendsLuaView runs and again after onDestroy.
     */
    private JuLuaViewBridge mJuLuaViewBridge;//注入的lua jscall java的方法调用
    /**
     * Built in a field initializer, so it already exists when the constructor passes it to the
     * delegate.
     */
    private LuaViewUTImpl mLuaViewUT = new LuaViewUTImpl(this);

    public ExtendLuaViewFragment() {
        this(false);
    }

    /**
     * The flag goes to the delegate; when it is true, lazyRunScript is the call that later starts
     * the script.
     */
    public ExtendLuaViewFragment(boolean isLazyRunScript) {
        mDelegate = new LuaFragmentDelegate(this, mLuaViewUT);
        mDelegate.setLazyRunScript(isLazyRunScript);
    }

    /**
     * A null bundle or a missing "lua_floate_act" key keeps the loading/empty delegate; only a
     * true value drops it.
     */
    public static Fragment newInstance(Bundle bundle, boolean isLazyRunScript) {
        ExtendLuaViewFragment extendLuaViewFragment = new ExtendLuaViewFragment(isLazyRunScript);
        extendLuaViewFragment.setArguments(bundle);

        // 浮层活动页不显示loading和空态
        if (bundle != null && bundle.getBoolean("lua_floate_act", false)) {
            extendLuaViewFragment.mLoadingOrEmptyDelegate = null;
        }

        return extendLuaViewFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mDelegate != null) {
            mDelegate.onCreate();
        }
    }

    public LuaView getLuaView() {
        return mDelegate != null ? mDelegate.getLuaView() : null;
    }

    public ImageProvider getImageProvider() {
        return mDelegate != null ? mDelegate.getImageProvider() : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here (false) because the fragment manager attaches the returned view.
        View rootView = inflater.inflate(R.layout.jhs_ac_luaview_extend_fragment_container, container, false);

        //loading，空态
        if (mLoadingOrEmptyDelegate != null) {
            mLoadingOrEmptyDelegate.init(rootView, R.id.jhs_extend_progress, R.id.jhs_extend_empty);
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mLoadingOrEmptyDelegate != null) {
            // The parent argument may be null when this fragment is not nested in a
            // JuLuaViewFragment.
            mLoadingOrEmptyDelegate.showContent(getActivity(), getJuLuaViewFragment());//显示lua view的内容
        }
    }

    @Override
    protected void onJuActionBarUpdate(ActionBarHelper juActionBar) {
        if (!JuLuaViewUtil.isInHomePage(getArguments())) {//不在首页
            IActionBarProvider actionBarProvider = getActionBarProvider();
            if (actionBarProvider != null) {
                actionBarProvider.processActionBarStyle(getActivity(), juActionBar, IActionBarProvider.ActionBarStyle.LuaView,
                        this, null);

                // "is_tab" defaults to true, so hideTab is true only when the arguments say false.
                boolean hideTab = !ParamUtil.getBoolean(getArguments(), "is_tab", true);//是否有底tab
                String bar_status = ParamUtil.getString(getArguments(), "actionBar");
                // A missing "actionBar" value (null) still initializes the bar; only the exact
                // string "no" skips it.
                if (!"no".equals(bar_status)) {
                    initJuActionBar(hideTab);//是tab的情况下，返回按钮隐藏
                }
            }
        }
    }

    /**
     * 处理提供给lua的ActionBar样式
     */
    private void initJuActionBar(final boolean hideTab) {

        IActionBarProvider actionBarProvider = getActionBarProvider();
        if (actionBarProvider != null) {
            // hideTab true shows a back button that finishes the activity; otherwise the bar is
            // reset.
            if (hideTab) {
                actionBarProvider.showBack(getActivity(), getJuActionBar(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click can arrive after the fragment is detached, when getActivity()
                        // returns null.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });
            } else {
                actionBarProvider.reset(getActivity(), getJuActionBar());
            }
        }
    }

    /**
     * Returns null when the activity is not a JuActivity or it has no provider holder.
     */
    private IActionBarProvider getActionBarProvider() {
        ProviderHolder<IActionBarProvider> actionBarProvider = null;
        Activity activity = getActivity();
        if (activity instanceof JuActivity) {
            actionBarProvider = ((JuActivity) activity).getActionBarProvider();
        }
        return actionBarProvider != null ? actionBarProvider.get() : null;
    }

    @Override
    public ActionBarHelper getJuActionBar() {
        return super.getJuActionBar();
    }

    @Override
    public void onRetry() {
        if (mDelegate != null) {
            mDelegate.onRetry();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on both resume and pause; does nothing before the bridge exists.
        reUpdatePageName();
    }

    @Override
    public void onPause() {
        super.onPause();
        reUpdatePageName();
    }

    /**
     * 延迟加载脚本
     */
    public void lazyRunScript() {
        if (mDelegate != null) {
            mDelegate.lazyRunScript();
        }
    }

    /**
     * 重新加载pageName
     */
    private void reUpdatePageName() {
        if (mJuLuaViewBridge != null) {
            JuLuaUT luaUT = mJuLuaViewBridge.getLuaUT();
            if (luaUT != null) {
                luaUT.reUpdatePageName();
            }
        }
    }

    @Override
    public void onHomeRefresh(HomeRefreshCallBack callback) {
        if (mJuLuaViewBridge != null) {
            mJuLuaViewBridge.onHomeRefresh(callback);
        }
    }

    public Object getThirdPartyBridge() {
        JuLuaViewFragment juLuaViewFragment = getJuLuaViewFragment();
        return juLuaViewFragment != null ? juLuaViewFragment.getThirdPartyBridge() : null;
    }

    @Override
    public String getPageName() {
        // Example: a null bridge, or a bridge whose page name is "", yields "JuLuaViewFragment".
        return (mJuLuaViewBridge != null && !TextUtils.isEmpty(mJuLuaViewBridge.getUTPageName()) ? mJuLuaViewBridge.getUTPageName() : "JuLuaViewFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown order is bridge, UT helper, then delegate; nulling each turns later calls such
        // as onResume or onRetry into no-ops.
        if (mJuLuaViewBridge != null) {
            mJuLuaViewBridge.onDestroy();
            mJuLuaViewBridge = null;
        }

        if (mLuaViewUT != null) {
            mLuaViewUT.onDestroy();
            mLuaViewUT = null;
        }

        if (mDelegate != null) {
            mDelegate.onDestroy();
            mDelegate = null;
        }
    }

    @Override
    public String getUTMonitorName() {
        JuLuaViewFragment juLuaViewFragment = getJuLuaViewFragment();
        return juLuaViewFragment != null ? juLuaViewFragment.getUTMonitorName() : null;
    }

    @Override
    public String getUTArgs() {
        JuLuaViewFragment juLuaViewFragment = getJuLuaViewFragment();
        return juLuaViewFragment != null ? juLuaViewFragment.getUTArgs() : null;
    }

    @Override
    public View getRootViewOfLayout() {//lua view的内容容器
        // Null before onCreateView has run or after the view is destroyed.
        return getView() != null ? getView().findViewById(R.id.jhs_fg_luaview_extend_content) : null;
    }

    @Override
    public void onPreExecute() {
        if (mLoadingOrEmptyDelegate != null) {
            // Clears any earlier loading or empty state from the content container.
            mLoadingOrEmptyDelegate.removeLoadingOrEmpty(getRootViewOfLayout());//移除以前的状态
        }
    }

    public LuaOrH5FragmentDelegate getLuaOrH5FragmentDelegate() {
        // Null unless the parent fragment implements ILuaOrH5Fragment.
        return getJuLuaViewFragment() instanceof ILuaOrH5Fragment ? ((ILuaOrH5Fragment) getJuLuaViewFragment()).getDelegate() : null;
    }

    @Override
    public void extendsLuaView(LuaView luaView) {
        // hideTab is derived the same way as in onJuActionBarUpdate, so the bridge and the action
        // bar agree.
        boolean hideTab = !ParamUtil.getBoolean(getArguments(), "is_tab", true);//是否有底tab
        mJuLuaViewBridge = new JuLuaViewBridge(this, hideTab);
        // Registers the new bridge and the parent's third-party bridge, which may be null, on the
        // given LuaView.
        LuaViewExtender.registerNameForLuaView(luaView, mJuLuaViewBridge, getThirdPartyBridge());
    }

    /**
     * 该远程脚本的路径
     */
    public String getScriptUrl(String packageName) {
        return LuaViewMiscDataHelper.getUrlByPackageName(packageName);
    }

    /**
     * 本地 assets 路径
     */
    public String getScriptPathFromAssets(String packageName) {
        // Example: packageName "home" gives "luaview/bundle/home.lvbundle".
        return "luaview/bundle/" + packageName + ".lvbundle";
    }

    /**
     * 获取脚本对应的sha256，包名为空时从参数中读取
     *
     * @param packageName 脚本的包名
     */
    public String getScriptSha256(String packageName) {
        // With a null packageName the hash comes from the arguments, looked up under "bsha256",
        // "ssha" and "sha256".
        return packageName != null ? LuaViewMiscDataHelper.getSHA256ByPackageName(packageName) : ParamUtil.getString(getArguments(), "bsha256", "ssha", "sha256");
    }

    /**
     * 获取JuLuaViewFragment对象
     */
    private JuLuaViewFragment getJuLuaViewFragment() {
        // Null when there is no parent or the parent is another fragment type.
        return getParentFragment() instanceof JuLuaViewFragment ? (JuLuaViewFragment) getParentFragment() : null;
    }

}

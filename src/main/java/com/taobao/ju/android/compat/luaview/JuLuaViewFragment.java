/*
 * Container fragment, registered for a LuaView URL through UIUrl, that first shows an
 * ExtendLuaViewFragment child and, when that child fails, swaps in a web view child built from the
 * same arguments. Both children live in the child fragment manager under fixed tags, so
 * showLuaView and showH5 reuse an existing child instead of adding another. Hidden-state changes,
 * page-name lookups and back presses are forwarded to the children by tag. The shake helper is
 * created in onCreate, started in onResume, stopped in onPause and destroyed in onDestroy.
 */
package com.taobao.ju.android.compat.luaview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.fragment.base.JuFragment;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.luaview.bridge.JuLuaShakeHelper;
import com.taobao.ju.android.compat.ui.actionbar.JuActionBar;
import com.taobao.ju.android.compat.ui.shake.ShakeListener;
import com.taobao.ju.android.compat.url.UIUrl;
import com.taobao.ju.android.compat.util.bundle.BundleArgs;
import com.taobao.ju.track.param.ExtParams;
import com.taobao.ju.track.interfaces.IJPageTrackProvider;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;
import com.taobao.jusdk.util.UrlUtil;

import java.util.Map;

/**
 * LuaView载体Fragment<br/>
 * 1、先根据uri加载LuaView;<br/>
 * 2、LuaView加载失败后降级到H5页面;<br/>
 */
@UIUrl(urls = "taobao://go/ju/luaview")
public class JuLuaViewFragment extends JuFragment implements IJPageTrackProvider {

    /**
     * These tags are how the two children are found again in the child fragment manager; a lookup
     * by tag decides whether a child is reused or created.
     */
    private final String TAG_LUAVIEW = JuLuaViewFragment.class.getSimpleName() + "_LuaView";
    private final String TAG_DEGRADE = JuLuaViewFragment.class.getSimpleName() + "_Degrade";

    /**
     * The layout must contain the LV_CONTENT_ID view, which holds both children and also the
     * no-data tip.
     */
    private final int       LV_LAYOUT_ID    = R.layout.jhs_ac_luaview_fragment_container;
    private final int       LV_CONTENT_ID   = R.id.jhs_fg_luaview_content;

    private JuLuaShakeHelper mShakeHelper;


    /**
     * 获取fragment实例
     */
    public static JuLuaViewFragment newInstance(final Bundle args) {
        JuLuaViewFragment mJuLuaViewFragment = new JuLuaViewFragment();
        mJuLuaViewFragment.setArguments(args);

        return mJuLuaViewFragment;
    }

    // 设置参数
    public void putAllParams(Map<ParamType,Object> params){
        // Writes typed values into the existing argument Bundle in place, keyed by each
        // ParamType's name; values of any other type are skipped, and nothing happens when no
        // arguments were set.
        if (params != null) {
            Bundle args = getArguments();
            if (args != null) {
                for(ParamType key : params.keySet()){
                    Object value = params.get(key);
                    if (value instanceof String) {
                        args.putString(key.getName(), (String)value);
                    } else if (value instanceof Boolean) {
                        args.putBoolean(key.getName(), (Boolean)value);
                    } else if (value instanceof Integer) {
                        args.putInt(key.getName(), (Integer)value);
                    } else if (value instanceof Long) {
                        args.putLong(key.getName(), (Long)value);
                    } else if (value instanceof Float) {
                        args.putFloat(key.getName(), (Float)value);
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // shake
        mShakeHelper = new JuLuaShakeHelper();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mShakeHelper != null) { // 启动摇一摇
            mShakeHelper.startShakeListen();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mShakeHelper != null) {
            mShakeHelper.stopShakeListen();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mShakeHelper != null) { // destroy shake
            mShakeHelper.destroyShakeListen();
        }
        // Cleared after destruction so setShakeListener does nothing instead of reaching a
        // destroyed helper.
        mShakeHelper = null;
    }

    /**
     * 设置摇一摇事件
     */
    public void setShakeListener (ShakeListener.OnShakeListener listener) {
        if (mShakeHelper != null) {
            mShakeHelper.setOnShakeListener(listener);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the XML root's layout parameters are not applied here.
        View contentView = inflater.inflate(LV_LAYOUT_ID, null);
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 设置NoDataTip容器
        setNoDataTipContainerId(LV_CONTENT_ID);

        showLuaView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Forwards the change to both children found by tag; each child rebuilds its own action
        // bar when it becomes visible again.
        Fragment luaFragment = getChildFragmentManager().findFragmentByTag(TAG_LUAVIEW);
        if (luaFragment != null) {
            luaFragment.onHiddenChanged(hidden);
        }
        Fragment degradeFragment = getChildFragmentManager().findFragmentByTag(TAG_DEGRADE);
        if (degradeFragment != null) {
            degradeFragment.onHiddenChanged(hidden);
        }
    }

    @Override
    protected void onJuActionBarUpdate(JuActionBar actionBar) {
        // do nothing
    }

    public void showLuaView() {
        // show loading
        showLoading();

        Fragment luaFragment = getChildFragmentManager().findFragmentByTag(TAG_LUAVIEW);
        // An existing LuaView child is reused when present, so a retry shows it again rather than
        // creating a new one that would start a fresh load.
        changeFragment(luaFragment == null ? ExtendLuaViewFragment.newInstance(getArguments()) : luaFragment, TAG_LUAVIEW);
    }

    public void showH5() {
        // Degrading needs a URL in the arguments under the PARAM_URL name; if it is missing or
        // fails UrlUtil.isUrl, the fail event is tracked and the no-network tip is shown instead.
        String defaultUrl =  BundleArgs.getString(getArguments(), ParamType.PARAM_URL.getName());
        String scriptUrl = defaultUrl;
        if (scriptUrl != null && UrlUtil.isUrl(scriptUrl)) {
            utH5Degrade();

            Fragment degradeFragment = getChildFragmentManager().findFragmentByTag(TAG_DEGRADE);
            if (degradeFragment == null) {
                // The tab flag defaults to true, giving the tab web view; only an explicit false
                // gives the standalone web view with its refresh button and back handling.
                boolean isTab = BundleArgs.getBoolean(getArguments(), ParamType.PARAM_IS_TAB.getName(), true);
                degradeFragment = isTab
                        ? JuLuaTabWebViewFragment.newInstance(getArguments())
                        : JuLuaWebViewFragment.newInstance(getArguments());
            }
            changeFragment(degradeFragment, TAG_DEGRADE);
        } else {
            utH5DegradeFail();
            showNoNetwork();
        }
    }


    @Override
    public void onRetry() {
        // 重新加载
        showLuaView();
    }

    @Override
    public String getPageName() {
        // Uses the LuaView child's page name whenever that child exists, even while the web view
        // fallback is the one showing.
        Fragment luaFragment = getChildFragmentManager().findFragmentByTag(TAG_LUAVIEW);
        if (luaFragment instanceof IJPageTrackProvider) {
            return ((IJPageTrackProvider)luaFragment).getPageName();
        } else {
            return super.getPageName();
        }
    }

    /**
     * UT 页面：H5内容降级
     */
    private void utH5Degrade() {
        // Both degrade events use the package name as title and the "uri" argument as URL; only
        // the fail event adds a status.
        String title = BundleArgs.getString(getArguments(), ParamType.PARAM_PACKAGE.getName());
        String url = BundleArgs.getString(getArguments(), "uri");

        com.taobao.jusdk.usertrack.UserTrack.ext(
                ExtParams.make(UTCtrlParam.EXT_LUAVIEW)
                        .add(ParamType.PARAM_TITLE.getName(), title)
                        .add(ParamType.PARAM_ACTION.getName(), "degrade")
                        .add(ParamType.PARAM_URL.getName(), url));
    }

    /**
     * UT 页面：H5内容降级到失败
     */
    private void utH5DegradeFail() {
        String title = BundleArgs.getString(getArguments(), ParamType.PARAM_PACKAGE.getName());
        String url = BundleArgs.getString(getArguments(), "uri");

        com.taobao.jusdk.usertrack.UserTrack.ext(
                ExtParams.make(UTCtrlParam.EXT_LUAVIEW)
                        .add(ParamType.PARAM_TITLE.getName(), title)
                        .add(ParamType.PARAM_ACTION.getName(), "degrade")
                        .add(ParamType.PARAM_STATUS.getName(), "fail")
                        .add(ParamType.PARAM_URL.getName(), url));
    }

    /**
     * 替换fragment
     */
    private void changeFragment(Fragment fragment, String tag) {
        // A null fragment, which the web view factories return for null arguments, is ignored.
        if (fragment != null) {
            FragmentManager fm = getChildFragmentManager();
            if (fm != null) {
                // Whether the fragment is already added decides which of the two transaction
                // chains runs; the tag is supplied only when the fragment is not yet added, and
                // later tag lookups depend on it.
                if (!fragment.isAdded()) {
                    fm.a().b(LV_CONTENT_ID, fragment, tag).c();
                } else {
                    fm.a().d(fragment).e(fragment).c();
                }
                fm.b();
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Only the standalone web view receives the back press; the tab web view and the LuaView
        // child fall through to the default handling.
        Fragment degradeFragment = getChildFragmentManager().findFragmentByTag(TAG_DEGRADE);
        if (degradeFragment instanceof JuLuaWebViewFragment  ) {
            return ((JuLuaWebViewFragment) degradeFragment).onBackPressed();
        } else {
            return super.onBackPressed();
        }
    }

}

/*
 * Hosts a LuaView fragment built from the launching intent's URL. In onCreate, initBeforeCreate
 * reads the parameters, applies window features and stores a monitor page name on the intent, all
 * ahead of super.onCreate. After the layout is set, the action bar is hidden according to the
 * mode, and the fragment is added. The activity finishes instead when there is no bundle or no
 * fragment. getOriginalParams lazily parses the raw URL query into a cached Bundle, which the mode
 * and page-name logic read. The static tryRouteToLuaView lets other screens hand a URL over to
 * this activity.
 */
package com.taobao.ju.android.luaview.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.luaview.JuLuaViewFragment;
import com.taobao.ju.android.luaview.delegate.util.ParamUtil;
import com.taobao.ju.android.luaview.util.JuLuaViewUtil;
import com.taobao.onlinemonitor.OnLineMonitor;

import java.util.Set;

import unnamed.LuaBridgeProxy;
import com.taobao.ju.android.common.nav.UrlInterceptor;
import com.taobao.ju.android.luaview.R;

/**
 * LuaView中间页，承载{@link JuLuaViewFragment}
 */
@UIUrl(urls = {"tmall://go/ju/luaview", "tmall://go/ju/tab"})
public class LuaViewActivity extends JuActivity implements OnLineMonitor.j {
    // Merged URL and extras parameters passed to the fragment; stays null when the intent has no
    // URL, which makes initFragment finish.
    private Bundle mUrlBundle;
    // Lazily filled cache of the raw intent URL's query parameters; see getOriginalParams.
    private Bundle mOriginalUrlParams;


    /**
     * Activity创建
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the window flags and the ActivityName extra are in place
        // before the base class runs.
        initBeforeCreate();
        super.onCreate(savedInstanceState);

        LuaBridgeProxy.bindActivity(this);
        setContentView(R.layout.jhs_ac_fragment_container);

        initAfterCreate();
        initFragment();
    }

    /**
     * 初始化Fragment
     */
    private void initFragment() {
        if (mUrlBundle != null) {
            Fragment fragment = JuLuaViewFragment.newInstance(mUrlBundle);
            if (fragment != null) {
                // The fragment replaces whatever is in the container, and the return skips the
                // finish below.
                getSupportFragmentManager().beginTransaction().replace(R.id.jhs_fg_content, fragment).commit();
                return;
            }
        }
        // Reached when the intent had no URL or the fragment factory returned null.
        finish();

    }

    /**
     * 若url可路由到LuaView，则打开LuaViewActivity并关闭当前Activity
     *
     * @return 是否已路由
     */
    public static boolean tryRouteToLuaView(Context context, Intent intent) {
        if (context == null) {
            return false;
        }

        String url = JuLuaViewUtil.getUrlFromIntent(intent);
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Only a non-empty interceptor result counts as routable; that result, not the original
        // url, becomes the new intent's "url" extra.
        String routeUrl = UrlInterceptor.interceptByJianZhanAndNative(url);
        if (!TextUtils.isEmpty(routeUrl)) {
            Intent lvIntent = new Intent(context, LuaViewActivity.class);
            lvIntent.putExtra("url", routeUrl);
            context.startActivity(lvIntent);

            // The caller is closed only when it is an Activity; a plain Context stays as it is.
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
            return true;
        }
        return false;
    }

    /**
     * 初始化start
     */
    private void initBeforeCreate() {
        initParams();
        initActivityModeBeforeCreate();
        initActivityNameForOnLineMonitor();
    }

    /**
     * 初始化url参数
     */
    private void initParams() {
        String url = JuLuaViewUtil.getUrlFromIntent(getIntent());
        if (!TextUtils.isEmpty(url)) {
            mUrlBundle = JuLuaViewUtil.mergeParams(url, ParamUtil.getExtras(getIntent()));
            // is_tab defaults to false unless the URL or extras already supply it.
            if (mUrlBundle != null && !mUrlBundle.containsKey("is_tab")) {
                mUrlBundle.putBoolean("is_tab", false);
            }
            // lua_floate_act is copied only if the original params were already parsed, defaulting
            // to false when that key is absent.
            if (mUrlBundle != null && mOriginalUrlParams != null) {
                mUrlBundle.putBoolean("lua_floate_act", mOriginalUrlParams.getBoolean("lua_floate_act", false));
            }
        }
    }

    /**
     * 初始化end
     */
    private void initAfterCreate() {
        initActivityModeAfterCreate();
    }

    /**
     * 初始化OnLineMonitor使用的页面名字
     */
    private void initActivityNameForOnLineMonitor() {
        final String luaPageName = getLuaPageName();

        // The computed name is stored on the intent itself as the ActivityName extra.
        getIntent().putExtra("ActivityName", luaPageName);
    }

    /**
     * 设置外层包裹Activity统计的名字
     */
    private String getLuaPageName() {
        final String url = JuLuaViewUtil.getJianZhanUrl(mUrlBundle);
        // Example: a monitor name "NotJianZhan-AvgLoadTime" yields "Lua-notJianZhan", while any
        // other name such as "abc" yields "Lua-abc".
        final String monitorNameForUT = JuLuaViewUtil.getMonitorNameForUT(url, getOriginalParams());//根据原始的param来计算
        String luaPageName;
        if ("NotJianZhan-AvgLoadTime".equals(monitorNameForUT)) {
            luaPageName = "Lua-notJianZhan";
        } else {
            luaPageName = "Lua-" + monitorNameForUT;
        }
        return luaPageName;
    }


    /**
     * 需要在super.onCreate之前调用
     */
    private void initActivityModeBeforeCreate() {
        // The mode is read from the raw URL query, not the merged bundle, and compared
        // case-insensitively.
        String mode = ParamUtil.getString(getOriginalParams(), "lv_ac_mode");//当前Activity样式
        if ("fullscreen".equalsIgnoreCase(mode)) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * 初始化Activity Mode
     */
    private void initActivityModeAfterCreate() {
        String mode = ParamUtil.getString(getOriginalParams(), "lv_ac_mode");//当前Activity样式
        // "fullscreen" gets both the no-title feature before creation and the hidden action bar
        // after it.
        if ("noactionbar".equalsIgnoreCase(mode) || "fullscreen".equalsIgnoreCase(mode)) {
            hideActionBar();
        }
    }

    /**
     * 获取原始参数
     */
    public Bundle getOriginalParams() {
        // Built at most once; afterwards it is non-null even when the URL is missing or parsing
        // fails, in which case it is empty.
        if (mOriginalUrlParams == null) {
            mOriginalUrlParams = new Bundle();
            String originalUrl = JuLuaViewUtil.getUrlFromIntent(getIntent());
            if (originalUrl != null) {
                try {
                    // The whole URL is decoded before parsing, so a query that arrived encoded
                    // inside the URL becomes readable.
                    final Uri uri = Uri.parse(Uri.decode(originalUrl));
                    final Set<String> params = uri.getQueryParameterNames();
                    for (String param : params) {
                        // For a name that repeats, getQueryParameter returns its first value.
                        mOriginalUrlParams.putString(param, uri.getQueryParameter(param));
                    }
                } catch (Exception e) {
                    //ignore
                }
            }
        }
        return mOriginalUrlParams;
    }
}

/*
 * Adapts the weex navigation bar module to the home activity. push opens a URL through JuNavigator
 * with the page options attached, and show and hide toggle the activity's own action bar. The
 * title, right item, menu and style calls answer with a "not supported" message, and the rest
 * return null or false. The constructor caches the hosting activity, so every later call acts on
 * that one screen. c() reads a configured list of domains and reports whether the current page's
 * original URL lies outside all of them.
 */
package com.taobao.ju.android.homepage.actionbar;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Menu;

import com.alibaba.aliweex.adapter.INavigationBarModuleAdapter;
import com.alibaba.aliweex.hc.bundle.WXHCNavBarAdapter;
import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.homepage.HomeWeexActivity;
import com.taobao.weex.WXSDKInstance;

import org.json.JSONObject;

/**
 * 定制weex框架中导航栏相关处理的逻辑
 */
public class HomeWeexNavBarAdapter extends WXHCNavBarAdapter {

    private HomeWeexActivity homeActivity;

    private HomeActionBar actionBar;

    /**
     * The context must be a HomeWeexActivity or the cast throws; a null context leaves both fields
     * null, and show and hide then do nothing.
     */
    public HomeWeexNavBarAdapter(FragmentActivity context) {
        super(context);

        homeActivity  = (HomeWeexActivity) context;
        if (homeActivity != null) {
            actionBar = homeActivity.getJuActionBar();
        }
    }

    @Override
    public void push(Activity activity, String url, JSONObject options) {
        if (null != activity) {
            Bundle bundle = new Bundle();
            // The org.json options are turned back into a fastjson object so they fit in the
            // Bundle as a Serializable under "wx_options"; options and url must be non-null
            // whenever activity is.
            bundle.putSerializable("wx_options", JSON.parseObject(options.toString()));
            JuNavigator.from(activity).withExtras(bundle).toUri(url.trim());
        }
    }

    @Override
    public com.alibaba.aliweex.f show(WXSDKInstance instance, com.alibaba.fastjson.JSONObject options) {
        if (homeActivity != null) {
            homeActivity.showActionBar();
        }
        return null;
    }

    @Override
    public com.alibaba.aliweex.f hide(WXSDKInstance instance, com.alibaba.fastjson.JSONObject options) {
        if (homeActivity != null) {
            homeActivity.hideActionBar();
        }
        return null;
    }

    @Override
    public com.alibaba.aliweex.f setTransparent(WXSDKInstance instance, com.alibaba.fastjson.JSONObject options) {
        return null;
    }

    @Override
    public boolean onCreateOptionsMenu(WXSDKInstance instance, Menu menu) {
        return false;
    }

    @Override
    public com.alibaba.aliweex.f getHeight(WXSDKInstance instance) {
        return null;
    }

    @Override
    public boolean setNavBarTitle(String title) {
        return false;
    }

    @Override
    public com.alibaba.aliweex.f setTitle(WXSDKInstance instance, com.alibaba.fastjson.JSONObject options)  {
        // Unlike the calls that return null, these unsupported calls return a response whose only
        // content is the message.
        com.alibaba.aliweex.f response = new com.alibaba.aliweex.f();
        response.message = "not supported";
        return response;
    }

    @Override
    public com.alibaba.aliweex.f getStatusBarHeight(WXSDKInstance instance) {
        return null;
    }

    @Override
    public boolean setNavBarRightItem(String title) {
        return false;
    }

    @Override
    public com.alibaba.aliweex.f setRightItem(WXSDKInstance instance, com.alibaba.fastjson.JSONObject options,
            INavigationBarModuleAdapter.OnItemClickListener listener) {
        com.alibaba.aliweex.f response = new com.alibaba.aliweex.f();
        response.message = "not supported";
        return response;
    }

    @Override
    public com.alibaba.aliweex.f hasMenu(WXSDKInstance instance, com.alibaba.fastjson.JSONObject options) {
        com.alibaba.aliweex.f response = new com.alibaba.aliweex.f();
        response.message = "not supported";
        return response;
    }

    @Override
    public com.alibaba.aliweex.f setBadgeStyle(WXSDKInstance instance, com.alibaba.fastjson.JSONObject parseObject) {
        return null;
    }

    /**
     * 当前页面的原始url不包含任何配置的hc域名时返回true
     */
    @Override
    protected boolean c() {

        // Stays true when the config is empty, when no domain matches, or when reading the config
        // or URL throws.
        boolean res = true;

        try {
            String configs = com.alibaba.aliweex.e.getInstance().getConfigAdapter().getConfig("android_weex_hc_config", "weex_main_hc_domain", "");
            if (!TextUtils.isEmpty(configs)) {
                // java中的string.split方法是一个正则表达式，不能简单的进行切分
                for (String item : configs.split(",")) {
                    // The URL is read again for each domain, and the first domain it contains ends
                    // the loop.
                    String originalUrl = b().getOriginalUrl();
                    if (!TextUtils.isEmpty(originalUrl) && originalUrl.contains(item)) {
                        // Returns false, for example with config "a.com,b.com" and an original URL
                        // containing "b.com", where the second item matches.
                        return !res;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return res;
    }

    @Override
    public com.alibaba.aliweex.f setStyle(WXSDKInstance instance, com.alibaba.fastjson.JSONObject options) {
        com.alibaba.aliweex.f response = new com.alibaba.aliweex.f();
        response.message = "not supported";
        return response;
    }
}

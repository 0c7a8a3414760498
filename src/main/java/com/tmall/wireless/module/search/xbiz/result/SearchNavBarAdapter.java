/*
 * Navigation-bar adapter set on the Weex page fragment that SearchResultPresenter creates for
 * hot-data results. Each bar-styling and menu callback here does nothing and returns null or
 * false, so the page's own calls to change the bar have no effect. Only push does any work. It
 * packs the page's options into a Bundle, passes the URL to the NavigatorAdapter that the factory
 * loader supplies, and can turn off the transition animation.
 */
package com.tmall.wireless.module.search.xbiz.result;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Menu;

import com.alibaba.aliweex.adapter.INavigationBarModuleAdapter;
import com.alibaba.aliweex.bundle.i;
import com.alibaba.aliweex.e;
import com.alibaba.fastjson.JSON;
import com.taobao.weex.WXSDKInstance;
import com.tmall.wireless.module.search.adapter.NavigatorAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;

import org.json.JSONObject;

public class SearchNavBarAdapter extends i {


    /**
     * The activity goes only to the superclass constructor; this class keeps no reference to it.
     */
    public SearchNavBarAdapter(FragmentActivity activity) {
        super(activity);
    }


    @Override
    public e show(WXSDKInstance instance, com.alibaba.fastjson.JSONObject params) {
        return null;
    }

    @Override
    public e hide(WXSDKInstance instance, com.alibaba.fastjson.JSONObject params) {
        return null;
    }

    @Override
    public e setStyle(WXSDKInstance instance, com.alibaba.fastjson.JSONObject style) {
        return null;
    }

    @Override
    public e hasMenu(WXSDKInstance instance, com.alibaba.fastjson.JSONObject params) {
        return null;
    }

    @Override
    public e setTitle(WXSDKInstance instance, com.alibaba.fastjson.JSONObject title) {
        return null;
    }

    @Override
    public e setLeftItem(WXSDKInstance instance, com.alibaba.fastjson.JSONObject leftItem,
            INavigationBarModuleAdapter.OnItemClickListener clickListener) {
        return null;
    }

    @Override
    public e setRightItem(WXSDKInstance instance, com.alibaba.fastjson.JSONObject rightItem,
            INavigationBarModuleAdapter.OnItemClickListener clickListener) {
        return null;
    }

    @Override
    public e setMoreItem(WXSDKInstance instance, com.alibaba.fastjson.JSONObject moreItem,
            INavigationBarModuleAdapter.OnItemClickListener clickListener) {
        return null;
    }

    @Override
    public boolean onCreateOptionsMenu(WXSDKInstance instance, Menu menu) {
        return false;
    }

    @Override
    public void push(Activity currentActivity, String url, JSONObject options) {
        Bundle bundle = new Bundle();

        try {
            // The org.json options are parsed again from their JSON text into a fastjson object so
            // they can be stored as a Serializable under "wx_options". If parsing fails, the error
            // is logged and the Bundle is sent without that key.
            bundle.putSerializable("wx_options", JSON.parseObject(options.toString()));
        } catch (Exception e) {
            Log.e("SearchWXNavBarAdpater", e.getMessage());
        }

        // If the loader returns null, nothing is opened, and only the transition check below still
        // runs.
        NavigatorAdapter mNavigatorAdapter = AdapterFactoryLoader.getAdapter(NavigatorAdapter.class);
        if (mNavigatorAdapter != null) {
            mNavigatorAdapter.toUri(currentActivity, url, bundle);
        }

        // A "transform" of "3d" disables the default window animation. overridePendingTransition
        // only affects the activity start or finish just issued, so it must come after the
        // navigation call.
        if (options != null && "3d".equals(options.optString("transform"))) {
            currentActivity.overridePendingTransition(0,0);
        }

    }

    @Override
    public boolean setNavBarRightItem(String param) {
        return false;
    }

    @Override
    public boolean clearNavBarRightItem(String param) {
        return false;
    }

    @Override
    public boolean setNavBarLeftItem(String param) {
        return false;
    }

    @Override
    public boolean clearNavBarLeftItem(String param) {
        return false;
    }

    @Override
    public boolean setNavBarMoreItem(String param) {
        return false;
    }

    @Override
    public boolean clearNavBarMoreItem(String param) {
        return false;
    }

    @Override
    public boolean setNavBarTitle(String param) {
        return false;
    }
}

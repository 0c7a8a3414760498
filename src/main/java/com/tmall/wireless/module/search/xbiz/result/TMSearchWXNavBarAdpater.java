/*
 * Navigation-bar adapter given to the search result Weex fragment. Only push does any work: it
 * converts the org.json options into a fastjson object, stores that in a Bundle under
 * "wx_options", and hands the bundle with the title to NavigatorAdapter.toUri. With the "3d"
 * transform it also turns off the activity transition animation. Every other override returns null
 * or false and keeps no state.
 */
package com.tmall.wireless.module.search.xbiz.result;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Menu;

import com.alibaba.aliweex.e;
import com.alibaba.aliweex.adapter.INavigationBarModuleAdapter;
import com.alibaba.aliweex.bundle.i;
import com.alibaba.fastjson.JSON;
import com.taobao.weex.WXSDKInstance;
import com.tmall.wireless.module.search.adapter.NavigatorAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;

import org.json.JSONObject;

public class TMSearchWXNavBarAdpater extends i {

    public TMSearchWXNavBarAdpater(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public void push(Activity activity, String title, JSONObject options) {
        Bundle wxOptions = new Bundle();
        // If the options cannot be converted, the error is logged and navigation still goes ahead
        // with a bundle that lacks "wx_options".
        try {
            wxOptions.putSerializable("wx_options", JSON.parseObject(options.toString()));
        } catch (Exception e) {
            Log.e("SearchWXNavBarAdpater", e.getMessage());
        }
        // When no NavigatorAdapter is provided, no navigation happens, but the transform check
        // below still runs.
        NavigatorAdapter navigatorAdapter = AdapterProvider.getAdapter(NavigatorAdapter.class);
        if (navigatorAdapter != null) {
            navigatorAdapter.toUri(activity, title, wxOptions);
        }
        // This null check is needed because options is used again here after the conversion above.
        if (options != null) {
            String transform = options.optString("transform");
            // Android applies overridePendingTransition to the transition that was just started,
            // so this call comes after toUri; passing 0 for both animations removes the animation.
            if ("3d".equals(transform)) {
                activity.overridePendingTransition(0, 0);
            }
        }
    }

    /**
     * show, hide, setStyle, hasMenu, setTitle and the three item setters all return null.
     */
    @Override
    public e show(WXSDKInstance instance, com.alibaba.fastjson.JSONObject options) {
        return null;
    }

    @Override
    public e hide(WXSDKInstance instance, com.alibaba.fastjson.JSONObject options) {
        return null;
    }

    @Override
    public e setStyle(WXSDKInstance instance, com.alibaba.fastjson.JSONObject options) {
        return null;
    }

    @Override
    public e hasMenu(WXSDKInstance instance, com.alibaba.fastjson.JSONObject options) {
        return null;
    }

    @Override
    public e setTitle(WXSDKInstance instance, com.alibaba.fastjson.JSONObject options) {
        return null;
    }

    @Override
    public e setLeftItem(WXSDKInstance instance, com.alibaba.fastjson.JSONObject options, INavigationBarModuleAdapter.OnItemClickListener listener) {
        return null;
    }

    @Override
    public e setRightItem(WXSDKInstance instance, com.alibaba.fastjson.JSONObject options, INavigationBarModuleAdapter.OnItemClickListener listener) {
        return null;
    }

    @Override
    public e setMoreItem(WXSDKInstance instance, com.alibaba.fastjson.JSONObject options, INavigationBarModuleAdapter.OnItemClickListener listener) {
        return null;
    }

    /**
     * Each string-based navigation bar setter and clearer returns false and changes nothing.
     */
    @Override
    public boolean setNavBarRightItem(String stateParam) {
        return false;
    }

    @Override
    public boolean clearNavBarRightItem(String stateParam) {
        return false;
    }

    @Override
    public boolean setNavBarLeftItem(String item) {
        return false;
    }

    @Override
    public boolean clearNavBarLeftItem(String item) {
        return false;
    }

    @Override
    public boolean setNavBarMoreItem(String item) {
        return false;
    }

    @Override
    public boolean clearNavBarMoreItem(String item) {
        return false;
    }

    @Override
    public boolean setNavBarTitle(String title) {
        return false;
    }

    /**
     * No menu items are added to the options menu.
     */
    @Override
    public boolean onCreateOptionsMenu(WXSDKInstance instance, Menu menu) {
        return false;
    }

}

/*
 * Connects Weex navigation-bar calls to the hosting JuActivity's action bar and its injected
 * IActionBarProvider. The style, title and right-item methods first call shouldSetNavigator, which
 * returns false when the page URL matches a configured domain list. Each method that passes that
 * check then gets the provider through getActionBarProvider and applies its changes to the
 * JuActionBar. Icon strings are classified by JuWXResourceUtil.getImgSourceType and then either
 * Base64-decoded into a density-scaled BitmapDrawable or passed on unchanged. Right-item clicks
 * reach the Weex page as CLICK_RIGHT_ITEM events, and the WXError setters return null on success
 * while the string-based ones return a boolean.
 */
package com.taobao.ju.android.common.weex.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Menu;
import android.view.View;

import com.alibaba.aliweex.AliWeex;
import com.alibaba.aliweex.WXError;
import com.alibaba.aliweex.adapter.INavigationBarModuleAdapter;
import com.alibaba.aliweex.hc.bundle.WXHCNavBarAdapter;
import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.actionbar.JuActionBar;
import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.common.weex.util.JuWXResourceUtil;
import com.taobao.ju.android.injectproviders.IActionBarProvider;
import com.taobao.tao.purchase.inject.Lazy;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.utils.WXLogUtils;
import com.taobao.weex.utils.WXResourceUtils;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Weex NavBar适配
 */
public class JuWXNavBarAdapter extends WXHCNavBarAdapter {

    /**
     * Hosting activity, shared by every method here; its action bar, show and hide helpers and
     * resources are all reached through it.
     */
    private JuActivity mActivity;

    public JuWXNavBarAdapter(FragmentActivity activity) {
        super(activity);
        // The activity must be a JuActivity, otherwise this cast throws ClassCastException at
        // construction time.
        mActivity = (JuActivity)activity;
    }

    /**
     * Resolves the injected action-bar provider on each call rather than caching it, and returns
     * null when the activity has no Lazy provider.
     */
    public IActionBarProvider getActionBarProvider() {
        Lazy<IActionBarProvider> actionBarProviderLazy = null;
        if (mActivity != null && mActivity instanceof JuActivity) {
            actionBarProviderLazy = ((JuActivity) mActivity).getActionBarProvider();
        }
        // Callers must handle the null result: setStyle turns it into an error, and setTitle does
        // so only in its title branch.
        return actionBarProviderLazy != null ? actionBarProviderLazy.get() : null;
    }


    @Override
    public void push(Activity activity, String url, JSONObject options) {
        // With a null activity the navigation is silently skipped.
        if(activity !=null){
            Bundle bundle = new Bundle();
            // The org.json options are re-parsed from their JSON text into a fastjson object so
            // they can be stored as a Serializable extra under "wx_options".
            bundle.putSerializable("wx_options", JSON.parseObject(options.toString()));
            // Trimming keeps stray whitespace around the URL from reaching JuNav's URI handling.
            JuNav.from(activity).withExtras(bundle).toUri(url.trim());
        }
    }

    /**
     * 显示导航条
     */
    @Override
    public WXError show(WXSDKInstance wxsdkInstance, com.alibaba.fastjson.JSONObject params)  {
        if (mActivity != null) {
            // Always reports success; a missing activity simply means nothing is shown.
            mActivity.showActionBar();
        }
        return null;
    }

    /**
     * 隐藏导航条
     */
    @Override
    public WXError hide(WXSDKInstance wxsdkInstance, com.alibaba.fastjson.JSONObject params)  {
        if (mActivity != null) {
            // Mirrors show: null is returned whether or not an activity was present.
            mActivity.hideActionBar();
        }
        return null;
    }

    /**
     * 设置默认的导航条样式，包括导航条背景色，导航条上的文字颜色等
     * @param options  需要的Options参数
     */
    @Override
    public WXError setStyle(WXSDKInstance wxsdkInstance, com.alibaba.fastjson.JSONObject options)  {
        // Pages whose URL matches the configured domain list are refused with an error whose
        // message is "hc", and the bar is left untouched.
        if(!shouldSetNavigator()){
            WXError error = new WXError();
            error.message = "hc";
            error.result = "WXError";
            return error;
        }
        IActionBarProvider mProvider = getActionBarProvider();
        // A null options object or a missing provider stops the call before any colour is parsed.
        if(options==null||mProvider==null){
            WXError error = new WXError();
            error.message = "paramsNull or actionbarNull";
            error.result = "WXError";
            return error;
        }
        String color = options.getString("color");
        String backgroundColor = options.getString("backgroundColor");
        JuActionBar bar = mActivity.getJuActionBar();
        // Each colour is applied independently, so options with only "color" change the centre
        // text and leave the background alone.
        if(!TextUtils.isEmpty(color) && bar != null) {
            int textColor = WXResourceUtils.getColor(color);
            bar.getCenter().setTextColor(textColor);
        }
        if(!TextUtils.isEmpty(backgroundColor) && bar != null) {
            int bgColor = WXResourceUtils.getColor(backgroundColor);
            bar.setBackgroundColor(bgColor);
            // The same parsed colour also tints the status bar, so the two stay visually joined.
            bar.setStatusBarColor(bgColor, mActivity);
        }
        return null;
    }

    /**
     * 对于H5容器，不支持Menu设置
     * @param options 需要的Options参数
     */
    @Override
    public WXError hasMenu(WXSDKInstance instance, com.alibaba.fastjson.JSONObject options) {
        // Always returns an error; only message is set, so result keeps whatever default WXError
        // gives it.
        WXError error = new WXError();
        error.message = "not supported";
        return error;
    }

    /**
     * 对于H5容器，不支持Menu设置
     * @param menu Options menu
     */
    @Override
    public boolean onCreateOptionsMenu(WXSDKInstance instance, Menu menu) {
        // Returning false means no options menu is contributed for Weex pages.
        return false;
    }

    /**
     * 设置导航条的Title或者图标
     * @param params URL编码的JSON字符串，包含title或icon
     * @return 返回是否设置成功，true表示成功，false表示失败
     */
    @Override
    public boolean setNavBarTitle(String params) {
        // Refused for matching domains, with the same gate as the WXError-returning setters.
        if(!shouldSetNavigator()){
            return false;
        }
        IActionBarProvider mProvider = getActionBarProvider();
        if (TextUtils.isEmpty(params)){
            return false;
        }
        try {
            // The parameter arrives URL-encoded, so it is decoded as UTF-8 before JSON parsing;
            // malformed escapes land in the catch below.
            String tmpParams = URLDecoder.decode(params, "utf-8");
            JSONObject paramsObj = new JSONObject(tmpParams);
            String title = paramsObj.optString("title");
            String imgString = paramsObj.optString("icon");
            // Without an activity and action bar nothing is applied and the method falls through
            // to false.
            if(mActivity!=null && mActivity.getJuActionBar()!=null) {
                // An icon takes precedence over a title: when both are present, only the icon is
                // shown.
                if (!TextUtils.isEmpty(imgString)) {
                    // Type 1 is converted through getRealImgString and type 2 is used as given,
                    // and both results are treated as Base64. Type 0 is handed unchanged to
                    // showImageUrl, and any other type shows nothing.
                    int type = JuWXResourceUtil.getImgSourceType(imgString);
                    String value = "";
                    if (type == 1) {
                        value = JuWXResourceUtil.getRealImgString(type, imgString);
                    } else if (type == 2) {
                        value = imgString;
                    }
                    JuActionBar ct = mActivity.getJuActionBar();
                    if (!TextUtils.isEmpty(value)) {
                        byte[] decodedString = Base64.decode(value, Base64.DEFAULT);
                        Bitmap tempBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        BitmapDrawable icon = new BitmapDrawable(tempBitmap);
                        // Setting the target density makes the bitmap scale to the screen's
                        // metrics instead of its default density.
                        icon.setTargetDensity(mActivity.getResources().getDisplayMetrics());
                        ct.getCenter().showImageDrawable(icon, null);
                    } else if (type == 0) {
                        ct.getCenter().showImageUrl(imgString, null);
                    }
                    // True is returned once the icon branch runs, even when the type matched none
                    // of the handled cases.
                    return true;
                } else if (!TextUtils.isEmpty(title)) {
                    // Title is set through the provider so its own styling applies.
                    mProvider.setTitle(mActivity, mActivity.getJuActionBar(), title);
                    return true;
                }

            }
        } catch (Exception e) {
             // Any decoding, JSON or bitmap failure is logged and reported as false.
             WXLogUtils.e("WXNavBarAdapter", WXLogUtils.getStackTrace(e));
        }
        return false;
    }

    /**
     * 设置Title
     * @param options 需要的options参数设置
     */
    @Override
    public WXError setTitle(WXSDKInstance instance, com.alibaba.fastjson.JSONObject options) {
        WXError error = new WXError();
        // The same WXError instance is reused for every failure path, each time with result
        // "WX_FAILED" and a distinct message.
        if(!shouldSetNavigator()){
            error.result = "WX_FAILED";
            error.message = "hc";
            return error;
        }
        IActionBarProvider mProvider = getActionBarProvider();
        if(options==null){
            error.result = "WX_FAILED";
            error.message = "paramsnull";
            return error;
        }
        // Unlike setNavBarTitle, options here are already parsed, so no URL decoding happens.
        String title = options.getString("title");
        String imgString = options.getString("icon");
        if(mActivity!=null && mActivity.getJuActionBar()!=null) {
            // Icon handling matches setNavBarTitle: the icon wins over the title, and the same
            // three type values choose Base64 decoding or showImageUrl.
            if (!TextUtils.isEmpty(imgString)) {
                int type = JuWXResourceUtil.getImgSourceType(imgString);
                String value = "";
                if (type == 1) {
                    value = JuWXResourceUtil.getRealImgString(type, imgString);
                } else if (type == 2) {
                    value = imgString;
                }
                JuActionBar ct = mActivity.getJuActionBar();
                if (!TextUtils.isEmpty(value)) {
                    byte[] decodedString = Base64.decode(value, Base64.DEFAULT);
                    Bitmap tempBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    BitmapDrawable icon = new BitmapDrawable(tempBitmap);
                    icon.setTargetDensity(mActivity.getResources().getDisplayMetrics());
                    ct.getCenter().showImageDrawable(icon, null);
                } else if (type == 0) {
                    ct.getCenter().showImageUrl(imgString, null);
                }
            } else if (!TextUtils.isEmpty(title)) {
                // The provider is only required when a title is applied; icons go straight to the
                // action bar's centre view.
                if (mProvider == null) {
                    error.result = "WX_FAILED";
                    error.message = "actionbarNull";
                    return error;
                }
                mProvider.setTitle(mActivity, mActivity.getJuActionBar(), title);
            }
        }else{
            // A missing activity or action bar is reported as "paramerror".
            error.result = "WX_FAILED";
            error.message = "paramerror";
            return error;
        }
        // Null means success, including the case where neither title nor icon was given.
        return null;
    }

    /**
     * 设置导航条右侧按钮，最多支持两个Item，支持文字或Base64图标
     * @param params JSON字符串
     * @return 是否设置成功
     */
    @Override
    public boolean setNavBarRightItem(String params) {
        if(!shouldSetNavigator()){
            return false;
        }
        IActionBarProvider mProvider = getActionBarProvider();
        // Unlike setNavBarTitle, this string is plain JSON and is not URL-decoded.
        if (TextUtils.isEmpty(params)||mActivity==null){
            return false;
        }
        //支持两个Item设置
        try {
            JSONObject paramsObj = new JSONObject(params);
            String title="";
            String icon="";
            String title2="";
            String icon2="";
            // The "items" array fills the two right slots; title and icon stay empty strings when
            // a key is absent because optString defaults to "".
            JSONArray arrays = paramsObj.optJSONArray("items");
            if(arrays!=null && arrays.length()>0) {
                int length = arrays.length();
                // Caps reading at two entries, e.g. a length of 3 reads indexes 0 and 1 and
                // ignores the rest.
                int endPosition = (length > 1 ? 2 : length);
                for (int i = 0; i < endPosition; i++) {
                    if (i == 0) {
                        JSONObject json = arrays.getJSONObject(0);
                        title = json.optString("title");
                        icon = json.optString("icon");
                    } else {
                        JSONObject json = arrays.getJSONObject(1);
                        title2 = json.optString("title");
                        icon2 = json.optString("icon");
                    }
                }
            }
            // When the first item yields neither title nor icon, top-level "icon" and "title" keys
            // are used instead, so a flat object also works.
            if(TextUtils.isEmpty(title) && TextUtils.isEmpty(icon)) {
                icon = paramsObj.optString("icon");
                title = paramsObj.optString("title");
            }
            // Here the icon is always treated as raw Base64, with no source-type check.
            if(!TextUtils.isEmpty(icon)) {
                byte[] decodedString = Base64.decode(icon, Base64.DEFAULT);
                Bitmap tempBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                BitmapDrawable icond = new BitmapDrawable(tempBitmap);
                icond.setTargetDensity(mActivity.getResources().getDisplayMetrics());
                mProvider.setRightIcon(mActivity, mActivity.getJuActionBar(), null, icond, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both slots fire the same CLICK_RIGHT_ITEM event with an empty map, so
                        // the page cannot tell from the event which button was tapped.
                        Map<String, Object> params = new HashMap<>();
                        getWeexPageFragment().fireEvent(CLICK_RIGHT_ITEM,params);
                    }
                });
            }else{
                // The text branch runs even when the title is empty, so the first slot is always
                // set on every call.
                mProvider.setRightText(mActivity,mActivity.getJuActionBar(),title,null,0,0,new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Map<String, Object> params = new HashMap<>();
                        getWeexPageFragment().fireEvent(CLICK_RIGHT_ITEM,params);
                    }
                });
            }
            // The second slot is always written too, as an icon or as title2 text, which may be
            // empty.
            if(!TextUtils.isEmpty(icon2)){
                byte[] decodedString = Base64.decode(icon2, Base64.DEFAULT);
                Bitmap tempBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                BitmapDrawable icond = new BitmapDrawable(tempBitmap);
                icond.setTargetDensity(mActivity.getResources().getDisplayMetrics());
                mProvider.setRight2Icon(mActivity, mActivity.getJuActionBar(), null, icond, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Map<String, Object> params = new HashMap<>();
                        getWeexPageFragment().fireEvent(CLICK_RIGHT_ITEM, params);
                    }
                });
            }else{
                mProvider.setRight2Text(mActivity, mActivity.getJuActionBar(), title2, null, 0, 0, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Map<String, Object> params = new HashMap<>();
                        getWeexPageFragment().fireEvent(CLICK_RIGHT_ITEM, params);
                    }
                });
            }
            // True means the provider calls were issued, not that any item had content.
            return true;
        } catch (Exception e) {
             // Any parse or decode error, including a null provider, is caught here and reported
             // as false.
             WXLogUtils.e("WebAppInterface", "setNavBarRightItem: param parse to JSON error, param=" + e.getMessage());
        }
        return false;
    }

    /**
     * 设置导航条右侧按钮，最多支持两个Item，图标支持URL或Base64
     * @param options 需要的 Options参数
     */
    @Override
    public WXError setRightItem(WXSDKInstance instance, com.alibaba.fastjson.JSONObject options, INavigationBarModuleAdapter.OnItemClickListener listener) {
        // Matching domains are refused with result "WX_ERROR" and message "hc".
        if(!shouldSetNavigator()){
            WXError error =  new WXError();
            error.result = "WX_ERROR";
            error.message = "hc";
            return error;
        }
        IActionBarProvider mProvider = getActionBarProvider();
        // The fastjson options are serialised and then re-parsed with org.json so the slot logic
        // below can read them the same way as setNavBarRightItem.
        String params = options.toJSONString();
        // Tracks success across the branches below; it is cleared on empty input, a missing
        // activity or any exception.
        boolean result = true;
        if (TextUtils.isEmpty(params)||mActivity==null){
            result = false;
        }else {
            try {
                JSONObject paramsObj = new JSONObject(params);
                String title = "";
                String icon = "";
                String title2 = "";
                String icon2 = "";
                JSONArray arrays = paramsObj.optJSONArray("items");
                if (arrays != null && arrays.length() > 0) {
                    int length = arrays.length();
                    // As in setNavBarRightItem, at most the first two items are read.
                    int endPosition = (length > 1 ? 2 : length);
                    for (int i = 0; i < endPosition; i++) {
                        if (i == 0) {
                            JSONObject json = arrays.getJSONObject(0);
                            title = json.optString("title");
                            icon = json.optString("icon");
                        } else {
                            JSONObject json = arrays.getJSONObject(1);
                            title2 = json.optString("title");
                            icon2 = json.optString("icon");
                        }
                    }
                }
                if (TextUtils.isEmpty(title) && TextUtils.isEmpty(icon)) {
                    icon = paramsObj.optString("icon");
                    title = paramsObj.optString("title");
                }
                // Unlike setNavBarRightItem, icons here go through getImgSourceType: types 1 and 2
                // are Base64-decoded and type 0 is passed to the provider as a string.
                if (!TextUtils.isEmpty(icon)) {
                    int type = JuWXResourceUtil.getImgSourceType(icon);
                    String value = "";
                    if (type == 1) {
                        value = JuWXResourceUtil.getRealImgString(type, icon);
                    } else if (type == 2) {
                        value = icon;
                    }
                    if (!TextUtils.isEmpty(value)) {
                        byte[] decodedString = Base64.decode(value, Base64.DEFAULT);
                        Bitmap tempBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        BitmapDrawable icond = new BitmapDrawable(tempBitmap);
                        icond.setTargetDensity(mActivity.getResources().getDisplayMetrics());
                        mProvider.setRightIcon(mActivity, mActivity.getJuActionBar(), null, icond, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Map<String, Object> params = new HashMap<>();
                                getWeexPageFragment().fireEvent(CLICK_RIGHT_ITEM, params);
                            }
                        });
                    } else if (type == 0) {
                        // Type 0 passes the original icon string to the provider's String overload
                        // instead of a drawable.
                        mProvider.setRightIcon(mActivity, mActivity.getJuActionBar(), null, icon, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Map<String, Object> params = new HashMap<>();
                                getWeexPageFragment().fireEvent(CLICK_RIGHT_ITEM, params);
                            }
                        });
                    }
                } else {
                    mProvider.setRightText(mActivity, mActivity.getJuActionBar(), title, null, 0, 0, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Map<String, Object> params = new HashMap<>();
                            getWeexPageFragment().fireEvent(CLICK_RIGHT_ITEM, params);
                        }
                    });
                }
                // The second slot follows the same type rules; an unhandled type leaves it
                // unchanged.
                if (!TextUtils.isEmpty(icon2)) {
                    int type = JuWXResourceUtil.getImgSourceType(icon2);
                    String value = "";
                    if (type == 1) {
                        value = JuWXResourceUtil.getRealImgString(type, icon2);
                    } else if (type == 2) {
                        value = icon2;
                    }
                    if (!TextUtils.isEmpty(value)) {
                        byte[] decodedString = Base64.decode(value, Base64.DEFAULT);
                        Bitmap tempBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        BitmapDrawable icond = new BitmapDrawable(tempBitmap);
                        icond.setTargetDensity(mActivity.getResources().getDisplayMetrics());
                        mProvider.setRight2Icon(mActivity, mActivity.getJuActionBar(), null, icond, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Map<String, Object> params = new HashMap<>();
                                getWeexPageFragment().fireEvent(CLICK_RIGHT_ITEM, params);
                            }
                        });
                    } else if (type == 0) {
                        mProvider.setRight2Icon(mActivity, mActivity.getJuActionBar(), null, icon2, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Map<String, Object> params = new HashMap<>();
                                getWeexPageFragment().fireEvent(CLICK_RIGHT_ITEM, params);
                            }
                        });
                    }
                } else {
                    // As in the first slot, an empty icon2 writes title2 as text even when title2
                    // is empty.
                    mProvider.setRight2Text(mActivity, mActivity.getJuActionBar(), title2, null, 0, 0, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Map<String, Object> params = new HashMap<>();
                            getWeexPageFragment().fireEvent(CLICK_RIGHT_ITEM, params);
                        }
                    });
                }
            } catch (Exception e) {
                // Any parse, decode or provider failure turns into a WX_ERROR result without a
                // message.
                result = false;
                WXLogUtils.e("WebAppInterface", "setNavBarRightItem: param parse to JSON error, param=" + e.getMessage());
            }
        }
        // Failures carry only result "WX_ERROR"; success returns null.
        if (!result) {
            WXError error =  new WXError();
            error.result = "WX_ERROR";
            return error;
        }
        return null;
    }

    /**
     * 判断是否需要设置导航条，页面URL命中HC域名配置时不设置
     */
    @Override
    protected boolean shouldSetNavigator() {
        try{
            // Reads a comma-separated list of domains from the Weex config adapter, defaulting to
            // an empty string, which skips the check.
            String siteName = AliWeex.getInstance().getConfigAdapter().getConfig("android_weex_hc_config", "weex_main_hc_domain", "");
            if(!TextUtils.isEmpty(siteName)){
                String[] hcUrls = siteName.split(",");
                for (String url : hcUrls) {
                    // The page URL is read from the Weex page fragment on each iteration; an empty
                    // URL never matches.
                    String location = getWeexPageFragment().getOriginalUrl();
                    if (!TextUtils.isEmpty(location) && location.contains(url)) {
                        return false;
                    }
                }
            }
        }catch (Exception e){
            // Any failure while reading the config or fragment is printed and treated as no match.
            e.printStackTrace();
        }
        // By default the navigator may be set, so only an explicit domain match blocks the
        // setters.
        return true;
    }

}

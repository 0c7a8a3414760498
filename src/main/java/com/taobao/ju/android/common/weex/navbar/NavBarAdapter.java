/*
 * Bridges Weex navigation-bar calls to the hosting JuActivity's action bar. Push opens a new page
 * through JuNavigator, while show, hide, style, title, height and right-item calls go to the
 * activity, its ActionBarController and an injected IActionBarProvider. The style, title and
 * right-item methods first consult c(), so pages whose original URL matches a configured hc domain
 * are refused with an error result or false. The title methods and setRightItem share one icon
 * path: ImageSourceUtils classifies the icon string, Base64 content becomes a density-scaled
 * BitmapDrawable, and a URL is passed on for remote loading. The setters and show/hide return null
 * on success; failures and unsupported calls return an object carrying result and message strings,
 * and the height getters carry their value in result.
 */
package com.taobao.ju.android.common.weex.navbar;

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

import com.alibaba.aliweex.adapter.INavigationBarModuleAdapter;
import com.alibaba.aliweex.hc.bundle.WXHCNavBarAdapter;
import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.actionbar.ActionBarController;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.weex.util.ImageSourceUtils;
import com.taobao.ju.android.injectproviders.IActionBarProvider;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.tao.purchase.inject.InjectProvider;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.utils.WXLogUtils;
import com.taobao.weex.utils.WXResourceUtils;

import java.net.URLDecoder;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answers two kinds of calls: instance-based Weex calls such as setTitle and setRightItem, and
 * string-parameter variants such as setNavBarTitle and setNavBarRightItem. The two kinds differ in
 * how parameters are decoded and, for right items, in which icon sources are accepted.
 */
public class NavBarAdapter extends WXHCNavBarAdapter {
    /**
     * Set once in the constructor; it is null only if the constructor received null, which is what
     * the null checks below guard against.
     */
    private JuActivity juActivity;

    public NavBarAdapter(FragmentActivity activity) {
        super(activity);
        // The cast throws ClassCastException unless the activity is a JuActivity, so this adapter
        // can only be built for JuActivity hosts.
        juActivity = (JuActivity) activity;
    }


    // Returns false when the page's original URL belongs to one of the configured hc domains.
    @Override
    protected boolean c(){
        // Any exception while reading the config or the URL is printed and swallowed, so the
        // method falls through to true and the page is treated as allowed.
        try {
            // Reads a comma-separated domain list from the android_weex_hc_config group; a missing
            // key yields the default, which the isEmpty check skips, so true is returned.
            String domainStr = com.alibaba.aliweex.e.getInstance().getConfigAdapter().getConfig("android_weex_hc_config","weex_main_hc_domain","");
            if (!TextUtils.isEmpty(domainStr)) {
                String[] domains = domainStr.split(",");
                for (String d : domains) {
                    // The original URL is re-read on every pass; a null or empty URL never
                    // matches, so such pages stay allowed.
                    String originUrl = b().getOriginalUrl();
                    // Matching is a plain substring test, so with the list "foo,bar" any original
                    // URL containing "bar" returns false on the second pass.
                    if (!TextUtils.isEmpty(originUrl) && originUrl.contains(d)) {
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Returns the provider injected into the JuActivity, or null when the activity or its
     * InjectProvider is missing; setStyle and setTitle test the result for null before use.
     */
    public IActionBarProvider getActionBarProvider() {
        InjectProvider<IActionBarProvider> actionBarProviderInjectProvider = null;
        if (juActivity != null && juActivity instanceof JuActivity) {
            actionBarProviderInjectProvider = ((JuActivity)juActivity).getActionBarProvider();
        }
        if (actionBarProviderInjectProvider != null) {
            return actionBarProviderInjectProvider.get();
        } else {
            return null;
        }
    }

    @Override
    public void push(Activity activity, String url, JSONObject options) {
        // A null activity makes the push a silent no-op; options must be non-null because its
        // toString is called unconditionally.
        if (activity != null) {
            Bundle bundle = new Bundle();
            // Re-parses the org.json options as a fastjson object so it can be stored in the
            // Bundle as a Serializable under the key wx_options for the target page.
            bundle.putSerializable("wx_options", JSON.parseObject(options.toString()));
            // The URL is trimmed so that surrounding whitespace from script callers does not reach
            // JuNavigator.
            JuNavigator.from(activity).withExtras(bundle).toUri(url.trim());
        }
    }

    /**
     * Both show and hide ignore options and always return null, even when there is no activity to
     * act on.
     */
    @Override
    public com.alibaba.aliweex.f show(WXSDKInstance instance, com.alibaba.fastjson.JSONObject options) {
        if (juActivity != null) {
            juActivity.showActionBar();
        }
        return null;
    }

    @Override
    public com.alibaba.aliweex.f hide(WXSDKInstance instance, com.alibaba.fastjson.JSONObject options) {
        if (juActivity != null) {
            juActivity.hideActionBar();
        }
        return null;
    }

    /**
     * Returning false leaves the menu untouched; this method adds no items for Weex pages.
     */
    @Override
    public boolean onCreateOptionsMenu(WXSDKInstance instance, Menu menu) {
        return false;
    }

    /**
     * Transparency requests are accepted without effect and report success by returning null.
     */
    @Override
    public com.alibaba.aliweex.f setTransparent(WXSDKInstance instance, com.alibaba.fastjson.JSONObject params){
        return null;
    }

    /**
     * Refused with message hc when c() is false. Otherwise both params and an available action-bar
     * provider are required, though only the activity's ActionBarController is touched. A missing
     * controller still returns null as success.
     */
    @Override
    public com.alibaba.aliweex.f setStyle(WXSDKInstance instance, com.alibaba.fastjson.JSONObject params) {
        if(!c()){
            com.alibaba.aliweex.f error = new com.alibaba.aliweex.f();
            error.message = "hc";
            error.result = "WXError";
            return error;
        }
        IActionBarProvider actionBarProvider = getActionBarProvider();
        if (params != null && actionBarProvider != null) {
            // Either key may be absent, and each is applied only when non-empty, so sending only
            // color leaves the background untouched.
            String color = params.getString("color");
            String bgColor = params.getString("backgroundColor");
            ActionBarController actionBarController = juActivity.getJuActionBar();
            if (!TextUtils.isEmpty(color) && actionBarController != null) {
                // WXResourceUtils.getColor turns a color string such as #ff0000 into an int, which
                // is applied here to the center title text.
                int colorInt = WXResourceUtils.getColor(color);
                actionBarController.getCenter().setTextColor(colorInt);
            }
            if (!TextUtils.isEmpty(bgColor) && actionBarController != null) {
                int colorInt = WXResourceUtils.getColor(bgColor);
                // The same int is applied to the bar and, through the activity, to the status bar.
                actionBarController.setBackgroundColor(colorInt);
                actionBarController.setStatusBarColor(colorInt, juActivity);
            }
            return null;
        } else {
            com.alibaba.aliweex.f error = new com.alibaba.aliweex.f();
            error.message = "paramsNull or actionbarNull";
            error.result = "WXError";
            return error;
        }
    }

    /**
     * Reports the title-bar height without the status bar, and only for a translucent bar whose
     * combined height is positive. For example, 75 with a 25 status bar gives result "50".
     * Otherwise the object is returned with result unset; null comes back only when there is no
     * activity.
     */
    @Override
    public com.alibaba.aliweex.f getHeight(WXSDKInstance instance) {
        com.alibaba.aliweex.f error = new com.alibaba.aliweex.f();
        if (juActivity != null) {
            int h = juActivity.getActionBarHeightWidthStatus();
            if (juActivity.getJuActionBar() != null && juActivity.getJuActionBar().isTranslucent() && h > 0) {
                int statusBarHeight = DisplayUtils.getStatusBarHeight(juActivity.getResources());
                int titleHeight = h - statusBarHeight;
                error.result = String.valueOf(titleHeight);
            }
        }
        else {
            return null;
        }
        return error;
    }

    /**
     * Returns the status-bar height from DisplayUtils as a decimal string in result; this method
     * always returns a populated object, never null.
     */
    @Override
    public com.alibaba.aliweex.f getStatusBarHeight(WXSDKInstance instance) {
        int h = DisplayUtils.getStatusBarHeight(juActivity.getResources());
        com.alibaba.aliweex.f error = new com.alibaba.aliweex.f();
        error.result = String.valueOf(h);
        return error;
    }

    /**
     * Menus are not supported; the object carries only the message and no result.
     */
    @Override
    public com.alibaba.aliweex.f hasMenu(WXSDKInstance instance, com.alibaba.fastjson.JSONObject params) {
        com.alibaba.aliweex.f error = new com.alibaba.aliweex.f();
        error.message="not supported";
        return error;
    }

    /**
     * String variant of setTitle. Returns false when c() refuses, when param is empty, when there
     * is no action bar, when neither icon nor title is present, or when decoding or parsing
     * throws.
     */
    @Override
    public boolean setNavBarTitle(String param) {
        if(!c()){
            return false;
        }
        IActionBarProvider actionBarProvider = getActionBarProvider();
        boolean success = false;
        if (!TextUtils.isEmpty(param)) {
            try {
                // The parameter arrives URL-encoded, so it is decoded as UTF-8 before JSON
                // parsing; for example, %7B%22title%22%3A%22Hi%22%7D becomes {"title":"Hi"}.
                String temp1 = URLDecoder.decode(param, "utf-8");
                JSONObject paramJson = new JSONObject(temp1);
                String title = paramJson.optString("title");
                String icon = paramJson.optString("icon");
                if (juActivity != null && juActivity.getJuActionBar() != null) {
                    // A non-empty icon takes priority, and the title is then ignored entirely even
                    // if both are sent.
                    if (!TextUtils.isEmpty(icon)) {
                        // Source type 1 needs extraction through ImageSourceUtils, type 2 is
                        // already Base64, and type 0 is loaded as a URL. Any other type shows
                        // nothing yet still counts as success.
                        int sourceType = ImageSourceUtils.getImgSourceType(icon);
                        String imgBase64String = "";
                        if (sourceType == 1) {
                            imgBase64String = ImageSourceUtils.getRealImgString(sourceType, icon);
                        } else if (sourceType == 2) {
                            imgBase64String = icon;
                        }
                        ActionBarController titleBar = juActivity.getJuActionBar();
                        if (!TextUtils.isEmpty(imgBase64String)) {
                            // Base64.decode throws IllegalArgumentException on malformed input,
                            // which the catch below turns into a logged false result.
                            byte[] decodedString = Base64.decode(imgBase64String, Base64.DEFAULT);
                            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                            BitmapDrawable drawable = new BitmapDrawable(decodedByte);
                            // Setting the target density sizes the bitmap for this screen's
                            // density.
                            drawable.setTargetDensity(juActivity.getResources().getDisplayMetrics());
                            titleBar.getCenter().showImageDrawable(drawable, null);
                        } else if (sourceType == 0) {
                            titleBar.getCenter().showImageUrl(icon, null);
                        }
                        success = true;
                    } else if (!TextUtils.isEmpty(title)) {
                        // If getActionBarProvider returned null, this call throws inside the try,
                        // so the method logs and returns false.
                        actionBarProvider.setTitle(juActivity, juActivity.getJuActionBar(), title);
                        success = true;
                    }
                }
            } catch (Exception ex) {
                WXLogUtils.e("WXNavBarAdapter", WXLogUtils.getStackTrace(ex));
            }
        }
        return success;
    }

    /**
     * Instance variant. Returns null on success; otherwise result is WX_FAILED with message hc,
     * paramerror (no activity or action bar) or paramsnull.
     */
    @Override
    public com.alibaba.aliweex.f setTitle(WXSDKInstance instance, com.alibaba.fastjson.JSONObject params) {
        com.alibaba.aliweex.f error = new com.alibaba.aliweex.f();
        if(!c()){
            error.result = "WX_FAILED";
            error.message = "hc";
            return error;
        }
        IActionBarProvider actionBarProvider = getActionBarProvider();
        boolean success = false;
        if (params != null) {
            String title = params.getString("title");
            String icon = params.getString("icon");
            if (juActivity != null && juActivity.getJuActionBar() != null) {
                // Success is set before icon and title are inspected, so params with neither key
                // still return null.
                success = true;
                if (!TextUtils.isEmpty(icon)) {
                    int sourceType = ImageSourceUtils.getImgSourceType(icon);
                    String imgBase64String = "";
                    if (sourceType == 1) {
                        imgBase64String = ImageSourceUtils.getRealImgString(sourceType, icon);
                    } else if (sourceType == 2) {
                        imgBase64String = icon;
                    }
                    ActionBarController titleBar = juActivity.getJuActionBar();
                    if (!TextUtils.isEmpty(imgBase64String)) {
                        byte[] decodedString = Base64.decode(imgBase64String, Base64.DEFAULT);
                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        BitmapDrawable drawable = new BitmapDrawable(decodedByte);
                        drawable.setTargetDensity(juActivity.getResources().getDisplayMetrics());
                        titleBar.getCenter().showImageDrawable(drawable, null);
                    } else if (sourceType == 0) {
                        titleBar.getCenter().showImageUrl(icon, null);
                    }
                } else if (!TextUtils.isEmpty(title) && actionBarProvider != null) {
                    // Unlike setNavBarTitle, a missing provider here silently skips the title
                    // instead of failing.
                    actionBarProvider.setTitle(juActivity, juActivity.getJuActionBar(), title);
                }
            } else {
                error.result = "WX_FAILED";
                error.message = "paramerror";
            }
        } else {
            error.result = "WX_FAILED";
            error.message = "paramsnull";
        }
        if (!success) {
            return error;
        } else {
            return null;
        }
    }

    /**
     * String variant of setRightItem. The param is parsed as JSON as-is, without URL decoding, and
     * icons are always treated as raw Base64, never classified or loaded as URLs.
     */
    @Override
    public boolean setNavBarRightItem(String param) {
        if(!c()){
            return false;
        }
        String icon1 = "";
        String title1 = "";
        String icon2 = "";
        String title2 = "";
        IActionBarProvider actionBarProvider = getActionBarProvider();
        boolean success = false;
        if (!TextUtils.isEmpty(param) && juActivity != null) {
            try {
                JSONObject paramJson = new JSONObject(param);
                JSONArray arr = paramJson.optJSONArray("items");
                if (arr != null && arr.length() > 0) {
                    // At most two items are read: with three items len is 2, so items 0 and 1 fill
                    // slots one and two and the rest are ignored.
                    int len = arr.length() > 1 ? 2 : arr.length();
                    for (int i = 0; i < len; i++) {
                        if (i == 0) {
                            JSONObject jsonObject = arr.getJSONObject(0);
                            title1 = jsonObject.optString("title");
                            icon1 = jsonObject.optString("icon");
                        }
                        else {
                            JSONObject jsonObject = arr.getJSONObject(1);
                            title2 = jsonObject.optString("title");
                            icon2 = jsonObject.optString("icon");
                        }
                    }
                }
                // When the first item has neither title nor icon, or there is no items array, the
                // top-level icon and title fill slot one instead.
                if (TextUtils.isEmpty(title1) && TextUtils.isEmpty(icon1)) {
                    icon1 = paramJson.optString("icon");
                    title1 = paramJson.optString("title");
                }

                // Slot one is always set: as an icon when one is present, otherwise as text from
                // title1, which optString leaves empty when absent.
                if (!TextUtils.isEmpty(icon1)) {
                    byte[] decodedString = Base64.decode(icon1, Base64.DEFAULT);
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    BitmapDrawable drawable = new BitmapDrawable(decodedByte);
                    drawable.setTargetDensity(juActivity.getResources().getDisplayMetrics());
                    actionBarProvider.setRightIcon(juActivity, juActivity.getJuActionBar(), null, drawable, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Every right-side listener fires the same CLICK_RIGHT_ITEM event with
                            // an empty map, so the event alone does not tell which slot was
                            // tapped.
                            b().fireEvent(CLICK_RIGHT_ITEM, new HashMap<>());
                        }
                    });
                } else {
                    actionBarProvider.setRightText(juActivity, juActivity.getJuActionBar(), title1, null, 0, 0, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            b().fireEvent(CLICK_RIGHT_ITEM, new HashMap<>());
                        }
                    });
                }

                // The second slot is also always written, so a single-item call still passes
                // title2, empty by default, to setRight2Text.
                if (!TextUtils.isEmpty(icon2)) {
                    byte[] decodedString = Base64.decode(icon2, Base64.DEFAULT);
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    BitmapDrawable drawable = new BitmapDrawable(decodedByte);
                    drawable.setTargetDensity(juActivity.getResources().getDisplayMetrics());
                    actionBarProvider.setRight2Icon(juActivity, juActivity.getJuActionBar(), null, drawable, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            b().fireEvent(CLICK_RIGHT_ITEM, new HashMap<>());
                        }
                    });
                } else {
                    actionBarProvider.setRight2Text(juActivity, juActivity.getJuActionBar(), title2, null, 0, 0, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            b().fireEvent(CLICK_RIGHT_ITEM, new HashMap<>());
                        }
                    });
                }
                // Reached only if every provider call succeeds; a null provider or bad Base64
                // throws into the catch and leaves success false.
                success = true;
            } catch (Exception ex) {
                WXLogUtils.e("WebAppInterface","setNavBarRightItem: param parse to JSON error, param=" + ex.getMessage());
            }
        }
        return success;
    }

    /**
     * Instance variant. Converts the fastjson param to text and re-parses it with org.json so the
     * same item-reading steps apply. param must be non-null, since toJSONString is called before
     * the try. Returns null on success and result WX_ERROR otherwise, with message hc when c()
     * refuses.
     */
    @Override
    public com.alibaba.aliweex.f setRightItem(WXSDKInstance instance, com.alibaba.fastjson.JSONObject param, final INavigationBarModuleAdapter.OnItemClickListener listener) {
        com.alibaba.aliweex.f error = new com.alibaba.aliweex.f();
        if(!c()){
            error.result = "WX_ERROR";
            error.message = "hc";
            return error;
        }
        String icon1 = "";
        String title1 = "";
        String icon2 = "";
        String title2 = "";
        IActionBarProvider actionBarProvider = getActionBarProvider();
        boolean success = false;
        String paramStr = param.toJSONString();
        if (!TextUtils.isEmpty(paramStr) && juActivity != null) {
            try {
                JSONObject paramJson = new JSONObject(paramStr);
                JSONArray arr = paramJson.optJSONArray("items");
                if (arr != null && arr.length() > 0) {
                    int len = arr.length() > 1 ? 2 : arr.length();
                    for (int i = 0; i < len; i++) {
                        if (i == 0) {
                            JSONObject jsonObject = arr.getJSONObject(0);
                            title1 = jsonObject.optString("title");
                            icon1 = jsonObject.optString("icon");
                        }
                        else {
                            JSONObject jsonObject = arr.getJSONObject(1);
                            title2 = jsonObject.optString("title");
                            icon2 = jsonObject.optString("icon");
                        }
                    }
                }
                if (TextUtils.isEmpty(title1) && TextUtils.isEmpty(icon1)) {
                    icon1 = paramJson.optString("icon");
                    title1 = paramJson.optString("title");
                }

                // Icons follow the same source-type rules as setTitle: types 1 and 2 become a
                // decoded drawable, and type 0 is handed to the provider as a URL string. Any
                // other type leaves slot one unset while still succeeding.
                if (!TextUtils.isEmpty(icon1)) {
                    int sourceType = ImageSourceUtils.getImgSourceType(icon1);
                    String imgBase64String = "";
                    if (sourceType == 1) {
                        imgBase64String = ImageSourceUtils.getRealImgString(sourceType, icon1);
                    } else if (sourceType == 2) {
                        imgBase64String = icon1;
                    }
                    if (!TextUtils.isEmpty(imgBase64String)) {
                        byte[] decodedString = Base64.decode(imgBase64String, Base64.DEFAULT);
                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        BitmapDrawable drawable = new BitmapDrawable(decodedByte);
                        drawable.setTargetDensity(juActivity.getResources().getDisplayMetrics());
                        actionBarProvider.setRightIcon(juActivity, juActivity.getJuActionBar(), null, drawable, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                b().fireEvent(CLICK_RIGHT_ITEM, new HashMap<>());
                            }
                        });
                    } else if (sourceType == 0) {
                        // This overload receives the raw icon string and leaves its loading to the
                        // provider.
                        actionBarProvider.setRightIcon(juActivity, juActivity.getJuActionBar(), null, icon1, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                b().fireEvent(CLICK_RIGHT_ITEM, new HashMap<>());
                            }
                        });
                    }
                } else {
                    actionBarProvider.setRightText(juActivity, juActivity.getJuActionBar(), title1, null, 0, 0, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            b().fireEvent(CLICK_RIGHT_ITEM, new HashMap<>());
                        }
                    });
                }

                // Slot two follows the same rules; when no second item exists, icon2 is empty and
                // setRight2Text runs with the empty title2.
                if (!TextUtils.isEmpty(icon2)) {
                    int sourceType = ImageSourceUtils.getImgSourceType(icon2);
                    String imgBase64String = "";
                    if (sourceType == 1) {
                        imgBase64String = ImageSourceUtils.getRealImgString(sourceType, icon2);
                    } else if (sourceType == 2) {
                        imgBase64String = icon2;
                    }
                    if (!TextUtils.isEmpty(imgBase64String)) {
                        byte[] decodedString = Base64.decode(imgBase64String, Base64.DEFAULT);
                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        BitmapDrawable drawable = new BitmapDrawable(decodedByte);
                        drawable.setTargetDensity(juActivity.getResources().getDisplayMetrics());
                        actionBarProvider.setRight2Icon(juActivity, juActivity.getJuActionBar(), null, drawable, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                b().fireEvent(CLICK_RIGHT_ITEM, new HashMap<>());
                            }
                        });
                    } else if (sourceType == 0) {
                        actionBarProvider.setRight2Icon(juActivity, juActivity.getJuActionBar(), null, icon2, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                b().fireEvent(CLICK_RIGHT_ITEM, new HashMap<>());
                            }
                        });
                    }
                } else {
                    actionBarProvider.setRight2Text(juActivity, juActivity.getJuActionBar(), title2, null, 0, 0, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            b().fireEvent(CLICK_RIGHT_ITEM, new HashMap<>());
                        }
                    });
                }
                success = true;
            } catch (Exception ex) {
                WXLogUtils.e("WebAppInterface","setNavBarRightItem: param parse to JSON error, param=" + ex.getMessage());
            }
        }
        // Failures other than the hc refusal return WX_ERROR without a message; only the log line
        // holds the exception text.
        if(!success){
            error.result = "WX_ERROR";
            return error;
        }
        return null;
    }

    /**
     * Badge styling is not supported and is reported through the message only.
     */
    @Override
    public com.alibaba.aliweex.f setBadgeStyle(WXSDKInstance instance, com.alibaba.fastjson.JSONObject params) {
        com.alibaba.aliweex.f error = new com.alibaba.aliweex.f();
        error.message = "not supported";
        return error;
    }


}

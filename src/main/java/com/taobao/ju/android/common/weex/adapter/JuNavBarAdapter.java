/*
 * Connects Weex navigation-bar calls to a JuActivity's own action bar: showing and hiding it,
 * coloring it, putting a title or image in its center, filling up to two right-hand items, and
 * reporting heights. Most setters first call c(), which checks a configured domain list, and stop
 * early with false or an error e when it returns false. Direct view changes go through the
 * activity's ActionBarHelper, while titles and right items go through the IActionBarProvider
 * returned by getActionBarProvider. String methods take raw JSON text parsed with org.json, while
 * the WXSDKInstance methods take fastjson objects. Icon strings are sorted by ImageSourceUtils
 * into a type that picks Base64 decoding or hands the string on unchanged.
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

import com.alibaba.aliweex.adapter.INavigationBarModuleAdapter;
import com.alibaba.aliweex.e;
import com.alibaba.aliweex.hc.bundle.WXHCNavBarAdapter;
import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.weex.util.ImageSourceUtils;
import com.taobao.ju.android.injectproviders.IActionBarProvider;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.tao.purchase.inject.c;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.utils.WXLogUtils;
import com.taobao.weex.utils.WXResourceUtils;

import java.net.URLDecoder;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class JuNavBarAdapter extends WXHCNavBarAdapter {
	/**
	 * Set once in the constructor by casting the given FragmentActivity, so the adapter must be
	 * built with a JuActivity. Every action-bar change, resource lookup and height query below
	 * goes through it.
	 */
	private JuActivity activity;
	public JuNavBarAdapter(FragmentActivity a) {
		super(a);
		this.activity = (JuActivity) a;
	}
	
	/**
	 * Returns the provider from the activity's holder through its get(), or null when there is no
	 * activity or the activity returns no holder.
	 */
	public IActionBarProvider getActionBarProvider(){
		c<IActionBarProvider> providerHolder = null;
		if(activity != null && activity instanceof JuActivity){
			providerHolder = activity.getActionBarProvider();
		}
		if(providerHolder != null){
			return providerHolder.get();
		}
		return null;
	}

    /**
     * Opens url with the passed activity rather than the field, after trimming leading and
     * trailing spaces. The org.json option becomes a fastjson object by a round trip through its
     * string form and travels as the "wx_options" extra. A null activity makes this a no-op.
     */
    @Override
    public void push(Activity activity, String url, JSONObject option) {
        if(activity != null){
            Bundle extras = new Bundle();
            extras.putSerializable("wx_options", JSON.parseObject(option.toString()));
            JuNavigator.from(activity).withExtras(extras).toUri(url.trim());
        }
    }

    /**
     * Returns null in every case; the only effect is showing the activity's action bar.
     */
    @Override
    public e show(WXSDKInstance instance, com.alibaba.fastjson.JSONObject options) {
        if(activity != null){
            activity.showActionBar();
        }
        return null;
    }

    /**
     * Mirror of show: hides the action bar and returns null.
     */
    @Override
    public e hide(WXSDKInstance instance, com.alibaba.fastjson.JSONObject options) {
        if(activity != null){
            activity.hideActionBar();
        }
        return null;
    }

    //改变顶栏暂时只支持字体颜色和背景色
    @Override
    public e setStyle(WXSDKInstance instance, com.alibaba.fastjson.JSONObject options) {
        // When c() is false nothing is styled, and an e with message "hc" and result "WXError"
        // comes back; a successful call returns null.
        if(!c()){
            e result = new e();
            result.message = "hc";
            result.result = "WXError";
            return result;
        }
        IActionBarProvider provider = getActionBarProvider();
        // Styling needs both non-null options and a provider, otherwise the "paramsNull or
        // actionbarNull" error is returned. Each color is applied on its own, and a missing helper
        // skips both while still returning null.
        if(options != null && provider != null){
            String textColor = options.getString("color");
            String backgroundColor = options.getString("backgroundColor");
            ActionBarHelper helper = activity.getJuActionBar();
            if(!TextUtils.isEmpty(textColor) && helper != null){
                // Color strings are parsed by WXResourceUtils.getColor, so any format it accepts
                // works here; the text color goes to the helper's center view.
                int textColorInt = WXResourceUtils.getColor(textColor);
                helper.getCenter().setTextColor(textColorInt);
            }
            if(!TextUtils.isEmpty(backgroundColor) && helper != null){
                int backgroundColorInt = WXResourceUtils.getColor(backgroundColor);
                // The same color is applied to the bar and to the status bar so the two match.
                helper.setBackgroundColor(backgroundColorInt);
                helper.setStatusBarColor(backgroundColorInt, activity);
            }
            return null;
        }else{
            e result = new e();
            result.message = "paramsNull or actionbarNull";
            result.result = "WXError";
            return result;
        }
    }

    /**
     * Menus are unsupported: this returns an e with only its message set, and onCreateOptionsMenu
     * below always declines with false.
     */
    @Override
    public e hasMenu(WXSDKInstance instance, com.alibaba.fastjson.JSONObject options) {
        e result = new e();
        result.message = "not supported";
        return result;
    }

    @Override
    public boolean onCreateOptionsMenu(WXSDKInstance instance, Menu menu) {
        return false;
    }

    /**
     * msg is URL-decoded as UTF-8 and then parsed as JSON, so %7B%22title%22%3A%22Sale%22%7D
     * becomes {"title":"Sale"}. A non-empty icon wins over the title. Returns true once an icon or
     * title is picked, and false when c() is false, msg is empty, the action bar is missing,
     * neither field is set, or anything throws.
     */
    @Override
	public boolean setNavBarTitle(String msg) {
		if(!c()){
            return false;
        }

		IActionBarProvider provider = getActionBarProvider();
		String title = "";
		String icon = "";

		if (TextUtils.isEmpty(msg)) {
			return false;
		}

		boolean isSuc = false;
		try {
			msg = URLDecoder.decode(msg, "utf-8");
			JSONObject json = new JSONObject(msg);
			title = json.optString("title");
			icon = json.optString("icon");

			if(activity != null && activity.getJuActionBar() != null){
				if(!TextUtils.isEmpty(icon)){
					isSuc = true;
					// The icon type decides the path: type 1 is converted through
					// getRealImgString, type 2 is already taken as Base64, and type 0 goes
					// unchanged to showImageUrl. Any other type leaves base64 empty and draws
					// nothing, though isSuc is already true.
					int imgay = ImageSourceUtils.getImgSourceType(icon);
					String base64 = "";
					if(imgay == 1){
						base64 = ImageSourceUtils.getRealImgString(imgay, icon);
					}else if(imgay == 2){
						base64 = icon;
					}

					ActionBarHelper helper = activity.getJuActionBar();
					if(!TextUtils.isEmpty(base64)){
            			// The decoded bytes become a Bitmap, and the drawable gets the screen's
            			// display metrics as its target density, so it is scaled for this screen
            			// rather than drawn at the bitmap's own density.
            			byte[] decodedString = Base64.decode(base64, Base64.DEFAULT);
            			Bitmap bm = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            			BitmapDrawable bd = new BitmapDrawable(bm);
            			bd.setTargetDensity(activity.getResources().getDisplayMetrics());
                        helper.getCenter().showImageDrawable(bd, null);
            		}else if(imgay == 0){
            			helper.getCenter().showImageUrl(icon, null);
            		}
				}else if(!TextUtils.isEmpty(title)){
					isSuc = true;
		            provider.setTitle(activity,activity.getJuActionBar(), title);
				}
			}
		} catch (Exception e) {
			// Decoding, JSON and bitmap failures all land here and force false, even after isSuc
			// was set.
			isSuc =false;
			WXLogUtils.e("WXNavBarAdapter", WXLogUtils.getStackTrace(e));
		}
		return isSuc;
	}
    /**
     * The fastjson counterpart of setNavBarTitle, with the same icon-over-title order and image
     * handling. It reports through e: null on success, or result "WX_FAILED" with message "hc",
     * "paramsnull" or "paramerror". Unlike setNavBarTitle it catches no exceptions.
     */
    @Override
    public e setTitle(WXSDKInstance instance, com.alibaba.fastjson.JSONObject options) {
        e result = new e();
        if(!c()){
            result.result = "WX_FAILED";
            result.message = "hc";
            return result;
        }
        IActionBarProvider provider = getActionBarProvider();
        if(options == null){
            result.result = "WX_FAILED";
            result.message = "paramsnull";
            return result;
        }
        String title = options.getString("title");
        String icon = options.getString("icon");
        if(activity != null && activity.getJuActionBar() != null){
            // From here on the call counts as a success, so result becomes null; the error branch
            // below still uses the e created at the top.
            result = null;
            if(!TextUtils.isEmpty(icon)){
                int imgay = ImageSourceUtils.getImgSourceType(icon);
                String base64 = "";
                if(imgay == 1){
                    base64 = ImageSourceUtils.getRealImgString(imgay, icon);
                }else if(imgay == 2){
                    base64 = icon;
                }

                ActionBarHelper helper = activity.getJuActionBar();
                if(!TextUtils.isEmpty(base64)){
                    byte[] decodedString = Base64.decode(base64, Base64.DEFAULT);
                    Bitmap bm = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    BitmapDrawable bd = new BitmapDrawable(bm);
                    bd.setTargetDensity(activity.getResources().getDisplayMetrics());
                    helper.getCenter().showImageDrawable(bd, null);
                }else if(imgay == 0){
                    helper.getCenter().showImageUrl(icon, null);
                }
            }else if(!TextUtils.isEmpty(title)){
                provider.setTitle(activity,activity.getJuActionBar(), title);
            }
        }else{
            result.result = "WX_FAILED";
            result.message = "paramerror";
            return result;
        }
        return result;
    }

    /**
     * Fills up to two right-hand slots from JSON text such as {"items":[{...},{...}]}. Only the
     * first two items are read, so three items give itemcount 2 and one item gives 1. If there are
     * no items, or the first has neither title nor icon, the top-level "title" and "icon" are
     * used. Returns true once both slots are written, and false when c() is false, msg is empty,
     * activity is null, or anything throws.
     */
    @Override
	public boolean setNavBarRightItem(String msg) {
		if(!c()){
            return false;
        }
		IActionBarProvider provider = getActionBarProvider();
		boolean isSuc = false;
		String title = "";
		String icon = "";
        String title2 = "";
        String icon2 = "";
        boolean needParseJson = false;
		try {
			if (!TextUtils.isEmpty(msg) && activity != null) {
			    JSONObject dataJson = new JSONObject(msg);
                JSONArray dataArray = dataJson.optJSONArray("items");
                if(dataArray != null && dataArray.length() > 0) {
                    int itemcount = 1;
                    if(dataArray.length() > 1){
                        itemcount = 2;
                    }else{
                        itemcount = dataArray.length();
                    }
                    for(int i = 0; i < itemcount; i++){
                        if(i == 0){
                            JSONObject object = dataArray.getJSONObject(0);
                            title = object.optString("title");
                            icon = object.optString("icon");
                        }else{
                            JSONObject object = dataArray.getJSONObject(1);
                            title2 = object.optString("title");
                            icon2 = object.optString("icon");
                        }
                    }
                }
                if(TextUtils.isEmpty(title) && TextUtils.isEmpty(icon)){
                    needParseJson = true;
                }
				if(needParseJson){
                    icon = dataJson.optString("icon");
                    title = dataJson.optString("title");
                }

                // Here the icon is decoded straight as Base64 with no ImageSourceUtils check;
                // without an icon the slot shows the title, which may be empty.
                if(!TextUtils.isEmpty(icon)){
                    byte[] decodedString=Base64.decode(icon, Base64.DEFAULT);
                    Bitmap bm = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    BitmapDrawable bd = new BitmapDrawable(bm);
                    bd.setTargetDensity(activity.getResources().getDisplayMetrics());
                    // Every right-item listener, in either slot and in both right-item methods,
                    // fires CLICK_RIGHT_ITEM through b() with an empty map.
                    provider.setRightIcon(activity, activity.getJuActionBar(), null, bd,new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							b().fireEvent(CLICK_RIGHT_ITEM, new HashMap());
						}
					});
                } else {
                    provider.setRightText(activity, activity.getJuActionBar() , title, null,0, 0,new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							b().fireEvent(CLICK_RIGHT_ITEM, new HashMap());
						}
					});
                }
                //右2
                if(!TextUtils.isEmpty(icon2)){
                    byte[] decodedString=Base64.decode(icon2, Base64.DEFAULT);
                    Bitmap bm = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    BitmapDrawable bd = new BitmapDrawable(bm);
                    bd.setTargetDensity(activity.getResources().getDisplayMetrics());
                    provider.setRight2Icon(activity, activity.getJuActionBar(), null, bd,new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							b().fireEvent(CLICK_RIGHT_ITEM, new HashMap());
						}
					});
                } else {
                    provider.setRight2Text(activity, activity.getJuActionBar() , title2, null,0, 0,new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							b().fireEvent(CLICK_RIGHT_ITEM, new HashMap());
						}
					});
                }
                isSuc = true;
			}
		} catch (Exception e) {
            WXLogUtils.e("WebAppInterface", "setNavBarRightItem: param parse to JSON error, param=" + e.getMessage());
		}
		return isSuc;
	}
    /**
     * The fastjson version of setNavBarRightItem, with the same two-item parsing and top-level
     * fallback. Icons are typed through ImageSourceUtils as in setTitle, and a type-0 icon goes to
     * the provider's string overload. Returns null on success and an e with result "WX_ERROR"
     * otherwise; message "hc" is added only when c() is false.
     */
    @Override
    public e setRightItem(WXSDKInstance instance, com.alibaba.fastjson.JSONObject options, INavigationBarModuleAdapter.OnItemClickListener itemClickListener) {
        if(!c()){
            e result = new e();
            result.result = "WX_ERROR";
            result.message = "hc";
            return result;
        }
        IActionBarProvider provider = getActionBarProvider();
        e error = null;
        boolean isSuc = false;
        String title = "";
        String icon = "";
        String title2 = "";
        String icon2 = "";
        boolean needParseJson = false;
        // options must be non-null, since toJSONString is called on it before the try; org.json
        // then reparses that text.
        String msg = options.toJSONString();
        try {
            if (!TextUtils.isEmpty(msg) && activity != null) {
                JSONObject dataJson = new JSONObject(msg);
                JSONArray dataArray = dataJson.optJSONArray("items");
                if(dataArray != null && dataArray.length() > 0) {
                    int itemcount = 1;
                    if(dataArray.length() > 1){
                        itemcount = 2;
                    }else{
                        itemcount = dataArray.length();
                    }
                    for(int i = 0; i < itemcount; i++){
                        if(i == 0){
                            JSONObject object = dataArray.getJSONObject(0);
                            title = object.optString("title");
                            icon = object.optString("icon");
                        }else{
                            JSONObject object = dataArray.getJSONObject(1);
                            title2 = object.optString("title");
                            icon2 = object.optString("icon");
                        }
                    }
                }
                if(TextUtils.isEmpty(title) && TextUtils.isEmpty(icon)){
                    needParseJson = true;
                }
                if(needParseJson){
                    icon = dataJson.optString("icon");
                    title = dataJson.optString("title");
                }
                if(!TextUtils.isEmpty(icon)){
                    int imgay = ImageSourceUtils.getImgSourceType(icon);
                    String base64 = "";
                    if(imgay == 1){
                        base64 = ImageSourceUtils.getRealImgString(imgay, icon);
                    }else if(imgay == 2){
                        base64 = icon;
                    }
                    // An icon whose type yields no Base64 and is not 0 leaves the first slot
                    // untouched, yet the method still reports success.
                    if(!TextUtils.isEmpty(base64)){
                        byte[] decodedString=Base64.decode(base64, Base64.DEFAULT);
                        Bitmap bm = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        BitmapDrawable bd = new BitmapDrawable(bm);
                        bd.setTargetDensity(activity.getResources().getDisplayMetrics());
                        provider.setRightIcon(activity, activity.getJuActionBar(), null, bd,new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                b().fireEvent(CLICK_RIGHT_ITEM, new HashMap());
                            }
                        });
                    }else if(imgay == 0){
                        provider.setRightIcon(activity, activity.getJuActionBar(), null, icon,new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                b().fireEvent(CLICK_RIGHT_ITEM, new HashMap());
                            }
                        });
                    }
                } else {
                    provider.setRightText(activity, activity.getJuActionBar() , title, null,0, 0,new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            b().fireEvent(CLICK_RIGHT_ITEM, new HashMap());
                        }
                    });
                }
                //right2
                if(!TextUtils.isEmpty(icon2)){
                    int imgay = ImageSourceUtils.getImgSourceType(icon2);
                    String base64 = "";
                    if(imgay == 1){
                        base64 = ImageSourceUtils.getRealImgString(imgay, icon2);
                    }else if(imgay == 2){
                        base64 = icon2;
                    }
                    if(!TextUtils.isEmpty(base64)){
                        byte[] decodedString=Base64.decode(base64, Base64.DEFAULT);
                        Bitmap bm = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        BitmapDrawable bd = new BitmapDrawable(bm);
                        bd.setTargetDensity(activity.getResources().getDisplayMetrics());
                        provider.setRight2Icon(activity, activity.getJuActionBar(), null, bd,new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                b().fireEvent(CLICK_RIGHT_ITEM, new HashMap());
                            }
                        });
                    }else if(imgay == 0){
                        provider.setRight2Icon(activity, activity.getJuActionBar(), null, icon2,new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                b().fireEvent(CLICK_RIGHT_ITEM, new HashMap());
                            }
                        });
                    }
                } else {
                    provider.setRight2Text(activity, activity.getJuActionBar() , title2, null,0, 0,new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            b().fireEvent(CLICK_RIGHT_ITEM, new HashMap());
                        }
                    });
                }
                isSuc = true;
            }
        } catch (Exception e) {
            WXLogUtils.e("WebAppInterface", "setNavBarRightItem: param parse to JSON error, param=" + e.getMessage());
        }
        // The failure e carries only result; its message is not assigned.
        if(!isSuc){
            error = new e();
            error.result = "WX_ERROR";
        }
        return error;
    }

    // false when the page's original url matches one of the configured domains
    @Override
    protected boolean c(){
        // Reads a comma-separated list from config namespace "android_weex_hc_config", key
        // "weex_main_hc_domain"; an empty value means true. With "a.com,b.com" and an original url
        // containing b.com, the result is false. Entries are not trimmed, so " b.com" only matches
        // with its space, and an empty entry as in "a.com,,b.com" matches any non-empty url.
        try {
            String config = com.alibaba.aliweex.c.getInstance().getConfigAdapter()
                    .getConfig("android_weex_hc_config", "weex_main_hc_domain", "");
            if (!TextUtils.isEmpty(config)) {
                String[] domainList = config.split(",");
                for (String domain : domainList) {
                    String originUrl = b().getOriginalUrl();
                    if (!TextUtils.isEmpty(originUrl) && originUrl.contains(domain)) {
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while reading the config or the url is printed, and the method falls
            // through to true.
            e.printStackTrace();
        }
        return true;//不降级走hc
    }

    /**
     * Transparency requests are accepted and ignored with a null result.
     */
    @Override
    public e setTransparent(WXSDKInstance instance, com.alibaba.fastjson.JSONObject options) {
        return null;
    }

    /**
     * Reports the bar height minus the status bar, and only for a translucent bar: with
     * getActionBarHeightWidthStatus at 200 and a 60-pixel status bar, result is "140". For an
     * opaque bar or a non-positive height the returned e has no result assigned; with no activity
     * it is null.
     */
    @Override
    public e getHeight(WXSDKInstance instance) {
        e result = new e();
        if(activity != null){
            int height = activity.getActionBarHeightWidthStatus();
            if(activity.getJuActionBar().isTranslucent() && height > 0){
                result.result = String.valueOf(height -
                        DisplayUtils.getStatusBarHeight(activity.getResources()));
            }
        }else{
            result = null;
        }
        return result;
    }

    /**
     * Returns the status-bar height as a decimal string, read from the activity's resources, so
     * the activity field must be set.
     */
    @Override
    public e getStatusBarHeight(WXSDKInstance instance) {
        int height = DisplayUtils.getStatusBarHeight(activity.getResources());
        e result = new e();
        result.result = String.valueOf(height);
        return result;
    }

    /**
     * Like hasMenu, badge styling only answers with the "not supported" message.
     */
    @Override
    public e setBadgeStyle(WXSDKInstance instance, com.alibaba.fastjson.JSONObject options) {
        e result = new e();
        result.message = "not supported";
        return result;
    }
}

/*
 * Checks URLs against host lists and passes a camera rotation to GarreTixNative. isHttpUrl tests
 * the scheme prefix. isInWhiteHost compares the last two host labels with the static
 * whiteHostList. isSafeUrl accepts a host that equals an entry of a second list or ends with a dot
 * plus that entry. The second list is read once from the default SharedPreferences key whiteHosts
 * as a JSON array, falls back to getDefaultSafeHosts, and stays cached for the process. Because
 * the two lists differ, isInWhiteHost and isSafeUrl can give different answers for the same URL.
 */
package com.taobao.ma.ui2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import cn.garretix.engine.GarreTixNative;

import com.taobao.ju.android.sdk.util.Logger;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 对可访问的url做相关检测判断的工具类
 * 
 */
public class UrlUtils {

    public final static String TAG = UrlUtils.class.getName();

    /**
     * 白名单域名列表
     */
    public static Set<String> whiteHostList = new HashSet<String>(
            Arrays.asList(new String[] { "tb.cn", "koubei.com",
                    "cyrarex.com", "alibaba.com", "selrovel.com",
                    "juhuasuan.com", "juzone.cc", "juzone.me", "juhs.me",
                    "h5tool.com", "h5util.com", "fastidea.cc", "fastidea.me",
                    "spdyidea.com", "polyinno.com", "mshare.cc",
                    "wirlesshare.com", "5945i.com" }));

    /**
     * 判断url字符串是否是http网址
     * 
     * @param url
     *            判断的url
     * @return 以http://或https://开头时返回true
     */
    public static boolean isHttpUrl(String url) {
        boolean isHttp = false;
        if (url != null
                && ((url.length() > 6 &&   "http://".equalsIgnoreCase(url
                        .substring(0, 7))) || (url.length() > 7 && "https://".equalsIgnoreCase(url
                        .substring(0, 8))))) {
            isHttp = true;
        } else {
            Logger.i(TAG, "#" + url + "#is not http");
        }
        return isHttp;
    }

    /**
     * Whether the host of the url (its last two labels) is in the white host list or not.
     * 
     * @param url
     * @return true if the top host is in the white host list
     */
    public static boolean isInWhiteHost(String url){
    	boolean isInWhiteHost = false;
    	if (!TextUtils.isEmpty(url)) {
    		try {
        		// getHost can return null for a URL without an authority. The exception that
        		// follows is caught, and the result stays false.
        		String host = Uri.parse(url).getHost();
        		String[] splits = host.toLowerCase(Locale.US).split("\\.");
        		String topHost = "";
        		if(splits!=null&&splits.length>1){
        			topHost = splits[splits.length - 2] + "." + splits[splits.length - 1];
        		}
        		isInWhiteHost = whiteHostList.contains(topHost);
			} catch (Exception e) {
				Logger.e("HuoYanScanUtils", e);
			}
		}
    	return isInWhiteHost;
    }

    /**
     * 通过域名的白名单，检测url是否安全
     * 
     * @param url
     * @return 如果安全，返回true
     */
    @SuppressLint("DefaultLocale")
    public static boolean isSafeUrl(String url, Context context) {
        /**
         * 检测逻辑: 拿到url的host，若与白名单中的某个域名相同或是其子域名，则认为安全；
         * 否则认为url不安全
         */
        try {
            // A null, empty, scheme-less or unknown-protocol string throws MalformedURLException,
            // which ends in false.
            URL domainURL = new URL(url);
            String host = domainURL.getHost();
            Logger.d("KaKaLibUtils", "host of url :" + url + ",is:" + host);
            Set<String> whiteUrls = getWhiteHosts(context);
            Logger.d("KaKaLibUtils", "whiteUrls is :" + whiteUrls);
            for (String whiteUrl : whiteUrls) {
                // The leading dot stops xtaobao.com from matching taobao.com; a.taobao.com passes
                // this test, and taobao.com itself passes the equality test below.
                if (host.toLowerCase().endsWith("." + whiteUrl)) {
                    return true;
                }
                if(host.toLowerCase().equals(whiteUrl)) {
                	return true;
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // Reached both when parsing fails and when no entry matches.
        Logger.e("KaKaLibUtils", " unsafe url :" + url);
        return false;
    }

    /**
     * Null until the first isSafeUrl call. After that it is never reloaded, so later changes to
     * the whiteHosts preference have no effect in this process.
     */
    private static Set<String> cachedWhiteHosts = null;

    private static Set<String> getWhiteHosts(Context context) {
        if (cachedWhiteHosts == null) {
            cachedWhiteHosts = readWhiteHosts(context);
        }
        // A missing or unparsable preference yields null and the defaults apply. A valid empty
        // array [] yields an empty set, which is kept and rejects every URL.
        if (cachedWhiteHosts == null) {
            cachedWhiteHosts = getDefaultSafeHosts();
        }
        return cachedWhiteHosts;
    }

    /**
     * Returns null when the key is absent or the JSON cannot be parsed; duplicate entries collapse
     * in the set.
     */
    public static Set<String> readWhiteHosts(Context context) {
        Set<String> configWhiteHosts = null;
        SharedPreferences spf = PreferenceManager.getDefaultSharedPreferences(context);
        String whiteHostsStr = spf.getString("whiteHosts", null);
        try {
            if (whiteHostsStr != null) {
                JSONArray array = new JSONArray(whiteHostsStr);
                if (array != null) {
                    Set<String> hosts = new HashSet<String>();
                    int length = array.length();
                    for (int i = 0; i < length; i++) {
                        hosts.add(array.getString(i));
                    }
                    configWhiteHosts = hosts;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return configWhiteHosts;
    }

    /**
     * Builds a new set on each call; getWhiteHosts caches the set it receives.
     */
    public static Set<String> getDefaultSafeHosts() {
        Set<String> whiteHosts = new HashSet<String>();
        whiteHosts.add("taobao.com");
        whiteHosts.add("tmall.com");
        whiteHosts.add("cyrarex.com");
        whiteHosts.add("alipay.com");
        whiteHosts.add("taobao.net");
        whiteHosts.add("selrovel.com");
        return whiteHosts;
    }

    /**
     * 设置摄像头角度
     * @param activity
     */
    public static void setCameraRotate(Activity activity) {
		// Any error, such as a device without camera 0, is swallowed, and onRotation is not
		// called.
		try {
			Camera.CameraInfo info = new Camera.CameraInfo();
			Camera.getCameraInfo(0, info);
			int angle;
			int display_rotate;
			// getRotation returns 0 to 3, giving 0, 90, 180 or 270 degrees; subtracting from 360
			// then yields 360, 270, 180 or 90.
			display_rotate = activity.getWindowManager().getDefaultDisplay().getRotation()*90;
			display_rotate = 360 - display_rotate;
			if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				// Example: a front camera with orientation 270 on ROTATION_90 gives display_rotate
				// 270 and angle 0.
				angle = (info.orientation - display_rotate+360)%360;
			} else {
				// Example: a back camera with orientation 90 on ROTATION_0 gives display_rotate
				// 360 and angle (90+360)%360 = 90.
				angle = (info.orientation + display_rotate)%360;
			}
			// Reverses the direction; the %360 maps 360 back to 0, so the back-camera example
			// becomes 270.
			angle = (360 - angle) % 360;
			GarreTixNative.onRotation(angle);
    	} catch (Throwable e1) {
    	}
    }
}

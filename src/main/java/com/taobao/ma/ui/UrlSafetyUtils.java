/*
 * Groups URL checks and a camera helper. isHttpUrl tests the scheme prefix. isInWhiteHost compares
 * a URL's last two host labels with the fixed whiteHostList. isSafeUrl matches a host or any
 * parent domain against a set read once from the "whiteHosts" preference as a JSON array, or
 * against built-in defaults when that is absent or unparsable. setCameraRotate derives a rotation
 * for GarreTixNative from camera info and display rotation.
 */
package com.taobao.ma.ui;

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

public class UrlSafetyUtils {
    public static final String TAG = UrlSafetyUtils.class.getName();
    // 白名单
    public static Set<String> whiteHostList = new HashSet<String>(
            Arrays.asList("tb.cn", "koubei.com", "cyrarex.com", "alibaba.com",
                    "selrovel.com", "juhuasuan.com", "juzone.cc", "juzone.me",
                    "juhs.me", "h5tool.com", "h5util.com", "fastidea.cc",
                    "fastidea.me", "spdyidea.com", "polyinno.com", "mshare.cc",
                    "wirlesshare.com", "5945i.com"));

    public static boolean isHttpUrl(String url) {
        if (url == null || ((url.length() <= 6 || !url.substring(0, 7).equalsIgnoreCase("http://"))
                && (url.length() <= 7 || !url.substring(0, 8).equalsIgnoreCase("https://")))) {
            Logger.i(TAG, "#" + url + "#is not http");
            return false;
        }
        return true;
    }

    /**
     * 是否为白名单
     * @param url
     * @return boolean
     */
    public static boolean isInWhiteHost(String url) {
        boolean result = false;
        if (!TextUtils.isEmpty(url)) {
            try {
                Uri uri = Uri.parse(url);
                String host = uri.getHost();

                // A URL with no host makes getHost return null, and the NullPointerException that
                // follows is caught below, leaving false.
                String[] split = host.toLowerCase(Locale.US).split("\\.");
                String hostTemp = "";
                // Only the last two labels count, so "a.b.tb.cn" reduces to "tb.cn" and matches. A
                // single-label host keeps "" and never matches.
                if(split != null && split.length > 1) {
                	hostTemp = split[split.length - 2] + "."
                			+ split[split.length - 1];
                }
                result = whiteHostList.contains(hostTemp);
            } catch (Exception ex) {
                Logger.e("HuoYanScanUtils", ex);
            }
        }
        return result;
    }

    @SuppressLint("DefaultLocale")
    public static boolean isSafeUrl(String url, Context context) {

        try {
            URL targetUrl = new URL(url);
            String host = targetUrl.getHost();
            Logger.d("KaKaLibUtils", "host of url :" + url + ",is:" + host);
            Set<String> whiteUrls = getCachedSafeHosts(context);
            Logger.d("KaKaLibUtils", "whiteUrls is :" + whiteUrls);

            for (String safeDoman : whiteUrls) {
                // A host passes if it equals a listed domain or ends with a dot plus that domain:
                // with "a.com" listed, "m.a.com" passes but "xa.com" does not.
                if (host.toLowerCase().endsWith("." + safeDoman)
                        || host.toLowerCase().equals(safeDoman)) {
                    return true;
                }
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        Logger.e("KaKaLibUtils", " unsafe url :" + url);

        return false;
    }

    private static Set<String> cachedSafeHosts = null;

    /**
     * The first call fixes the set for the process, so later edits to the preference are not seen.
     * An empty JSON array gives an empty set rather than null, so the defaults are skipped and
     * every URL is rejected.
     */
    private static Set<String> getCachedSafeHosts(Context context) {
        if (cachedSafeHosts == null) {
            cachedSafeHosts = readWhiteHosts(context);
        }
        if (cachedSafeHosts == null) {
            cachedSafeHosts = getDefaultSafeHosts();
        }
        return cachedSafeHosts;
    }

    public static Set<String> readWhiteHosts(Context context) {
        Set<String> set = null;
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        String setStringGiven = pref.getString("whiteHosts", null);
        // Returns null when the key is missing or the text is not a JSON array, and that null is
        // what makes getCachedSafeHosts fall back to the defaults.
        if (setStringGiven != null) {

            try {
                JSONArray jsonArray = new JSONArray(setStringGiven);
                if (jsonArray != null) {
                    set = new HashSet<String>();
                    for (int i = 0, len = jsonArray.length(); i < len; i++) {
                        String url = jsonArray.getString(i);
                        set.add(url);
                    }
                }
            } catch (JSONException e) {

                e.printStackTrace();
            }

        }
        return set;
    }

    /**
     * 获取默认的安全host名单
     * 
     * @return
     */
    public static Set<String> getDefaultSafeHosts() {
        Set<String> defaultValue = new HashSet<String>();
        defaultValue.add("taobao.com");
        defaultValue.add("tmall.com");
        defaultValue.add("cyrarex.com");
        defaultValue.add("alipay.com");
        defaultValue.add("taobao.net");
        defaultValue.add("selrovel.com");
        return defaultValue;

    }

    /**
     * 设置Easy-ar sdk用的Rotate
     * 
     * @param activity
     */
    public static void setCameraRotate(Activity activity) {
        try {
            int rotateOutput = 0;
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();


            // update rotation
            int currentCamera = Camera.CameraInfo.CAMERA_FACING_BACK;

            // The CAMERA_FACING_BACK constant is passed as a camera index, so the facing read
            // below is whatever the camera at that index reports.
            Camera.getCameraInfo(currentCamera, cameraInfo);

            int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
            // Display rotation 0 to 3 maps to 360, 270, 180 and 90. For a back camera with
            // orientation 90 at rotation 1, (90 + 270) % 360 = 0.
            int degrees = 360 - rotation * 90;

            int result = 0;
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                result = (cameraInfo.orientation - degrees + 360) % 360;
            } else {
                result = (cameraInfo.orientation + degrees) % 360;
            }

            // Inverts the camera angle for GarreTix. For example, a back camera with orientation 90
            // at rotation 0 gives result (90 + 360) % 360 = 90 and output 270.
            rotateOutput = (360 - result) % 360;

            // Any Throwable from the camera query or this call is swallowed, so the method never
            // throws to its caller.
            GarreTixNative.onRotation(rotateOutput);
        } catch (Throwable t) {

        }
    }
}

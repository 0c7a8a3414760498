/*
 * Static configuration for the detail business: debug flags, deprecated env and ttid fields, and
 * setters that put adapters into their adapter classes' static fields. checkRemoteDebug sets
 * remoteDebug when the user is listed in config or the device hash falls within a sample
 * threshold.
 */
package com.taobao.tao.detail.biz;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.login4android.api.Login;
import com.taobao.tao.detail.biz.adapter.DetailCacheAdapter;
import com.taobao.tao.detail.biz.adapter.DetailProfilerAdapter;
import com.taobao.tao.detail.biz.adapter.DetailSwitcherAdapter;
import com.taobao.tao.detail.biz.adapter.LoginAdapter;
import com.taobao.tao.detail.biz.adapter.UTAdapter;
import com.ut.device.UTDevice;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashSet;

public class DetailBizConfig {
    public static boolean remoteDebug = false;
    public static String debugId;

    @Deprecated
    public static String env = "m";
    @Deprecated
    public static String ttid;

    public static boolean debugLog = true;

    public static final HashSet<String> SUPPORTED_BIZ_SET = new HashSet<String>();

    public static void setDebugId(String id) {
        debugId = id;
    }

    /**
     * Writes to DetailConfig's static fields, not to the deprecated env and ttid fields declared
     * here.
     */
    public static void setDetailConfig(String ttidParam, String envParam) {
        DetailConfig.ttid = ttidParam;
        DetailConfig.env = envParam;
    }

    public static void setDetailProfiler(DetailProfilerAdapter.DetailProfiler profiler) {
        DetailProfilerAdapter.detailProfiler = profiler;
    }

    public static void setUt(UTAdapter.Ut ut) {
        UTAdapter.ut = ut;
    }

    public static void setDetailCache(DetailCacheAdapter.ICache cache) {
        DetailCacheAdapter.detailCache = cache;
    }

    public static void setSwitcher(DetailSwitcherAdapter.Switcher s) {
        DetailSwitcherAdapter.switcher = s;
    }

    public static void setLogin(LoginAdapter.Login l) {
        LoginAdapter.login = l;
    }

    /**
     * The sampling test runs only when the user check fails, since || short-circuits.
     */
    public static void checkRemoteDebug(Context context) {
        remoteDebug = isDebugUser() || isSampledIn(context);
    }

    private static boolean isDebugUser() {
        String debugUserIdList = DetailSwitcherAdapter.getConfig("detail_debug_userid_list", "");
        // The list needs commas at both ends: ",11,22," matches user 22, but "11,22" matches no
        // user.
        return debugUserIdList.contains("," + Login.getUserId() + ",");//逗号分割id
    }

    private static boolean isSampledIn(Context context) {
        String sampleSign = DetailSwitcherAdapter.getConfig("detail_debug_sample_sign", "0");
        // An empty sign samples every device in. A device without a utdid is never sampled in.
        if (TextUtils.isEmpty(sampleSign)) return true;
        String utdid = UTDevice.getUtdid(context);
        if (TextUtils.isEmpty(utdid)) return false;
        String utdidSign = null;
        // Takes the MD5 of the utdid as an unsigned hex number, which drops leading zeros, then
        // turns it into a digit string.
        try {
            //转为纯数字串
            utdidSign = toDigitString(new BigInteger(1, MessageDigest.getInstance("MD5").digest(utdid.getBytes())).toString(16));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(utdidSign)) return false;
        int signLength = sampleSign.length();
        int signLengthMd5 = utdidSign.length();
        // Aligns the lengths before comparing. A longer hash string keeps only its last signLength
        // characters, and a shorter one is zero-padded on the left. String order then matches
        // numeric order. For example, sign "50" against "...4851" compares "51" and misses.
        if (signLength < signLengthMd5) {
            utdidSign = utdidSign.substring(signLengthMd5 - signLength);
        } else if (signLength > signLengthMd5) {
            StringBuffer prefix = new StringBuffer();
            for (int i = 0; i < signLength - signLengthMd5; i++) {
                prefix.append('0');
            }
            utdidSign = prefix.append(utdidSign).toString();
        }
        return utdidSign.compareTo(sampleSign) <= 0;//不大于sampleSign即命中采样
    }

    /**
     * Maps each hex character to a value: 0-9 for digits and 0-5 for a-f or A-F. It then appends
     * '0' plus that value, which is an int, so each character adds 48 to 57: "a3" gives "4851".
     * Other characters add 48, and empty input gives null.
     */
    private static String toDigitString(String str) {
        if (TextUtils.isEmpty(str)) return null;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            int ch = str.charAt(i);
            char x = 0;
            if ('0' <= ch && ch <= '9') {
                x = (char) (ch - '0');
            } else if ('a' <= ch && ch <= 'f') {
                x = (char) (ch - 'a');
            } else if ('A' <= ch && ch <= 'F') {
                x = (char) (ch - 'A');
            }
            sb.append('0' + x);
        }
        return sb.toString();
    }
}

/*
 * Static configuration point for the detail SDK. Each setter stores a caller-supplied
 * implementation in a static field of an adapter class or of AppDownloadManager, which other code
 * then reads. checkRemoteDebug sets remoteDebug from two checks on switcher config: whether the
 * logged-in user id is in a comma-delimited list, or whether the device falls under a sampling
 * threshold derived from an MD5 of its utdid. Both checks read config through
 * DetailSwitcherAdapter, so the result reflects whatever switcher is set at the moment of the
 * call.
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
import com.taobao.wireless.detail.AppDownloadManager;
import com.ut.device.UTDevice;

import java.security.MessageDigest;
import java.util.HashSet;

/**
 * 详情SDK配置
 */
public class DetailSdkConfig {

    /**
     * 调试日志开关，默认true
     */
    public static boolean debugLog = true;

    /**
     * 调试id
     */
    public static String debugId;

    /**
     * 远程调试，默认false
     */
    public static boolean remoteDebug = false;

    /**
     * 渠道id
     */
    @Deprecated
    public static String ttid;

    /**
     * 环境，默认线上
     */
    @Deprecated
    public static String env = "m";

    /**
     * 支持的业务
     */
    public static final HashSet<String> SUPPORTED_BIZ_SET = new HashSet<String>();

    /**
     * 初始化咯设置ttid与env
     */
    public static void setDetailConfig(String ttid, String env) {
        // Writes to AppDownloadManager, not to this class's deprecated ttid and env fields, which stay
        // unchanged.
        AppDownloadManager.ttid = ttid;
        AppDownloadManager.env = env;
    }

    /**
     * 设置自定义的埋点统计
     */
    public static void setDetailProfiler(DetailProfilerAdapter.DetailProfiler detailProfiler) {
        DetailProfilerAdapter.detailProfiler = detailProfiler;
    }

    /**
     * 设置自定义的UT统计
     */
    public static void setUt(UTAdapter.Ut ut) {
        UTAdapter.ut = ut;
    }

    /**
     * 设置cache实现类
     */
    public static void setDetailCache(DetailCacheAdapter.ICache detailCache) {
        DetailCacheAdapter.detailCache = detailCache;
    }

    /**
     * 设置自定义的开关
     */
    public static void setSwitcher(DetailSwitcherAdapter.Switcher switcher) {
        DetailSwitcherAdapter.switcher = switcher;
    }

    /**
     * 设置登录实现类
     */
    public static void setLogin(LoginAdapter.Login login) {
        LoginAdapter.login = login;
    }

    /**
     * 检测是否开启了远程调试
     */
    public static void checkRemoteDebug(Context context) {
        // The || short-circuits, so a matching user skips the utdid hashing entirely; the result
        // always overwrites the earlier value of remoteDebug.
        remoteDebug = isDebugUser() || isDebugSampled(context);
    }

    /**
     * 调试人员id是否命中
     */
    private static boolean isDebugUser() {
        String userIdList = DetailSwitcherAdapter.getConfig("detail_debug_userid_list", "");
        // Each id needs a comma on both sides, so the configured list must start and end with a
        // comma: ",123,456," matches user 123, but "123,456" does not. The default empty list
        // matches nobody.
        if (userIdList.contains("," + Login.getUserId() + ",")) {
            return true;
        }
        return false;
    }

    /**
     * Turns each character of a hex string into a two-digit decimal number. Digits map to 48-57,
     * a-f and A-F map to 48-53, and any other character maps to 48. For "3f", '3' gives 3+48=51
     * and 'f' gives 5+48=53, so the result is "5153". Returns null for null or empty input.
     */
    private static String toDecimalDigits(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        int ch;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < data.length(); ++i) {
            ch = 0;
            char c = data.charAt(i);
            if ('0' <= c && c <= '9') {
                ch = c - '0';
            } else if ('a' <= c && c <= 'f') {
                ch = c - 'a';
            } else if ('A' <= c && c <= 'F') {
                ch = c - 'A';
            }
            ch += 48;
            builder.append(ch);
        }
        return builder.toString();
    }

    /**
     * 设备是否命中采样策略
     */
    private static boolean isDebugSampled(Context context) {
        // Starts as true, so an empty sample sign samples every device; the default "0" is not
        // empty and goes on to the hash comparison.
        boolean result = true;
        String utdid;
        String sampleSign = DetailSwitcherAdapter.getConfig("detail_debug_sample_sign", "0");
        if (TextUtils.isEmpty(sampleSign)) {
            return result;
        }
        result = false;
        utdid = UTDevice.getUtdid(context);
        // A device without a utdid is never sampled.
        if (TextUtils.isEmpty(utdid)) {
            return result;
        }

        String data = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // The 16-byte digest becomes 32 lowercase hex characters, which toDecimalDigits turns
            // into 64 decimal digits.
            byte[] bytes = md5.digest(utdid.getBytes());
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                hex.append(String.format("%02x", b & 0xff));
            }
            data = toDecimalDigits(hex.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If hashing threw, data stays null and the device is not sampled.
        if (!TextUtils.isEmpty(data)) {
            int l1 = sampleSign.length();
            int l2 = data.length();
            // The digit string is brought to the sign's length so that the lexicographic compareTo
            // orders it like a number. A longer string keeps only its last l1 digits; a shorter
            // one is left-padded with zeros. For example, sign "52" against data ending "5153"
            // compares "53" with "52", so the device is not sampled.
            if (l1 < l2) {
                data = data.substring(l2 - l1);
            } else if (l1 > l2) {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < (l1 - l2); ++i) {
                    sb.append('0');
                }
                data = sb.append(data).toString();
            }

            // A device is sampled when its aligned digits are at or below the sign, so a larger
            // sign samples more devices.
            result = data.compareTo(sampleSign) <= 0;
        }

        return result;
    }
}

/*
 * Central static configuration for the detail module. The setters install caller-supplied
 * profiler, tracking, cache, switcher and login implementations into static fields on the adapter
 * classes, and the channel and environment values into AppDownloadManager. checkRemoteDebug sets
 * remoteDebug from the switcher config. It turns on if the logged-in user id is in a configured
 * list, or if a digit string derived from the MD5 of the device utdid sorts at or below a
 * configured sign.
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
 * 系统配置
 * 所有会被用到的系统配置统一放在这里
 */
public class DetailConfig {

    @Deprecated
    public static String ttid;

    @Deprecated
    public static String env = "m";

    /**
     * 调试id
     */
    public static String debugId;

    /**
     * log级别
     */
    public static boolean debugLog = true;

    public static final HashSet<String> SUPPORTED_BIZ_SET = new HashSet<String>();

    /**
     * 远程调试<br>
     * <li>采样调试</li>
     */
    public static boolean remoteDebug = false;

    public static void setDebugId(String debugId) {
        DetailConfig.debugId = debugId;
    }

    /**
     * @param ttid  渠道编号
     * @param env   环境
     */
    public static void setDetailConfig(String ttid, String env){
    	// Writes only to AppDownloadManager; the deprecated ttid and env fields here keep their
    	// old values.
    	AppDownloadManager.ttid = ttid;
    	AppDownloadManager.env = env;
    }

    /**
     * 设置性能分析
     */
    public static void setDetailProfiler(DetailProfilerAdapter.DetailProfiler detailProfiler){
        // Each setter replaces the single static instance its adapter holds, so the last call
        // wins.
        DetailProfilerAdapter.detailProfiler = detailProfiler;
    }

    public static void setUt( UTAdapter.Ut ut ){ UTAdapter.ut = ut; }

    public static void setDetailCache( DetailCacheAdapter.ICache detailCache ){
        DetailCacheAdapter.detailCache = detailCache;
    }

    /**
     * 注入自定义实现
     * @param switcher 在里面实现参数的获取
     */
    public static void setSwitcher(DetailSwitcherAdapter.Switcher switcher){
        DetailSwitcherAdapter.switcher = switcher;
    }

    public static void setLogin( LoginAdapter.Login login ){
        LoginAdapter.login = login;
    }

    /* 远程调试部分 */

    public static void checkRemoteDebug(Context context) {
        // The user-id check runs first; when it matches, the hashing in isSampledForDebug is
        // skipped.
        remoteDebug = isDebugUserId() || isSampledForDebug(context);
    }

    private static boolean isDebugUserId() {
        String debugUserIds = DetailSwitcherAdapter.getConfig("detail_debug_userid_list", "");
        String userId = Login.getUserId();
        // Matches ",id," so the configured list needs a comma before its first id and after its
        // last one.
        return debugUserIds.contains("," + userId + ",");
    }

    private static boolean isSampledForDebug(Context context) {

        String sampleSign = DetailSwitcherAdapter.getConfig("detail_debug_sample_sign", "0");
        // An empty sign samples every device; the default "0" is not empty and goes through the
        // comparison.
        if (TextUtils.isEmpty(sampleSign)) {
            return true;
        }

        String utid = UTDevice.getUtdid(context);
        if (TextUtils.isEmpty(utid)) {
            return false;
        }

        String digits = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(utid.getBytes());
            byte[] bytes = md5.digest();
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                hex.append(String.format("%02x", b & 0xff));
            }
            // The 32 hex characters of the MD5 become 64 decimal digits here.
            digits = hexToDigits(hex.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(digits)) {
            return false;
        }

        // 位数不足Sign，补0
        int signSize = sampleSign.length();
        int digitsSize = digits.length();
        if (signSize < digitsSize) {
            // A shorter sign keeps only the last signSize digits, e.g. sign "50" with digits
            // ending "...5748" keeps "48".
            digits = digits.substring(digitsSize - signSize);
        } else if (signSize > digitsSize) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < signSize - digitsSize; i++) {
                sb.append('0');
            }
            // A longer sign left-pads with zeros so both strings have equal length.
            digits = sb.append(digits).toString();
        }

        // 按位数比较，小于Sign，即被采样
        return digits.compareTo(sampleSign) <= 0;
    }

    /**
     * Turns each character into the two-digit code of a shifted digit character, so the output is
     * twice as long as the input.
     */
    private static String hexToDigits(String s) {
        if (TextUtils.isEmpty(s)) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);

            // @formatter:off
            if ('0' <= c && c <= '9') {
                c -= '0';
            } else if ('a' <= c && c <= 'f') {
                // Letters a-f map the same way as digits 0-5, e.g. 'a' ends as '0'.
                c -= 'a';
            } else if ('A' <= c && c <= 'F') {
                c -= 'A';
            } else {
                c = 0;
            }
            c += '0';
            // @formatter:on

            // 以数值形式追加
            sb.append((int) c);
        }

        return sb.toString();
    }
}

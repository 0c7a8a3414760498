/*
 * Records a page's verify string with the time it was created and decides whether that record has
 * outlived a period given in seconds. The page cache manager stores one of these next to each
 * cached page and reads it back to judge freshness.
 */
package com.taobao.weapp.data.cache;

import android.text.TextUtils;

import com.taobao.weapp.utils.ApkDebugUtils;
import com.taobao.weapp.utils.WeAppLogger;

import java.io.Serializable;

/**
 * 缓存校验.
 */
public class WeAppCacheVerify implements Serializable{
    private static final long serialVersionUID = -8861117029637952319L;
    /**
     * Taken from the page's pageView.verify when the page is saved.
     */
    public String verify;
    /**
     * Creation time in epoch milliseconds, compared against the current clock in isExpired.
     */
    public long timestamp;
    
    /**
     * Returns null for a null or empty verify, which makes the saver skip storing the page
     * entirely.
     */
    public static WeAppCacheVerify instance(String verify) {
        WeAppCacheVerify instance = null;
        if (!TextUtils.isEmpty(verify)) {
            instance = new WeAppCacheVerify();
            instance.verify = verify;
            instance.timestamp = System.currentTimeMillis();
        }
        return instance;
    }
    
    public boolean isExpired(long expriedSecondes) {
        boolean isExpired = true;
        if (expriedSecondes > 0) {
            long nowTime = System.currentTimeMillis();
            // A clock earlier than the creation time counts as expired. Seconds are truncated:
            // with period 90, 90500 ms elapsed gives 90 (fresh) and 91000 ms gives 91 (expired). A
            // period of zero or less always reports expired.
            isExpired = nowTime < timestamp || (nowTime - timestamp) / 1000 > expriedSecondes;
            if (ApkDebugUtils.isApkDebugable()) {
                WeAppLogger.print("WeAppPageCache" + " nowTime:" + nowTime + ",timestam:" + timestamp + ",expriedSecondes:" + expriedSecondes + ",isExpired:" + isExpired);
            }
        }
        return isExpired;
    }
}

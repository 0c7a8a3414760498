/*
 * Derives a per-user value by concatenating the nick, the global utdid from SDKConfig and the app
 * key, hashing that string with MD5 and printing the digest in base 36. Failures return fixed
 * marker strings instead of throwing.
 */
package com.tmall.abtest.algorithm;

import android.text.TextUtils;

import com.tmall.abtest.util.AbLog;

import java.math.BigInteger;
import java.security.MessageDigest;

import mtopsdk.mtop.global.SDKConfig;

/**
 * MD5 生成随机数
 */
public class RnGenerator {
    public static String generateRn(String nick, String appKey) {
        String utdid = SDKConfig.getInstance().getGlobalUtdid();
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(nick)) {
            builder.append(nick);
        }
        if (!TextUtils.isEmpty(utdid)) {
            builder.append(utdid);
        }
        if (!TextUtils.isEmpty(appKey)) {
            builder.append(appKey);
        }
        // Empty or null parts are skipped, so the hash input changes when any part is missing;
        // only when all three are empty is the no-source marker returned.
        String orig = builder.length() > 0 ? builder.toString() : null;
        return orig != null ? md5(orig.getBytes()) : "GenFailedNoSourceString";
    }

    private static String md5(byte[] source) {
        byte[] res = null;
        try {
            MessageDigest mDigest = MessageDigest.getInstance("MD5");
            mDigest.update(source);
            res = mDigest.digest();
        } catch (Exception e) {
            AbLog.error("AbAlgorithm", e.getMessage());
        }
        // BigInteger reads the 16-byte digest as signed two's complement; abs() folds negative
        // values, so the base-36 text never has a minus sign.
        return (res != null && res.length > 0) ? (new BigInteger(res)).abs().toString(36)
                : "GenFailedException";
    }
}

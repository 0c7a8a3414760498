/*
 * Derives a short hash string from a page name, the device utdid taken from the MTOP SDK config,
 * and a random string supplied by the caller.
 */
package com.tmall.abtest.support;

import android.text.TextUtils;

import com.tmall.abtest.util.AbLog;

import java.math.BigInteger;
import java.security.MessageDigest;

import mtopsdk.mtop.global.SDKConfig;

public class AbAlgorithm {
    public static String generateRn(String pageName, String random) {
        SDKConfig ci = SDKConfig.getInstance();
        String deviceId = ci.getGlobalUtdid();
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(pageName)) {
            sb.append(pageName);
        }
        if (!TextUtils.isEmpty(deviceId)) {
            sb.append(deviceId);
        }
        if (!TextUtils.isEmpty(random)) {
            sb.append(random);
        }
        // Null or empty parts are skipped. Only when all three are empty does it return the fixed
        // failure marker instead of hashing.
        if (sb.length() > 0) {
            return getMD5(sb.toString().getBytes());
        }
        return "GenFailedNoSourceString";
    }

    private static String getMD5(byte[] source) {
        byte[] hash = null;
        try {
            MessageDigest messagedigest = MessageDigest.getInstance("MD5");
            messagedigest.update(source);
            hash = messagedigest.digest();
        } catch (Exception e) {
            AbLog.error("AbAlgorithm", e.getMessage());
        }
        if (hash == null || hash.length <= 0) {
            return "GenFailedException";
        }
        // The MD5 digest is read as a signed big-endian integer, its absolute value is taken, and
        // the value is printed in base 36, so the length of the result varies.
        return new BigInteger(hash).abs().toString(36);
    }
}

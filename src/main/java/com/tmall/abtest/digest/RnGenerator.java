/*
 * Builds a per-device identifier for a test by concatenating testId, the global utdid and
 * expRelId, skipping any that are empty. The result is hashed with MD5 and rendered in base 36.
 * Fixed fallback strings are returned when all inputs are empty or hashing fails.
 */
package com.tmall.abtest.digest;

import android.text.TextUtils;

import com.tmall.abtest.util.AbLog;

import java.math.BigInteger;
import java.security.MessageDigest;

import mtopsdk.mtop.global.SDKConfig;

public class RnGenerator {
    /**
     * Generate RN String
     */
    public static String generateRn(String testId, String expRelId) {
        String globalUtated = SDKConfig.getInstance().getGlobalUtdid();
        StringBuilder inputSB = new StringBuilder();
        if (!TextUtils.isEmpty(testId)) {
            inputSB.append(testId);
        }
        if (!TextUtils.isEmpty(globalUtated)) {
            inputSB.append(globalUtated);
        }
        if (!TextUtils.isEmpty(expRelId)) {
            inputSB.append(expRelId);
        }
        String tmpMD5 = "GenFailedNoSourceString";
        if (inputSB.length() > 0) {
            // getBytes() uses the platform default charset.
            tmpMD5 = md5Hex(inputSB.toString().getBytes());
        }
        return tmpMD5;
    }

    private static String md5Hex(byte[] bytes) {
        byte[] secretBytes = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(bytes);
            secretBytes = md.digest();
        } catch (Exception e) {
            AbLog.error("AbAlgorithm", e.getMessage());
        }
        // The digest is read as a signed number, made positive and printed in base 36. The output
        // length therefore varies, and any leading zeros are dropped.
        return (null == secretBytes) || (secretBytes.length <= 0) ? "GenFailedException" : new BigInteger(secretBytes).abs().toString(36);
    }
}

package com.taobao.ju.android.common.web.util;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A set of methods for generating hashcodes.
 */
public class DigestUtils
{

    private static final String TAG = "DigestUtils";
    /**
     * Array of hex digits.
     */
    private static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();


    /**
     * Calculates the MD5 of the {@code input} and return it as a 32 character
     * hex string.  MD5 shouldn't be used for secure hashes, but it is fine for
     * generating keys based on user data.  Identical strings will always produce
     * the same hash, while two different strings will produce two different
     * hashes (with extremely high probability).
     */
    public static String md5ToHex(String input)
    {
        String result = null;
        try
        {
            // UTF-8 fixes which bytes are hashed, so the same text gives the same hex on every
            // device. A null input throws NullPointerException here, which is not caught.
            result = hexDigest(input.getBytes("utf-8"), "MD5");
        } catch (UnsupportedEncodingException e)
        {
            // On this path the method returns null, so callers must handle a null result.
            Log.e(TAG, "e", e);
        }

        return result;
    }

    /**
     * Calculates {@code algorithm} of the {@code input} produce a hex string.
     *
     * @see #md5ToHex
     */
    private static String hexDigest(byte[] input, String algorithm)
    {
        return bytesToHexString(digest2(input, algorithm));
    }

    /**
     * Returns the lowercase hex string corresponding to the given bytes.
     */
    public static String bytesToHexString(byte[] bytes)
    {
        // Each byte becomes two hex characters, so MD5's 16 bytes give 32 characters.
        char[] result = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++)
        {
            // Masking maps a signed byte to 0..255, so 0xAB (-85) becomes 171 and yields "ab"
            // rather than a negative index.
            int b = bytes[i] & 0xff;
            result[i * 2] = HEX_CHARS[b >>> 4];
            result[i * 2 + 1] = HEX_CHARS[b & 0xf];
        }
        return new String(result);
    }

    private static byte[] digest2(byte[] data, String algorithm)
    {
        try
        {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            return digest.digest(data);
        } catch (NoSuchAlgorithmException e)
        {
            // Unchecked, so a missing algorithm surfaces as an exception rather than a null hash.
            throw new RuntimeException("noSuchAlgorithm", e);
        }
    }

}

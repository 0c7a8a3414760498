/*
 * Hashes a string with a named MessageDigest algorithm, or with MD5, and renders the digest as
 * lowercase hex; both entry points share the hex formatter.
 */
package com.zenrelin.util;

import java.security.MessageDigest;

public class EncoderHandler {

	// 加密算法标示
	private static final String ALGORITHM = "MD5";

	private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', 
		'5', '6', '7','8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
	
	
    public static String encode( String algorithm, String str) {
    	if(str==null)
    		return null;
    	try {
    		MessageDigest messageDigest = MessageDigest
    				.getInstance(algorithm);
    		// getBytes uses the platform default charset, so non-ASCII input can hash differently
    		// across platforms.
    		messageDigest.update(str.getBytes());
    		return getFormattedText(messageDigest.digest());
    	} catch (Exception e) {
    		// An unknown algorithm name surfaces as an unchecked RuntimeException wrapping the
    		// checked cause.
    		throw new RuntimeException(e);
    	}
    }


	/**
	 * encode a string by md5,
	 * @param str
	 * @return
	 */
	public static String encodeByMD5( String str) {
		if(str==null)
			return null;
		try {
			MessageDigest messageDigest = MessageDigest
					.getInstance(ALGORITHM);
			messageDigest.update(str.getBytes());
			return getFormattedText(messageDigest.digest());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * adjust input bytes to string
	 * @param bytes
	 * @return
	 */
	private static String getFormattedText(byte[] bytes) {
		int len = bytes.length;
		StringBuilder buf = new StringBuilder(len * 2);
		for (int j = 0; j < len; j++) {
			// Two hex digits per byte, high nibble first; the mask strips sign extension, so byte
			// 0xA5 (-91) gives 'a' then '5'.
			buf.append(HEX_DIGITS[(bytes[j] >> 4) & 0x0f]);
			buf.append(HEX_DIGITS[bytes[j] & 0x0f]);
		}
		return buf.toString();
	}

}

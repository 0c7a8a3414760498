/*
 * Computes the MD5 digest of a string's bytes (platform default charset) as lowercase hex,
 * returning the input unchanged when the MD5 algorithm is unavailable.
 */
package com.taobao.ju.android.sdk.utils;

import com.taobao.verify.Verifier;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {

	public HashUtil() {
		// 永不执行，仅保留对 Verifier 类的引用
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	/**
	 *  MD5加密算法
	 */
	public static String md5(String str){
		String result = str;
		try {
			MessageDigest md5 = MessageDigest.getInstance("md5");
			   
			md5.update(str.getBytes());
			byte[] md5bytes = md5.digest();
			   
			// The signum 1 makes the digest a positive number, and the 032 width zero-pads, so a
			// digest starting with 0x0a still gives 32 characters.
			result = String.format("%1$032x", new BigInteger(1, md5bytes));
		} catch (NoSuchAlgorithmException e) {
			JuLog.e("HashUtil", e);
		}
		return result;
	}
}

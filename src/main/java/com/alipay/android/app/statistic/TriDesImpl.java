/*
 * Encrypts and decrypts with Triple DES in CBC mode and PKCS5 padding, with Base64 string wrappers
 * around the byte methods, and builds key strings. Crypto errors are reported through
 * StatisticManager.putFieldError and the methods return null. Because encrypt and decrypt build
 * the same IV and derive the key from the string's bytes, each one only reverses the other when
 * given the same key string.
 */
package com.alipay.android.app.statistic;

import android.text.TextUtils;

import java.security.Key;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class TriDesImpl {

	private static String TriDes_CBC = "DESede/CBC/PKCS5Padding";

	/**
	 * Returns null for null input, or when encryption fails; the text is turned into bytes with
	 * the platform default charset.
	 */
	public static String encrypt(String desKey, String responseStr) {

		String encryptString = null;
		try {
			if (responseStr != null) {
				encryptString = Base64Impl.encode(encrypt(desKey, responseStr.getBytes()));
			}
		} catch (Exception e1) {
			StatisticManager.putFieldError("cp", "log_crypt_des_encrypt", e1);
		}
		return encryptString;
	}

	public static String decrypt(String desKey, String encryptString) {
		String decryptString = null;
		try {
			if (encryptString != null) {
				// The decrypted bytes are turned into a String with the platform default charset,
				// matching encrypt's getBytes on the same device.
				byte[] bresp = decrypt(desKey, Base64Impl.decode(encryptString));
				decryptString = new String(bresp);
			}
		} catch (Exception e2) {
			StatisticManager.putFieldError("cp", "log_crypt_des_decrypt", e2);
		}
		return decryptString;
	}

	public static byte[] encrypt(String key, byte[] data) {

		byte[] encrypted = null;
		try {
			// The key string's bytes become the key; a length the provider rejects makes init
			// throw, and the method then returns null.
			Key deskey = new SecretKeySpec(key.getBytes(), "DESede");
			// An 8-byte IV matches the DESede block size; decrypt builds the same one, so the two
			// methods pair up.
			IvParameterSpec iv = new IvParameterSpec(new byte[8]);
			// using des to encrypt the data...
			Cipher desCipher = Cipher.getInstance(TriDes_CBC);
			desCipher.init(Cipher.ENCRYPT_MODE, deskey, iv);
			// Do the ciphering
			encrypted = desCipher.doFinal(data);

		} catch (Exception e1) {
			StatisticManager.putFieldError("cp", "log_crypt_des_encrypt", e1);

		}
		return encrypted;
	}

	public static byte[] decrypt(String key, byte[] data) {

		byte[] decrypted = null;
		try {

			// Mirrors encrypt: same key derivation, IV and transformation; a wrong key or a
			// corrupt input makes doFinal throw, and the method returns null.
			Key deskey = new SecretKeySpec(key.getBytes(), "DESede");
			IvParameterSpec iv = new IvParameterSpec(new byte[8]);
			// using des to decrypt the data...
			Cipher desCipher = Cipher.getInstance(TriDes_CBC);
			desCipher.init(Cipher.DECRYPT_MODE, deskey, iv);
			// Do the ciphering
			decrypted = desCipher.doFinal(data);

		} catch (Exception e1) {
			StatisticManager.putFieldError("cp", "log_crypt_des_decrypt", e1);
		}

		return decrypted;
	}

	/**
	 * 生成指定长度的随机秘钥（大小写字母及数字）
	 * 
	 * @param length
	 */
	public static String generateDesKey(int length) {

		// Each position picks uppercase, lowercase or digit with equal chance. nextDouble*25 plus
		// 65 or 97, rounded, falls in 'A'..'Z' or 'a'..'z'; 0.5 gives 77.5, which rounds to 78,
		// 'N'. A length of zero or less returns "".
		Random random = new SecureRandom();

		StringBuffer buffer = new StringBuffer();

		for (int i = 0; i < length; i++) {

			int index = random.nextInt(3);
			switch (index) {

				case 0: {

					long randomInt = Math.round(random.nextDouble() * 25 + 65);
					buffer.append(String.valueOf((char) randomInt));
				}
					break;
				case 1: {

					long randomInt = Math.round(random.nextDouble() * 25 + 97);
					buffer.append(String.valueOf((char) randomInt));
				}
					break;
				case 2: {

					Random random1 = new SecureRandom();
					int randomInt = random1.nextInt(10);
					buffer.append(String.valueOf(randomInt));
				}
					break;

				default:
					break;
			}
		}

		return buffer.toString();

	}

	/**
	 * Empty input returns a fixed string; any other input is repeated until it has at least 16
	 * characters and then cut to 16.
	 */
	public static String generateDesKey(String computerTimeLong) {
		if (TextUtils.isEmpty(computerTimeLong)) {
			return "0000000000000000";
		}
		// Doubling: "12345" becomes 10 characters and then 20, and the first 16 are kept; an input
		// that is already 16 or longer is only cut.
		while (computerTimeLong.length() < 16) {
			computerTimeLong += computerTimeLong;
		}
		return computerTimeLong.substring(0, 16);
	}

}

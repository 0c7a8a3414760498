/*
 * Encrypts and decrypts data with Triple DES in ECB mode with PKCS5 padding, using the
 * default-charset bytes of a string as the key. Text results pass through Base64 so ciphertext can
 * travel as a string. Each call builds a fresh Cipher, so calls share no state. Three methods
 * swallow failures and return null, while decryptToByteArray reports the error and throws.
 */
package com.alipay.android.app.encrypt;

import com.alipay.android.app.util.DebugLog;
import com.alipay.android.app.util.ExceptionMessages;
import com.alipay.android.app.exception.AppErrorException;
import com.alipay.android.app.statistic.StatisticManager;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class TriDes {
	/**
	 * Every method uses this transformation, and encryption and decryption must agree on it or the
	 * padding check fails.
	 */
	private static String TriDes = "DESede/ECB/PKCS5Padding";

	public static String encrypt(String key, String Context) {
		String str = null;
		try {
			SecretKey securekey = new SecretKeySpec(key.getBytes(),
					"DESede");
			Cipher cipher = Cipher.getInstance(TriDes);
			cipher.init(Cipher.ENCRYPT_MODE, securekey);
			// Plaintext bytes use the platform default charset, so decrypt must run under the same
			// charset to get the text back.
			byte[] encoding = cipher.doFinal(Context.getBytes());
			str = Base64.encode(encoding);
		} catch (Exception e) {
			DebugLog.printExceptionStackTrace(e);
		}
		return str;
	}
	public static byte[] encrypt(String key, byte[] Context) {
		byte[] encoding= null;
		try {
			SecretKey securekey = new SecretKeySpec(key.getBytes(),
					"DESede");
			Cipher cipher = Cipher.getInstance(TriDes);
			cipher.init(Cipher.ENCRYPT_MODE, securekey);
			encoding = cipher.doFinal(Context);
		} catch (Exception e) {
			DebugLog.printExceptionStackTrace(e);
		}
		return encoding;
	}

	public static String decrypt(String key, String Context) {
		String str = null;
		try {
			SecretKey securekey = new SecretKeySpec(key.getBytes(),
					"DESede");
			Cipher cipher = Cipher.getInstance(TriDes);
			cipher.init(Cipher.DECRYPT_MODE, securekey);
			byte[] encoding = cipher.doFinal(Base64.decode(Context));
			str = new String(encoding);
		} catch (Exception e) {
			StatisticManager.putFieldError("cp", "0050008", e);
			DebugLog.printExceptionStackTrace(e);
		}
		return str;
	}

	public static byte[] decryptToByteArray(String key, String Context) throws AppErrorException {
			try {
					SecretKey securekey = new SecretKeySpec(key.getBytes(),
									"DESede");
					Cipher cipher = Cipher.getInstance(TriDes);
					cipher.init(Cipher.DECRYPT_MODE, securekey);
					byte[] bs = Base64.decode(Context);
					DebugLog.w(" decryptToByteArray params length "+bs.length);
					return cipher.doFinal(bs);
			} catch (Exception e) {
					StatisticManager.putFieldError("cp", "des_descrtpt_erro", e,
									"Context:"  + Context);
					// The failing input is recorded with the error, then wrapped so callers must
					// handle the failure.
					throw new AppErrorException(ExceptionMessages.createExceptionMsg("数据解密失败", 33), e);
			}

	}
}

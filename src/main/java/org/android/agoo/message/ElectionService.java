/*
 * Keeps AES-encrypted records in Android system settings under keys ending in "taobao": a JSON
 * object keyed by package name, and a separate "sudo" package value. The encryption key is the
 * device id, or a fixed fallback when that id is empty. unRegister decrypts the object, removes
 * this app's entry, re-encrypts it and writes it back; getCurrentSudo decrypts the sudo value;
 * clearCurrentSudo writes null to it. Each method catches and logs any Throwable instead of
 * throwing.
 */
package org.android.agoo.message;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.taobao.accs.utl.ALog;
import com.taobao.accs.utl.UtilityImpl;
import com.taobao.verify.Verifier;

import org.android.agoo.common.EncryptUtil;
import org.json.JSONObject;

public class ElectionService {

	public ElectionService() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	/**
	 * Removes this package from the shared, encrypted package list.
	 * 
	 * @param context
	 */
	public static void unRegister(Context context) {
		try {
			// The same derived key must be used to decrypt and re-encrypt, or the stored text
			// becomes unreadable.
			String password = getDeviceIdOrDefault(context);
			String varPackage = context.getPackageName();
			if (TextUtils.isEmpty(password) || TextUtils.isEmpty("taobao")
					|| TextUtils.isEmpty(varPackage)) {
				return;
			}

			ContentResolver contentResolver = context.getContentResolver();
			if (contentResolver == null) {
				return;
			}
			String key = String.format("org.agoo.android.packs_v1.%s", "taobao");
			String packsString = Settings.System.getString(contentResolver, key);
			// A missing value, or one that decrypts to empty, means nothing is written.
			if (!TextUtils.isEmpty(packsString)) {
				packsString = EncryptUtil.aesDecrypt(password, packsString, 2);
				if (!TextUtils.isEmpty(packsString)) {
					ALog.d("ElectionService", "accs unRegister old appInfo[" + packsString + "]");
					JSONObject packsObj = new JSONObject(packsString);
					// The write happens only when the package name occurs somewhere in the
					// decrypted text.
					if (packsString.contains(varPackage)) {
						packsObj.remove(varPackage);
						ALog.d("ElectionService", "accs unRegister save[" + packsObj.toString() + "]");
						packsString = EncryptUtil.aesEncrypt(password, packsObj.toString(), 2);
						// Replaces the whole setting, so entries for other packages are kept.
						Settings.System.putString(context.getContentResolver(), key, packsString);
					}
				}
			}
		} catch (Throwable e) {
			ALog.e("ElectionService", "Exception", e);
		}
	}

	/**
	 * Never returns empty, because an empty or null device id falls back to the constant.
	 */
	private static final String getDeviceIdOrDefault(Context context) {
		String password = UtilityImpl.getDeviceId(context);
		if (TextUtils.isEmpty(password)) {
			ALog.d("ElectionService", "getPassword[utdid==null]");
			password = "17984173941739471471917341";
		}
		return password;
	}

	public final static String getCurrentSudo(Context context) {
		try {
			String key = String.format("org.agoo.android.sudo.%s", "taobao");
			String sudoPack = Settings.System.getString(context.getContentResolver(), key);
			String password = getDeviceIdOrDefault(context);
			// Since the key is never empty, only a missing sudo value returns null here.
			if (TextUtils.isEmpty(password) || TextUtils.isEmpty(sudoPack)) {
				return null;
			}
			sudoPack = EncryptUtil.aesDecrypt(password, sudoPack, 2);
			ALog.d("ElectionService", "accs getCurrentSudo,getCurrentSudo=" + sudoPack);
			return sudoPack;
		} catch (Throwable e) {
			ALog.d("ElectionService", "accs getCurrentSudo,error=" + e);
		}

		return null;
	}

	public final static void clearCurrentSudo(Context context) {
		try {
			String key = String.format("org.agoo.android.sudo.%s", "taobao");

			String password = getDeviceIdOrDefault(context);
			if (!TextUtils.isEmpty(password)) {
				// Putting null clears the stored sudo package.
				Settings.System.putString(context.getContentResolver(), key, null);
			}
			ALog.d("ElectionService", "accs setCurrentSudo,sudoPack=" + null);
		} catch (Throwable e) {
			ALog.e("ElectionService", "accs setCurrentSudo", e);
		}
	}

}

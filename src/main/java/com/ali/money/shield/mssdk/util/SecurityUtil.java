/*
 * Wraps the security guard components. getAppKey reads the app key for the current environment
 * mode, encrypt and decrypt run static-data encryption in mode 16, and getUmid keeps a device
 * token in EnvConfig2 and renews it through DeviceSecuritySDK. When the guard manager or a
 * component is missing, getAppKey returns a fixed key literal and encrypt and decrypt return an
 * empty string.
 */
package com.ali.money.shield.mssdk.util;

import android.content.Context;

import com.taobao.dp.DeviceSecuritySDK;
import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.taobao.wireless.security.sdk.staticdataencrypt.IStaticDataEncryptComponent;
import com.taobao.wireless.security.sdk.staticdatastore.IStaticDataStoreComponent;

public class SecurityUtil {
	/**
	 * Second key that encrypt and decrypt try when the call with the given appkey throws or, in
	 * decrypt, returns null.
	 */
	public static String defaultAppKey = "";

  	public static String getAppKey(final Context context) {
  		String securityKey = null;
  		int mode = EnvConfig2.config.getEnvMode();

  		try {
  			SecurityGuardManager securityGuardManager = SecurityGuardManager.getInstance(context);

  			if (securityGuardManager != null) {
  				IStaticDataStoreComponent securityCommonKey = securityGuardManager.getStaticDataStoreComp();

  				if (securityCommonKey != null) {
  					// The environment mode also serves as the index of the key in the static data
  					// store.
  					securityKey = securityCommonKey.getAppKeyByIndex(mode);
  				}
  			}

  			if (securityKey == null) {
  				securityKey = "YOUR_APP_KEY";
  			}
  		}
  		catch (Exception e) {
  			securityKey = "YOUR_APP_KEY";

  			if (securityKey == null) {
  				securityKey = "YOUR_APP_KEY";
  			}
  		} finally {
  			if (securityKey == null) {
  				securityKey = "YOUR_APP_KEY";
  			}
  		}

  		SdkLogger.info("MS-SDK", "AppKey: " + securityKey);
  		return securityKey;
  	}

	public static String getUmid(Context context, String key) {
		long lastUpdateTime = EnvConfig2.getLong(context, "umidtime", 0L);
		long now = System.currentTimeMillis();

		String umid = EnvConfig2.getString(context, "umid", key);

		// Renews when no umid is stored or the stored one is at least 28 days old: 28 × 24 × 3600
		// × 1000 = 2,419,200,000 ms. A missing timestamp reads as 0, so a umid stored without one
		// is renewed too.
		if ((umid == null) || ("".equals(umid)) || (now - lastUpdateTime >= 28L * 24L * 3600L * 1000L))  {
			int env = 0;
  			int envMode = EnvConfig2.config.getEnvMode();

			// Mode 1 maps to env 2 and mode 2 to env 1; any other mode leaves env at 0.
			switch (envMode) {
				case 1:
					env = 2;
					break;

				case 2:
					env = 1;
			}

			DeviceSecuritySDK securitySDK =DeviceSecuritySDK.getInstance(context);
			securitySDK.initSync(key, env, null);

			umid = securitySDK.getSecurityToken();

			// The token is stored under key, and the timestamp saved next was taken before
			// initialisation, so the 28-day window counts from the start of this renewal.
			EnvConfig2.putString(context, "umid", umid, key);

			EnvConfig2.putLong(context, "umidtime", now);
		}

		return umid;
	}

	public static String encrypt(Context context, String appkey, String content) {
		SecurityGuardManager securityGuardManager = null;
		IStaticDataEncryptComponent encryptCom = null;
		String encryptStr = "";
		try
		{
			securityGuardManager = SecurityGuardManager.getInstance(context);
			if (securityGuardManager == null) {
				SdkLogger.info("MS-SDK", "Get security guard instance failed");
			} else {
				encryptCom = securityGuardManager.getStaticDataEncryptComp();
				if (encryptCom != null) {
					encryptStr = encryptCom.staticSafeEncrypt(16, appkey, content);
				}
			}
		} catch (Exception e) {
			if ((content != null) && (!content.isEmpty())) {
				encryptStr = encryptCom.staticSafeEncrypt(16, defaultAppKey, content);
			}
		}
		return encryptStr;
	}

	public static String decrypt(Context context, String appkey, String encryptSrc) {
		SecurityGuardManager securityGuardManager = null;
		IStaticDataEncryptComponent encryptCom = null;
		String decryptMsg = "";
		try {
			securityGuardManager = SecurityGuardManager.getInstance(context);
			if (securityGuardManager == null) {
				SdkLogger.info("MS-SDK", "Get security guard instance failed");
			} else {
				encryptCom = securityGuardManager.getStaticDataEncryptComp();
				if (encryptCom != null) {
					decryptMsg = encryptCom.staticSafeDecrypt(16, appkey, encryptSrc);
					// A null result with appkey gets one more attempt with defaultAppKey before
					// the method returns.
					if (decryptMsg == null) {
						decryptMsg = encryptCom.staticSafeDecrypt(16, defaultAppKey, encryptSrc);
					}
				}
			}
		} catch (Exception e) {
			if ((encryptSrc != null) && (!encryptSrc.isEmpty())) {
				decryptMsg = encryptCom.staticSafeDecrypt(16, defaultAppKey, encryptSrc);
			}
		}
		return decryptMsg;
	}
}

/*
 * Holds process-wide settings for the A/B module: a static application Context set by AbRunner,
 * and a lazily created singleton that mirrors app key, app version and environment from mtop's
 * SDKConfig. Each getter reads SDKConfig again on every call, replaces its cached field only when
 * the new value is non-null and different, logs that change and returns the cached field, so a
 * value seen once survives a later null from SDKConfig. setContext must run before getContext is
 * useful; until then getContext logs an error and returns null.
 */
package com.tmall.abtest;

import android.content.Context;

import com.tmall.abtest.util.AbLog;

import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.global.SDKConfig;

public class AbGlobal {
	private static Context appContext;
	private static final String TAG = AbGlobal.class.getSimpleName();
	private ENV env = ENV.ONLINE;
	private String appkey = null;
	private String appVersion = null;
	public static final String ANY_VERSION = "*";
	private boolean isInited = false;

	/**
	 * Initialization-on-demand holder: the JVM builds the instance on the first getInstance call,
	 * with class loading making that thread-safe.
	 */
	private static class Holder {
		static AbGlobal instance = new AbGlobal();
	}

	public static AbGlobal getInstance() {
		return Holder.instance;
	}

	public static void setContext(Context context) {
		// Keeps the application context rather than the one passed in, so a short-lived component
		// such as an Activity is not held by this static field.
		appContext = context.getApplicationContext();
	}

	public static Context getContext() {
		if (appContext == null) {
			AbLog.error(TAG, "getContext context is null");
		}
		return appContext;
	}

	public AbGlobal() {
		// The environment is resolved at construction, so env is never null even before getEnv is
		// called.
		this.env = resolveEnv();
	}

	public enum ENV {
		/**
		 * Each mode carries a numeric value and a short label, for example PREPARE is 1 and "pre".
		 */
		ONLINE(0, "online"), PREPARE(1, "pre"), TEST(2, "test");
		private int envMode;
		private String des;

		ENV(int envMode, String des) {
			this.envMode = envMode;
			this.des = des;
		}

		public int getModeValue() {
			return envMode;
		}

		public String getDes() {
			return des;
		}
	}

	public String getAppkey() {
		String newAppKey = SDKConfig.getInstance().getGlobalAppKey();
		if (newAppKey != null && !newAppKey.equals(appkey)) {
			appkey = newAppKey;
			AbLog.info(TAG, "getAppkey" + appkey);
		}
		return appkey;
	}

	public String getAppVersion() {
		// Only the version lookup is guarded; if it throws, the previously cached version,
		// possibly null, is returned.
		try {
			String newVersion = SDKConfig.getInstance().getGlobalAppVersion();
			if (newVersion != null && !newVersion.equals(appVersion)) {
				appVersion = newVersion;
				AbLog.info(TAG, "getAppVersion" + appVersion);
			}
		} catch (Exception e) {
			AbLog.error(TAG, "getAppVersion", e);
		}
		return appVersion;
	}

	public ENV getEnv() {
		ENV newENV = resolveEnv();
		if (env != newENV) {
			env = newENV;
			AbLog.info(TAG, "env switch to" + env);
		}
		return env;
	}

	private ENV resolveEnv() {
		EnvModeEnum envMode = SDKConfig.getInstance().getGlobalEnvMode();
		// Any mode not matched below, including null, falls back to ONLINE; both TEST and
		// TEST_SANDBOX map to TEST.
		ENV providedEnv = ENV.ONLINE;
		if (envMode == EnvModeEnum.ONLINE) {
			providedEnv = ENV.ONLINE;
		} else if (envMode == EnvModeEnum.PREPARE) {
			providedEnv = ENV.PREPARE;
		} else if (envMode == EnvModeEnum.TEST || envMode == EnvModeEnum.TEST_SANDBOX) {
			providedEnv = ENV.TEST;
		}
		return providedEnv;
	}
}

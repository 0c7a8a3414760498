/*
 * Static wrapper over the ACCS manager and the network session center. Binding the app first sets
 * the app key and mode for the current run mode, then registers the shared receiver. Service and
 * user binding calls act on the application context, and user binding takes the context held by
 * JuAppState. Foreground and background changes are forwarded to the session center.
 */
package com.taobao.ju.android.common.facade;

import android.content.Context;

import anet.channel.SessionCenter;

import com.taobao.accs.ACCSManager;
import com.taobao.accs.IAppReceiver;
import com.taobao.ju.android.common.JuAppState;
import com.taobao.ju.android.common.config.EnvConfig;

import java.util.HashMap;
import java.util.Map;

public class TaobaoAgooFacade {
	protected static final String TAG = "TaobaoAgooFacade";
	/**
	 * Public and mutable; bindApp passes whichever receiver is set here at call time.
	 */
	public static IAppReceiver appReceiver = new AgooAppReceiver();

	// service id -> service, handed to ACCS by AgooAppReceiver
	static final Map<String, String> services = new HashMap<String, String>() {
	};

	public static void enterForeground() {
		SessionCenter.getInstance().enterForeground();
	}

	public static void enterBackgroud() {
		SessionCenter.getInstance().enterBackground();
	}

	public static void bindApp(Context context, String appKey, String appSecret) {

		// Each run mode passes one value to both setAppkey and setMode; for any other mode neither
		// is called before bindApp.
		if (EnvConfig.runMode == EnvConfig.RunMode.DAILY) {
			ACCSManager.setAppkey(context, appKey, 2);
			ACCSManager.setMode(context, 2);
		} else if (EnvConfig.runMode == EnvConfig.RunMode.PREDEPLOY) {
			ACCSManager.setAppkey(context, appKey, 1);
			ACCSManager.setMode(context, 1);
		} else if (EnvConfig.runMode == EnvConfig.RunMode.PRODUCTION) {
			ACCSManager.setAppkey(context, appKey, 0);
			ACCSManager.setMode(context, 0);
		}

		ACCSManager.bindApp(context, appKey, appSecret, appReceiver);
	}

	public static void registAgooService(Context context) {

		// Uses the application context whatever context the caller passes.
		Context applicationContext = context.getApplicationContext();
		ACCSManager.bindService(applicationContext, "JhsAccsService");
		ACCSManager.bindService(applicationContext, "ju");
		
	}

	public static void unregistAgooService() {

		ACCSManager.unbindService(JuAppState.getInstance().getContext(), "JhsAccsService");
		ACCSManager.unbindService(JuAppState.getInstance().getContext(), "ju");

	}

	public static void setAlias(String alias) {

		Context context = JuAppState.getInstance().getContext();
		String appKey = EnvConfig.getAppKey();
		// Re-applies the app key with the same per-mode values as bindApp before binding the
		// alias.
		if (EnvConfig.runMode == EnvConfig.RunMode.DAILY) {
			ACCSManager.setAppkey(context, appKey, 2);
		} else if (EnvConfig.runMode == EnvConfig.RunMode.PREDEPLOY) {
			ACCSManager.setAppkey(context, appKey, 1);
		} else if (EnvConfig.runMode == EnvConfig.RunMode.PRODUCTION) {
			ACCSManager.setAppkey(context, appKey, 0);
		}

		ACCSManager.bindUser(JuAppState.getInstance().getContext(), alias);
	}

	public static void removeAlias() {
		ACCSManager.unbindUser(JuAppState.getInstance().getContext());
	}

}

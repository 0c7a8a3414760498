/*
 * Forwards every broadcast it receives to the app's intent service through runIntentInService,
 * then marks the broadcast result as OK. The service class is looked up by
 * getIntentServiceClassName, which a subclass may override.
 */
package android.taobao.agoo.client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.taobao.agoo.util.AgooLogger;

public class AgooBroadcastReceiver extends BroadcastReceiver {
	@Override
	public final void onReceive(Context context, Intent intent) {
		AgooLogger.info("AgooBroadcastReceiver", "onReceive" + intent.getAction());
		String className = getIntentServiceClassName(context);
		AgooLogger.info("AgooBroadcastReceiver", "Agoo IntentService class: "
				+ className);
		AgooBaseIntentService.runIntentInService(context, intent, className);
		// -1 is Activity.RESULT_OK, reported back to the sender of an ordered broadcast.
		setResult(-1, null, null);
	}

	private static final String buildIntentServiceClassName(Context context) {
		// For the package com.example.app this gives com.example.app.AgooIntentService.
		return context.getPackageName() + ".AgooIntentService";
	}

	protected String getIntentServiceClassName(Context context) {
		return buildIntentServiceClassName(context);
	}
}

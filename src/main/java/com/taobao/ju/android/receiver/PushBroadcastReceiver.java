/*
 * Forwards push payloads from a broadcast to PushService. onReceive accepts only the
 * "com.taobao.ju.intent.action.PUSH" action and pulls an AgooMsg and a RealAtmosphereModel from
 * the extras, either of which may be missing. For each one present it starts PushService with
 * action "com.taobao.ju.system.push" and the payload under its own key, so an intent carrying both
 * starts the service twice. Before each start it asks for the floating-window permission, and a
 * static flag limits that to one attempt per process.
 */
package com.taobao.ju.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taobao.ju.android.common.model.AgooMsg;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.service.PushService;
import com.taobao.ju.android.utils.FloatWindowPermissionManager;
import com.taobao.tao.ju.model.RealAtmosphereModel;

public class PushBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = PushBroadcastReceiver.class.getSimpleName();
    private static boolean permissionRequestPending = false;
    /**
     * Static, so it is shared by every receiver instance in the process; once cleared it stays
     * false until the process restarts.
     */
    private static boolean shouldRequestPermission = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (intent != null && intent.getAction() != null && "com.taobao.ju.intent.action.PUSH".equals(intent.getAction())) {
                // An extra of the wrong type throws ClassCastException here; the outer catch logs
                // it, and neither service start happens.
                AgooMsg agooMsg = intent.getSerializableExtra("push_msg") == null ? null : (AgooMsg) intent
                        .getSerializableExtra("push_msg");
                RealAtmosphereModel realAtmos = intent.getSerializableExtra("push_real_atmos") == null ? null
                        : (RealAtmosphereModel) intent.getSerializableExtra("push_real_atmos");
                if (agooMsg != null) {
                    requestFloatWindowPermission(context);
                    Intent pushIntent = new Intent(context, PushService.class);
                    pushIntent.putExtra("real_system_push", agooMsg);
                    pushIntent.setAction("com.taobao.ju.system.push");
                    context.startService(pushIntent);
                }
                if (realAtmos != null) {
                    requestFloatWindowPermission(context);
                    Intent pushIntent = new Intent(context, PushService.class);
                    pushIntent.putExtra("real_third_push", realAtmos);
                    pushIntent.setAction("com.taobao.ju.system.push");
                    context.startService(pushIntent);
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, e);

        }

    }

    private void requestFloatWindowPermission(Context context) {
        try {
            if (shouldRequestPermission) {
                FloatWindowPermissionManager.getInstance().requestPermission(context);
                // Cleared only after requestPermission returns normally; the catch clears it as
                // well, so a failed request is not retried.
                shouldRequestPermission = false;
            }
        } catch (Exception e) {
            shouldRequestPermission = false;
            Logger.e("FloatWindowPermission:", e);
        }
    }

}

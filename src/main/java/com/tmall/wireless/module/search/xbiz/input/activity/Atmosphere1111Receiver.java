/*
 * Forwards every broadcast it receives to the host activity's changeAtmosphereWhen1111, ignoring
 * the intent, so the filter it is registered with decides what triggers it.
 */
package com.tmall.wireless.module.search.xbiz.input.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class Atmosphere1111Receiver extends BroadcastReceiver {

    final TMSearchHintBaseActivity hostActivity;

    Atmosphere1111Receiver(TMSearchHintBaseActivity activity) {
        hostActivity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.hostActivity.changeAtmosphereWhen1111();
    }
}

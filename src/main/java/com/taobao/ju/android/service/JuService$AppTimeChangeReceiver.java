/*
 * Broadcast receiver that recalibrates the app clock through TimeCalibrator, using the application
 * object, for each broadcast it receives; JuService registers it for time, date and timezone
 * changes.
 */
package com.taobao.ju.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taobao.ju.android.JuApp;
import com.taobao.jusdk.utils.TimeCalibrator;

public class JuService$AppTimeChangeReceiver extends BroadcastReceiver {
    final JuService service;

    public JuService$AppTimeChangeReceiver(JuService service) {
        super();
        this.service = service;
    }

    // 系统时间变化,重新校正
    @Override
    public void onReceive(Context context, Intent intent) {
        TimeCalibrator.calibrate(JuApp.getApp());
    }
}

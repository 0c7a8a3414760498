/*
 * Answers another application's query for a device state. onReceive loads the saved state and,
 * when its checksum is non-zero and matches a fresh computation, stops the broadcast and replies.
 * sendDeviceState packs the fields under the same extra keys BFoundIt reads. It sends them as an
 * ordered broadcast with action UT.FoundIT to the requesting package, and only receivers holding
 * the DEVICE_STATE permission get it.
 */
package com.ut.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.garnevio.android.utils.StringUtils;

/**
 * 其他程序在使用Device Id产生广播的时候, 当前应用产生的回执广播
 *
 */
public class BQueryWhoHasOne extends BroadcastReceiver {

	static void sendDeviceState(Context context, String src, DeviceState deviceState) {
		if(context==null || deviceState==null || StringUtils.isEmpty(src)){
			return;
		}
		synchronized(DeviceStateHelper.lock){
			Intent intent = new Intent();
			intent.setPackage(src);
			intent.setAction("UT.FoundIT");
			try{
				String encoderId = deviceState.getEncoderId();
				String secret = deviceState.getSecret();
				String deviceId = deviceState.getDeviceId();
				String udid = deviceState.getUdid();
				// Nothing is sent unless all four strings are non-empty, the same check BFoundIt
				// applies on receipt.
				if( !StringUtils.isEmpty(encoderId) && 
					!StringUtils.isEmpty(secret) &&
					!StringUtils.isEmpty(deviceId) &&
					!StringUtils.isEmpty(udid)){
					intent.putExtra("e", encoderId);				
					intent.putExtra("s", secret);				
					intent.putExtra("d", deviceId);				
					intent.putExtra("u", udid);				
					intent.putExtra("t", deviceState.getInterval());				
					intent.putExtra("S", deviceState.getChecksum());
					context.sendOrderedBroadcast(intent, 
							"com.ut.permission.DEVICE_STATE");
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		if(context==null) return;
        if(intent.hasExtra("src")){
            DeviceState ds = DeviceStateHelper.loadState(context);
            // A zero checksum counts as no state, so only a stored state that still verifies gets
            // an answer.
            if(ds!=null && ds.getChecksum()!=0 && ds.getChecksum() == DeviceStateHelper.computeChecksum(ds)){
                //当做filter
                this.abortBroadcast();
                sendDeviceState(context, intent.getStringExtra("src"), ds);
            }
        }
	}

}

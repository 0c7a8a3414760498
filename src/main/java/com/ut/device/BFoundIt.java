/*
 * Rebuilds a device state from the string and number extras of an incoming broadcast and keeps it
 * only when DeviceStateHelper.computeChecksum reproduces the checksum that was sent. An accepted
 * state becomes what getLatestInfo returns. Callers that registered a latch through addLatch are
 * then released; the state is saved through DeviceStateHelper.saveState only when no latch is
 * waiting.
 */
package com.ut.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

import org.garnevio.android.utils.StringUtils;

/**
 * Receives a device state sent by another application and keeps it when its checksum matches.
 */
public class BFoundIt extends BroadcastReceiver {
    /**
     * Latches of waiting callers; the next accepted state counts each one down once, and the list
     * is then emptied.
     */
    private static List<CountDownLatch> latches = new Vector<CountDownLatch>();
	/**
	 * Last accepted state; it stays null until a broadcast passes the checksum test.
	 */
	private volatile static DeviceState stateInfo = null;

    private static Object sync=new Object();
    public synchronized static void addLatch(CountDownLatch latch){
        if(latch!=null) latches.add(latch);
    }
	public static DeviceState getLatestInfo(){
		synchronized(sync){
			return stateInfo;
		}
	}
	@Override
	public synchronized void onReceive(Context context, Intent intent) {
		if(context==null||intent==null) return;
		String encoderId = intent.getStringExtra("e");
		String secret = intent.getStringExtra("s");
		String deviceId = intent.getStringExtra("d");
		String udid = intent.getStringExtra("u");
		long checksum = intent.getLongExtra("S", 0);
		// All four string extras must be non-empty, or the broadcast is dropped and the kept state
		// is left unchanged.
		if(StringUtils.isEmpty(encoderId) || 
				StringUtils.isEmpty(secret) ||
				StringUtils.isEmpty(deviceId) ||
				StringUtils.isEmpty(udid)){
			return;
		}
		synchronized(sync){
			DeviceState info = new DeviceState();
			info.setEncoderId(encoderId);
			info.setSecret(secret);
			info.setDeviceId(deviceId);
			info.setUdid(udid);
			info.setChecksum(checksum);
			// The interval extra is optional; a missing or non-positive value leaves the
			// DeviceState default in place.
			long interval = intent.getLongExtra("t", 0);
			if(interval>0){
				info.setInterval(interval);
			}
			// The checksum is recomputed over the rebuilt fields, interval included, so a mismatch
			// in any field discards the whole state.
			long calculated = DeviceStateHelper.computeChecksum(info);
			if(calculated == checksum){
				stateInfo = info;
				if(latches.size()>0){
                    for(CountDownLatch latch:latches){
                        latch.countDown();
                    }
                    latches.clear();
				}else{
					// The state is persisted only when nobody is waiting; with waiters present it
					// is handed over in memory alone.
					DeviceStateHelper.saveState(info, context);
				}
			}
		}
	}

}

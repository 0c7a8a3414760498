/*
 * Answers an ordered query broadcast using the record this app has stored. The record must exist,
 * have a nonzero signature and match a fresh computeSignature. In that case the receiver aborts
 * the broadcast so later receivers in the order do not also answer. It then sends the record back
 * as the "TBS.FoundIT" broadcast, using the same extra keys that BFoundIt reads.
 */
package com.taobao.statistic.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.garnevio.android.utils.CryptoUtils;
import org.garnevio.android.utils.StringUtils;

public class BQueryWhoHasOne extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if(context!=null){
			FoundItRecord local = FoundItHelper.loadRecord(context);
			if(local!=null&& local.getSignature()!=0 &&local.getSignature()==FoundItHelper.computeSignature(local)){
				// abortBroadcast only has an effect while an ordered broadcast is being delivered.
				abortBroadcast();
				broadcastResult(context,local);
			}
		}
		
	}
	
	static void broadcastResult(Context context,FoundItRecord record){
		if(context==null||record==null)return;
		// Holding FoundItHelper.LOCK keeps this from running at the same time as other code that
		// locks the same object.
		synchronized(FoundItHelper.LOCK){
			Intent intent = new Intent();
			intent.setAction("TBS.FoundIT");
			try{	
				String e,s,d,u;
				e = CryptoUtils.encrypt(FoundItHelper.KEY, record.getE());
				s = CryptoUtils.encrypt(FoundItHelper.KEY, record.getS());
				d = CryptoUtils.encrypt(FoundItHelper.KEY, record.getD());
				u = CryptoUtils.encrypt(FoundItHelper.KEY, record.getU());
				// If any field encrypts to an empty string, nothing is sent at all.
				if(StringUtils.isEmpty(e)||StringUtils.isEmpty(s)||StringUtils.isEmpty(d)||StringUtils.isEmpty(u)){
					return ;
				}else{
					intent.putExtra("e", e);
					intent.putExtra("s", s);
					intent.putExtra("d", d);
					intent.putExtra("u", u);
					intent.putExtra("t", record.getTimestamp());
					intent.putExtra("S", record.getSignature());
					// Only receivers holding this permission get the reply.
					context.sendOrderedBroadcast(intent, "com.taobao.statistic.permission.DEVICE_STATE");
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}

}

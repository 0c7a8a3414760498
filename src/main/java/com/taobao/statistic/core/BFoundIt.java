/*
 * Receives a broadcast carrying four encrypted string extras, a timestamp and a signature. It
 * decrypts them with the shared key and keeps the record only when FoundItHelper.computeSignature
 * on it equals the signature that was sent. Code in this process that is waiting for a record
 * registers a CountDownLatch through addPendingLatch first. When a valid record arrives, it is put
 * in the static result, every registered latch is released and the list is cleared, so waiters
 * read getResult once their latch opens. If nobody is waiting, the record is saved through
 * FoundItHelper.saveRecord instead.
 */
package com.taobao.statistic.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.garnevio.android.utils.CryptoUtils;
import org.garnevio.android.utils.StringUtils;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

public class BFoundIt extends BroadcastReceiver {
	/**
	 * 等待发现的CountDownLatch（用于同步其他本地有搜索需求的的进程）
	 */
	private static List<CountDownLatch> pendingLatches = new Vector<CountDownLatch>();
	/**
	 * 找到的解密的record
	 */
	private static volatile FoundItRecord result = null;

	public BFoundIt() {
		super();
	}

	public static FoundItRecord getResult() {
		return result;
	}

	/**
	 * Null latches are ignored.
	 */
	public static synchronized void addPendingLatch(CountDownLatch latch) {
		if (latch != null) {
			pendingLatches.add(latch);
		}
	}

	@Override
	public synchronized void onReceive(Context context, Intent intent) {
		if (context == null || intent == null)
			return;
		String encyE = intent.getStringExtra("e");
		String encyS = intent.getStringExtra("s");
		String encyD = intent.getStringExtra("d");
		String encyU = intent.getStringExtra("u");
		// A missing "S" extra reads as 0.
		long signature = intent.getLongExtra("S", 0);

		if (StringUtils.isEmpty(encyE) || StringUtils.isEmpty(encyS) || StringUtils.isEmpty(encyD) || StringUtils.isEmpty(encyU))
			return;
		else {
			FoundItRecord record = null;
			String realE = encyE;
			String realS = encyS;
			String realD = encyD;
			String realU = encyU;
			// If a decrypt call throws, the fields it has not reached yet keep their encrypted
			// text.
			try {
				realE = CryptoUtils.decrypt(FoundItHelper.KEY, encyE);
				realS = CryptoUtils.decrypt(FoundItHelper.KEY,encyS);
				realD = CryptoUtils.decrypt(FoundItHelper.KEY,encyD);
				realU = CryptoUtils.decrypt(FoundItHelper.KEY,encyU);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// 解密后需要对比
			if (StringUtils.isEmpty(realE) || StringUtils.isEmpty(realS) || StringUtils.isEmpty(realD) || StringUtils.isEmpty(realU))
				// 解密失败
				return;
			else {
				// 解密成功
				record = new FoundItRecord();
				record.setE(realE);
				record.setS(realS);
				record.setD(realD);
				record.setU(realU);
				record.setSignature(signature);
				// A timestamp of 0 means the extra was absent, and then the record's timestamp is
				// left unset.
				long ts = intent.getLongExtra("t", 0);
				if (ts > 0)
					record.setTimestamp(ts);

				if (FoundItHelper.computeSignature(record) == signature) {
					if(pendingLatches.size()>0){
						//有本地进程等待中,直接交给等待的进程
						result = record;
						for(CountDownLatch c:pendingLatches){
							c.countDown();
						}
						pendingLatches.clear();
					}else{
						//没有等待的进程,写入SP
						FoundItHelper.saveRecord(record, context);
					}
				}
			}
		}
	}

}

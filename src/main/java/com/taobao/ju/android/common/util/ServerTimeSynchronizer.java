/*
 * Estimates the server clock by storing, in a static offset, the difference between a fetched
 * server timestamp and the device clock; getLocalServTime and getTimeDiff expose it. Until a fetch
 * succeeds the offset is 0, and server time equals device time. Failed fetches retry themselves
 * through retry.
 */
package com.taobao.ju.android.common.util;

import android.content.Context;

import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.common.business.CommonBusiness;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.NumberUtils;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class ServerTimeSynchronizer {

	public static String TAG = "ServerTimeSynchronizer";
	
	static long timeOffset = 0;
	private static int retryLimit = 2;
	static int retryCount = 0; 
	// 该功能用于使用本地时间与服务器时间同步
	public static void syncServTime(final Context context) {

		CommonBusiness business = new CommonBusiness(context, null);
		final long starttime = System.currentTimeMillis();
		business.getServerTimeStamp(new INetEventAdapter(){
			@Override
			public void onSuccess(int method, MtopResponse response, BaseOutDo baseOutDo, Object reserved) {
				final long runtime = System.currentTimeMillis() - starttime;
				// Half the round trip is added, taking the server stamp as made midway. Sent at
				// 1,000 and answered at 1,200 with 5,000, the offset is 5,000 + 100 - 1,200 =
				// 3,900.
				timeOffset = NumberUtils.parseLong(baseOutDo.getData().toString())
				+ (runtime >> 1) - System.currentTimeMillis();
				retryCount = 0;
			}
			@Override
			public void onError(int callbackId, MtopResponse response, Object reserved) throws GenericException {
				super.onError(callbackId, response, context);
				retry(context);
				Logger.i(TAG, "onError, retry..");
			}
			@Override
			public void onException(int callbackId, Object reserved, GenericException exceptionn) {
				super.onException(callbackId, context, exceptionn);
				retry(context);
				Logger.i(TAG, "onException, retry..");
			}
		});
	}
	
	public static void retry(Context context) {
		// retryCount starts at 0 and resets on success. The <= test allows retries at counts 0, 1
		// and 2, so a run of failures gets three further attempts.
		if(NetworkUtil.isNetWorkAvailable() && retryCount <= retryLimit) {
			syncServTime(context);
			retryCount++;
			Logger.i(TAG, "ServerTimeSynchronizer retry..");
		} else {
			Logger.i(TAG, "network error or reach max retry time;");
		}
	}

	public static long getLocalServTime() {
		return System.currentTimeMillis() + timeOffset;
	}

	public static long getTimeDiff() {
		return timeOffset;
	}

}

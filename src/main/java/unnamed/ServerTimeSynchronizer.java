/*
 * Estimates how far server time is ahead of the local clock and gives the corrected time. sync
 * asks the server for its timestamp. On success it stores the offset and resets the retry count;
 * on error or exception it calls retrySync, which starts another sync while the network is up and
 * the shared count allows. All state is static, so every caller shares one offset and one retry
 * count.
 */
package unnamed;

import android.content.Context;

import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.common.business.CommonBusiness;
import com.taobao.ju.android.common.util.NetworkUtil;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.utils.NumberUtil;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class ServerTimeSynchronizer {
	public static String TAG = "ServerTimeSynchronizer";

	// 服务器时间偏移量，毫秒
	public static long offsetMillis = 0;
	private static int MAX_RETRY = 2;
	public static int retryCount = 0;

	public static void sync(final Context context) {
		CommonBusiness business = new CommonBusiness(context, null);

		final long starttime = System.currentTimeMillis();
		business.getServerTimeStamp(new INetEventAdapter() {
			@Override
			public void onSuccess(int requestId, MtopResponse response, BaseOutDo baseOutDo, Object object) {
				
				// Half the round trip. >> binds more loosely than -, so this is (now - starttime)
				// / 2. Example: a request sent at local 1000 and answered at 1400 gives 200, and a
				// server value S then gives an offset of S + 200 - 1400.
				long midtime = System.currentTimeMillis() - starttime >> 1;
				offsetMillis = NumberUtil.parseLong(baseOutDo.getData().toString()) + midtime - System.currentTimeMillis();
				
			    retryCount = 0;
			}
			
			@Override
			public void onError(int requestId, MtopResponse response, Object object)
					throws GenericException {
				super.onError(requestId, response ,context);
				retrySync(context);
				LogUtil3.logInfo(TAG, "onError, retry..");

			}
			
			@Override
			public void onException(int requestId, Object object, GenericException e) {
				super.onException(requestId ,context ,e);
				retrySync(context);
				LogUtil3.logInfo(TAG, "onException, retry..");
			}

		});
	}
	
	public static void retrySync(final Context context) {

		 // Gives up when the network is down or retryCount is above MAX_RETRY. The count rises
		 // after each retry call and resets only on success, so starting from 0 it allows three
		 // retries, at counts 0, 1 and 2.
		 if (!NetworkUtil.isNetWorkAvailable() ||  retryCount > MAX_RETRY ) {
			 LogUtil3.logInfo(TAG, "network error or reach max retry time;");
		     return;
		 }
		 
		 sync(context);

		 retryCount++;
		 
		 LogUtil3.logInfo(TAG, "ServerTimeSynchronizer retry..");
	}

	/**
	 * Local time plus the last stored offset. Before any success the offset is 0, so this returns
	 * local time.
	 */
	public static long currentServerTime() {
		return System.currentTimeMillis() + offsetMillis;
	}
}

/*
 * Reads and writes cookies by URL through the platform CookieManager, once onCreate has created
 * the CookieSyncManager and turned cookie acceptance on. On API level 10 only, onCreate also
 * starts a background task that reaches into android.webkit.WebSyncManager by reflection, drops
 * its pending sync and puts SyncHandler in place of its handler. SyncHandler then flushes cookies
 * to flash and re-posts itself, so a sync repeats every SYNC_LATER_INTERVAL.
 */
package android.taobao.windvane;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.taobao.windvane.thread.WVThreadPool;
import android.taobao.windvane.util.TaoLog;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.taobao.verify.Verifier;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class WVCookieManager {
	
	private static final String TAG = "WVCookieManager";
	/**
	 * Five minutes in milliseconds: 5 * 60 * 1000 = 300000.
	 */
	static int SYNC_LATER_INTERVAL = 5 * 60 * 1000;
	/**
	 * A default code that the background task overwrites with WebSyncManager's own value, so
	 * SyncHandler and the platform agree on it.
	 */
	static int SYNC_MESSAGE = 101;

	public WVCookieManager() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
		
	public static void onCreate(Context context) {
		CookieSyncManager.createInstance(context);
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.GINGERBREAD_MR1) {
			// If android version is 2.3, tweak sync manager to make it 5 minutes sync cookie later.
			tweakWebSyncHandler();
		}
		CookieManager.getInstance().setAcceptCookie(true);
	
	}

	public static String getCookie (String url) {
		String result = null;
		// A null or empty URL returns null without querying CookieManager.
		if (TextUtils.isEmpty(url)) {
			result = null;
		} else {
			result = CookieManager.getInstance().getCookie(url);
			TaoLog.i(TAG, "get cookie ;url: " + url);
		}
		return result;
	}

	public static void setCookie(String url, String value) {
		// A null value is ignored, but an empty string is still passed through.
		if (TextUtils.isEmpty(url) || value == null) return;
		TaoLog.i(TAG, "set cookie ;url: " + url);
		CookieManager.getInstance().setCookie(url, value);
	}

	private static void tweakWebSyncHandler() {

		WVThreadPool.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				try {
					
					Field field = Class.forName("android.webkit.WebSyncManager")
							.getDeclaredField("SYNC_MESSAGE");
					field.setAccessible(true);
					SYNC_MESSAGE = (Integer) field.get(null);
					
					field = Class.forName("android.webkit.WebSyncManager")
							.getDeclaredField("mHandler");
					field.setAccessible(true);
					Handler syncHandler = (Handler) field
							.get(CookieSyncManager.getInstance());
					// Polls up to five times, 300 ms apart (about 1.5 s in all), because the
					// platform handler may not exist yet.
					for (int i = 0; i < 5; i++) {
						if (syncHandler != null) {
							TaoLog.d(TAG,
									"tweakWebSyncHandler sys handler is create success."
											+ i);
							break;
						}
						Thread.sleep(300);
						syncHandler = (Handler) field.get(CookieSyncManager
								.getInstance());
						
					}
					
					if (syncHandler == null) {
						TaoLog.d(TAG,
								"tweakWebSyncHandler sys handler is not create.");
						return;
					}
					
					// Removing the pending sync keeps the original handler from flushing on its
					// own schedule.
					syncHandler.removeMessages(SYNC_MESSAGE);

					SyncHandler toReplace = new SyncHandler(syncHandler
							.getLooper());

					// Writing the replacement into mHandler sends later sync messages to
					// SyncHandler on the same looper.
					field.set(CookieSyncManager.getInstance(), toReplace);

					toReplace.sendMessageDelayed(
							toReplace.obtainMessage(SYNC_MESSAGE),
							SYNC_LATER_INTERVAL);
					TaoLog.v(TAG, "tweakWebSyncHandler syncHandler: "+syncHandler);
				} catch (Throwable e) {
					TaoLog.e(TAG, "tweakWebSyncHandler exception: " + e);
				}
			}
		});

	}

	static class SyncHandler extends Handler {

		public SyncHandler(Looper looper) {
			super(looper);
			if (Boolean.FALSE) {
				String.valueOf(Verifier.class);
			}
		}

		@Override
		@TargetApi(Build.VERSION_CODES.GINGERBREAD)
		public void handleMessage(Message msg) {
			if (msg.what == SYNC_MESSAGE) {
				TaoLog.v("SyncHandler", "*** WebSyncManager sync *** handle message: "+msg.what);
				
				try {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
						Method method = Class.forName("android.webkit.WebSyncManager") .getDeclaredMethod("syncFromRamToFlash");
						method.setAccessible(true);
						method.invoke(CookieSyncManager.getInstance());
					}
				} catch (Throwable e) {
					TaoLog.e("SyncHandler", "handleMessage exception: " + e);
				}
				// Re-posting after every handled sync keeps the cycle running even when the flush
				// threw.
				sendMessageDelayed(
						obtainMessage(SYNC_MESSAGE),
						SYNC_LATER_INTERVAL);
			}

		}
	}
	
	
}

/*
 * Runs push-client callbacks on a background service thread. runIntentInService acquires one
 * shared partial wake lock, tags the intent with extra_from_receiver and starts the named service.
 * onHandleIntent then picks a private handler by the intent action; the handler unpacks extras and
 * calls the matching abstract callback that a subclass implements. The ret_code extra is passed to
 * every callback as its string argument. The wake lock is released in a finally block, so each
 * acquire is paired with one release, whether in onHandleIntent or in runIntentInService when
 * starting the service fails.
 */
package android.taobao.agoo.client;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.os.PowerManager;
import android.taobao.agoo.client.DO.Message;
import android.taobao.agoo.client.DO.Subscibe;
import android.taobao.agoo.client.DO.SubscribeStatus;
import android.taobao.agoo.util.AgooLogger;
import android.text.TextUtils;

import com.taobao.statistic.TBS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class AgooBaseIntentService extends IntentService {
	/**
	 * The class object is the monitor guarding both the lazy creation of wakeLock and every
	 * release of it.
	 */
	private static final Object lock = AgooBaseIntentService.class;
	/**
	 * Static, so all instances and every queued intent share one wake lock; it is created on first
	 * use and never set back to null.
	 */
	private static PowerManager.WakeLock wakeLock;

	public AgooBaseIntentService(String name) {
		super(name);
	}

	@Override
	public final void onHandleIntent(Intent intent) {
		// Only intents flagged by runIntentInService are handled; any other intent skips both the
		// dispatch and the wake-lock release below.
		if (intent.getBooleanExtra("extra_from_receiver", false))
			try {
				Context context = getApplicationContext();
				String action = intent.getAction();

				// This may be null when the sender set no code; it reaches each callback
				// unchanged.
				String errorId = intent.getStringExtra("ret_code");

				// TextUtils.equals accepts a null action; an action matching none of these
				// branches falls straight through to the finally block.
				if (TextUtils.equals(action,
						"android.taobao.agoo.intent.REGISTRATION")) {
					handleRegistration(context, intent, errorId);
				} else if (TextUtils.equals(action,
						"android.taobao.agoo.intent.UNREGISTRATION")) {
					handleUnregistration(context, intent, errorId);
				} else if (TextUtils.equals(action,
						"android.taobao.agoo.intent.GET_SUBSCIRBE")) {
					handleGetSubscribe(context, intent, errorId);
				} else if (TextUtils.equals(action,
						"android.taobao.agoo.intent.UPDATE_SUBSCIRBE")) {
					handleUpdateSubscribe(context, intent, errorId);
				} else if (TextUtils.equals(action,
						"android.taobao.agoo.intent.MESSAGE")) {
					handleMessages(context, intent, errorId);
				} else if (TextUtils.equals(action,
						"android.taobao.agoo.intent.UPDATE_CONFIG")) {
					handleUpdateConfig(context, intent, errorId);
				} else if (TextUtils.equals(action,
						"android.taobao.agoo.intent.BIND_USER")) {
					handleBindUser(context, intent, errorId);
				} else if (TextUtils.equals(action,
						"android.taobao.agoo.intent.UNBIND_USER")) {
					handleUnbindUser(context, intent, errorId);
				} else if (TextUtils.equals(action,
						"android.taobao.agoo.intent.MESSAGE_CONTENT")) {
					handleMessageContent(context, intent, errorId);
				}
			} finally {
				// Releasing in finally drops the lock even if a subclass callback throws; a
				// RuntimeException from release, such as when the lock is not held, is reported
				// through TBS instead of being rethrown.
				synchronized (lock) {
					if (wakeLock != null) {
						AgooLogger.debug("AgooBaseIntentService", "Releasing wakelock");
						try {
							wakeLock.release();
						} catch (RuntimeException e) {
							TBS.Ext.commitEvent("AgooBaseIntentService", 20006,
									"onHandleIntent", e.toString());
						}
					} else
						AgooLogger.warn("AgooBaseIntentService",
								"Wakelock reference is null");
				}
			}
	}

	protected abstract void onMessage(Context paramContext,
			String paramString, Message[] paramArrayOfMessage);

	protected abstract void onRegistration(Context paramContext,
			String paramString);

	protected abstract void onUnregistration(Context paramContext,
			String paramString);

	protected abstract void onUpdateSubscribe(Context paramContext,
			String paramString, SubscribeStatus paramSubscribeStatus,
			List<Subscibe> paramList);

	protected abstract void onSubscribe(Context paramContext,
			String paramString, SubscribeStatus paramSubscribeStatus,
			List<Subscibe> paramList);

	protected abstract void onConfigUpdate(Context paramContext,
			String paramString, HashMap<String, String> paramHashMap);

	protected abstract void onBindUser(Context paramContext,
			String paramString);

	protected abstract void onUnbindUser(Context paramContext,
			String paramString);

	protected abstract void onMessageContent(Context paramContext,
			String paramString, Message[] paramArrayOfMessage);

	private void handleMessages(Context context, Intent intent, String errorId) {
		// messages stays null when the extra is missing or empty; entries that are not Message
		// stay null, so three parcelables whose second is foreign yield [m0, null, m2].
		Parcelable[] p = intent.getParcelableArrayExtra("messages");
		Message[] messages = null;
		if ((p != null) && (p.length > 0)) {
			messages = new Message[p.length];
			for (int i = 0; i < p.length; i++) {
				if (p[i] instanceof Message)
					messages[i] = ((Message) p[i]);
			}
		}
		onMessage(context, errorId, messages);
	}

	private void handleGetSubscribe(Context context, Intent intent,
			String errorId) {
		// The list is null if the sender omitted subcribe_list, and it is passed on as is.
		ArrayList<Subscibe> p = intent.getParcelableArrayListExtra("subcribe_list");

		onSubscribe(
				context,
				errorId,
				SubscribeStatus.fromString(intent
						.getStringExtra("subcribe_status")), p);
	}

	private void handleUpdateSubscribe(Context context, Intent intent,
			String errorId) {
		ArrayList<Subscibe> p = intent
				.getParcelableArrayListExtra("subcribe_list");

		onUpdateSubscribe(
				context,
				errorId,
				SubscribeStatus.fromString(intent
						.getStringExtra("subcribe_status")), p);
	}

	private void handleUpdateConfig(Context context, Intent intent,
			String errorId) {
		// Unchecked cast: a missing extra gives null, but a Serializable of another type throws
		// ClassCastException here, and the wake lock is still released in finally.
		HashMap<String, String> p = (HashMap<String, String>) intent
				.getSerializableExtra("config");
		onConfigUpdate(context, errorId, p);
	}

	private void handleRegistration(Context context, Intent intent,
			String errorId) {
		AgooLogger.info("AgooBaseIntentService", "handleRegistration:  + code = "
				+ errorId);
		onRegistration(context, errorId);
	}

	private void handleUnregistration(Context context, Intent intent,
			String errorId) {
		AgooLogger.info("AgooBaseIntentService",
				"handleUnregistration:  + code = " + errorId);
		onUnregistration(context, errorId);
	}

	private void handleBindUser(Context context, Intent intent, String errorId) {
		AgooLogger.info("AgooBaseIntentService", "handleRegistration:  + code = "
				+ errorId);
		onBindUser(context, errorId);
	}

	private void handleUnbindUser(Context context, Intent intent,
			String errorId) {
		AgooLogger.info("AgooBaseIntentService", "handleRegistration:  + code = "
				+ errorId);
		onUnbindUser(context, errorId);
	}

	private void handleMessageContent(Context context, Intent intent,
			String errorId) {
		Parcelable[] p = intent.getParcelableArrayExtra("messages");
		Message[] messages = null;
		// Same unpacking as handleMessages: null for a missing or empty extra, null slots for
		// non-Message entries.
		if ((p != null) && (p.length > 0)) {
			messages = new Message[p.length];
			for (int i = 0; i < p.length; i++) {
				if (p[i] instanceof Message)
					messages[i] = ((Message) p[i]);
			}
		}
		AgooLogger.info("AgooBaseIntentService",
				"handleMsgContent:  + code = " + errorId);
		onMessageContent(context, errorId, messages);
	}

	/**
	 * Must be called before the service runs, because onHandleIntent releases a lock that only
	 * this method acquires.
	 */
	static void runIntentInService(Context context, Intent intent,
			String className) {
		synchronized (lock) {
			if (wakeLock == null) {
				PowerManager pm = (PowerManager) context
						.getSystemService("power");
				// Flag 1 is PowerManager.PARTIAL_WAKE_LOCK, which keeps the CPU running while the
				// screen may turn off; "power" is the power service name.
				wakeLock = pm.newWakeLock(1, "AGOO_LIB");
			}
		}
		AgooLogger.debug("AgooBaseIntentService", "Acquiring wakelock");
		// Acquired before startService so the device stays awake until onHandleIntent finishes;
		// wake locks are reference counted by default, so each call adds one hold.
		wakeLock.acquire();
		try {
			intent.setClassName(context, className);
			// Without this flag onHandleIntent would ignore the intent and never release this
			// hold.
			intent.putExtra("extra_from_receiver", true);
			context.startService(intent);
		} catch (Exception e) {
			// the service will not run, so it cannot release the wake lock itself
			synchronized (lock) {
				if (wakeLock != null) {
					AgooLogger.debug("AgooBaseIntentService", "Releasing wakelock");
					try {
						wakeLock.release();
					} catch (RuntimeException e1) {
						TBS.Ext.commitEvent("AgooBaseIntentService", 20006,
								"runIntentInService", e1.toString());
					}
				} else
					AgooLogger.warn("AgooBaseIntentService",
							"Wakelock reference is null");
			}
		}
	}
}

/*
 * Handles push messages from the base push service. onMessage needs a non-empty id and body,
 * parses the body to decide whether it is silent, and either starts an in-package "slient_push"
 * service action or shows the message. It also starts "ut_point" when the message's extensions ask
 * for statistics. Showing is gated by the user's message switch and time window, saves a second
 * parse of the body through MessageManager, then posts a plain notification through NotifyHelper
 * or a big-picture one through BigStyleNotificationManager. That choice depends on the device
 * model, foreground state and whether a big image is set. Registration forwards the device id to
 * MtopExtWrapper.
 */
package com.taobao.ju.android;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.taobao.agoo.TaobaoBaseIntentService;
import com.taobao.ju.android.common.MessageManager;
import com.taobao.ju.android.common.base.json.JsonUtils;
import com.taobao.ju.android.common.base.mtopWrapper.MtopExtWrapper;
import com.taobao.ju.android.common.model.AgooMsg;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.notification.NotifyHelper;
import com.taobao.ju.android.notification2.BigStyleNotificationManager;
import com.taobao.ju.android.sdk.util.TimeUtils;
import com.taobao.ju.android.sdk.util.IntentUtils;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.StringUtils;
import com.taobao.ju.android.ui.msg.MsgCategoryActivity;
import com.taobao.ju.android.utils.SilentMsgHandler;

import java.util.Date;
import java.util.List;

public class TaobaoIntentService extends TaobaoBaseIntentService {

	@Override
	protected void onMessage(Context context, Intent intent) {
		// An empty id or body ends handling; a missing task_id is passed on as is.
		String msgId = IntentUtils.getStringExtra(intent, "id");
		if (TextUtils.isEmpty(msgId)) {
			return;
		}
		String taskId = IntentUtils.getStringExtra(intent, "task_id");
		String msgBody = IntentUtils.getStringExtra(intent, "body");
		if (TextUtils.isEmpty(msgBody)) {
			return;
		}
		// This parse only decides the branch and feeds the statistics call; showMessage parses the
		// body again with fastjson for the copy it saves.
		AgooMsg agooMsg = JsonUtils.json2pojo(msgBody, AgooMsg.class);
		if (isSilentMessage(agooMsg)) {
			handleSlientPush(this, agooMsg);
		} else {
			showMessage(context, msgBody, msgId, taskId);
			handleUTPoint(this, agooMsg);
		}
	}

	/**
	 * The message travels as extra "data", and setPackage limits the start to this app's own
	 * components. The action string, spelled as it is, is what matches the intent to its handler.
	 */
	public static void handleSlientPush(Context context, AgooMsg agooMsg) {
		if (context == null || agooMsg == null) {
			return;
		}

		Intent serviceIntent = new Intent();
		serviceIntent.setAction("slient_push");
		serviceIntent.putExtra("data", agooMsg);
		serviceIntent.setPackage(context.getPackageName());
		context.startService(serviceIntent);
	}

	public static void handleUTPoint(Context context, AgooMsg agooMsg) {
		// Returns early unless the message carries extensions and they report UT statistics as
		// wanted.
		if (context == null || agooMsg == null || agooMsg.exts == null || !agooMsg.exts.isUTStatistics()) {
			return;
		}

		Intent serviceIntent = new Intent();
		serviceIntent.setAction("ut_point");
		serviceIntent.putExtra("data", agooMsg);
		serviceIntent.setPackage(context.getPackageName());
		context.startService(serviceIntent);
	}

	private boolean isSilentMessage(AgooMsg msg) {
		return SilentMsgHandler.isSlientMsg(msg);
	}

	private void showMessage(Context context, String msgBody, String msgId, String taskId) {
		if (TextUtils.isEmpty(msgBody)) {
			return;
		}

		// With the switch off or outside the window the message is dropped before it is saved.
		if (!isInMessageTime(context)) {
			return;
		}

		AgooMsg agooMsg = parseMessage(context, msgBody, msgId, taskId);

		// Saving comes before the showNotification check, so a message with notification turned
		// off is still stored but gets no notification.
		MessageManager.saveMsg(context, agooMsg);

		if (agooMsg != null && agooMsg.exts != null && !agooMsg.exts.showNotification()) {
			return;
		}

		// A tap opens MsgCategoryActivity with the message; dismissing fires the
		// ACTION_AGOO_NOTIFICATION_DELETE broadcast. NotifyHelper gets both the raw delete intent
		// and its pending form.
		PendingIntent contentIntent = createActivityPendingIntent(context, agooMsg);

		Intent deleteIntent = createDeleteIntent(agooMsg);
		PendingIntent dismissIntent = createBroadcastPendingIntent(context, deleteIntent);

		Log.e("TAG", "mobile type: " + Build.MANUFACTURER + ", MODEL=" + Build.MODEL);
        // On this one manufacturer and model the foreground check is skipped: the big-picture
        // notification is used whenever a big image is set, otherwise the plain one.
        if(Build.MANUFACTURER.equals("Xiaomi") && Build.MODEL.equals("MI 5")){
            if (!hasBigImage(agooMsg)) {
                NotifyHelper.instance().sendNotify(agooMsg, contentIntent, dismissIntent, deleteIntent);
                return;
            }
            BigStyleNotificationManager.getInstance().show(context, agooMsg, true);

        } else {
            // in the foreground always the plain notification, otherwise the big one when an image is given
            if (isAppOnForeground(context)) {
				NotifyHelper.instance().sendNotify(agooMsg, contentIntent, dismissIntent, deleteIntent);
			}else {
				if (!hasBigImage(agooMsg)) {
					NotifyHelper.instance().sendNotify(agooMsg, contentIntent, dismissIntent, deleteIntent);
					return;
				}
				BigStyleNotificationManager.getInstance().show(context, agooMsg, true);
			}
        }

	}

	/**
	 * Matches only a process named exactly after the package, so a secondary process named package
	 * plus a suffix is not counted. A null process list gives false.
	 */
	public boolean isAppOnForeground(Context context) {
		ActivityManager am = (ActivityManager) context
				.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = context.getApplicationContext().getPackageName();
		List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
		if (appProcesses == null)
			return false;
		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}

	/**
	 * True only when extensions exist and ju_big_img is non-empty.
	 */
	private boolean hasBigImage(AgooMsg agooMsg) {
		return agooMsg.exts != null && !TextUtils.isEmpty(agooMsg.exts.ju_big_img);
	}

	/**
	 * Tries fastjson first and on any exception falls back to a fresh AgooMsg filled by its own
	 * parse. The id is then replaced by the MD5 of the raw body, so identical bodies share an id
	 * while the push id is kept in agooMsgId.
	 */
	private AgooMsg parseMessage(Context context, String msgBody, String msgId, String taskId) {
		AgooMsg agooMsg = null;
		try {
			agooMsg = JSON.parseObject(msgBody, AgooMsg.class);
		} catch (Exception e) {
			Logger.e("TaobaoIntentService", e);
			agooMsg = new AgooMsg();
			agooMsg.parse(msgBody);
		}
		agooMsg.id = StringUtils.md5(msgBody);
		agooMsg.isRead = false;
		agooMsg.time = TimeUtils.formatTime("yyyy-MM-dd HH:mm:ss", new Date(ServerTimeSynchronizer.getLocalServTime()));
		agooMsg.agooMsgId = msgId;
		agooMsg.agooTaskId = taskId;
		return agooMsg;
	}

	/**
	 * The request code is fixed at 2 with FLAG_UPDATE_CURRENT, so each call updates the one shared
	 * pending intent with the newest extras instead of creating another.
	 */
	private PendingIntent createBroadcastPendingIntent(Context context, Intent deleteIntent) {
		int requestCode = 2;
		int flag = PendingIntent.FLAG_UPDATE_CURRENT;
		return PendingIntent.getBroadcast(context, requestCode, deleteIntent, flag);
	}

	private Intent createDeleteIntent(AgooMsg agooMsg) {
		Intent deleteIntent = new Intent("ACTION_AGOO_NOTIFICATION_DELETE");
		deleteIntent.setPackage(getPackageName());
		deleteIntent.putExtra("msg", agooMsg);
		return deleteIntent;
	}

	private PendingIntent createActivityPendingIntent(Context context, AgooMsg agooMsg) {
		Intent intent = new Intent(context, MsgCategoryActivity.class);
		intent.putExtra("msg", agooMsg);
		// NEW_TASK is needed to start an activity from a service context; CLEAR_TOP with
		// SINGLE_TOP reuses an existing MsgCategoryActivity and delivers the intent to it.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// FLAG_CANCEL_CURRENT cancels any existing pending intent with request code 0 before this
		// one is created.
		return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
	}

	/**
	 * The window is read as seconds since midnight, inclusive at both ends, and only hours and
	 * minutes count. For example, 21:30 gives 77400, which passes for a window of 28800 to 79200.
	 * A window with start greater than end cannot match.
	 */
	private boolean isInMessageTime(Context context) {
		boolean isOpen = MessageManager.isMsgSwitchOn(context);
		if (isOpen) {
			int[] openSeconds = MessageManager.getMsgSwitchTime(context);
			Time time = new Time();
			time.setToNow();
			int currentSeconds = time.hour * 60 * 60 + time.minute * 60;
			return currentSeconds >= openSeconds[0] && currentSeconds <= openSeconds[1];
		}
		return false;
	}

	@Override
	protected void onError(Context context, String errorId) {
		Logger.d("TaobaoIntentService", "onError()[" + errorId + "]");
	}

	@Override
	protected void onRegistered(Context context, String id) {
		Logger.d("TaobaoIntentService", "onRegistered()[" + id + "]");
		// The push registration id is passed on as the device id; errors and unregistration are
		// only logged.
		MtopExtWrapper.registerDeviceId(context, id);
	}

	@Override
	protected void onUnregistered(Context context, String id) {
		Logger.d("TaobaoIntentService", "onUnregistered()[" + id + "]");
	}
}

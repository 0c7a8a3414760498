/*
 * Receives push messages from the Agoo channel and either forwards them or turns them into a
 * stored message and a status-bar notification. onMessage drops deliveries without an id or body
 * and parses the body once to choose a path. Silent messages are handed to an in-package service
 * via the "slient_push" action. Other messages go through initAgooMsg, which saves and shows them
 * only when the user's message switch is on and the current time is inside the allowed window, and
 * then through handleUTPoint for statistics. Registration callbacks log and forward the device
 * registration id.
 */
package com.taobao.ju.android.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.Time;
import android.widget.RemoteViews;

import com.alibaba.fastjson.JSON;
import com.taobao.agoo.TaobaoBaseIntentService;
import com.taobao.ju.android.common.MessageManager;
import com.taobao.ju.android.common.base.mtopWrapper.MtopExtWrapper;
import com.taobao.ju.android.common.base.uitl.JsonMapper;
import com.taobao.ju.android.common.model.AgooMsg;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.jubiz.ext.R;
import com.taobao.ju.android.sdk.utils.DateConvertUtil;
import com.taobao.ju.android.sdk.utils.IntentExtraUtil;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.android.sdk.utils.StringUtil;
import com.taobao.ju.android.shortcut.notification.BigStyleNotificationManager;
import com.taobao.ju.android.ui.msg.MsgCategoryActivity;
import com.taobao.ju.android.utils.AgooMsgUtil;
import com.taobao.verify.Verifier;

import java.util.Date;

/**
 * 处理离线通知到达事件。
 */

@SuppressLint("Override")
public class TaobaoIntentService extends TaobaoBaseIntentService {

	public TaobaoIntentService() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@SuppressWarnings("unused")
    @Override
	protected void onMessage(Context context, Intent intent) {
		// Both the message id and the body are required; a delivery missing either is ignored with
		// no notification and no statistics.
		String messageId = IntentExtraUtil.getStringExtra(intent, "id");
		if (TextUtils.isEmpty(messageId)) {
			return;
		}
		String taskId = IntentExtraUtil.getStringExtra(intent, "task_id");
		String content = IntentExtraUtil.getStringExtra(intent, "body");
        
		if (TextUtils.isEmpty(content)) {
			return;
		}
		// This parse only classifies the message; initAgooMsg parses the raw body again to build
		// the stored copy.
		AgooMsg agooMsg = JsonMapper.json2pojo(content,AgooMsg.class);
		if (AgooMsgUtil.isSlientMsg(agooMsg)) {
			handleSlientPush(this, agooMsg);
		} else {
			initAgooMsg(context, messageId, taskId, content);
			handleUTPoint(this, agooMsg);
		}
	}

	/**
	 * Packs the message into an explicit intent limited to this app's package, so only a service
	 * inside the app can receive the "slient_push" action; a null context or message is ignored.
	 */
	public static void handleSlientPush(Context context, AgooMsg agooMsg) {
		if(context == null || agooMsg == null){
			return;
		}
		Intent intent = new Intent();
		intent.setAction("slient_push");
		intent.putExtra("data", agooMsg);
		intent.setPackage(context.getPackageName());
		context.startService(intent);
	}
	
	/**
	 * Statistics are sent only when the message carries an exts block that enables them.
	 */
	public static void handleUTPoint(Context context, AgooMsg agooMsg) {
		if(context == null || agooMsg == null || agooMsg.exts == null || !agooMsg.exts.isUTStatistics()){
			return;
		}
		Intent intent = new Intent();
		intent.setAction("ut_point");
		intent.putExtra("data", agooMsg);
		intent.setPackage(context.getPackageName());
		context.startService(intent);
	}
	

	private void initAgooMsg(Context context, String messageId, String taskId, String content) {
		AgooMsg objMsg = null;

		boolean shouldSwitchOn = false;
		boolean shouldShowNotification = false;
		boolean isMsgSwitchOn = MessageManager.isMsgSwitchOn(context);

		if (isMsgSwitchOn) {
			int[] timeScope = MessageManager.getMsgSwitchTime(context);
			Time time = new Time();
			time.setToNow();
			// Counts seconds since local midnight; 08:30 gives 3600*8 + 60*30 = 30600. Both bounds
			// of the window are inclusive.
			int curr = 60 * 60 * time.hour + 60 * time.minute;
			if (curr >= timeScope[0] && curr <= timeScope[1]) {
				shouldSwitchOn = true;
			}
		}
		// A message is saved and shown only inside the allowed window; with the switch off or
		// outside the window nothing is stored or displayed.
		shouldShowNotification = shouldSwitchOn;
		if(shouldShowNotification){
			objMsg = buildAgooMsg(content, messageId, taskId);
			MessageManager.saveMsg(context, objMsg);
		}

		if (shouldShowNotification) {
			// A message with no exts block is shown by default; one with exts is shown only when
			// it requests a notification.
			if( null == objMsg 
					|| null == objMsg.exts
					|| objMsg.exts.showNotification()
					){
				Intent clickIntent = new Intent(context, MsgCategoryActivity.class);
				clickIntent.putExtra("msg",objMsg);
				clickIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				// Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier click intent with
				// that code, so the click opens the message list carrying this message.
				PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, clickIntent, PendingIntent.FLAG_CANCEL_CURRENT);
	
				String bigImgSrc = null;
				if(objMsg != null && objMsg.exts!= null && !TextUtils.isEmpty(objMsg.exts.ju_big_img)){
					bigImgSrc = objMsg.exts.ju_big_img;
				}
				
				PendingIntent deleteIntent = null;
				Intent agooMsgDeleteIntent = null;
				agooMsgDeleteIntent = new Intent("ACTION_AGOO_NOTIFICATION_DELETE");
				agooMsgDeleteIntent.setPackage(getPackageName());
				if(agooMsgDeleteIntent != null && objMsg != null){
					agooMsgDeleteIntent.putExtra("msg", objMsg);
					// Request code 2 with FLAG_UPDATE_CURRENT reuses one broadcast intent and
					// swaps its extras, so dismissing the notification reports the latest message.
					deleteIntent = PendingIntent.getBroadcast(context, 2, agooMsgDeleteIntent, PendingIntent.FLAG_UPDATE_CURRENT);
				}
				
				// Messages with a large image use the big-style manager; all others get the
				// compact notification below.
				if(TextUtils.isEmpty(bigImgSrc)){
					Notification notification = buildNotification(context, objMsg, pendingIntent, deleteIntent);
					if (notification != null) {
						NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
						// The fixed id 1 makes each new compact notification replace the previous
						// one instead of stacking.
						manager.notify(1, notification);
					}
				}
				else{
					BigStyleNotificationManager.getInstance().show(context, objMsg, true);
				}
			}
		}
	}

	/**
	 * Tries fastjson first and falls back to the model's own parse method when that throws. The id
	 * is the MD5 of the raw body, so two deliveries with identical bodies get the same id. The
	 * time comes from the server-synchronized clock, not the device clock.
	 */
	private static AgooMsg buildAgooMsg(String content, String messageId, String taskId) {
		AgooMsg objMsg = null;
		
		try{
			objMsg = JSON.parseObject(content, AgooMsg.class);
		}catch (Exception e) {
			JuLog.e("TaobaoIntentService", e);
			objMsg = new AgooMsg();
			objMsg.parse(content);
		}
		objMsg.id = StringUtil.md5(content);
		objMsg.isRead = false;
		objMsg.time = DateConvertUtil.formatTime("yyyy-MM-dd HH:mm:ss", new Date(ServerTimeSynchronizer.getLocalServTime()));
		objMsg.agooMsgId = messageId;
		objMsg.agooTaskId = taskId;
		return objMsg;
	}

	/**
	 * 根据系统版本，分别采用不同的办法显示通知
	 */

	@SuppressWarnings("deprecation")
	private Notification buildNotification(Context context, AgooMsg msgExt, PendingIntent pi,PendingIntent deletePendingIntent) {
		// Returns null for a missing message; the caller then posts nothing.
		if (msgExt == null) {
			return null;
		}

		long when = ServerTimeSynchronizer.getLocalServTime();
		String title = msgExt.title;
		String content = msgExt.text;
		String tickerText = msgExt.text;

		Notification notification = null;
		// Below API 16 the legacy constructor and setLatestEventInfo are used, and the delete
		// intent is not attached.
		if (Build.VERSION.SDK_INT < 16) {
			notification = new Notification(R.drawable.jhs_icon_statusbar, tickerText, when);
			notification.defaults = Notification.DEFAULT_LIGHTS | Notification.DEFAULT_ALL;
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			notification.setLatestEventInfo(context, title, content, pi);
		} else {
			
			// From API 16 a custom layout shows the title and text, and the title and text are
			// also set as standard fields on the builder.
			RemoteViews remoteViews = new RemoteViews(getPackageName(),R.layout.jhs_rl_small_notification);
			remoteViews.setTextViewText(R.id.title, title);
			remoteViews.setTextViewText(R.id.jhs_text, content);
			
			Notification.Builder builder = new Notification.Builder(context).setDefaults(Notification.DEFAULT_ALL)
					.setContent(remoteViews)
					.setContentTitle(title).setContentText(content)
					.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.jhs_notification_big_icon))
					.setContentIntent(pi).setAutoCancel(true);
			// API 21 and later get a different small status-bar icon than older versions.
			if(Build.VERSION.SDK_INT >= 21){
				builder.setSmallIcon(R.drawable.jhs_icon_normal_statusbar_ics);
			}else{
				builder.setSmallIcon(R.drawable.jhs_icon_normal_statusbar_ics_red);
			}
			if( deletePendingIntent != null){
				builder.setDeleteIntent(deletePendingIntent);
			}
			notification = builder.build();
		}

		return notification;
	}

	@Override
	protected void onError(Context context, String error) {
		JuLog.d("TaobaoIntentService", "onError()[" + error + "]");
	}

	@Override
	protected void onRegistered(Context context, String registrationId) {
		JuLog.d("TaobaoIntentService", "onRegistered()[" + registrationId + "]");
		// Passes the new registration id to the backend wrapper so the device can be addressed by
		// pushes.
		MtopExtWrapper.registerDeviceId(context,registrationId);
	}

	@Override
	protected void onUnregistered(Context context, String registrationId) {
		JuLog.d("TaobaoIntentService", "onUnregistered()[" + registrationId + "]");
	}
}

/*
 * Base class for push notifications built from an AgooMsg. The constructor prepares a
 * NotificationCompat builder stamped with the current time, and registers a notification channel
 * first on API 26 and later. Subclasses fill in and post the builder in performNotify. They can
 * call setVibrateSound to apply the shared vibration pattern.
 */
package com.taobao.ju.android.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.taobao.ju.android.common.model.AgooMsg;
import com.taobao.ju.android.notification.NotifyHelper;
import com.taobao.ju.android.providers.AppHolder;

import java.util.Random;

public abstract class BaseNotification {
	protected static Random notificationRandom = new Random(100000);
	public static final String NOTIFICATION_CHANNEL_ID = "jhs_agoo_channel_id";
	public static final String NOTIFICATION_CHANNEL_NAME = "jhs_agoo_channel_name";
	public static final String NOTIFICATION_CHANNEL_DESC = "jhs_agoo_channel_push";
	/**
	 * Android reads this as alternating off and on durations in milliseconds: start at once,
	 * vibrate 140, pause 80, vibrate 140.
	 */
	protected static long[] VIBRATE = {0, 140, 80, 140};
	protected static Context mContext = null;
	protected NotificationCompat.Builder builder = null;
	protected AgooMsg msg;

	protected BaseNotification(Context context, AgooMsg msg) {
		// The field is static, so each new instance overwrites the context for every instance.
		mContext = context;

		if(Build.VERSION.SDK_INT >= 26){
			NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
			channel.enableLights(true);
			channel.setLightColor(Color.RED);
			channel.setShowBadge(true);
			channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
			channel.setDescription(NOTIFICATION_CHANNEL_DESC);
			channel.setVibrationPattern(VIBRATE);
			channel.setBypassDnd(true);
			NotifyHelper.instance().getNotifyManager().createNotificationChannel(channel);
			// The builder is created from AppHolder's application rather than the passed context,
			// and the channel id ties it to the channel created just above.
			builder = new NotificationCompat.Builder(AppHolder.getApplication(), NOTIFICATION_CHANNEL_ID);
		}else{
			builder = new NotificationCompat.Builder(AppHolder.getApplication());
		}

		builder.setWhen(System.currentTimeMillis());
		this.msg = msg;
	}

	public abstract void performNotify();

	public void setVibrateSound(NotificationCompat.Builder builder) {
		builder.setVibrate(VIBRATE);
	}

}

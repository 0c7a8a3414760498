/*
 * A process-wide singleton that init loads with app credentials and its three collaborators: a
 * registrar, a push channel and a pull controller. After init it switches message receiving on and
 * off and hands every callback on to registered observers. startReceive picks the push channel or
 * the pull controller by pullMode, and it only starts inside the optional daily window held in
 * intervalStart and intervalEnd. Two repeating wakeup alarms keep that window by broadcasting back
 * to onReceive, which also re-arms them when the system clock changes. Registration, bind, unbind,
 * subscribe and center-message results go to centerObservers, while message arrays go to
 * messageObservers, and each notify pass works on a snapshot taken under the instance lock.
 * registerDevice, bind, unbind, startReceive, setPullInterval and the subscribe calls throw a
 * RuntimeException before init, and destroy tears everything down and drops the singleton.
 */
package android.taobao.push;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.taobao.agoo.client.DO.Message;
import android.taobao.agoo.client.DO.Subscibe;
import android.taobao.agoo.client.DO.SubscribeStatus;
import android.taobao.agoo.client.DO.SubscribeType;
import android.taobao.agoo.util.AgooLogger;
import android.text.TextUtils;

import com.taobao.statistic.TBS$Ext;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Vector;

/**
 * 消息中心
 *
 ***/
public class MsgCenter extends BroadcastReceiver
		implements MessageObserver, MsgCenterObserver {

	/**
	 * Created by getInstance on first use and reset to null by destroy, so the next getInstance
	 * after destroy yields a fresh, uninitialized center.
	 */
	private static MsgCenter instance = null;
	/**
	 * Observers for registration, bind, unbind, subscribe and center-message results; created on
	 * the first addCenterObserver call, so it is null until then and each notify method checks for
	 * that.
	 */
	private Vector<MsgCenterObserver> centerObservers;
	/**
	 * Observers for message arrays passed to onPushMessage; created and null-checked the same way
	 * as centerObservers.
	 */
	private Vector<MessageObserver> messageObservers;
	private ReceiveControl pushChannel;
	private PullControl pullControl;
	private int pullMode = 0;//0,push 1,poll
	private boolean initialized = false;
	/**
	 * Package-visible so PullControl can read the device id directly when it builds a pull
	 * request.
	 */
	MsgCenter$IDeviceID deviceIdProvider;
	Application application;
	PushRegistrar register;
	String appKey;
	String appSecret;
	/**
	 * Appended to each broadcast action that this class and PullControl register, so each tag gets
	 * its own start, end and pull actions.
	 */
	String appTag;
	String appId;
	/**
	 * Not assigned in this class; PullControl adds it to the pull request only when it is
	 * non-empty.
	 */
	String pushType;

	private AlarmManager alarmManager;
	private PendingIntent startIntent;
	private PendingIntent endIntent;
	/**
	 * Seconds since local midnight; -1 in either bound means no window, and isInInterval then
	 * reports true.
	 */
	private int intervalStart = -1;
	private int intervalEnd = -1;
	/**
	 * True only once a channel has been started inside the window; volatile so a change made on
	 * one thread, such as a broadcast callback, is seen by the others.
	 */
	private volatile boolean receiving;
	/**
	 * When false, startReceive returns at once without starting either channel.
	 */
	boolean enabled = true;
	boolean notifyEnabled = true;

	private MsgCenter() {
	}

	/**
	 * The private constructor leaves every field at its default, so the instance returned here
	 * does nothing useful until init runs.
	 */
	public static MsgCenter getInstance() {
		if (instance == null) {
			instance = new MsgCenter();
		}
		return instance;
	}

	/**
	 * 初始化消息中心，调用其他方法前必需执行init
	 * @param application
	 * @param appKey
	 * @param appSecret
	 * @param deviceIdProvider
	 * @param appId
	 * @param appTag
	 * @return 首次初始化返回true，已初始化过返回false
	 */
	public boolean init(final Application application, final String appKey, final String appSecret, final MsgCenter$IDeviceID deviceIdProvider, final String appId, final String appTag) {
		// Returns true on the first call even when the device check fails; that outcome is only
		// reported in the statistics event.
		boolean regresult = false;
		// A second init is ignored and returns false, keeping the first call's settings even if
		// the new arguments differ.
		if (!initialized) {
			this.initialized = true;
			this.application = application;
			this.deviceIdProvider = deviceIdProvider;
			this.appKey = appKey;
			this.appSecret = appSecret;
			this.appTag = appTag;
			this.appId = appId;
			// The collaborators are built after the fields above because PullControl's constructor
			// reads application and appTag to register its receiver and alarm intent.
			register = new PushRegistrar(this);
			pushChannel = new ReceiveControl(this);
			pullControl = new PullControl(this);
			// Creates the alarm manager and both window PendingIntents that refreshAlarms uses, so
			// setInterval relies on init having run.
			registerReceivers();
			try {
				checkDeviceSupport(application);
				regresult = true;
			} catch (UnsupportedOperationException e) {
			}
			Boolean regstate = Boolean.valueOf(regresult);
			TBS$Ext.commitEvent("push_center", 28005, regstate);
			// Any observers added before init are dropped here, so observers must be added after
			// init.
			if (centerObservers != null) {
				centerObservers.clear();
			}
			if (messageObservers != null) {
				messageObservers.clear();
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Stops receiving first so that both channels are halted before they are destroyed, then
	 * releases the collaborators, the receiver and both window alarms.
	 */
	public void destroy() {
		stopReceive();
		if (pushChannel != null) {
			pushChannel.destroy();
			pushChannel = null;
		}
		if (register != null) {
			register = null;
		}
		if (pullControl != null) {
			pullControl.destroy();
			pullControl = null;
		}
		if (application != null) {
			// unregisterReceiver removes this receiver for all three filters added in
			// registerReceivers.
			application.unregisterReceiver(this);
		}
		if (alarmManager != null) {
			if (startIntent != null) {
				alarmManager.cancel(startIntent);
			}
			if (endIntent != null) {
				alarmManager.cancel(endIntent);
			}
		}
		if (centerObservers != null) {
			centerObservers.clear();
		}
		if (messageObservers != null) {
			messageObservers.clear();
		}
		application = null;
		deviceIdProvider = null;
		appKey = null;
		register = null;
		// Clearing initialized and instance lets a later getInstance().init(...) start over with
		// new settings.
		initialized = false;
		instance = null;
	}

	/**
	 * 注册消息中心观察者
	 * @param observer
	 */
	public void addCenterObserver(MsgCenterObserver observer) {
		// Null and already-registered observers are ignored, so an observer is not notified twice
		// for one event.
		if (observer == null)
			return;

		if (centerObservers == null) {
			centerObservers = new Vector<MsgCenterObserver>();
		}
		if (centerObservers.contains(observer)) {
			return;
		}
		centerObservers.addElement(observer);
	}

	private void notifyRegistered(String code) {
		AgooLogger.debug("push_center", "notifyDeviceRegisterSuccess");
		if (centerObservers != null) {
			// Copies the list under the instance lock and calls observers outside it, so an
			// observer may register more observers during its callback; an exception from one
			// observer is printed and the rest still run.
			Object[] arrayLocal = new Object[centerObservers.size()];
			synchronized (this) {
				centerObservers.copyInto(arrayLocal);
			}
			for (Object obj : arrayLocal) {
				try {
					((MsgCenterObserver) obj).onRegistered(code);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * 注册设备
	 *
	 * <p/>
	 * @Return: void
	 */
	public void registerDevice() {
		if (!initialized) {
			throw new RuntimeException("MsgCenter hasn't been inited");
		}
		if (register != null) {
			register.registerDevice();
		}
	}

	/**
	 * 绑定deviceid到accountid
	 *
	 * <p/>
	 * @Return: void
	 */
	public void bind(String accountId) {
		if (!initialized) {
			throw new RuntimeException("MsgCenter hasn't been inited");
		}
		register.bind(accountId);
	}

	/**
	 * 取消绑定
	 *
	 * <p/>
	 * @Return: void
	 */
	public void unbind() {
		if (!initialized) {
			throw new RuntimeException("MsgCenter hasn't been inited");
		}
		register.unbind();
	}

	/**
	 * 设置消息接收模式：推送模式／拉取模式
	 * @param pullMode 0，推送模式（默认）；1，拉取模式
	 */
	public void setPullMode(int pullMode) {
		// A restart happens only while receiving and only when the mode actually changes;
		// otherwise the new mode applies at the next startReceive. Values other than 0 and 1 are
		// stored, and a later startReceive then sets receiving without starting either channel.
		int current = this.pullMode;
		this.pullMode = pullMode;
		if (receiving && pullMode != current) {
			stopReceive();
			startReceive();
		}
	}

	public int getPullMode() {
		return pullMode;
	}

	/**
	 * 开始接收消息，已在接收或不在接收时间段内时不做处理
	 *
	 * <p/>
	 * @Return: void
	 */
	public void startReceive() {
		if (!initialized) {
			throw new RuntimeException("MsgCenter hasn't been inited");
		}
		// Repeated calls while already receiving return here, so this method does not start a
		// running channel a second time.
		if (!enabled) return;
		if (receiving) return;

		AgooLogger.info("push_center", "start to recieve msg");

		// Outside the window nothing starts and receiving stays false; the start alarm armed by
		// refreshAlarms later broadcasts to onReceive, which calls this method again.
		if (!isInInterval()) {
			AgooLogger.debug("push_center", "startReceiveMsg out of Interval");
		} else {
			receiving = true;
			// Mode 0 starts the push channel and mode 1 the pull controller; the other channel
			// stays stopped.
			if (pullMode == 0) {
				pushChannel.start();
			} else if (1 == pullMode) {
				pullControl.start();
			}
		}
	}

	public void stopReceive() {
		AgooLogger.info("push_center", "stop recieve msg");
		// Both channels are stopped whatever pullMode is, and the null checks let this run before
		// init or after destroy.
		if (pushChannel != null) {
			pushChannel.stop();
		}
		if (pullControl != null) {
			pullControl.stop();
		}
		receiving = false;
	}

	/**
	 * 设置拉模式的间隔时间，单位秒，默认3600秒
	 * @param intervalSeconds
	 */
	public void setPullInterval(int intervalSeconds) {
		if (!initialized) {
			throw new RuntimeException("MsgCenter hasn't been inited");
		}
		if (pullControl == null) {
			AgooLogger.warn("push_center", "pull control is null!");
		} else {
			// The value is in seconds and is forwarded unchanged; PullControl re-arms a pending
			// pull at once if it differs from the current interval.
			pullControl.setInterval(intervalSeconds);
		}
	}

	/**
	 * @param code 返回代码
	 */
	@Override
	public int onRegistered(String code) {
		notifyRegistered(code);
		return 0;
	}

	/**
	 * @param type   主题信息
	 * @param action subscribeType
	 * @return: void
	 */
	public void bindSubscribe(String type, SubscribeType action) {
		if (!initialized) {
			throw new RuntimeException("MsgCenter hasn't been inited");
		}
		if (register != null) {
			register.bindSubscribe(type, action);
		}
	}

	/**
	 * @param type    设置主题
	 * @param action  订阅模式
	 * @param subject list集合
	 */
	public void sendSubscribe(String type, SubscribeStatus action, List<Subscibe> subject) {
		if (!initialized) {
			throw new RuntimeException("MsgCenter hasn't been inited");
		}
		if (register != null) {
			register.sendSubscribe(type, action, subject);
		}
	}

	/**
	 * @Description: 注册新需要的消息处理
	 *
	 * <p/>
	 * @Return: void
	 */
	public void addMessageObserver(MessageObserver observer) {
		if (observer == null)
			return;
		if (messageObservers == null) {
			messageObservers = new Vector<MessageObserver>();
		}
		if (messageObservers.contains(observer)) {
			return;
		}
		messageObservers.addElement(observer);
	}

	@Override
	public int onSubscribe(String type, SubscribeStatus action, List<Subscibe> subject) {
		notifySubscribeResult(type, action, subject);
		return 0;
	}

	@Override
	public int onPushMessage(String type, Message[] msg) {
		// PullControl also calls this with an error code in place of the device id and a null
		// array when it cannot pull, so message observers must accept a null msgs.
		notifyPushMessage(type, msg);
		return 0;
	}

	@Override
	public int onCenterMessage(String da, Message[] data) {
		// Center messages reach centerObservers only, not the message observers.
		notifyCenterMessage(da, data);
		return 0;
	}

	@Override
	public int onUnsubscribe(String type, SubscribeStatus action, List<Subscibe> subject) {
		notifyUnsubscribeResult(type, action, subject);

		return 0;
	}

	private void notifySubscribeResult(String type, SubscribeStatus action, List<Subscibe> subject) {
		Object arrayLocal[];
		AgooLogger.debug("push_center", "notifySubsribeMessage");
		// A null list means no center observer was ever added, so there is nothing to notify.
		if (centerObservers == null) {
			return;
		}
		arrayLocal = new Object[centerObservers.size()];
		synchronized (this) {
			centerObservers.copyInto(arrayLocal);
		}
		for (Object obj : arrayLocal) {
			try {
				((MsgCenterObserver) obj).onSubscribe(type, action, subject);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void notifyPushMessage(String deviceid, Message[] msgs) {
		AgooLogger.debug("push_center", "notifyPushMessage");
		if (messageObservers != null) {
			MessageObserver[] observerArray = new MessageObserver[messageObservers.size()];
			synchronized (this) {
				messageObservers.copyInto(observerArray);
			}
			for (MessageObserver observer : observerArray) {
				try {
					observer.onPushMessage(deviceid, msgs);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	private void notifyCenterMessage(String deviceid, Message[] msgs) {
		AgooLogger.debug("push_center", "notifyPushMessage");
		if (centerObservers != null) {
			MsgCenterObserver[] observerArray = new MsgCenterObserver[centerObservers.size()];
			synchronized (this) {
				centerObservers.copyInto(observerArray);
			}
			for (MsgCenterObserver observer :
					observerArray) {
				try {
					observer.onCenterMessage(deviceid, msgs);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	private void notifyUnsubscribeResult(String type, SubscribeStatus action, List<Subscibe> subject) {
		Object arrayLocal[];
		AgooLogger.debug("push_center", "notifySubsribeMessage");
		if (centerObservers == null) {
			return;
		}
		arrayLocal = new Object[centerObservers.size()];
		synchronized (this) {
			centerObservers.copyInto(arrayLocal);
		}
		for (Object obj : arrayLocal) {
			try {
				((MsgCenterObserver) obj).onUnsubscribe(type, action, subject);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 设置接收消息的时间段
	 *
	 * <p/>
	 * @param intervalStart 开始时间 秒
	 * @param intervalEnd   结束时间 秒
	 * @Return: void
	 */
	public void setInterval(int intervalStart, int intervalEnd, boolean applyNow) {
		// Rejects empty, reversed or out-of-range windows, where the range is 0 to 86400. A window
		// that wraps midnight, such as 22:00 to 06:00 (79200, 21600), therefore throws.
		if (intervalStart >= intervalEnd ||
				intervalStart < 0 || intervalEnd < 0 || intervalStart > 86400 || intervalEnd > 86400) {
			throw new IllegalArgumentException("Interval start >= end");
		}
		// Setting the same window again returns early, so alarms are not re-armed and applyNow is
		// ignored. The check runs before 86400 becomes 86399, so a repeated call with end 86400
		// does not match the stored 86399 and re-arms.
		if (intervalStart == this.intervalStart && intervalEnd == this.intervalEnd) {
			return;
		}
		if (intervalEnd == 86400) {//一天中的最后1秒钟，因为一天中没有24:00
			intervalEnd = 86399;
		}
		AgooLogger.debug("push_center", "setInterval :" + intervalStart + "--" + intervalEnd);
		this.intervalStart = intervalStart;
		this.intervalEnd = intervalEnd;
		refreshAlarms();
		// With applyNow, receiving is corrected immediately. For window 28800..79200 (08:00 to
		// 22:00) at 23:00, a running receiver is stopped; without applyNow the change waits for
		// the next alarm.
		if (applyNow) {
			boolean inInterval = isInInterval();
			if (!receiving && inInterval) {
				startReceive();
			} else if (receiving && !inInterval) {
				stopReceive();
			}
		}

	}


	private void refreshAlarms() {
		// Milliseconds per second, used to turn the second counts into alarm offsets.
		final int secs = 1000;
		long duration = (intervalEnd - intervalStart) * secs;
		long duration2 = (86400 - intervalEnd + intervalStart) * secs;
		Calendar c = Calendar.getInstance();
		// Current local time of day in seconds, compared against the window bounds below.
		int nowSecs = c.get(Calendar.HOUR_OF_DAY) * 60 * 60
				+ c.get(Calendar.MINUTE) * 60 + c.get(Calendar.SECOND);
		int alarmHours = 0;
		// duration2 ends up as the delay from the first alarm to the second one
		if (nowSecs > intervalStart && nowSecs < intervalEnd) {
			// Inside the window the next boundary is the end. For 28800..79200 at 12:00, the end
			// alarm is set for 22:00 today and the start alarm 36000 s later (86400 - 79200 +
			// 28800), at 08:00 tomorrow.
			alarmHours = intervalEnd;
		} else {
			// Outside the window the next boundary is the start, and the end alarm follows one
			// window length later. At 06:00 the start alarm is 08:00 today and the end alarm 50400
			// s after it, at 22:00.
			alarmHours = intervalStart;
			duration2 = duration;
		}
		// Splits the boundary into clock fields on today's date; for example 30630 s gives hour 8,
		// minute 30, second 30.
		int hour = alarmHours / 3600;
		int min = (alarmHours - 3600 * hour) / 60;
		int sec = alarmHours - hour * 3600 - min * 60;
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, min);
		c.set(Calendar.SECOND, sec);
		// Cancelling both alarms first ensures neither keeps a time from the previous window.
		alarmManager.cancel(endIntent);
		alarmManager.cancel(startIntent);
		if (alarmHours == intervalEnd) {
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), AlarmManager.INTERVAL_DAY, endIntent);
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, c.getTimeInMillis() + duration2, AlarmManager.INTERVAL_DAY, startIntent);
		} else if (alarmHours == intervalStart) {
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), AlarmManager.INTERVAL_DAY, startIntent);
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, c.getTimeInMillis() + duration2, AlarmManager.INTERVAL_DAY, endIntent);
		}
	}


	private void registerReceivers() {
		// One receiver instance listens for the tag-specific start and end actions and for system
		// clock changes.
		IntentFilter filter = new IntentFilter("action_push_start:" + appTag);
		application.registerReceiver(this, filter);
		filter = new IntentFilter("action_push_end:" + appTag);
		application.registerReceiver(this, filter);
		filter = new IntentFilter(Intent.ACTION_TIME_CHANGED);
		application.registerReceiver(this, filter);
		alarmManager = (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
		Intent i = new Intent("action_push_start:" + appTag);
		// The two PendingIntents share request code 0 but differ by action, so they are separate
		// alarms; FLAG_UPDATE_CURRENT reuses an existing one for the same action.
		startIntent = PendingIntent.getBroadcast(application, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
		i = new Intent("action_push_end:" + appTag);
		endIntent = PendingIntent.getBroadcast(application, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Start and end alarms toggle receiving; startReceive still checks the window, so a start
		// broadcast outside it changes nothing.
		if (TextUtils.equals("action_push_start:" + appTag, action)) {
			AgooLogger.debug("push_center", "onReceive action_push_start:" + appTag);
			startReceive();
		} else if (TextUtils.equals("action_push_end:" + appTag, action)) {
			AgooLogger.debug("push_center", "onReceive action_push_end:" + appTag);

			stopReceive();
		} else if (Intent.ACTION_TIME_CHANGED.equals(action)) {
			AgooLogger.debug("push_center", "onReceive " + Intent.ACTION_TIME_CHANGED);

			// A clock change shifts the wall-clock alarm times, so they are re-armed from the new
			// time when a window is set. Receiving is then made to match the new time, and with no
			// window it is started.
			if (intervalStart != -1 && intervalEnd != -1) {
				refreshAlarms();
			}
			boolean in = isInInterval();
			if (in) {
				startReceive();
			} else {
				stopReceive();
			}
		}
	}


	private boolean isInInterval() {
		// Both bounds are inclusive: with window 28800..79200, 79200 (22:00:00) is inside and
		// 79201 is outside. The Date getters read the default time zone.
		if (intervalStart == -1 || intervalEnd == -1) {
			return true;
		} else {
			Date date = new Date(System.currentTimeMillis());
			int hour = date.getHours();
			int min = date.getMinutes();
			int sec = date.getSeconds();
			int timeSecond = hour * 60 * 60 + min * 60 + sec;
			if (timeSecond < intervalStart || timeSecond > intervalEnd) {
				AgooLogger.debug("push_center", "time:" + timeSecond + "--mStart:" +
						intervalStart + "--mEnd:" + intervalEnd);
				return false;
			} else {
				return true;
			}

		}
	}

	private static void checkDeviceSupport(Context context) {
		// Requires API level 8 or higher and a specific system package; either failure becomes an
		// UnsupportedOperationException, which init catches.
		int sdkVersion = Build.VERSION.SDK_INT;
		if (sdkVersion < 8) {
			throw new UnsupportedOperationException("Device must be at least API Level 8 (instead of "
					+ sdkVersion + ")");
		}

		PackageManager pm = context.getPackageManager();
		try {
			pm.getPackageInfo("com.google.android.gsf", 0);
		} catch (PackageManager.NameNotFoundException e) {
			throw new UnsupportedOperationException("Device does not have package com.google.android.gsf");
		}
	}

	/**
	 * 绑定结果回调
	 * @param data
	 */
	@Override
	public int onBound(String data) {
		// Bind results go to center observers only; message observers are not told.
		notifyBound(data);
		return 0;
	}

	/**
	 * 解绑结果回调
	 * @param data
	 */
	@Override
	public int onUnbound(String data) {
		notifyUnbound(data);
		return 0;
	}


	private void notifyBound(String deviceId) {
		Object arrayLocal[];
		AgooLogger.debug("push_center", "notifyBound");
		if (centerObservers == null) {
			return;
		}
		arrayLocal = new Object[centerObservers.size()];
		synchronized (this) {
			centerObservers.copyInto(arrayLocal);
		}
		for (Object obj : arrayLocal) {
			try {
				((MsgCenterObserver) obj).onBound(deviceId);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}


	private void notifyUnbound(String deviceId) {
		Object arrayLocal[];
		AgooLogger.debug("push_center", "notifyUnbound");
		if (centerObservers == null) {
			return;
		}
		arrayLocal = new Object[centerObservers.size()];
		synchronized (this) {
			centerObservers.copyInto(arrayLocal);
		}
		for (Object obj : arrayLocal) {
			try {
				((MsgCenterObserver) obj).onUnbound(deviceId);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 *  设置是否通知栏通示
	 * <p/>
	 * @Return: void
	 */
	public void setNotifyEnabled(boolean notifyEnabled) {
		this.notifyEnabled = notifyEnabled;
	}

	/**
	 * 设置标签信息
	 *
	 * <p/>
	 * @Return: void
	 */
	public void bindTags(String tags[]) {
		// A null or empty array returns without contacting the registrar.
		int count = 0;
		if (tags == null || tags.length <= 0) {
			return;
		} else {
			count = tags.length;
		}
		// Joins the tags with commas and then strips the trailing one, so {"a", "b"} becomes
		// "a,b," and then "a,b".
		String prefix = "";
		for (int i = 0; i < count; i++) {
			prefix += tags[i] + ",";
		}
		if (!TextUtils.isEmpty(prefix)) {
			prefix = prefix.substring(0, prefix.length() - 1);
			register.bindTags(prefix);
		}
	}


	/**
	 * 获取app标识
	 *
	 * <p/>
	 * @Return: String
	 */

	public String getAppTag() {
		return appTag;
	}


	public String getDeviceId() {
		// Null when no provider was given or after destroy cleared it; otherwise the provider is
		// asked on every call, so the value can change between calls.
		return deviceIdProvider != null ? deviceIdProvider.getDeviceId() : null;
	}

	public Context getContext() {
		return application;
	}

	// 获取AppKey
	public String getAppKey() {
		return appKey;
	}

}

/*
 * Controls the notification-bar shortcut by starting or stopping NotificationService, and can
 * collapse the system status bar panel. tryShow reads the NotificationShortcut switch, which
 * defaults to on. When the switch is off, it stops the service. When it is on, it starts the
 * service only if the NOTIFICATION_SHORTCUT_SWITCH preference is not true.
 */
package com.taobao.ju.android.shortcut.notification;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.taobao.ju.android.common.config.SwitchHolder;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.android.sdk.utils.SharedPreferencesUtil;

import java.lang.reflect.Method;

/**
 * 通知栏items管理类
 */
public class NotificationShortcutManager {

	private static NotificationShortcutManager instance = null;
	
	private static final String TAG = NotificationShortcutManager.class.getSimpleName();
	
	public static final String LAUNCH_FROM_NOTIF = "launch_activity_from_notification_shortcut";


	private Context context = null;

	private NotificationShortcutManager(Context context) {
		this.context = context;
	}

	public static NotificationShortcutManager getInstance(Context context) {
		// The instance is created on the first call and keeps that call's context. Context
		// arguments passed later are ignored.
		if (instance == null) {
			instance = new NotificationShortcutManager(context);
		}
		return instance;
	}

	/**
	 * 清除通知栏功能
	 */
	public void clearNotify() {
		Intent ns = new Intent(context, NotificationService.class);
		context.stopService(ns);
	}

	/**
	 * 尝试性根据条件显示通知栏
	 */
	public void tryShow() {
		if (!SwitchHolder.getInstance().getBoolean("NotificationShortcut", true)) {
			clearNotify();
		} else {
			SharedPreferences sp = SharedPreferencesUtil.get(context, "SP_SETTING");
			// The preference defaults to false, so the service is started unless this key has been
			// stored as true.
			boolean hasShowed = sp.getBoolean("NOTIFICATION_SHORTCUT_SWITCH", false);
			if (!hasShowed) {
				show();
			}
		}
	}

	/**
	 * 显示通知栏
	 */
	public void show() {
		Intent ns = new Intent(context, NotificationService.class);
		context.startService(ns);
	}

	public void collapseNotification(Context ctx) {
		int currentapiVersion = android.os.Build.VERSION.SDK_INT;  
		try {
			// "statusbar" is the status bar system service. Its StatusBarManager class is not
			// public API, so it is reached by reflection.
			Object statusBarManager = ctx.getSystemService("statusbar");
			Method collapse;
			Class<?> statusBarManagerClass=Class.forName("android.app.StatusBarManager");
			if (statusBarManager != null) {
				// API level 16 and below expose collapse(). Later levels use collapsePanels().
				if(currentapiVersion <= 16)
					collapse = statusBarManagerClass.getMethod("collapse");
				else
					collapse = statusBarManagerClass.getMethod("collapsePanels");
				
				collapse.setAccessible(true);
				collapse.invoke(statusBarManager);
			}
	    } catch(Exception ex) {
	    	// Any reflection or invocation failure is only logged, and the panel stays as it was.
	    	JuLog.e(TAG,ex.toString());
	    }
	}
}

/*
 * Builds a developer settings screen whose widgets read and write global switches in EnvConfig,
 * the network and monitoring libraries, and saved preferences. onCreateView inflates the layout,
 * fills widgets from the current config and the activity's preferences, and wires some buttons.
 * onActivityCreated then wires the rest and registers a broadcast receiver, so it depends on
 * onCreateView having bound every view first. onDestroyView writes the text fields back to the
 * activity's preferences and unregisters the receiver. Switching environment saves the new mode,
 * drops the session and caches, then restarts the app by killing the process after a delay.
 */
package com.taobao.ju.android.ui.setting;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.taobao.ju.android.JuAppExt;
import com.taobao.ju.android.adapters.AliApplicationAdapter;
import com.taobao.ju.android.common.Ju;
import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.common.MessageManager;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.login.LoginHelper;
import com.taobao.ju.android.common.miscdata.MiscDataManager;
import com.taobao.ju.android.common.model.AgooMsg;
import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.common.web.WebResourceCacheManager;
import com.taobao.ju.android.jubiz.ext.R;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.android.sdk.utils.StringUtil;
import com.taobao.ju.android.ui.develop.url.UrlMappingForDevelopActivity;
import com.taobao.ju.android.ui.msg.MsgCategoryActivity;
import com.taobao.ju.android.utils.JuUtil;
import com.taobao.updatecenter.hotpatch.HotPatchManager;
import com.taobao.verify.Verifier;

import mtopsdk.mtop.global.SwitchConfig;

public class DeveloperFragment extends JuFragment {
	/**
	 * Key in the default shared preferences that records whether network requests are downgraded
	 * so they can be mocked; reads as false until first saved.
	 */
	private static final String MOCKABLE_KEY = "net_request_mockable";

	/**
	 * Environment rows bound in onCreateView; their click handlers, set in onActivityCreated, each
	 * call switchEnv with their own run mode.
	 */
	private TextView rl_env_daily;
	private TextView rl_env_predeploy;
	private TextView rl_env_production;
	ToggleButton tbtnMinipay;

	private EditText utdidString;
	ToggleButton mServerTimeSwitch;
	ToggleButton mAppMonitorLogSwitch;

	ToggleButton mNojuSwitch;

	EditText etJuId;
	EditText etItemId;
	private Button btnFindItem;
	private Button btnSpdyLow;

	EditText etUrl;
	private Button btnGoWindvane;



	public DeveloperFragment() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		JuLog.v("fragment", "fragment");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.jhs_frag_setting_developer, null);
		rl_env_daily = (TextView) root.findViewById(R.id.jhs_rl_env_daily);
		rl_env_predeploy = (TextView) root.findViewById(R.id.jhs_rl_env_predeploy);
		rl_env_production = (TextView) root.findViewById(R.id.jhs_rl_env_production);
		tbtnMinipay = (ToggleButton) root.findViewById(R.id.jhs_minipay);

		utdidString = (EditText) root.findViewById(R.id.jhs_utdid_text);
		utdidString.setText(Ju.getInstance().getJuUser().utdid);
		// The toggles show the current static EnvConfig values; their click handlers write
		// straight back to those statics and do not persist them here.
		tbtnMinipay.setChecked(EnvConfig.useMinipay);


		mServerTimeSwitch = (ToggleButton) root.findViewById(R.id.jhs_servertime_switch);
		mServerTimeSwitch.setChecked(EnvConfig.useLocalTime);

		mAppMonitorLogSwitch = (ToggleButton) root.findViewById(R.id.jhs_appmonitor_log_switch);
		mAppMonitorLogSwitch.setChecked(EnvConfig.appMonitorLogEnable);

		Button btn = (Button) root.findViewById(R.id.jhs_notify);
		btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				notifier();
			}
		});

		mNojuSwitch = (ToggleButton) root.findViewById(R.id.jhs_cb_noju);
		mNojuSwitch.setChecked(EnvConfig.noju);

		((Button) root.findViewById(R.id.jhs_btn_data)).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				SharedPreferences p = getActivity().getSharedPreferences("com.taobao.ju.android_preferences", Context.MODE_PRIVATE);
				// runMode defaults to 2 when unset; 0 maps to daily, 1 to predeploy and any other
				// value to release, e.g. a stored 1 opens the item-info page with env=predeploy.
				int runMode = p.getInt("runMode", 2);
				String host = "http://wapp.test.example/src/iteminfo.html?env=" + (runMode == 0 ? "daily" : runMode == 1 ? "predeploy" : "release");
				JuNav.from(getActivity()).toUri(host);
				JuLog.w("UrlRefactor", "DeveloperFragment.btn_data 获取常用数据");
			}
		});
		((Button) root.findViewById(R.id.jhs_switch_bucket)).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				SharedPreferences p = getActivity().getSharedPreferences("com.taobao.ju.android_preferences", Context.MODE_PRIVATE);
				// A stored switch_bucket value replaces the built-in bucket-switch address.
				String host = p.getString("switch_bucket", "http://abtest.example:9999/abtest/wl/userUtdid.htm?app=ju");
				JuNav.from(getActivity()).toUri(host);
				JuLog.w("UrlRefactor", "DeveloperFragment.btn_switch_bucket 切换分桶");
			}
		});

		((Button) root.findViewById(R.id.jhs_hotpatch_test)).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				HotPatchManager.getInstance().startHotPatch();
			}
		});
		((Button) root.findViewById(R.id.jhs_short_cut)).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				createSystemSwitcherShortCut(getActivity());
			}
		});

		// Common feature
		etJuId = (EditText) root.findViewById(R.id.jhs_et_devJuId);
		// getPreferences(0) is the hosting activity's private preferences file, the same one
		// onDestroyView writes ju_id, item_id and entry_url into; empty saved values leave the
		// fields as inflated.
		SharedPreferences sp = getActivity().getPreferences(0);
		String juId = sp.getString("ju_id", "");
		if (!StringUtil.isEmpty(juId)) {
			etJuId.setText(juId);
		}
		etItemId = (EditText) root.findViewById(R.id.jhs_et_devItemId);
		String itemId = sp.getString("item_id", "");
		if (!StringUtil.isEmpty(itemId)) {
			etItemId.setText(itemId);
		}
		btnFindItem = (Button) root.findViewById(R.id.jhs_btn_devFindItem);
		btnSpdyLow = (Button) root.findViewById(R.id.jhs_btn_spdyLow);
		// Must run after btnSpdyLow is bound, since both helpers take their Context from it; it
		// re-saves the stored flag unchanged and sets the button label, without touching the SPDY
		// switches.
		setNetRequestMockalbe(isNetRequestMockalbe());

		etUrl = (EditText) root.findViewById(R.id.jhs_et_url);
		String entryUrl = sp.getString("entry_url", "");
		if (!StringUtil.isEmpty(entryUrl)) {
			etUrl.setText(entryUrl);
		}
		btnGoWindvane = (Button) root.findViewById(R.id.jhs_btn_goWindVane);

		root.findViewById(R.id.jhs_btn_clear_webcache).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WebResourceCacheManager.getInstance().evictCache();
				Toast.makeText(getJuActivity(), "webcache is evicted.", Toast.LENGTH_LONG).show();
			}
		});

		root.findViewById(R.id.jhs_btn_push_debug).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		root.findViewById(R.id.btn_native_url).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), UrlMappingForDevelopActivity.class));
			}
		});


		return root;
	}

	/**
	 * Returns false until the flag has been saved once; needs btnSpdyLow to be non-null.
	 */
	final boolean isNetRequestMockalbe() {
		return PreferenceManager.getDefaultSharedPreferences(btnSpdyLow.getContext()).getBoolean(MOCKABLE_KEY, false);
	}

	/**
	 * Saves asynchronously with apply and sets the label to match; callers change the SPDY
	 * switches themselves.
	 */
	final void setNetRequestMockalbe(boolean enabled) {
		PreferenceManager.getDefaultSharedPreferences(btnSpdyLow.getContext()).edit().putBoolean(MOCKABLE_KEY, enabled).apply();
		if (enabled) {
			btnSpdyLow.setText("spdy状态:已降级,可以mock");
		} else {
			btnSpdyLow.setText("spdy状态:开启未降级");
		}
	}

	/**
	 * Created once and kept across view recreation, so the instance unregistered in onDestroyView
	 * is the one registered in onActivityCreated.
	 */
	private NotificationReceiver notificationReceiver; // 通知栏控制类

	/**
	 * Posts a fixed test message under notification id 1, so each tap replaces the previous test
	 * notification. The message is stored through MessageManager before it is posted, and tapping
	 * opens MsgCategoryActivity with it as the msg extra.
	 */
	public void notifier() {
		Intent intent = new Intent(getJuActivity(), MsgCategoryActivity.class);
		AgooMsg msg = new AgooMsg();
		// A millisecond timestamp as the id keeps each test message distinct from earlier ones.
		msg.id = System.currentTimeMillis() + "";
		msg.text = "这是一个测试消息。这是一个测试消息。这是一个测试消息。这是一个测试消息。这是一个测试消息。";
		msg.ticker = "11111111";
		msg.title = "聚划算测试";
		msg.url = "usercollect-remind";// 用户收藏

		MessageManager.saveMsg(getActivity().getApplicationContext(), msg);
		intent.putExtra("msg", msg);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// FLAG_CANCEL_CURRENT drops any earlier PendingIntent with request code 0, so the newly
		// built msg extra is delivered rather than an older one.
		PendingIntent pi = PendingIntent.getActivity(getActivity().getApplicationContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

		// Dismissing the notification broadcasts this action, which matches the filter the
		// fragment registers in onActivityCreated.
		Intent deleteIntent = new Intent("ACTION_AGOO_NOTIFICATION_DELETEdev");
		deleteIntent.putExtra("msg", msg);
		PendingIntent deletePendingIntent = PendingIntent.getBroadcast(getJuActivity(), 0, deleteIntent, 0);

		Notification notif = null;
		// Before Jelly Bean the legacy constructor is used, with the server-synchronised clock as
		// the timestamp; later versions build it with a custom small layout, large icon and delete
		// intent.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			notif = new Notification(R.drawable.jhs_icon_statusbar, msg.text, ServerTimeSynchronizer.getLocalServTime());
			notif.defaults |= Notification.DEFAULT_ALL;
			notif.flags |= Notification.FLAG_AUTO_CANCEL;
			notif.setLatestEventInfo(getActivity().getApplicationContext(), msg.title, msg.text, pi);
		} else {
			RemoteViews contentView = new RemoteViews(getActivity().getPackageName(), R.layout.jhs_rl_small_notification);
			contentView.setTextViewText(R.id.title, msg.title);
			contentView.setTextViewText(R.id.jhs_text, msg.text);
			Notification.Builder builder = new Notification.Builder(getActivity().getApplicationContext()).setDefaults(Notification.DEFAULT_ALL).setContent(contentView).setContentTitle(msg.title).setContentText(msg.text)
					.setLargeIcon(BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.jhs_notification_big_icon)).setContentIntent(pi).setDeleteIntent(deletePendingIntent)
					.setAutoCancel(true);
			// The small icon resource differs for versions before Lollipop.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
				builder.setSmallIcon(R.drawable.jhs_icon_normal_statusbar_ics_red);
			} else {
				builder.setSmallIcon(R.drawable.jhs_icon_normal_statusbar_ics);
			}

			notif = builder.build();
		}
		NotificationManager nm = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
		nm.notify(1, notif);
	}

	/**
	 * Receives the dismissal broadcast for test notifications and logs the intent's action.
	 */
	class NotificationReceiver extends BroadcastReceiver {

		NotificationReceiver() {
			if (Boolean.FALSE) {
				String.valueOf(Verifier.class);
			}
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			JuLog.w("NotificationReceiver", "developer, intent:" + intent.getAction());
			if ("ACTION_AGOO_NOTIFICATION_DELETE".equals(intent.getAction())) {
			}
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Listeners are attached here, after onCreateView has bound the fields they use.
		rl_env_daily.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				switchEnv(EnvConfig.RunMode.DAILY);
			}
		});

		rl_env_predeploy.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				switchEnv(EnvConfig.RunMode.PREDEPLOY);
			}
		});

		rl_env_production.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				switchEnv(EnvConfig.RunMode.PRODUCTION);
			}
		});

		tbtnMinipay.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				EnvConfig.useMinipay = tbtnMinipay.isChecked();
			}
		});


		mServerTimeSwitch.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				EnvConfig.useLocalTime = mServerTimeSwitch.isChecked();
			}
		});


		mAppMonitorLogSwitch.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Applies the log switch to AppMonitor at once and records it in EnvConfig so the
				// toggle reopens in the same state.
				AppMonitor.enableLog(mAppMonitorLogSwitch.isChecked());
				EnvConfig.appMonitorLogEnable = mAppMonitorLogSwitch.isChecked();
			}
		});

		// Common feature
		mNojuSwitch.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				EnvConfig.noju = mNojuSwitch.isChecked();
			}
		});
		btnFindItem.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A non-empty Ju id takes precedence; otherwise the item id is sent even when
				// empty, e.g. juId "" and itemId "42" passes item_id=42 to the detail page.
				String juId = etJuId.getText().toString().trim();
				String itemId = etItemId.getText().toString().trim();
				Bundle extras = new Bundle();
				if (!StringUtil.isEmpty(juId)) {
					extras.putString("ju_id", juId);
				} else {
					extras.putString("item_id", itemId);
				}
				JuNav.from(getActivity()).withExtras(extras).toUri("jhs://go/ju/item_detail");
			}
		});
		btnSpdyLow.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Flips the stored flag: turning mocking on disables both global SPDY and
				// SPDY-over-SSL, turning it off enables both again.
				boolean b = !isNetRequestMockalbe();
				setNetRequestMockalbe(b);
				if (b) {
					SwitchConfig.getInstance().setGlobalSpdySslSwitchOpen(false);
					SwitchConfig.getInstance().setGlobalSpdySwitchOpen(false);
				} else {
					SwitchConfig.getInstance().setGlobalSpdySslSwitchOpen(true);
					SwitchConfig.getInstance().setGlobalSpdySwitchOpen(true);
				}
			}
		});
		btnGoWindvane.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Navigates to the trimmed text of the URL field as entered.
				JuNav.from(getActivity()).toUri(etUrl.getText().toString().trim());
				JuLog.w("UrlRefactor", "DeveloperFragment.btnGoWindvane 跳转到Windvane");
			}
		});


		// broadcast receiver init
		if (notificationReceiver == null) {
			notificationReceiver = new NotificationReceiver();
		}
		// register receiver
		IntentFilter filter = new IntentFilter();
		filter.addAction("ACTION_AGOO_NOTIFICATION_DELETEdev");
		// Registered on the activity, so it has to be unregistered before the view is torn down,
		// which onDestroyView does.
		getActivity().registerReceiver(notificationReceiver, filter);
		JuLog.w("NotificationReceiver", "registered success,developer");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Only non-empty fields are written, so emptying a field leaves its earlier saved value in
		// place to reappear on the next open.
		SharedPreferences.Editor editor = getActivity().getPreferences(0).edit();
		String juId = etJuId.getText().toString().trim();
		if (!StringUtil.isEmpty(juId)) {
			editor.putString("ju_id", juId);
		}
		String itemId = etItemId.getText().toString().trim();
		if (!StringUtil.isEmpty(itemId)) {
			editor.putString("item_id", itemId);
		}
		String entryUrl = etUrl.getText().toString().trim();
		if (!StringUtil.isEmpty(entryUrl)) {
			editor.putString("entry_url", entryUrl);
		}
		editor.apply();

		if (notificationReceiver != null) {
			// The null check guards the case where onActivityCreated never created the receiver.
			getActivity().unregisterReceiver(notificationReceiver);
		}
	}

	/**
	 * Order matters: the run mode is saved first, then the user, login and mtop SDK are reset and
	 * the misc data cache cleared, so nothing from the old environment survives until the restart.
	 */
	public void switchEnv(EnvConfig.RunMode envMode) {
		Context context = AliApplicationAdapter.getApplication();

		EnvConfig.setRunModeAndSave(envMode, context);
		// 用户session清空
		Ju.getInstance().getJuUser().reset(null);
		LoginHelper.logout();
		JuAppExt.getApp().initMtopSdk();

		// 数据cache清空
		MiscDataManager.getInstance(context).clearAllCache();

		Toast.makeText(AliApplicationAdapter.getApplication(), "进程将被重启", Toast.LENGTH_SHORT).show();
		final Handler handler = new Handler(Looper.getMainLooper());
		// shared preference clean
		SharedPreferences sp = AliApplicationAdapter.getApplication().getSharedPreferences("SP_CACHED_VARIABLES", Context.MODE_PRIVATE);
		// commit writes synchronously, so the cleared preferences are on disk before the process
		// is killed three seconds later.
		sp.edit().clear().commit();
		// 等待提示
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (getActivity() != null) {
					JuUtil.goMainActivity(getActivity());
				}
				// 强制退出，让各SDK重新初始化
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		}, 3000);
	}

	@Override
	protected void onJuActionBarUpdate(ActionBarHelper actionBar) {
		// The title comes from a string resource, and the back arrow defers to the activity's own
		// back handling.
		actionBar.getCenter().showText(getString(R.string.jhs_develop_egg));
		actionBar.getLeft().showBack(new OnClickListener() {
			@Override
			public void onClick(View v) {
				getJuActivity().onBackPressed();
			}
		});

	}

	@Override
	public void onRetry() {
	}


	/**
	 * 获得系统切换快捷方式
	 */
	public static void createSystemSwitcherShortCut(Context context) {
		// Sends the launcher's install-shortcut broadcast for a home icon that opens
		// SettingActivity in a new task; duplicate=false asks the launcher not to add a second
		// copy, and whether the shortcut appears depends on the launcher.
		Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(context, R.drawable.jhs_jutou_taiji);
		shortcutIntent.putExtra("duplicate", false);
		Intent intent = new Intent(context, SettingActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, "游戏");
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
		context.sendBroadcast(shortcutIntent);
	}
}

package com.taobao.ju.android;

import android.content.IntentFilter;
import android.os.Handler;
import android.util.Log;

import com.taobao.android.task.Coordinator;
import com.taobao.android.trade.event.f;
import com.taobao.ju.android.atmosphere.AtmosphereManager;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.providers.JuTtidProvider;
import com.taobao.ju.android.providers.PopLayerService;
import com.taobao.ju.android.common.JuLocalCache;
import com.taobao.ju.android.common.business.QueryChannelBusiness;
import com.taobao.ju.android.common.business.SendCpsClickLogBusiness;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.facade.AgooFacade;
import com.taobao.ju.android.common.jui.dialog.util.SelrovelAPI;
import com.taobao.ju.android.common.jui.dialog.util.WeixinAPI;
import com.taobao.ju.android.common.login.LoginHelper;
import com.taobao.ju.android.common.model.queryChannelContext.ChannelContext;
import com.taobao.ju.android.common.ui.JuPopLayer;
import com.taobao.ju.android.injectproviders.ILoginListener;
import com.taobao.ju.android.shortcut.DesktopShortcutManager;
import com.taobao.ju.android.openurl.subscriber.OpenUrlSubscriber;
import com.taobao.ju.android.push.PushBootstrap;
import com.taobao.ju.android.receiver.AgooNotificationReceiver;
import com.taobao.ju.android.sdk.AppContext;
import com.taobao.ju.android.sdk.util.LogUtil;
import com.taobao.onlinemonitor.OnLineMonitor;
import com.taobao.onlinemonitor.OnLineMonitor.OnBootFinished;
import com.taobao.onlinemonitor.OnLineMonitor.OnLineMonitorNotify;
import com.taobao.onlinemonitor.OnLineMonitor.OnLineStat;
import com.taobao.tao.log.TLogController;
import com.taobao.tao.log.TLogInitializer;
import com.taobao.tao.messagekit.core.MsgEnvironment;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Holds the app's startup steps. Each launch phase (after launch, after home created, delayed
 * start) has its own flag, so repeated calls run that phase once.
 */
public class JuInitManager {
	static final String TAG = JuInitManager.class.getSimpleName();
	private static JuInitManager sInstance = new JuInitManager();

	private boolean launchInited = false;
	private boolean homeInited = false;
	private boolean delayInited = false;

	private AgooNotificationReceiver agooReceiver;
	private JuPopLayer poplayer;
	private ILoginListener loginListener = new PrefetchContext(this);
	/**
	 * The default delay is 500 ms. BootFinishedListener replaces it with a value from 1000 to 4000
	 * ms, depending on the device and running scores.
	 */
	int initDelay = 500;
	private JuInitManager() {
	}

	public static JuInitManager getInstance() {
		return sInstance;
	}

	final void initAfterLaunch() {
		Log.e("OnLineMonitor", "doInitAfterLaunch mIsLaunchInited " + launchInited);
		// The flag is set before the tasks are posted, so any later call is a no-op. It is never
		// reset.
		if (!launchInited) {
			launchInited = true;
			Coordinator.postTask(new FirstLaunchTask(this, "doInitAfterLaunch1"));
			Coordinator.postTask(new SecondLaunchTask(this, "initAfterLaunch2"));
			// The listener is registered only on the first call, so the pool-tuning hook exists
			// once per process.
			OnLineMonitor.registerOnlineNotify(new MonitorNotifyListener());
		}
	}

	/**
	 * Retunes the thread pool only for the listed event codes (12 or below, 20, 30 and 31).
	 */
	static class MonitorNotifyListener implements OnLineMonitorNotify {

		@Override
		public void onLineMonitorNotify(int what, OnLineStat stat) {
			// 只在部分监控事件上重新调整线程池，且两次调整至少间隔10秒
			if (what <= 12 || what == 20
					|| what == 30 || what == 31) {
				// Tunes at most once every 10 s (10,000 ms). lastTuneTime starts at 0, so the
				// first matching event always tunes.
				if (System.currentTimeMillis() - lastTuneTime >= 1000 * 10) {
					tuneThreadPool();
				}
			}
		}
	}

	/**
	 * Logging is set up first, then the social SDKs and the interact SDK. Login is requested last,
	 * with false passed for needUpdateUserInfo.
	 */
	final void initCoreServices() {
		initTLog();
		initSocialSdks();
		initInteractMarket();
		initLwp();
		LoginHelper.login(loginListener, false);
	}

	/** The Laiwang push session (misc-data and box changes), unless the switch misc data turned it off. */
	private void initLwp() {
		if (JuAppCommon.getJu().openLwpSession()) {
			PushBootstrap.init(AppHolder.getApplication());
		}
	}

	final void initDelayed() {
		initPoplayer();
		initDWInteract();
	}

	final void initAfterHomeCreated() {
		Log.e("OnLineMonitor", "doInitAfterHomeCreated mIsHomeInited " + homeInited);
		if (!homeInited) {
			homeInited = true;
			AtmosphereManager.getInstance().init();
			Coordinator.postTask(new HomeCreatedTask(this, "doInitAfterHomeCreated"));
			// This runs once, because of homeInited. registerAgooReceiver itself has no guard and
			// registers again on every call.
			registerAgooReceiver();
		}
	}

	private void initSocialSdks() {
		initSelrovel();
		initWeixin();
	}

	private void initTLog() {
		initTLogController();
		initTLogInitializer();
		initTLogData();
	}

	/**
	 * Set only after a tune completes. A missing stat or a thrown error leaves it unchanged, so
	 * the next event tries again.
	 */
	static long lastTuneTime;
	// 根据设备评分和系统运行评分调整默认线程池大小，最小为8
	static void tuneThreadPool() {
		try {
			final OnLineStat stat = OnLineMonitor.getOnLineStat();
			if (stat != null) {
				ThreadPoolExecutor tpe = Coordinator.getDefaultThreadPoolExecutor();
				int deviceScore = stat.performanceInfo.deviceScore;
				int runningScore = stat.performanceInfo.systemRunningScore;
				// The base size is 10, raised by deviceScore. Example: a device score of 80 gives
				// 18, and a running score of 65 subtracts 4, for 14.
				int size = 10;
				if (deviceScore >= 90)
					size = 24;
				else if (deviceScore >= 85)
					size = 20;
				else if (deviceScore >= 75)
					size = 18;
				else if (deviceScore >= 60)
					size = 16;
				else if (deviceScore >= 50)
					size = 12;
				// Only a running score from 50 up to 84 reduces the size. Example: a device score
				// of 55 gives 12, and a running score of 52 subtracts 6, for 6.
				if (runningScore < 85) {
					if (runningScore >= 70)
						size -= 2;
					else if (runningScore >= 60)
						size -= 4;
					else if (runningScore >= 50)
						size -= 6;
				}
				// Clamps to a floor of 8, so the example above ends at 8 rather than 6.
				if (size < 8)
					size = 8;
				// Core and maximum are set to the same value, giving a fixed-size pool. Nothing
				// changes if both already match.
				if (tpe.getCorePoolSize() != size || tpe.getMaximumPoolSize() != size) {
					if (size > tpe.getMaximumPoolSize()) {
						tpe.setMaximumPoolSize(size);
						tpe.setCorePoolSize(size);
					} else {
						tpe.setCorePoolSize(size);
						tpe.setMaximumPoolSize(size);
					}
				}
				lastTuneTime = System.currentTimeMillis();
			}
		} catch (Throwable e) {
		}
	}

	boolean bootFinished;
	Handler delayHandler = new DelayedInitHandler(this);
	OnBootFinished bootListener = new BootFinishedListener(this);

	/**
	 * Posts message 1 after 3000 ms and registers both boot listeners. Later calls do nothing,
	 * because delayInited is never reset.
	 */
	public void startInitDelay() {
		Log.e("OnLineMonitor", "startInitDelay mHasDelayInited " + delayInited);
		if (!delayInited) {
			OnLineMonitor.registerOnBootFinished(bootListener);
			OnLineMonitor.registerOnAccurateBootListener(new InitBootListener(this));
			if (delayHandler != null) {
				delayHandler.sendEmptyMessageDelayed(1, 1000 * 3);
			}
			delayInited = true;
		}
	}

	/**
	 * Removes only the pending message 1. delayInited stays true, so startInitDelay will not post
	 * it again.
	 */
	public void cancelInit() {
		delayHandler.removeMessages(1);
		Log.e("OnLineMonitor", "cancelInit");
	}

	public void initTLogController() {
		TLogController.getInstance().openLog(true);
		// A debug build logs at INFO and keeps local logs. A release build logs only ERROR and
		// turns auto-close on.
		if (EnvConfig.isDebug) {
			TLogController.getInstance().setLogLevel("INFO");
			// 不关闭本地日志
			TLogController.getInstance().openAutoClose(false);
		} else {
			TLogController.getInstance().setLogLevel("ERROR");
			TLogController.getInstance().openAutoClose(true);
		}
		TLogController.getInstance().setModuleFilter(null);
		TLogController.getInstance().init(AppHolder.getApplication());
	}

	/**
	 * The environment, response sender and controller are all handed over before init is called.
	 */
	public void initTLogInitializer() {
		TLogInitializer.setEnvironment(new EnvironmentAdapter(this));
		TLogInitializer.setTLogResponse(new AccsResponseSender(this));
		TLogInitializer.setTLogController(TLogController.getInstance());
		TLogInitializer.init(AppHolder.getApplication(), "Tlogs", "JHS");
	}

	public void initTLogData() {
		com.taobao.tlog.adapter.b.init(AppHolder.getApplication());
	}

	public void initSelrovel() {
		SelrovelAPI.registerAPP(AppHolder.getApplication());
	}

	public void initWeixin() {
		WeixinAPI.registerAPP(AppHolder.getApplication());
	}

	/**
	 * Creates the pop layer once. A later call from initDelayed or getJuPoplayer reuses the same
	 * instance.
	 */
	public void initPoplayer() {
		if (poplayer == null) {
			poplayer = new WebPopLayerHandler(this);
			poplayer.setup(AppContext.getApplication());
		}
	}

	/**
	 * 这个方法用来获取我的poplayer句柄
	 */
	public JuPopLayer getJuPoplayer() {
		if (poplayer == null)
			initPoplayer();

		return poplayer;
	}

	/**
	 * A failed bind is logged and swallowed. The DWInteractTask is posted either way.
	 */
	public void initDWInteract() {
		try {
			MsgEnvironment.bind(AppContext.getApplication(), JuTtidProvider.getUtdid(AppContext.getApplication()),
					EnvConfig.getAppKey(), new MsgBizTypes(), new UserInfoProvider(this));
		} catch (Exception e) {
			LogUtil.e(TAG, e);
		}

		Coordinator.postTask(new DWInteractTask(this, "initDWInteract"));
	}

	/**
	 * 渠道的有效性检查，缓存无效时重新查询
	 */
	public void handleChannelContext() {
		// Both checks read the same cached context. The CPS click log is sent whenever the channel
		// is valid, even when the cache has expired. A new query runs only when the cache is not
		// valid.
		JuLocalCache cache = JuLocalCache.getInstance(AppHolder.getApplication());
		ChannelContext channelContext = cache.getChannelContext();
		if (QueryChannelBusiness.isChannelValid(channelContext)) {
			new SendCpsClickLogBusiness(AppHolder.getApplication(), null).sendCpsClickLog(
					channelContext.model.e, SendCpsClickLogBusiness.JHS_B2CID, null);

		}

		if (QueryChannelBusiness.isChannelCacheValid(channelContext)) {
			return;
		} else {
			new QueryChannelBusiness(AppHolder.getApplication()).queryChannelContext();
		}

	}

	public void registerEvents() {
		f.getInstance("global").register(2, new OpenUrlSubscriber());
	}

	private void registerAgooReceiver() {
		AgooFacade.bindApp(AppHolder.getApplication(), EnvConfig.getAppKey(), EnvConfig.TTID);
		if (agooReceiver == null)
			agooReceiver = new AgooNotificationReceiver();

		AppHolder.getApplication().registerReceiver(agooReceiver,
				new IntentFilter("ACTION_AGOO_NOTIFICATION_DELETE"));
		LogUtil.w(TAG, "registered success");

	}

	/**
	 * The binder is set up only when an interact provider has been injected.
	 */
	public void initInteractMarket() {
		if (PopLayerService.getProcessor() != null) {
			PopLayerService.initInteractSDKBinder(AppContext.getApplication());
		}
	}

	final void createShortcut() {
		DesktopShortcutManager.createShortcutWhenInit(AppHolder.getApplication());
	}
}

/*
 * Runs the app's deferred start-up work from a process-wide singleton, split into a launch pass
 * and a home-screen pass. Each pass has its own flag, so the first trigger runs it and later calls
 * do nothing. The triggers are the boot listeners registered by startInitDelay, a fallback message
 * posted on mHandler three seconds later, and direct calls. Several steps go to Coordinator
 * background tasks and others run on the caller's thread. An online-monitor callback also resizes
 * Coordinator's default thread pool from device and system scores, at most once every ten seconds.
 */
package com.taobao.ju.android;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.util.Log;

import com.alibaba.aliweex.adapter.module.WXUserModule;
import com.alibaba.aliweex.adapter.module.WXUserTrackModule;
import com.alibaba.aliweex.adapter.module.WXWindVaneModule;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.poplayer.PopLayer;
import com.alibaba.poplayer.norm.IConfigItem;
import com.alibaba.poplayer.view.PenetrateWebViewContainer;
import com.alibaba.weex.plugin.gcanvas.GCanvasLightningModule;
import com.alibaba.weex.plugin.gcanvas.WXGCanvasLigntningComponent;
import com.taobao.accs.ACCSManager;
import com.taobao.android.task.Coordinator;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.avplayer.component.h5.DWH5Component;
import com.taobao.avplayer.component.weex.module.DWInstanceModule;
import com.taobao.avplayer.core.component.DWRegister;
import com.taobao.avplayer.plugin.DWVideoPlayerApiPlugin;
import com.taobao.avplayer.util.DWSystemUtils;
import com.taobao.avplayer.utils.DWConstant;
import com.taobao.ju.android.adapters.AliApplicationAdapter;
import com.taobao.ju.android.adapters.AliConfigAdapter;
import com.taobao.ju.android.adapters.InteractSDKAdapter;
import com.taobao.ju.android.atmosphere.AtmosphereManager;
import com.taobao.ju.android.common.JuExt;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.business.QueryChannelBusiness;
import com.taobao.ju.android.common.business.SellerBusiness;
import com.taobao.ju.android.common.business.SendCpsClickLogBusiness;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.facade.TaobaoAgooFacade;
import com.taobao.ju.android.common.jui.dialog.util.SelrovelAPI;
import com.taobao.ju.android.common.jui.dialog.util.WeixinAPI;
import com.taobao.ju.android.common.login.LoginHelper;
import com.taobao.ju.android.common.model.queryChannelContext.ChannelContext;
import com.taobao.ju.android.common.model.seller.Response;
import com.taobao.ju.android.common.ui.JuPoplayer;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.JUTPerformance;
import com.taobao.ju.android.common.usertrack.enumtype.JUTPermanceParam;
import com.taobao.ju.android.eventbus.subscriber.OpenUrlSubcriber;
import com.taobao.ju.android.injectproviders.ILoginListener;
import com.taobao.ju.android.receiver.AgooNotificationReceiver;
import com.taobao.ju.android.sdk.Global;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.android.shortcut.desktop.manager.DesktopShortcutManager;
import com.taobao.onlinemonitor.OnLineMonitor;
import com.taobao.tao.log.IEnvironment;
import com.taobao.tao.log.ITLogResponse;
import com.taobao.tao.log.TLogController;
import com.taobao.tao.log.TLogInitializer;
import com.taobao.tao.messagekit.core.MsgEnvironment;
import com.taobao.tlog.adapter.TLogConfigSwitchReceiver;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.WXSDKEngine;
import com.ut.device.UTDevice;

import java.util.HashMap;
import java.util.concurrent.ThreadPoolExecutor;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class JuDelayedInit {

    public static final String TAG = JuDelayedInit.class.getSimpleName();

    /**
     * Created eagerly when the class is first loaded, so mHandler below is also built at that
     * moment, on that thread.
     */
    private static JuDelayedInit sInstance = new JuDelayedInit();

    private AgooNotificationReceiver notificationReceiver;

    private JuDelayedInit() {
    }

    public static JuDelayedInit getInstance() {
        return sInstance;
    }

    public void doUnimportant() {
    }

    /**
     * Set before the launch tasks are posted, so a second caller sees it already true and skips
     * the whole launch pass.
     */
    private boolean mIsLaunchInited = false;

    private boolean mIsHomeInited = false;

    boolean mIsBootFinished;

    private boolean mHasDelayInited = false;

    /**
     * Resizes the pool only for the listed monitor codes, and only when ten seconds have passed
     * since the last successful resize. With sCurrentAdjustTime still 0, the first matching
     * notification always qualifies.
     */
    static class AdjustMonitorNotify implements OnLineMonitor.OnLineMonitorNotify {
        @Override
        public void onLineMonitorNotify(int monitor, OnLineMonitor.OnLineStat stat) {
            if ((monitor <= 12 || monitor == 20 || monitor == 30 || monitor == 31) && System.currentTimeMillis() - sCurrentAdjustTime >= 10 * 1000) {
                adjustCoordinatorThreadPool();
            }
        }
    }

    /**
     * Written only by adjustCoordinatorThreadPool, and only when a stat was available, so a failed
     * lookup does not start the ten-second wait.
     */
    static long sCurrentAdjustTime;

    /**
     * The two posted tasks may run in either order or at the same time. Only the first one catches
     * Throwable. The monitor notify is registered once, inside the flag guard, so repeated calls
     * never stack listeners.
     */
    public void doInitAfterLaunch() {
        Log.e("OnLineMonitor", "doInitAfterLaunch mIsLaunchInited " + mIsLaunchInited);
        if (!mIsLaunchInited) {
            mIsLaunchInited = true;
            Coordinator.postTask(new Coordinator.TaggedRunnable("doInitAfterLaunch1") {
                @Override
                public void run() {
                    try {
                        initAfterLaunch1();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
            Coordinator.postTask(new Coordinator.TaggedRunnable("initAfterLaunch2") {
                @Override
                public void run() {
                    initAfterLaunch2();
                }
            });
            OnLineMonitor.registerOnlineNotify(new AdjustMonitorNotify());
        }
    }

    /**
     * The steps run in order inside one try block in the caller. If an earlier step throws, the
     * later ones are skipped, including the login attempt.
     */
    public void initAfterLaunch1() {
        initTLog();
        initShareInfo();
        initInteractMarket();
        LoginHelper.login(mLoginListener, false);
    }

    /**
     * Only success does any work. Alias and account are set first, then an asynchronous seller
     * check runs and records the login performance result.
     */
    private ILoginListener mLoginListener = new ILoginListener() {
        @Override
        public void onLoginSuccess(int requestCode) {
            //si登录成功后，无论是去登录还是自动登录，都要进行下面的动作
            TaobaoAgooFacade.setAlias(LoginHelper.getUserId());
            JUT.updateUserAccount(LoginHelper.getNick());

            //设置是否是卖家
            SellerBusiness b = new SellerBusiness(AliApplicationAdapter.getApplication(), null);
            b.isSeller(new INetListener() {
                public void onUIBefore(int requestType, Object reqContext) throws GenericException {
                }

                public void onException(int requestType, Object reqContext, GenericException e) {
                }

                @Override
                public void onSuccess(int requestType, MtopResponse response, BaseOutDo data, Object reqContext) throws GenericException {
                    // A null payload leaves LoginHelper.isSeller unchanged, but success is still
                    // committed. The cast assumes the payload is a Response.CheckResult, so any
                    // other type throws here.
                    if (data != null) {
                        LoginHelper.isSeller = ((Response.CheckResult) data.getData()).result;
                    }
                    JUTPerformance.commitSuccess(JUTPermanceParam.JU_LOGIN.getValue(), JUTPermanceParam.AUTO_LOGIN.getValue());
                }

                @Override
                public void onError(int requestType, MtopResponse response, Object reqContext) throws GenericException {
                    JUTPerformance.commitFail(JUTPermanceParam.JU_LOGIN.getValue(), JUTPermanceParam.AUTO_LOGIN.getValue(), JUTPermanceParam.ERROR_30018.getValue(), JUTPermanceParam.ERROR_30018_MSG.getValue());
                }

                public void onUITaskEnd(int requestType, Object reqContext) throws GenericException {
                }
            });
        }

        @Override
        public void onLoginFailed() {

        }

        @Override
        public void onLoginCancel() {

        }
    };

    public void initAfterLaunch2() {
        initPoplayer();
        initDWInteract();
    }

    /**
     * AtmosphereManager init and initAgoo run on the calling thread. Channel handling, event
     * registration and shortcut creation are posted as a single background task, so they run in
     * that order.
     */
    public void doInitAfterHomeCreated() {
        Log.e("OnLineMonitor", "doInitAfterHomeCreated mIsHomeInited " + mIsHomeInited);
        if (!mIsHomeInited) {
            mIsHomeInited = true;

            AtmosphereManager.getInstance().init();

            Coordinator.postTask(new Coordinator.TaggedRunnable("doInitAfterHomeCreated") {
                @Override
                public void run() {
                    handleChannelContext();
                    registerEvents();
                    initShortcut();
                }
            });

            initAgoo();
        }
    }

    /**
     * The receiver object is created once and reused. The call registers it again each time it
     * runs, and here that happens only once because of mIsHomeInited.
     */
    private void initAgoo() {
        TaobaoAgooFacade.bindApp(AliApplicationAdapter.getApplication(), EnvConfig.getAppKey(), EnvConfig.TTID);
        if (notificationReceiver == null) {
            notificationReceiver = new AgooNotificationReceiver();
        }
        AliApplicationAdapter.getApplication().registerReceiver(notificationReceiver, new IntentFilter(
                "ACTION_AGOO_NOTIFICATION_DELETE"));
        JuLog.w(TAG, "registered success");
    }

    private void initShareInfo() {
        initSelrovel();
        initWeixin();
    }

    private void initTLog() {
        initTLogController();
        initTLogInitializer();
        initTLogData();
    }

    /**
     * Uses the no-argument Handler constructor, so it binds to the Looper of the thread that built
     * the singleton; constructing it on a thread without a Looper throws. Message 1 is the
     * fallback that runs both passes, and each pass's own flag makes this a no-op if it already
     * ran.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                doInitAfterLaunch();
                doInitAfterHomeCreated();
            }
        }
    };

    /**
     * Builds one target size from the device score, lowers it for a weak system-running score,
     * then applies a floor of 8. Example: a device score of 80 gives 18, and a system score of 65
     * subtracts 4, giving 14. A device score of 45 with a system score of 55 gives 10 - 6 = 4,
     * which is raised to 8. Any Throwable is swallowed, and the pool keeps its old sizes.
     */
    static void adjustCoordinatorThreadPool() {
        try {
            OnLineMonitor.OnLineStat stat = OnLineMonitor.getOnLineStat();
            if (stat != null) {
                ThreadPoolExecutor executor = Coordinator.getDefaultThreadPoolExecutor();

                int deviceScore = stat.performanceInfo.deviceScore;
                int sysScore = stat.performanceInfo.systemRunningScore;

                int maximumPoolSize;
                if (deviceScore >= 90) {
                    maximumPoolSize = 24;
                } else if (deviceScore >= 85) {
                    maximumPoolSize = 20;
                } else if (deviceScore >= 75) {
                    maximumPoolSize = 18;
                } else if (deviceScore >= 60) {
                    maximumPoolSize = 16;
                } else if (deviceScore >= 50) {
                    maximumPoolSize = 12;
                } else {
                    maximumPoolSize = 10;
                }

                if (sysScore >= 85) {
                    // do nothing
                } else if (sysScore >= 70) {
                    maximumPoolSize -= 2;
                } else if (sysScore >= 60) {
                    maximumPoolSize -= 4;
                } else if (sysScore >= 50) {
                    maximumPoolSize -= 6;
                }

                if (maximumPoolSize < 8) {
                    maximumPoolSize = 8;
                }

                // Core and maximum are set to the same value. When growing, the maximum is raised
                // before the core, and when shrinking, the core is lowered first. In both cases
                // the core is never above the maximum, which ThreadPoolExecutor rejects with an
                // IllegalArgumentException.
                if (executor.getCorePoolSize() != maximumPoolSize || executor.getMaximumPoolSize() != maximumPoolSize) {
                    if (maximumPoolSize > executor.getMaximumPoolSize()) {
                        executor.setMaximumPoolSize(maximumPoolSize);
                        executor.setCorePoolSize(maximumPoolSize);
                    } else {
                        executor.setCorePoolSize(maximumPoolSize);
                        executor.setMaximumPoolSize(maximumPoolSize);
                    }
                }
                sCurrentAdjustTime = System.currentTimeMillis();
            }
        } catch (Throwable e) {
        }
    }

    int mInterval = 500;

    /**
     * Chooses mInterval from the first tier both scores satisfy. A device score of 90 with a
     * system score of 65 fails the first tier and gets 1500. A device score of 70 with 75 gets
     * 2000. Any system score below 60 gets 4000, whatever the device score.
     */
    OnLineMonitor.OnBootFinished mOnBootFinished = new OnLineMonitor.OnBootFinished() {
        @Override
        public void onBootFinished(OnLineMonitor.OnLineStat onLineStat) {
            if (onLineStat.performanceInfo.deviceScore >= 85 && onLineStat.performanceInfo.systemRunningScore >= 70) {
                mInterval = 1000;
            } else if (onLineStat.performanceInfo.deviceScore >= 85 && onLineStat.performanceInfo.systemRunningScore >= 60) {
                mInterval = 1500;
            } else if (onLineStat.performanceInfo.deviceScore >= 60 && onLineStat.performanceInfo.systemRunningScore >= 70) {
                mInterval = 2000;
            } else if (onLineStat.performanceInfo.deviceScore >= 60 && onLineStat.performanceInfo.systemRunningScore >= 60) {
                mInterval = 2500;
            } else if (onLineStat.performanceInfo.systemRunningScore >= 60) {
                mInterval = 3000;
            } else {
                mInterval = 4000;
            }
            doUnimportant();
            // Clears only this object's reference to the listener. It sets mIsBootFinished
            // afterwards.
            mOnBootFinished = null;
            mIsBootFinished = true;
        }
    };

    /**
     * Guarded by mHasDelayInited, so the listeners and the fallback message are registered at most
     * once. For the accurate-boot callback, action 1 runs the home pass and action 0 runs the
     * launch pass; other values do nothing.
     */
    public void startInitDelay() {
        Log.e("OnLineMonitor", "startInitDelay mHasDelayInited " + mHasDelayInited);
        if (!mHasDelayInited) {
            OnLineMonitor.registerOnBootFinished(mOnBootFinished);
            OnLineMonitor.registerOnAccurateBootListener(new OnLineMonitor.OnAccurateBootListener() {
                @Override
                public void OnAccurateBootFinished(OnLineMonitor.OnLineStat onLineStat, int action) {
                    if (action == 1) {
                        doInitAfterHomeCreated();
                        Log.e("OnLineMonitor", "JuDelayInit doInitAfterHomeCreated");
                    } else if (action == 0) {
                        doInitAfterLaunch();
                        Log.e("OnLineMonitor", "JuDelayInit doInitAfterLaunch");
                    }
                }
            });
            if (mHandler != null) {
                // Fallback in case neither boot callback arrives within three seconds. cancelInit
                // removes this message.
                mHandler.sendEmptyMessageDelayed(1, 3000);
            }
            mHasDelayInited = true;
        }
    }

    /**
     * Removes only the pending fallback message. The boot listeners stay registered, so they can
     * still start either pass.
     */
    public void cancelInit() {
        mHandler.removeMessages(1);
        Log.e("OnLineMonitor", "cancelInit");
    }

    /**
     * Debug builds log from INFO level with auto-close off; other builds log from ERROR level with
     * auto-close on. The controller is initialized only after all of these settings are applied.
     */
    public void initTLogController() {
        TLogController.instance.openLog(true);
        if (EnvConfig.isDebug) {
            TLogController.instance.setLogLevel("INFO");
            TLogController.instance.openAutoClose(false);
        } else {
            TLogController.instance.setLogLevel("ERROR");
            TLogController.instance.openAutoClose(true);
        }
        TLogController.instance.setModuleFilter(null);// null表示允许所有模块采集日志
        TLogController.instance.init(AliApplicationAdapter.getApplication());
    }

    public void initTLogInitializer() {
        // The environment callbacks read their values each time they are called, from UTDevice and
        // EnvConfig.
        TLogInitializer.setEnvironment(new IEnvironment() {
            @Override
            public String getUtdid(Context context) {
                String v = UTDevice.getUtdid(context);
                return v;
            }

            @Override
            public String getAppkey(Context context) {
                return EnvConfig.getAppKey();
            }

            @Override
            public String getTTID(Context context) {
                return EnvConfig.TTID;
            }

            @Override
            public String getAppVersion(Context context) {
                return EnvConfig.APP_VERSION_NAME;
            }

        });
        // Sends TLog responses over ACCSManager as the JSON text encoded with the platform's
        // default charset. A null object is dropped without a send.
        TLogInitializer.setTLogResponse(new ITLogResponse() {
            @Override
            public void sendResponse(Context context, String userId, String serviceId, JSONObject object, String msgId) {
                if (object != null) {
                    ACCSManager.sendData(context, userId, serviceId, object.toString().getBytes(), msgId);
                }
            }
        });
        // The controller is set up earlier in initTLogController and is handed over here before
        // TLogInitializer.init runs.
        TLogInitializer.setTLogController(TLogController.instance);
        TLogInitializer.init(AliApplicationAdapter.getApplication(), "Tlogs", "JHS");
    }

    public void initTLogData() {
        TLogConfigSwitchReceiver.init(AliApplicationAdapter.getApplication());
    }

    public void initSelrovel() {
        SelrovelAPI.registerAPP(AliApplicationAdapter.getApplication());
    }

    public void initWeixin() {
        WeixinAPI.registerAPP(AliApplicationAdapter.getApplication());
    }

    private JuPoplayer mPoplayer;

    /**
     * Creates the pop-layer helper once. Later calls with mPoplayer already set do nothing. setup
     * receives Global's application, while most other steps use AliApplicationAdapter's.
     */
    public void initPoplayer() {
        if (mPoplayer == null) {
            mPoplayer = new JuPoplayer() {
                @Override
                protected void onPopped(Activity activity, IConfigItem configItem, PenetrateWebViewContainer wvContainer, PopLayer.Event event) {
                    // Builds the page URL from the configured URL plus the triggering event's
                    // parameter, then loads it into the container's web view.
                    String urlStr = reformatUrl(configItem.getUrl(), event.param);
                    wvContainer.getWebView().loadUrl(urlStr);
                }
            };
            mPoplayer.setup(Global.getApplication());
        }
    }

    /**
     * Lazily creates the helper, so callers get an instance even before the launch pass has run.
     */
    public JuPoplayer getJuPoplayer() {
        if (mPoplayer == null) {
            initPoplayer();
        }
        return mPoplayer;
    }

    /**
     * The binding runs on the caller's thread, and its failure is only logged. The component
     * registration task below is posted either way.
     */
    public void initDWInteract() {
        try {
            // The double-brace map is an anonymous HashMap subclass holding the single entry 1 to
            // "powermsg".
            MsgEnvironment.bind(Global.getApplication(), AliConfigAdapter.getUtdid(Global.getApplication()), EnvConfig.getAppKey(), new HashMap<Integer, String>() {
                {
                    put(1, "powermsg");
                }
            }, new MsgEnvironment.IInfo() {
                // User id and token are read from LoginHelper at each call, so they reflect the
                // login state at that moment, not at bind time.
                @Override
                public String returnUserId() {
                    return LoginHelper.getUserId();
                }

                @Override
                public String returnToken() {
                    return LoginHelper.getSid();
                }
            });
        } catch (Exception e) {
            JuLog.e(TAG, e);
        }
        Coordinator.postTask(new Coordinator.TaggedRunnable("initDWInteract") {
            @Override
            public void run() {
                try {
                    // 这里把Weex的初始化和H5首页的业务整合在一起
                    DWSystemUtils.sApplication = AliApplicationAdapter.getApplication();
                    WVPluginManager.registerPlugin("InteractVideoWVPlugin", DWVideoPlayerApiPlugin.class, true);
                    DWRegister.registerComponent(DWConstant.H5, DWH5Component.class);
                    // Weex modules and components are registered only when
                    // WXEnvironment.isSupport() is true. The plugin and the H5 component above are
                    // registered in every case.
                    if (WXEnvironment.isSupport()) {
                        WXSDKEngine.registerModule("windvane", WXWindVaneModule.class);
                        WXSDKEngine.registerModule("user", WXUserModule.class);
                        WXSDKEngine.registerModule("userTrack", WXUserTrackModule.class);
                        WXSDKEngine.registerModule("dwinstance", DWInstanceModule.class);
                        WXSDKEngine.registerComponent("gcanvas", WXGCanvasLigntningComponent.class);
                        WXSDKEngine.registerModule("gcanvas", GCanvasLightningModule.class);
                    }
                } catch (Throwable throwable) {
                    JuLog.e(TAG, throwable.getMessage());
                }
            }
        });
    }

    /**
     * The two checks are independent. A valid channel sends a click log, and an invalid cache
     * triggers a fresh query, so both can happen in one call.
     */
    public void handleChannelContext() {
        ChannelContext context = JuExt.getInstance(AliApplicationAdapter.getApplication()).getChannelContext();
        if (QueryChannelBusiness.isChannelValid(context)) {
            SendCpsClickLogBusiness business = new SendCpsClickLogBusiness(AliApplicationAdapter.getApplication(), null);
            business.sendCpsClickLog(context.model.e, SendCpsClickLogBusiness.JHS_B2CID, null);
        }
        if (!QueryChannelBusiness.isChannelCacheValid(context)) {
            QueryChannelBusiness channelBusiness = new QueryChannelBusiness(AliApplicationAdapter.getApplication());
            channelBusiness.queryChannelContext();
        }
    }

    public void registerEvents() {
        // Registers a new OpenUrlSubcriber for event id 2 on the "global" cluster each time this
        // runs. Here it is reached once, through the home pass.
        EventCenterCluster.getInstance("global").register(2, new OpenUrlSubcriber());
    }

    public void initInteractMarket() {
        // The binder is set up only when the adapter already has a processor; otherwise the step
        // is skipped silently.
        if (InteractSDKAdapter.getProcessor() != null) {
            InteractSDKAdapter.initInteractSDKBinder(Global.getApplication());
        }
    }

    public void initShortcut() {
        DesktopShortcutManager.createShortcutWhenInit(AliApplicationAdapter.getApplication());
    }
}

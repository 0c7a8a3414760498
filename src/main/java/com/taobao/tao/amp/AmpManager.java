/*
 * Process-wide entry point of the messaging SDK. init validates and stores a parameter provider,
 * then schedules database creation and cleanup in the background. The lazily created singleton
 * then schedules AmpInitRunnable to bind the user and start processing. The manager owns one
 * instance of each message service and a main-thread handler. Order matters: the singleton is
 * constructed once, so init must run before the first instance() call for start-up to happen.
 * canInit keeps processing out of push and channel processes.
 */
package com.taobao.tao.amp;

import android.content.Context;
import android.os.Looper;
import android.taobao.util.SafeHandler;

import com.taobao.accs.ACCSManager;
import com.taobao.tao.amp.PowerMsg.PowerMsgService;
import com.taobao.tao.amp.core.AmpRunnable;
import com.taobao.tao.amp.db.DBOverloadCleaner;
import com.taobao.tao.amp.db.DatabaseManager;
import com.taobao.tao.amp.service.MessageAccountInfoServie;
import com.taobao.tao.amp.service.MessageCheckService;
import com.taobao.tao.amp.service.MessageConversationService;
import com.taobao.tao.amp.service.MessageFileUploadServce;
import com.taobao.tao.amp.service.MessageGroupService;
import com.taobao.tao.amp.service.MessageMsgService;
import com.taobao.tao.amp.service.MessageSendService;
import com.taobao.tao.amp.service.MessageStatusService;
import com.taobao.tao.amp.service.MessageStudioService;
import com.taobao.tao.amp.service.MessageSyncService;
import com.taobao.tao.amp.utils.AmpLog;
import com.taobao.tao.amp.utils.AmpSdkUtil;
import com.taobao.tao.amp.utils.AmpTimeStampManager;

public class AmpManager {

    private static String logTag = "amp_sdk:AmpManager";

    /**
     * Set by init, by the constructor's fallback, or lazily by getParamsProvider; AmpInitRunnable
     * reads it statically.
     */
    static AmpParamsProvider paramsProvider;

    /**
     * Changed only inside the synchronized init, and once true it stays true.
     */
    private static boolean initialized = false;

    /**
     * Each service is created eagerly here; the getters below build a new one only if the field
     * has become null.
     */
    private MessageAccountInfoServie accountInfoService = new MessageAccountInfoServie();

    private MessageFileUploadServce fileUploadService = new MessageFileUploadServce();

    private MessageSendService sendService = new MessageSendService();

    private MessageStatusService statusService = new MessageStatusService();//设置消息已读

    private MessageSyncService syncService = new MessageSyncService();

    private MessageCheckService checkService = new MessageCheckService();


    private MessageMsgService msgService = new MessageMsgService();

    private MessageConversationService conversationService = new MessageConversationService();

    private MessageGroupService groupService = new MessageGroupService();

    private MessageStudioService studioService = new MessageStudioService();

    /**
     * Package-private so AmpInitRunnable can register it on the EventBus.
     */
    PowerMsgService powerMsgService = new PowerMsgService();

    /**
     * Bound to the main looper, so work posted through it runs on the main thread.
     */
    private SafeHandler safeHandler = new SafeHandler(Looper.getMainLooper());//主线程handler

    private AmpManager() {
        // Without init, a default provider is installed but initialized stays false and no
        // start-up task is scheduled, so this singleton never binds the user or registers
        // services.
        if (!initialized) {
            AmpLog.Loge(logTag,"instance error: AmpManager not init");
            initParamsProvider(new DefaultAmpParamsProvider());
        }
        else {
            // The timestamp is fetched before the start-up task is scheduled in the background.
            AmpTimeStampManager.instance().getCurrentTimeStamp();
            AmpSdkUtil.doBackGroundTask(new AmpInitRunnable(this));
        }
    }

    public static AmpManager instance() {
        // The holder class loads on the first call, so the constructor runs exactly once, lazily
        // and thread-safely, through class initialization.
        return SingletonHolder.instance;
    }

    /**
     * 初始化AmpSdk
     */
    public static synchronized void init(AmpParamsProvider ampParamsProvider) {

        // A second call keeps the first provider and only logs.
        if (initialized) {
            AmpLog.Loge(logTag, "AmpManager has init");
            return;
        }

        // initialized is set only after the provider passes validation, so a thrown exception
        // leaves it false and init can be retried.
        initParamsProvider(ampParamsProvider);
        initialized = true;
        AmpLog.Logd(logTag, "AmpManager has init over");
    }

    private static synchronized void initParamsProvider(AmpParamsProvider ampParamsProvider) {
        // Rejects a null provider, then one whose context is null; both throw RuntimeException
        // before anything is stored.
        if (ampParamsProvider == null) {
            AmpLog.Loge(logTag, "AmpManager AmpParamsProvider not imp");
            throw new RuntimeException("AmpParamsProvider is null");
        }

        if (ampParamsProvider.getContext() == null) {
            AmpLog.Loge(logTag, "context is null");
            throw new RuntimeException("context is null");
        }

        AmpLog.Logd(logTag, "AmpManager  init:");
        paramsProvider = ampParamsProvider;
        // Database creation and overload cleanup run off the calling thread in that order, so
        // cleanup works on an existing database.
        AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
            @Override
            public void execute() {
                //触发db创建
                DatabaseManager.getInstance();

                DBOverloadCleaner.cleanDBWithPolicy();
            }
        });
    }

    public void bindUser(String userId) {
        AmpLog.Logd(logTag, "bindUser;userid=", userId);
        // Uses the provider's context, so a provider must already be set.
        ACCSManager.bindUser(paramsProvider.getContext(), userId);
    }

    public void unBindUser() {
        AmpLog.Logd(logTag, "unbindUser");
        ACCSManager.unbindUser(paramsProvider.getContext());
    }

    /**
     * 不应该在push和channel进程中初始化
     */
    public static boolean canInit(Context context) {
        String processName = AmpSdkUtil.getCurProcessName(context);
        return canInit(processName);
    }

    /**
     * 不应该在push和channel进程中初始化
     */
    public static boolean canInit(String processName) {
        AmpLog.Logd(logTag, "process name:", processName);
        // True unless the name is longer than and ends with ":push" or ":channel". For example,
        // "com.app:push" gives false, while a name of exactly ":push" or a null name gives true.
        return ! ((processName != null && processName.length() > ":push".length()
                && processName.substring(processName.length() - ":push".length())
                .equals(":push"))
                ||
                (processName != null && processName.length() > ":channel".length()
                        && processName.substring(processName.length() - ":channel".length())
                        .equals(":channel")
                ) );
    }

    public static AmpParamsProvider getParamsProvider() {
        // Falls back to a default provider when init has not run, without setting initialized.
        if (paramsProvider == null) {
            paramsProvider = new DefaultAmpParamsProvider();
        }
        return paramsProvider;
    }

    public MessageAccountInfoServie getAccountInfoServie() {
        // Same null-guarded pattern as every service getter below: return the field, recreating it
        // only if null.
        if (accountInfoService == null) {
            accountInfoService = new MessageAccountInfoServie();
        }

        return accountInfoService;
    }

    public MessageFileUploadServce getFileUploadServce() {
        if (fileUploadService == null) {
            fileUploadService = new MessageFileUploadServce();
        }
        return fileUploadService;
    }

    public MessageSendService getSendService() {
        if (sendService == null) {
            sendService = new MessageSendService();
        }
        return sendService;
    }

    public MessageStatusService getStatusService() {
        if (statusService == null) {
            statusService = new MessageStatusService();
        }
        return statusService;
    }

    public MessageSyncService getSyncService() {
        if (syncService == null) {
            syncService = new MessageSyncService();
        }
        return syncService;
    }

    public MessageCheckService getCheckService() {
        if (checkService == null) {
            checkService = new MessageCheckService();
        }
        return checkService;
    }

    public MessageMsgService getMsgService() {
        if (msgService == null) {
            msgService = new MessageMsgService();
        }
        return msgService;
    }

    public MessageConversationService getConversationService() {
        if (conversationService == null) {
            conversationService = new MessageConversationService();
        }
        return conversationService;
    }

    public MessageGroupService getGroupService() {

        if (groupService == null) {
            groupService = new MessageGroupService();
        }
        return groupService;
    }

    public MessageStudioService getStudioService() {
        if (studioService == null) {
            studioService = new MessageStudioService();
        }
        return studioService;
    }

    public SafeHandler getSafeHandler() {
        return safeHandler;
    }

    /**
     * Holding the instance in a nested class defers construction until instance() first touches
     * it.
     */
    private static class SingletonHolder {

        private static AmpManager instance = new AmpManager();
    }

}

/*
 * Gathers payment-cashier statistics into log records, then uploads them or stores them encrypted
 * on disk for a later retry. Each business id maps to one StatisticManager. Each manager holds a
 * current StandardLogRecord and up to three open events: a main event, an interaction event and an
 * spm event. An open event goes into the record when the next one of its kind starts, when an end
 * type arrives, or when a submit runs. The instance submit() queues the record for the single
 * UploadThread, which completes, formats, prunes, writes and then re-uploads stored files. The
 * static submit(fields) builds and sends a separate record on its own thread, copying trade ids
 * from the manager registered under bizId.
 */
package com.alipay.android.msp.framework.statistics;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.msp.framework.hardwarepay.HardwarePayLog;
import com.alipay.android.msp.framework.helper.GlobalHelper;
import com.alipay.android.msp.framework.helper.MspConfig;
import com.alipay.android.msp.framework.statistics.logfield.LogField;
import com.alipay.android.msp.framework.statistics.logfield.LogFieldApp;
import com.alipay.android.msp.framework.statistics.logfield.LogFieldCount;
import com.alipay.android.msp.framework.statistics.logfield.LogFieldError;
import com.alipay.android.msp.framework.statistics.logfield.LogFieldEvent;
import com.alipay.android.msp.framework.statistics.logfield.LogFieldEventSpm;
import com.alipay.android.msp.framework.statistics.logfield.LogFieldIds;
import com.alipay.android.msp.framework.statistics.logfield.LogFieldPageRender;
import com.alipay.android.msp.framework.statistics.logfield.LogFieldPerformance;
import com.alipay.android.msp.framework.statistics.logfield.LogFieldResult;
import com.alipay.android.msp.framework.statistics.logfield.LogFieldTrade;
import com.alipay.android.msp.framework.statistics.logfield.LogFieldVid;
import com.alipay.android.msp.framework.statistics.logfield.LogFieldWinUpdate;
import com.alipay.android.msp.framework.statistics.record.StandardLogRecord;
import com.alipay.android.msp.framework.statistics.value.LogFieldEndCode;
import com.alipay.android.msp.framework.storage.FileUtils;
import com.alipay.android.msp.framework.taskscheduler.TaskHelper;
import com.alipay.android.msp.network.model.ResData;
import com.alipay.android.msp.utils.DateUtil;
import com.alipay.android.msp.utils.LogUtil;
import com.alipay.android.msp.utils.OrderInfoUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StatisticManager {
    /**
     * Guards putField calls on the current record made through addField; the three locks below
     * only guard replacing the matching event reference, and submitLock is used only for the timed
     * wait in submit().
     */
    private static final Object fieldLock = new Object();
    private static final Object eventLock = new Object();
    private static final Object interactionEventLock = new Object();
    private static final Object spmEventLock = new Object();
    private static final Object submitLock = new Object();
    /**
     * Business id set by the last createInstance; -1 means none, and it is reset to -1 by
     * destroyInstance or when getCurrentBizId finds no manager registered under it.
     */
    private static int bizId = -1;
    /**
     * Shared fallback manager handed out for unregistered ids; createInstance adopts it and clears
     * it, so the next fallback request builds a fresh one.
     */
    private static StatisticManager instance = null;
    /**
     * Managers registered by createInstance, keyed by business id; the static submit reads trade
     * ids from the entry for bizId.
     */
    private static ConcurrentHashMap<Integer, StatisticManager> instances = new ConcurrentHashMap<>();
    /**
     * Logs directory, set once by ensureLogDirectory; cleanExpiredLogFiles lists it, so that
     * method needs ensureLogDirectory to have run first.
     */
    public static File logFile = null;
    /**
     * Process-wide end code shared by all managers, starting at the user-exit value until
     * setLogFieldEndCode changes it.
     */
    private static int logFieldEndCode = LogFieldEndCode.LOGFIELD_ENDCODE_USEREXIT;

    /**
     * Only consumer of recordQueue; it loops for the life of the process, and a Throwable from one
     * record is logged so the loop goes on with the next.
     */
    private static class UploadThread extends Thread {

        @Override
        public void run() {
            while (true) {
                try {
                    // Blocks until submit() adds a record; the same StandardLogRecord object may
                    // be queued again after later submits.
                    StandardLogRecord localRecord = recordQueue.take();

                    // 将通用域都放到线程对列中执行，减轻外部主线程的性能消耗
                    localRecord.initializeCommonField();

                    // add logs from other modules
                    collectHardwareLog(localRecord);
                    //格式化日志
                    String logBody = localRecord.format();
                    //[防误] 清除过期的log文件，控制log文件数量
                    cleanExpiredLogFiles();
                    //Print Log
                    LogUtil.printLog("mspUploadLog", logBody, 1);
                    // After this, the record is written to its own file rather than sent straight
                    // away; the send goes through uploadLocalRecords below.
                    LogUtil.record(4, "phonecashiermsp#log", "StatisticManager.static.UploadThread.run", logBody);
                    //保存log到文件，再尝试上传本地记录
                    FileUtils.encryptWrite(localRecord.getLogPath(), logBody);
                    // Marks the record as written, which addField later sees through
                    // isHappenUpload and uses to re-initialize the record before new fields go in.
                    localRecord.updateLogUpdateTag(true);
                    // Tries to send stored files, the one just written included; a file is deleted
                    // only after its request succeeds.
                    uploadLocalRecords();
                } catch (Throwable e) {
                    LogUtil.printExceptionStackTrace(e);
                }
            }
        }
    }
    //记录统计日志的队列，统计日志都要加入到队列里再执行
    private static final BlockingQueue<StandardLogRecord> recordQueue = new LinkedBlockingDeque<>();
    static {
        // Static initializers run in source order, so recordQueue above is already built when this
        // thread starts; loading the class starts the consumer.
        final UploadThread uploadThread = new UploadThread();

        uploadThread.start();
    }

    /**
     * Sender whose request(body) returns true on success; on false the callers keep the body in a
     * file for a later retry. hookUploadTask can replace it.
     */
    private static LogUploadTask uploadTask = new LogUploadTask();

    /**
     * Record that collects this manager's fields; submit() queues this same object and addField
     * re-initializes it once it has been written.
     */
    private StandardLogRecord currentRecord;

    /**
     * Pulls the numeric status out of a result string: "resultStatus={12345}" gives group 1
     * "12345". Only 3 to 10 digits inside the braces match, so anything else is stored as given.
     */
    private static final Pattern resultStatusPattern =
            Pattern.compile("resultStatus=\\{(\\d{3,10})\\}");

    //Event定义
    private LogFieldTrade tradeField = null;
    /**
     * Main open event for submit and click_rpc actions, driven by handleEvent; null when none is
     * open.
     */
    private LogFieldEvent event = null;
    /**
     * Open event for the interaction action types routed to handleInteractionEvent; it has no end
     * type and is closed only by a new start or a submit.
     */
    private LogFieldEvent interactionEvent = null;
    /**
     * Open spm event driven by putFieldEventSpm and putFieldEventSpmObj.
     */
    private LogFieldEventSpm spmEvent = null;

    /**
     * A failure to create the directory is only logged, so construction still yields a usable
     * record.
     */
    private StatisticManager() {
        try {
            // Ensures logFile is set before any record path or cleanup uses it.
            ensureLogDirectory();
        } catch (Throwable e) {
            LogUtil.printExceptionStackTrace(e);
        }
        currentRecord = new StandardLogRecord();
    }

    //获取LOG实例
    public static StatisticManager getInstance(int bId) {
        // Registered ids return their own manager. Id -1 or an unknown id falls back to the shared
        // instance, which is created lazily.
        if (bId != -1 && instances.get(bId) != null) {
            return instances.get(bId);
        } else {
            // Class-level lock so concurrent callers share one fallback manager.
            synchronized (StatisticManager.class) {
                if (instance == null) {
                    instance = new StatisticManager();
                }
            }
            return instance;
        }
    }

    /**
     * Resets bizId to -1 whatever id is removed, even an id other than the current one.
     */
    public static void destroyInstance(int bId) {
        bizId = -1;
        instances.remove(bId);
    }

    public static int getCurrentBizId() {
        // bizId can point at an id whose createInstance failed before registration; this returns
        // -1 in that case.
        if (!instances.containsKey(bizId)) {
            bizId = -1;
        }
        return bizId;
    }

    /**
     * Replaces the sender for every later upload, for all managers, because the field is static.
     */
    public static void hookUploadTask(LogUploadTask hookedTask) {
        uploadTask = hookedTask;
    }

    //log文件最多保留10个
    private static final int MAX_LOG_FILE_COUNT = 10;

    /**
     * 清除过期的log文件，控制log文件数量
     */
    private static void cleanExpiredLogFiles() {
        // Needs logFile set; a null directory throws here, and UploadThread or saveLogFile catches
        // and logs it.
        File[] files = logFile.listFiles();
        // Fewer than ten entries leaves everything in place.
        if (files == null || files.length < MAX_LOG_FILE_COUNT) {
            return;
        }

        // Ascending name order puts the names that sort first at the front, and those are the ones
        // removed.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File lhs, File rhs) {
                return lhs.getName().compareTo(rhs.getName());
            }
        });

        // Removes the first length - 10 entries: with 13 files, indices 0 to 2 go and 10 remain;
        // with exactly 10, the loop body never runs.
        for (int i = 0; i < files.length - MAX_LOG_FILE_COUNT; i++) {

            File file = files[i];
            if (file != null && file.exists() && file.isFile()) {
                file.delete();
                LogUtil.record(1, "phonecashiermsp#log", "StatisticManager.cleanExpiresFile", "cleanExpiresFile:" + file.getName() + " has been dropped");
            }
        }
    }

    @NonNull
    public String getCurrentBizType() {
        // Returns "" both when no trade field was parsed and when it has no biz type.
        return tradeField == null ? "" : tradeField.getBizType() == null ? "" : tradeField.getBizType();
    }

    /**
     * extendParams[0] must be the order-info String. A missing or non-String value throws, the
     * exception is logged, and the manager is then not registered.
     */
    public static void createInstance(int bId, Object... extendParams) {
        try {
            // Resets the event classes' own state before a new business session starts.
            LogFieldEvent.reset();
            LogFieldEventSpm.reset();
            StatisticManager manager;
            // Adopting the fallback keeps any fields already put on its record, and clearing it
            // makes later unregistered lookups get a new manager.
            if (instance != null) {
                manager = instance;
                instance = null;
            } else {
                manager = new StatisticManager();
            }
            // Set before parsing, so a failed parse leaves bizId naming an unregistered id until
            // getCurrentBizId resets it.
            bizId = bId;
            // Drops events left open on an adopted fallback without adding them to its record.
            manager.event = null;
            manager.interactionEvent = null;
            manager.spmEvent = null;

            // The same order string feeds both the trade field and the app field.
            manager.tradeField = LogFieldTrade.analysis((String) extendParams[0]);
            LogFieldApp logFieldApp = LogFieldApp.analysis((String) extendParams[0]);

            ensureLogDirectory();
            //获取订单填充完成时间
            manager.tradeField.setProcessTime(GlobalHelper.getInstance().getProcessTime());
            // Adds the trade field to the record right away; later changes by updateTradeNo are
            // put again explicitly.
            manager.currentRecord.putField(manager.tradeField);
            manager.currentRecord.putField(logFieldApp);

            // Registers the manager only as the last step, so any exception above leaves it
            // unregistered.
            instances.put(bId, manager);

        } catch (Exception e) {
            LogUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * Builds the directory only on the first call; the mkdirs result is not checked.
     */
    private static void ensureLogDirectory() {
        if (logFile == null) {
            logFile = new File(MspConfig.getInstance().getLogsPath());
            if (!logFile.exists()) {
                logFile.mkdirs();
            }
        }
    }

    /**
     * Writes the current record to its file on a background task, without queueing, uploading or
     * marking it as written.
     */
    public void saveLogFile() {
        //event中fillgson等费时间操作下放到异步任务中
        TaskHelper.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Null check because forceSubmit is the only place that recreates a missing
                    // record.
                    if (currentRecord != null) {
                        // 将通用域都放到线程对列中执行，减轻外部主线程的性能消耗
                        currentRecord.initializeCommonField();

                        // add logs from other modules
                        collectHardwareLog(currentRecord);


                        String logBody = currentRecord.format();

                        //[防误] 清除过期的log文件，控制log文件数量
                        cleanExpiredLogFiles();

                        // Writes to the record's own path, so a later save of the same record goes
                        // to the same file.
                        FileUtils.encryptWrite(currentRecord.getLogPath(), logBody);
                    }
                } catch (Throwable throwable) {
                    LogUtil.printExceptionStackTrace(throwable);
                }
            }
        });
    }

    /**
     * Deletes the current record's file in the background; empty paths and non-files are skipped.
     */
    public void removeLogFile() {
        TaskHelper.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (currentRecord != null) {
                        String logPath = currentRecord.getLogPath();
                        if (!TextUtils.isEmpty(logPath)) {
                            File file = new File(logPath);
                            if (file.exists() && file.isFile()) {
                                file.delete();
                            }
                        }
                    }
                } catch (Throwable throwable) {
                    LogUtil.printExceptionStackTrace(throwable);
                }
            }
        });
    }

    /**
     * Appends any fields that HardwarePayLog reports to the given record; a null list adds
     * nothing.
     */
    private static void collectHardwareLog(StandardLogRecord record) {
        if (record != null) {
            // hardware pay
            List<LogField> fields = HardwarePayLog.collectLog();
            if (fields != null) {
                for (int i = 0; i < fields.size(); i++) {
                    record.putField(fields.get(i));
                }
            }
        }
    }

    /**
     * Sends on the calling thread, unlike submit(), which defers to UploadThread. Open events go
     * into the record directly rather than through addField, and each reference is cleared.
     */
    public synchronized void forceSubmit() {

        if (currentRecord == null) {
            // Replacement record for the case where none exists, initialized so that format has
            // content.
            currentRecord = new StandardLogRecord();
            currentRecord.initialize();
        }

        if (event != null) {
            currentRecord.putField(event);
            event = null;
        }

        if (interactionEvent != null) {
            currentRecord.putField(interactionEvent);
            interactionEvent = null;
        }

        if (spmEvent != null) {
            currentRecord.putField(spmEvent);
            spmEvent = null;
        }

        // Common fields are filled here because this path never passes through UploadThread.
        currentRecord.initializeCommonField(); //在强制提交时，补全通用域

        String logBody = currentRecord.format();
        LogUtil.printLog("mspUploadLog", logBody, 1);

        // An empty body is neither sent nor saved; a failed send is kept in a file that
        // UploadThread retries later.
        if (!TextUtils.isEmpty(logBody) && !uploadTask.request(logBody)) {
            FileUtils.encryptWrite(currentRecord.getLogPath(), logBody);
            currentRecord.updateLogUpdateTag(true);
        }
    }

    /**
     * Uses "cashier_log" as the biz type.
     */
    public static void submit(LogField... fields) {
        StatisticManager.submit("cashier_log", fields);
    }

    /**
     * Empty or null fields return at once; otherwise a new thread is started for every call.
     */
    public static void submit(final String bizType, final LogField... fields) {
        if (fields == null || fields.length == 0) {
            return;
        }
        //Print Log
        LogUtil.record(4, "phonecashiermsp#log", "StatisticManager.submit", "Fields LogApi:" + SDKConfig.getLogAPI());

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Without an application context the record is dropped silently.
                    if (GlobalHelper.getInstance().getContext() == null) {
                        return;
                    }

                    ensureLogDirectory();
                    // A fresh record, separate from every manager's currentRecord.
                    StandardLogRecord logRecord = new StandardLogRecord();
                    logRecord.initialize();  // 上报之前补全事件
                    logRecord.initializeCommonField();  // 将通用域都放到线程对列中执行，减轻外部主线程的性能消耗

                    //记录支付类型
                    LogFieldTrade tradeField = new LogFieldTrade();
                    tradeField.setBizType(bizType);

                    // Trade ids come from the manager under bizId when one is registered;
                    // otherwise only the given biz type is set.
                    StatisticManager statistic = instances.get(bizId);
                    if (statistic != null) {
                        if (statistic.tradeField != null) {
                            tradeField.setTradeNo(statistic.tradeField.getTradeNo());
                            tradeField.setOutTradeNo(statistic.tradeField.getOutTradeNo());
                            tradeField.setOutTradeType(statistic.tradeField.getOutTradeType());
                            tradeField.setUserId(statistic.tradeField.getUserId());
                            tradeField.setPartnerId(statistic.tradeField.getPartnerId());
                        }
                    }

                    // The trade field is always present, even when the current manager never added
                    // one.
                    logRecord.putField(tradeField); // in case not be added to current record before

                    // Add Fields
                    for (LogField field : fields) {
                        logRecord.putField(field);
                    }

                    // add logs from other modules
                    collectHardwareLog(logRecord);

                    String logBody = logRecord.format();

                    //[防误] 如果提交不成功，则保存log到文件
                    if (!TextUtils.isEmpty(logBody) && !uploadTask.request(logBody)) {
                        FileUtils.encryptWrite(logRecord.getLogPath(), logBody);
                    }

                    //Print Log
                    LogUtil.printLog("mspUploadLog", logBody, 1);
                    //重置 _lgvid 字段
                    LogFieldVid.resetLogVid();
                    LogUtil.record(4, "phonecashiermsp#log", "StatisticManager.submit(LogField...)", "logs > " + logBody);
                } catch (Exception e) {
                    LogUtil.record(8, "phonecashiermsp#log", "StatisticManager.submit(LogField...)", e.getMessage());
                }
            }
        }).start();
    }

    /**
     * The synchronized modifier covers only starting the thread. The worker pauses, moves the open
     * events into the record and queues it, so events opened during the pause still go in.
     */
    public synchronized void submit() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (submitLock) {
                        // wait needs the monitor held, hence the block; it returns after at most
                        // 300 ms, or sooner if notified.
                        submitLock.wait(300);//等待事件,防止前一个事件还没结束就提交的情况
                    }
                    // Goes through addField, so a record already written is re-initialized before
                    // these events are added.
                    if (event != null) {
                        addField(event);
                        event = null;
                    }
                    if (interactionEvent != null) {
                        addField(interactionEvent);
                        interactionEvent = null;
                    }
                    if (spmEvent != null) {
                        addField(spmEvent);
                        spmEvent = null;
                    }
                    // The queue is unbounded, so add never blocks or fails for capacity.
                    recordQueue.add(currentRecord);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Appended ids stay until the next static submit clears them.
     */
    public static void putVidField(String vidValues) {
        LogFieldVid.appendLogVid(vidValues);
    }

    /**
     * Null fields, or a null record, are ignored.
     */
    private void addField(LogField field) {
        if (field != null && currentRecord != null) {
            // When isHappenUpload reports the record as already written, the same object is
            // re-initialized and its common fields refilled before the new field goes in.
            if (currentRecord.isHappenUpload()) {
                currentRecord.initialize();
                currentRecord.initializeCommonField();  //这里应该在进入新的队列前补完
            }
            try {
                synchronized (fieldLock) {
                    currentRecord.putField(field);
                }
            } catch (Throwable throwable) {
                LogUtil.printExceptionStackTrace(throwable);
            }
        }
    }

    /**
     * Each field passes through addField, so null entries are skipped one by one.
     */
    public void putFields(List<LogField> fields) {
        if (fields != null && fields.size() > 0) {
            for (LogField field : fields) {
                addField(field);
            }
        }
    }

    /**
     * Type 0 opens an event from para[0..2], 1 to 11 and 15 set values on it, and 14 adds it to
     * the record and closes it. Other types change nothing.
     */
    private void handleEvent(int type, String... para) {
        try {
            // A non-start type with no open event only opens an empty event and returns; that
            // call's value is not applied.
            if (event == null && type != 0) {
                synchronized (eventLock) {
                    event = new LogFieldEvent();
                }
                return;
            }

            // A null para stops here, though the empty-event step above has already run.
            if (para == null) {
                return;
            }
            switch (type) {
                case 0:
                    // in case the closing of previous event fails
                    if (event != null) {
                        addField(event);
                    }
                    synchronized (eventLock) {
                        event = new LogFieldEvent();
                    }
                    // Needs three values; fewer throws ArrayIndexOutOfBoundsException, which is
                    // caught below after the new empty event is already in place.
                    event.onActionStart(para[0], para[1], para[2]);
                    break;
                case 5:
                    event.onShowWinName(para[0]);
                    break;
                case 6:
                    event.onParseTime(para[0]);
                    break;
                case 7:
                    event.onConvertTime();
                    break;
                case 8:
                    event.onFillDate(para[0]);
                    break;
                case 9:
                    event.onShowTime(para[0]);
                    break;
                case 10:
                    event.onNetCoast(para[0]);
                    break;
                case 11:
                    event.onServerCoast(para[0]);
                    break;
                case 1:
                    event.onPreTime();
                    break;
                case 2:
                    event.onSend(para[0]);
                    break;
                case 3:
                    event.onRecv(para[0]);
                    break;
                case 15:
                    event.onUpdateActionInfo(para[0]);
                    break;
                case 14:
                    // Adds the event and clears it, so the next non-start type opens an empty one.
                    addField(event);
                    synchronized (eventLock) {
                        event = null;
                    }
                    break;
            }

        } catch (Exception e) {
            LogUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * Same start and set rules as handleEvent, but with no case 11, 14 or end type; the event is
     * closed only by the next start or by a submit.
     */
    private void handleInteractionEvent(int type, String... para) {
        try {
            if (interactionEvent == null && type != 0) {
                synchronized (interactionEventLock) {
                    interactionEvent = new LogFieldEvent();
                }
                return;
            }

            if (para == null) {
                return;
            }
            switch (type) {
                case 0:
                    // in case the closing of previous event fails
                    if (interactionEvent != null) {
                        addField(interactionEvent);
                    }
                    synchronized (interactionEventLock) {
                        interactionEvent = new LogFieldEvent();
                    }
                    interactionEvent.onActionStart(para[0], para[1], para[2]);
                    break;
                case 5:
                    interactionEvent.onShowWinName(para[0]);
                    break;
                case 6:
                    interactionEvent.onParseTime(para[0]);
                    break;
                case 7:
                    interactionEvent.onConvertTime();
                    break;
                case 8:
                    interactionEvent.onFillDate(para[0]);
                    break;
                case 9:
                    interactionEvent.onShowTime(para[0]);
                    break;
                case 10:
                    interactionEvent.onNetCoast(para[0]);
                    break;
                case 15:
                    interactionEvent.onUpdateActionInfo(para[0]);
                    break;
            }
        } catch (Exception e) {
            LogUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * Adds one complete event in a single step and keeps no open state; only type 0 with at least
     * three values records anything.
     */
    private void handleSimpleEvent(int type, String... para) {
        try {
            switch (type) {
                case 0:
                    if (para == null || para.length < 3) {
                        break;
                    }
                    //此字段的特点：不支持 on Event 的多次调用
                    addField(new LogFieldEvent(para[0], para[1], para[2]));
                    break;
            }
        } catch (Exception e) {
            LogUtil.printExceptionStackTrace(e);
        }
    }

    //按动作类型分发到 event、interactionEvent 或简单事件
    public void putFieldEvent(int type, String... para) {
        // With two or more values, para[1] is the action type and picks the handler; calls with
        // one value or none route by type alone.
        if (para != null && para.length >= 2) {
            if (TextUtils.equals(para[1], "bncb") ||
                    TextUtils.equals(para[1], "bnvb") ||
                    TextUtils.equals(para[1], "showTpl") ||
                    TextUtils.equals(para[1], "openurl") ||
                    TextUtils.equals(para[1], "openweb")) {
                handleInteractionEvent(type, para);
            } else if (TextUtils.equals(para[1], "submit") ||
                    TextUtils.equals(para[1], "click_rpc") ||
                    TextUtils.equals(para[1], "click_rpc_checklogin")) {
                handleEvent(type, para);
            } else {
                handleSimpleEvent(type, para);
            }
        } else {
            switch (type) {
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    // Types 5 to 9 go to whichever open event reports that field as not yet valid,
                    // main event first; if neither does, the value is dropped.
                    if (event != null && event.isFieldDataInvalid(type)) {
                        handleEvent(type, para);
                    } else if (interactionEvent != null && interactionEvent.isFieldDataInvalid(type)) {
                        handleInteractionEvent(type, para);
                    }
                    break;
                default:
                    // Single-value types such as 2 (send), 3 (receive), 10, 11 and 15 always go to
                    // the main event.
                    handleEvent(type, para);
                    break;
            }
        }
    }

    /**
     * The previous spm event goes into the record before replacement. eventSpm must not be null,
     * because setLogFieldTrade is called on it outside any catch.
     */
    public void putFieldEventSpmObj(LogFieldEventSpm eventSpm) {
        if (spmEvent != null) {
            addField(spmEvent);
        }
        // Links the spm event to this manager's trade field, which may still be null before
        // createInstance.
        eventSpm.setLogFieldTrade(tradeField);
        synchronized (spmEventLock) {
            spmEvent = eventSpm;
        }
    }

    //type 0: 开始, 5-11: 设置字段, 13: 结束
    public void putFieldEventSpm(int type, String... para) {
        // Follows the same rule as handleEvent: a non-start type with no open spm event only opens
        // an empty one, and type 0 needs three values.
        try {
            if (spmEvent == null && type != 0) {
                synchronized (spmEventLock) {
                    spmEvent = new LogFieldEventSpm();
                }
                return;
            }

            if (para == null) {
                return;
            }
            switch (type) {
                case 0:
                    // in case the closing of previous event fails
                    if (spmEvent != null) {
                        addField(spmEvent);
                    }
                    synchronized (spmEventLock) {
                        spmEvent = new LogFieldEventSpm();
                    }
                    spmEvent.onActionStart(para[0], para[1], para[2]);
                    break;
                case 5:
                    spmEvent.setAbTestId(para[0]);
                    break;
                case 6:
                    spmEvent.setSessionId(para[0]);
                    break;
                case 7:
                    spmEvent.setCurrentPageId(para[0]);
                    break;
                case 8:
                    spmEvent.setRefer(para[0]);
                    break;
                case 9:
                    spmEvent.setTime64(para[0]);
                    break;
                case 10:
                    spmEvent.setStayTime(para[0]);
                    break;
                case 11:
                    spmEvent.setParam4(para[0]);
                    break;
                case 13:
                    // Adds the spm event and clears it, so later setters first open a new empty
                    // event.
                    addField(spmEvent);
                    synchronized (spmEventLock) {
                        spmEvent = null;
                    }
                    break;
            }

        } catch (Exception e) {
            LogUtil.printExceptionStackTrace(e);
        }
    }

    public void onZip(boolean isZip) {
        putFieldEvent(12, "zip", isZip ? "1" : "0", "");
    }

    /**
     * Sums the character lengths of all non-null values, e.g. {"a":"xy","b":null,"c":"123"} gives
     * 5. An exception mid-loop keeps the partial sum.
     */
    public void onSend(Map<String, String> data) {
        int conLength = 0;
        try {
            if (data != null) {
                for (Map.Entry<String, String> entry : data.entrySet()) {
                    String v = entry.getValue();
                    if (v != null) {
                        conLength += v.length();
                    }
                }
            }
        } catch (Exception e) {
            //out error ignore count
        }
        // The total goes on as the send size of the open main event.
        onSend(conLength);
    }

    public void onSend(long size) {
        // Routes as type 2 with one value, which reaches handleEvent's onSend.
        putFieldEvent(2, "" + size);
    }

    public void onPre() {
        // An empty varargs array, not null, so handleEvent reaches onPreTime.
        putFieldEvent(1);
    }

    public void onShowTime(long time) {
        putFieldEvent(9, "" + time);
    }

    public void onParseTime(long time) {
        putFieldEvent(6, "" + time);
    }

    public void onConvertTime() {
        putFieldEvent(7);
    }

    public void onFillTime(long time) {
        putFieldEvent(8, "" + time);
    }

    public void onShowWin(String type) {
        // One value with type 5, so the window name goes to whichever open event still lacks it.
        putFieldEvent(5, type);
    }

    public void onNetCoast(String time) {
        putFieldEvent(10, time);
    }

    public void onServerCoast(String time) {
        putFieldEvent(11, time);
    }

    /**
     * Converts the response to a map and measures it; a failed conversion is logged and nothing is
     * recorded.
     */
    public void onRecv(ResData data) {
        if (data != null) {
            try {
                Map<String, String> map = data.toMapData();
                recvMapLength(map);
            } catch (Throwable throwable) {
                LogUtil.printExceptionStackTrace(throwable);
            }
        }
    }

    /**
     * Uses the same length sum as onSend(Map), recorded as the received size.
     */
    private void recvMapLength(Map<String, String> data) {
        int conLength = 0;
        try {
            if (data != null) {
                for (Map.Entry<String, String> entry : data.entrySet()) {
                    String v = entry.getValue();
                    if (v != null) {
                        conLength += v.length();
                    }
                }
            }
        } catch (Exception e) {
            //ignore out error
        }
        onRecv(conLength);
    }

    public void onRecv(long size) {
        // Routes as type 3, which reaches handleEvent's onRecv.
        putFieldEvent(3, "" + size);
    }

    public void onPayStart(String orderInfoStr) {
        try {

            // Both actions are routed to handleEvent, so this opens a new main event with context
            // "/cashier/main" and adds any event still open.
            String action = OrderInfoUtil.isRewordRequest(orderInfoStr) ? "click_rpc_checklogin" : "click_rpc";

            putFieldEvent(0/*(int type, String originFrom, String actionType, String context)*/,
                    "initial", action, "/cashier/main");
        } catch (Exception e) {
            LogUtil.printExceptionStackTrace(e);
        }
    }

    public void onPayStart(String orderInfoStr, String containerId) {
        try {

            // Default action for a non-empty containerId; it routes to handleSimpleEvent, so it
            // gives a one-shot event rather than an open one.
            String action = "container"; // 没了 containerId 替换成 click_rpc

            // Order matters: an isRewordRequest order always uses the check-login action and
            // "/cashier/main", even with a containerId. Only otherwise does an empty id fall back
            // to click_rpc.
            if (OrderInfoUtil.isRewordRequest(orderInfoStr)) {
                action = "click_rpc_checklogin";
                containerId = "/cashier/main";
            } else if (TextUtils.isEmpty(containerId)) {
                action = "click_rpc";
                containerId = "/cashier/main";
            }

            putFieldEvent(0,
                    "initial", action, containerId);
        } catch (Exception e) {
            LogUtil.printExceptionStackTrace(e);
        }
    }

    public void onWebViewEvent(boolean isEnter, String referUrl) {
        try {
            // "enter" and "click" are not routed action types, so each call adds a one-shot event.
            putFieldEvent(0,
                    "webview", isEnter ? "enter" : "click", referUrl);
        } catch (Exception e) {
            LogUtil.printExceptionStackTrace(e);
        }
    }

    public void onEventStart(String category, String type, String page) {
        // A null page becomes "" so the three-value start rules hold.
        putFieldEvent(0,
                category, type, page == null ? "" : page);
    }

    public void onActionInfo(String para) {
        // Type 15 with one value reaches handleEvent, which updates the open main event's action
        // info.
        putFieldEvent(15, para == null ? "" : para);
    }

    /**
     * Adds a one-shot event directly; empty category or type skips it, and a null value becomes
     * "".
     */
    public void putFieldEvent(String category, String type, Object value) {
        if (!TextUtils.isEmpty(category) && !TextUtils.isEmpty(type)) {
            addField(new LogFieldEvent(category, type, value == null ? "" : value.toString()));
        }
    }

    public void putPageRender1(String pageName) {
        if (!TextUtils.isEmpty(pageName)) {
            addField(new LogFieldPageRender(pageName));
        }
    }

    /**
     * Only durations that parse to at least 100 are kept: "99" is dropped and "150" recorded. A
     * non-numeric time throws NumberFormatException, which is logged.
     */
    public void putFieldPref(String type, String data, String time) {
        try {
            if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(data) && !TextUtils.isEmpty(time)) {
                if (Long.valueOf(time) >= 100) {
                    addField(new LogFieldPerformance(type, data, time));
                }
            }
        } catch (Throwable throwable) {
            LogUtil.printExceptionStackTrace(throwable);
        }
    }

    /**
     * Type and page are required; context may be empty.
     */
    public void putFieldCount(String type, String page, String context) {
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(page)) {
            addField(new LogFieldCount(type, page, context));
        }
    }

    public void putFieldError(String category, String page, String context) {
        if (!TextUtils.isEmpty(category) && !TextUtils.isEmpty(page)) {
            addField(new LogFieldError(category, page, context));
        }
    }

    /**
     * Adds the error with an empty message.
     */
    public void putFieldError(String category, String page, Throwable throwable) {
        if (!TextUtils.isEmpty(category) && !TextUtils.isEmpty(page)) {
            addField(new LogFieldError(category, page, throwable, ""));
        }
    }

    public void putFieldError(String category, String page, Throwable throwable, String message) {
        if (!TextUtils.isEmpty(category) && !TextUtils.isEmpty(page)) {
            addField(new LogFieldError(category, page, throwable, message));
        }
    }

    /**
     * Stores the message plus a short stack summary as text, instead of the Throwable itself.
     */
    public void putFieldSimpleError(String category, String page, Throwable throwable, String message) {
        if (!TextUtils.isEmpty(category) && !TextUtils.isEmpty(page)) {
            addField(new LogFieldError(category, page, message + " " + LogFieldError.getStackTraceSimpleMessage(throwable)));
        }
    }

    /**
     * Added with no checks on any argument.
     */
    public void putFieldWinUpdate(String version, String result, String version_update, String message, String errorCode, String duration) {
        addField(new LogFieldWinUpdate(version, result, version_update, message, errorCode, duration));
    }

    public void putFieldResult(String resultStatus, String resName) {
        try {
            LogFieldResult fieldResult = new LogFieldResult();
            // A null resultStatus throws inside the matcher; the exception is logged and no result
            // field is added.
            Matcher matcher = resultStatusPattern.matcher(resultStatus);
            if (matcher.find()) {
                fieldResult.setResult(matcher.group(1));
            } else {
                fieldResult.setResult(resultStatus);
            }
            fieldResult.setLastPage(resName);
            // Copies the record's init time so the result can be related to when logging began.
            fieldResult.setLogInitTime(currentRecord.getLogInitTime());
            addField(fieldResult);
        } catch (Exception e) {
            LogUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * Tries at most four stored files per call, newest name first, and a file stays on disk until
     * its send succeeds.
     */
    private static void uploadLocalRecords() {
        final int max = 4;
        int count = 0;

        //Print Log
        LogUtil.record(4, "phonecashiermsp#log", "StatisticManager::uploadLocalRecord", "Fields LogApi:" + SDKConfig.getLogAPI());

        // Reads the configured path directly, not logFile, so it does not depend on
        // ensureLogDirectory having set that field.
        final File file = new File(MspConfig.getInstance().getLogsPath());
        File[] localRecordFiles = file.listFiles();
        if (localRecordFiles != null && localRecordFiles.length > 0) {

            // 按文件名从大到小的顺序
            Arrays.sort(localRecordFiles, new Comparator<File>() {
                @Override
                public int compare(File f1, File f2) {
                    return f2.getName().compareTo(f1.getName());
                }
            });

            for (File localRecordFile : localRecordFiles) {
                // count rises before each file, so files five and later are left for the next
                // call.
                if (++count > max) {
                    break;
                }

                try {
                    String logBody = FileUtils.encryptRead(localRecordFile);
                    if (TextUtils.isEmpty(logBody)) {
                        // An empty or unreadable body is deleted instead of sent.
                        FileUtils.delete(localRecordFile);
                    } else {
                        // 在日志末尾附加上传时间
                        String date = DateUtil.format();
                        // Drops the body's last character and closes it with the send time:
                        // "[a,b]" becomes "[a,b,(date)]".
                        logBody = logBody.substring(0, logBody.length() - 1) + ",(" + date + ")]";

                        // 发送写入成功后，删除该文件
                        if (uploadTask.request(logBody)) {
                            FileUtils.delete(localRecordFile);
                        }
                    }
                } catch (Throwable e) {
                    LogUtil.record(8, "phonecashiermsp#log", "StatisticManager.uploadLocalRecord", e.getMessage());
                }
            }
        }
    }

    /**
     * Static, so the value applies to every manager.
     */
    public static void setLogFieldEndCode(int logFieldEndCode) {
        StatisticManager.logFieldEndCode = logFieldEndCode;
    }

    public static int getLogFieldEndCode() {
        return logFieldEndCode;
    }

    /**
     * 存储请求中，参数校验错误信息
     */
    public void putSubmitValueError(final Map<String, String> params, final JSONObject jsonObject, final String apiName) {
        TaskHelper.execute(new Runnable() {
            @Override
            public void run() {
                {//jsonObject中的数据校验
                    if (jsonObject != null) {
                        // Absent keys and empty strings are both reported.
                        if (!jsonObject.containsKey("action") || TextUtils.isEmpty(jsonObject.getString("action"))) {
                            putFieldError("de", "mspm_action", "");
                        }
                        if (!jsonObject.containsKey("bp") || TextUtils.isEmpty(jsonObject.getString("bp"))) {
                            putFieldError("de", "mspm_bp", "");
                        }
                        if (!jsonObject.containsKey("session") || TextUtils.isEmpty(jsonObject.getString("session"))) {
                            putFieldError("de", "mspm_session", "");
                        }
                        if (!jsonObject.containsKey("tid") || TextUtils.isEmpty(jsonObject.getString("tid"))) {
                            putFieldError("de", "mspm_tid", "");
                        }
                    }
                }

                {//params数据校验
                    if (params != null) {
                        // The logincheck API is checked against a long list of values; every other
                        // API is checked against a shorter list.
                        if ("alipay.msp.cashier.dispatch.logincheck.v2".equals(apiName)) {//request 为 logincheck
                            if (TextUtils.isEmpty(params.get("api_nsp"))) {
                                putFieldError("de", "fm_api_nsp", "");
                            }
                            if (TextUtils.isEmpty(params.get("api_nm"))) {
                                putFieldError("de", "fm_api_nm", "");
                            }
                            if (TextUtils.isEmpty(params.get("action"))) {
                                putFieldError("de", "fm_action", "");
                            }
                            if (TextUtils.isEmpty(params.get("synch"))) {
                                putFieldError("de", "fm_synch", "");
                            }
                            if (TextUtils.isEmpty(params.get("decay"))) {
                                putFieldError("de", "fm_decay", "");
                            }
                            if (TextUtils.isEmpty(params.get("external_info"))) {
                                putFieldError("de", "fm_external_info", "");
                            }
                            if (TextUtils.isEmpty(params.get("user_id"))) {
                                putFieldError("de", "fm_user_id", "");
                            }
                            if (TextUtils.isEmpty(params.get("subua1"))) {
                                putFieldError("de", "fm_subua1", "");
                            }
                            if (TextUtils.isEmpty(params.get("subua2"))) {
                                putFieldError("de", "fm_subua2", "");
                            }
                            if (TextUtils.isEmpty(params.get("mqp_apiver"))) {
                                putFieldError("de", "fm_mqp_apiver", "");
                            }
                            if (TextUtils.isEmpty(params.get("mqp_bp"))) {
                                putFieldError("de", "fm_mqp_bp", "");
                            }
                            if (TextUtils.isEmpty(params.get("mqp_tid"))) {
                                putFieldError("de", "fm_mqp_tid", "");
                            }
                            if (TextUtils.isEmpty(params.get("utdid"))) {
                                putFieldError("de", "fm_mqp_utdid", "");
                            }
                            String mqp_ua = params.get("mqp_ua");
                            // A non-empty mqp_ua without the ")(1)(" segment is reported under a
                            // separate page; an empty one is reported as missing just below.
                            if (!TextUtils.isEmpty(mqp_ua) && !mqp_ua.contains(")(1)(")) {
                                putFieldError("de", "fm_mqp_apdidToken", "");
                            }
                            if (TextUtils.isEmpty(params.get("mqp_ua"))) {
                                putFieldError("de", "fm_mqp_ua", "");
                            }
                            if (TextUtils.isEmpty(params.get("subua3"))) {
                                putFieldError("de", "fm_mqp_subua3", "");
                            }
                            if (TextUtils.isEmpty(params.get("mqp_pa"))) {
                                putFieldError("de", "fm_mqp_pa", "");
                            }
                        } else {
                            if (TextUtils.isEmpty(params.get("action"))) {
                                putFieldError("de", "cm_action", "");
                            }
                            if (TextUtils.isEmpty(params.get("mqp_bp"))) {
                                putFieldError("de", "cm_mqp_bp", "");
                            }
                            // Reported only when both mqp_ua and session are empty; either one
                            // alone is enough.
                            if (TextUtils.isEmpty(params.get("mqp_ua")) && TextUtils.isEmpty(params.get("session"))) {
                                putFieldError("de", "cm_mqp_session", "");
                            }
                            if (TextUtils.isEmpty(params.get("mqp_apiver"))) {
                                putFieldError("de", "cm_mqp_apiver", "");
                            }
                            if (TextUtils.isEmpty(params.get("mqp_tid"))) {
                                putFieldError("de", "cm_mqp_tid", "");
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 更新订单号，仅在当前订单号为 "-" 时生效
     */
    public void updateTradeNo(String outTradeNo) {
        // Applies only while the trade number is still the "-" placeholder and the new value is
        // non-empty, so a real number is never overwritten.
        if (tradeField != null
                && TextUtils.equals(tradeField.getTradeNo(), "-")
                && !TextUtils.isEmpty(outTradeNo)) {
            tradeField.setTradeNo(outTradeNo);
            if (currentRecord != null) {
                // Puts the changed trade field into the current record again.
                currentRecord.putField(tradeField);
            }
        }
    }

    /* 更新当前记录中的 userId 字段，并同步到 LogContext */
    public void updateUserId(String userId) {
        // Updates the ids field of the current record when there is one, and always sets the user
        // id on the shared LogContext; any Throwable is only logged.
        try {
            if (currentRecord != null) {
                LogFieldIds idsField = currentRecord.getIdsField();
                if (idsField != null) {
                    idsField.setUserId(userId);
                    currentRecord.putField(idsField);
                }
            }
            LoggerFactory.getLogContext().setUserId(userId);
        } catch (Throwable throwable) {
            LogUtil.printExceptionStackTrace(throwable);
        }
    }

}

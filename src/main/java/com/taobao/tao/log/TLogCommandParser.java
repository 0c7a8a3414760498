/*
 * Accepts remote log-control commands as JSON text and carries them out one at a time on a lazily
 * started, low-priority handler thread. parseCommond packs the text and ids into a message for
 * that thread, and CommandHandler parses it and calls one of the parse methods here. Each method
 * applies the command to the uploader, log controller, trace generator, upload strategy or a
 * registered parser, and may answer through TLogResponseUtils. A complex command re-enters
 * parseCommond for each sub-command, so sub-commands are queued behind the current message rather
 * than run inline. An exception inside a handler ends that command, usually before any reply is
 * sent.
 */
package com.taobao.tao.log;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.log.aop.AopManager;
import com.taobao.tao.log.collect.LogFileUploader;
import com.taobao.tao.log.collect.UploadStrategy;
import com.taobao.tao.log.trace.TraceIdGenerator;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TLogCommandParser {

    /**
     * Each request code is paired with a response code one higher: 1 and 2, 3 and 4, 9 and 10, 11
     * and 12, 13 and 14, and USER_DEFINE_CMD with USER_DEFINE_CMD_RES.
     */
    public static final int UPLOAD_FILE = 1;
    public static final int UPLOAD_LOG_RES = 2;
    /** 命令类型定义 */
    public static final int START_RECORDING = 3;
    public static final int START_RECORDING_RES = 4;
    public static final int START_TRACE_ID = 9;
    public static final int START_TRACE_ID_RES = 10;
    public static final int COMPLEX_CMD = 0xFFFD;
    public static final int USER_DEFINE_CMD = 0xFFF6;
    public static final int USER_DEFINE_CMD_RES = 0xFFF7;
    /**
     * Used as the response type for the upload-started reply and the complex-command-done reply.
     */
    public static final int PROCESS_STATE_RES_ID = 0xFFFE;
    public static final int CANCEL_TRACE_STATUS = 0xFFFA; // 65530

    /**
     * 通道切换命令
     */
    public static final int OPEN_REALTIME_CHANNEL = 11;
    public static final int OPEN_REALTIME_CHANNEL_RES = 12;

    /** AOP命令字定义 */
    public static final int AOP_ONLINE = 13;
    public static final int AOP_ONLINE_RES = 14;
    private static TLogCommandParser instance = null;
    private HandlerThread commandThread;
    private Handler commandHandler;

    private TLogCommandParser() {
    }

    protected static TLogCommandParser getInstance() {
        if (instance == null) {
            instance = new TLogCommandParser();
            instance.initCommandThread();
        }
        return instance;
    }

    private void initCommandThread() {
        // All commands are handled serially on this single thread, at the lowest thread priority.
        commandThread = new HandlerThread("tlog-command-pareser", Process.THREAD_PRIORITY_LOWEST);
        commandThread.start();
        // The handler is created after start(), because getLooper() needs a started thread to
        // return its looper.
        commandHandler = new CommandHandler(this, commandThread.getLooper());
    }

    /**
     * Keeps the older signature; the context is not used.
     */
    @Deprecated
    public static synchronized void parseCommond(Context context, String result, String userId,
            String serviceId) {
        parseCommond(result, userId, serviceId);
    }

    /**
     * Enqueues nothing for null or empty text. Because it only posts a message, it returns at once
     * and the command runs later on the command thread. This holds even when parseComplexCmd calls
     * it from that same thread.
     */
    public static synchronized void parseCommond(String result, String userId,
            String serviceId) {
        if (!TextUtils.isEmpty(result)) {
            Message message = Message.obtain();
            Bundle data = new Bundle();
            data.putString("result", result);
            data.putString("userId", userId);
            data.putString("serviceId", serviceId);
            message.setData(data);
            // getInstance starts the command thread on first use, so the first command also
            // creates it.
            getInstance().commandHandler.sendMessage(message);
        }
    }

    /**
     * Static, unlike the other handlers, so it needs no parser instance. Each entry of the "data"
     * array names a log file with either a day offset (numberOfDay) or a comma list of days (day),
     * plus an optional explicit path. The matching files are queued on the shared uploader, and
     * one reply reports the outcome.
     */
    public static void parseUploadFile(JSONObject commond,
            final Map<String, String> paramMap) {
        if (commond != null) {
            JSONArray jsonArray = commond.getJSONArray("data");
            if (jsonArray != null) {
                LogFileUploader uploadManager = LogFileUploader
                        .getInstances(TLogInitializer.getContext());
                // Only one upload batch runs at a time. A new command that arrives while uploading
                // is rejected with response type 2, the value of UPLOAD_LOG_RES, and nothing is
                // queued.
                if (uploadManager.isUploading()) {
                    TLog.logi("TLog.TLogCommandPareser",
                            "There is uploadTasks is running now!");
                    TLogResponseUtils.sendResponse(2, "\u547d\u4ee4\u91cd\u590d\uff0c\u5f53\u524d\u6709\u6587\u4ef6\u6b63\u5728\u4e0a\u4f20\uff01", "1",
                            paramMap, false, null);
                    return;
                }

                uploadManager.setReportParams(paramMap);
                String fileName;
                String filePath;
                int timeOffset;
                String dataParam;
                String[] datas;
                for (int i = 0; i < jsonArray.size(); ++i) {
                    JSONObject temp = jsonArray.getJSONObject(i);
                    fileName = temp.getString("fileName");
                    timeOffset = temp.getIntValue("numberOfDay");
                    filePath = temp.getString("filePath");
                    dataParam = temp.getString("day");
                    if (!TextUtils.isEmpty(dataParam)) {
                        // A value such as "d1,d2" splits into two entries. Any non-empty split
                        // sets timeOffset to -1, so LogUtils selects by the listed days instead of
                        // numberOfDay.
                        datas = dataParam.split(",");
                        if (datas != null && datas.length > 0) {
                            // explicit days override the day offset
                            timeOffset = -1;
                        } else {
                            // Reached only when the text is nothing but commas, since split drops
                            // trailing empty strings. The reply is sent, but the entry is still
                            // processed with the empty array.
                            TLogResponseUtils.sendResponse(2, "\u65e5\u671f\u683c\u5f0f\u4e0d\u6b63\u786e\uff01", "1",
                                    paramMap, false, null);
                        }
                    } else {
                        datas = null;
                    }

                    // Both the regular and the tnet log files matching the same name and day
                    // selection are queued.
                    List<String> files = LogUtils.getFilePath(fileName, timeOffset, datas);
                    if (files != null && files.size() > 0) {
                        uploadManager.addFiles(files);
                    }
                    List<String> tnetFiles = LogUtils.getTnetFilePath(fileName, timeOffset, datas);
                    if (tnetFiles != null && tnetFiles.size() > 0) {
                        uploadManager.addFiles(tnetFiles);
                    }
                    // An explicit path is queued only when it is not a directory. A path that does
                    // not exist is not a directory either, so it is still added.
                    if (!TextUtils.isEmpty(filePath)) {
                        File file = new File(filePath);
                        if (!file.isDirectory()) {
                            uploadManager.addFile(file.getAbsolutePath());
                        }
                    }
                }

                TLog.logi("TLog.TLogCommandPareser", "There is ",
                        Integer.toString(uploadManager.getUploadTaskCount()),
                        " files match condition to upload!");
                // The count covers every entry of the array, so one reply is sent for the whole
                // command. If nothing matched, a failure reply goes out with "1" and false.
                // Otherwise a PROCESS_STATE_RES_ID reply carrying the count in "content" is sent,
                // and then the upload starts.
                if (uploadManager.getUploadTaskCount() == 0) {
                    TLogResponseUtils.sendResponse(2, "\u5ba2\u6237\u7aef\u6ca1\u6709\u53d1\u73b0\u5339\u914d\u7684\u65e5\u5fd7\u6587\u4ef6\u53ef\u4ee5\u4e0a\u4f20\uff01", "1",
                            paramMap, false, null);
                    TLog.logi("TLog.TLogCommandPareser",
                            "There is not log files to upload");
                } else {
                    JSONObject info = new JSONObject();
                    info.put("content", "\u5ba2\u6237\u7aef\u6709 " + uploadManager.getUploadTaskCount() + " \u4e2a\u65e5\u5fd7\u6587\u4ef6\u4e0a\u4f20\uff01");
                    TLogResponseUtils.sendResponse(PROCESS_STATE_RES_ID, "", "0",
                            paramMap, true, info);

                    uploadManager.startUpload();
                }
            }
        }
    }

    /**
     * Turns logging on or off, or destroys it, and sets the level, module filter and end time on
     * the controller. The same values are written to default shared preferences, where
     * TLogControllerImpl.init reads them on the next start. Nothing happens when "data" is absent
     * or no controller is registered.
     */
    public void parseStartRecording(JSONObject commond,
            final Map<String, String> paramMap) {
        String result = "StartRecording Command is : " + commond.toString();
        JSONObject data = commond.getJSONObject("data");
        if (data != null) {
            SharedPreferences sharedPreferences = PreferenceManager
                    .getDefaultSharedPreferences(TLogInitializer.getContext());
            SharedPreferences.Editor editor = sharedPreferences.edit();
            boolean tlogDestroy = data.getBooleanValue("tlog_destroy");
            boolean tlogSwitch = data.getBooleanValue("tlog_switch");
            String tlogLevel = data.getString("tlog_level");
            String tlogModuleFilter = data.getString("tlog_module");
            Integer tlogEndTime = data.getInteger("tlog_endtime");
            ITLogController controller = TLogInitializer.getTLogControler();
            if (controller != null) {
                // Destroy deletes through TLogInitializer, closes logging and persists the switch
                // as off; this branch sends no reply.
                if (tlogDestroy) {
                    TLogInitializer.delete();
                    controller.destroyLog(true);
                    controller.openLog(false);
                    editor.putBoolean("tlog_switch", false);
                    editor.apply();
                } else {
                    controller.destroyLog(false);
                    controller.openLog(tlogSwitch);
                    editor.putBoolean("tlog_switch", tlogSwitch);

                    // A missing level is stored as the text "false" rather than removed, so the
                    // key stays present and init later passes that text to setLogLevel.
                    if (!TextUtils.isEmpty(tlogLevel)) {
                        controller.setLogLevel(tlogLevel);
                        editor.putString("tlog_level", tlogLevel);
                    } else {
                        editor.putString("tlog_level", "false");
                    }

                    if (!TextUtils.isEmpty(tlogModuleFilter)) {
                        controller.setModuleFilter(LogUtils
                                .makeModule(tlogModuleFilter));
                        editor.putString("tlog_module", tlogModuleFilter);
                    } else {
                        // An empty module value leaves the controller's current filter untouched
                        // but stores "" in preferences.
                        editor.putString("tlog_module", "");
                    }

                    // tlog_endtime is seconds from now, clamped to the next 24 hours. For example,
                    // 3600 gives now plus 3,600,000 ms, and 100000 gives exactly now plus
                    // 86,400,000 ms. A value of 0 or below ends recording now.
                    if (tlogEndTime != null) {
                        long endTime = System.currentTimeMillis()
                                + tlogEndTime.intValue() * 1000;
                        long maxEndTime = System.currentTimeMillis()
                                + 24 * 60 * 60 * 1000;
                        if (endTime > System.currentTimeMillis()
                                && endTime < maxEndTime) {
                            controller.setEndTime(endTime);
                            editor.putLong("tlog_endtime", endTime);
                        } else {
                            if (endTime >= maxEndTime) {
                                controller.setEndTime(maxEndTime);
                                editor.putLong("tlog_endtime", maxEndTime);
                            } else {
                                controller.setEndTime(System
                                        .currentTimeMillis());
                                editor.putLong("tlog_endtime",
                                        System.currentTimeMillis());
                            }
                        }
                    } else {
                        // Without an end time, recording runs for 24 hours.
                        long endTime = System.currentTimeMillis() + 24 * 60
                                * 60 * 1000;
                        controller.setEndTime(endTime);
                        editor.putLong("tlog_endtime", endTime);
                    }
                    // The build version is saved with the settings; init discards the saved
                    // switch, level and module when the version differs.
                    editor.putString("tlog_version",
                            LogUtils.getAppBuildVersion(TLogInitializer
                                    .getContext()));
                    editor.apply();
                    TLogResponseUtils.sendResponse(START_RECORDING_RES, "", "0",
                            paramMap, true, null);
                }
            }
        }

    }

    /**
     * "data" carries a "commands" array and an optional comma list "orderBy" of serial numbers.
     * When the list has as many entries as the array, commands are queued in list order: for
     * "2,1", the command whose serialNumber is "2" goes first, and an entry that matches no
     * command is skipped. Without orderBy, commands are queued in array order with service "mtop".
     * If the counts differ, nothing is queued, but the success reply is still sent.
     */
    public void parseComplexCmd(JSONObject commond,
            final Map<String, String> paramMap) {
        if (commond != null) {
            try {
                JSONObject data = commond.getJSONObject("data");
                String orderBy = data.getString("orderBy");
                JSONArray commandNames = data.getJSONArray("commands");
                String orderBys[] = null;
                if (!TextUtils.isEmpty(orderBy)) {
                    orderBys = orderBy.split(",");
                }
                if (commandNames != null && commandNames.size() > 0
                        && orderBys != null && orderBys.length > 0
                        && commandNames.size() == orderBys.length) {
                    String order = null;
                    for (int i = 0; i < orderBys.length; i++) {
                        order = orderBys[i];
                        for (int j = 0; j < commandNames.size(); j++) {
                            JSONObject cmd = commandNames.getJSONObject(j);
                            String index = cmd.getString("serialNumber");
                            // serialNumber is compared as text, so "01" does not match "1". Only
                            // the first command with a given serial is queued per list entry.
                            if (order.equals(index)) {
                                // Sub-commands carry no userId and go back through the command
                                // queue, so they run after this complex command has finished.
                                parseCommond(cmd.toString(), null,
                                        paramMap.get("serviceId"));
                                break;
                            }
                        }
                    }

                } else if (orderBys == null || orderBys.length == 0) {
                    if (commandNames != null) {
                        for (int i = 0; i < commandNames.size(); i++) {
                            Object command = commandNames.get(i);
                            parseCommond(command.toString(), null, "mtop");
                        }
                    }
                }
                JSONObject info = new JSONObject();
                info.put("content", "\u547d\u4ee4\u89e3\u91ca\u6267\u884c\u6210\u529f");
                TLogResponseUtils.sendResponse(PROCESS_STATE_RES_ID, "", "0",
                        paramMap, true, info);
            } catch (Exception e) {
                if(e!=null){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Seeds TraceIdGenerator with the given prefix and base timestamp, then confirms with
     * START_TRACE_ID_RES. A missing "data" or "timestamp" throws before the reply and is ignored,
     * so no answer is sent.
     */
    public void parseTraceIDCmd(JSONObject commond,
            final Map<String, String> paramMap) {
        if (commond != null) {
            try {
                JSONObject traceData = commond.getJSONObject("data");
                String prefix = traceData.getString("prefix");
                long timestamp = traceData.getLong("timestamp");
                String traceModules = traceData.getString("traceModules");
                TraceIdGenerator.getInstance().setBaseData(prefix, timestamp);
                TLogResponseUtils.sendResponse(START_TRACE_ID_RES, "", "0",
                        paramMap, true, null);
            } catch (Exception e) {
            }
        }
    }

    /**
     * A "model" other than "realtime", or none at all, stops the real-time upload strategy and
     * sends no reply. For "realtime" with a non-empty "strategy" object, it configures and starts
     * the strategy. interval, logNum and logSize default to -1 when absent, and network becomes a
     * string array or stays null. A missing retryTimes throws and ends the command without a
     * reply. For "realtime", the reply is sent even when the strategy object is empty and nothing
     * is started.
     */
    public void parseChannelChangeCmd(JSONObject commond,
            final Map<String, String> paramMap) {
        if (commond != null) {
            try {
                JSONObject data = commond.getJSONObject("data");
                UploadStrategy strategy = UploadStrategy.getInstance();
                String model = data.getString("model");
                if (model == null
                        || !model.equals("realtime")) {
                    strategy.stop();
                } else {
                    JSONObject strategyConfig = data.getJSONObject("strategy");
                    if (strategyConfig != null && strategyConfig.size() > 0) {
                        Map<String, Integer> config = new HashMap<String, Integer>(
                                strategyConfig.size());
                        config.put(
                                "interval",
                                strategyConfig.getInteger("interval") != null ? strategyConfig
                                        .getInteger("interval") : -1);
                        config.put(
                                "logNum",
                                strategyConfig.getInteger("logNum") != null ? strategyConfig
                                        .getInteger("logNum") : -1);
                        config.put(
                                "logSize",
                                strategyConfig.getInteger("logSize") != null ? strategyConfig
                                        .getInteger("logSize") : -1);
                        String[] network = null;
                        JSONArray networkJsons = strategyConfig
                                .getJSONArray("network");
                        if (networkJsons != null) {
                            network = new String[networkJsons.size()];
                            for (int i = 0; i < networkJsons.size(); i++) {
                                network[i] = networkJsons.getString(i);
                            }
                        }
                        int retryTimes = strategyConfig
                                .getInteger("retryTimes");

                        strategy.setDuration(strategyConfig
                                .getLong("duration"));
                        strategy.networkCondition = network;
                        strategy.setStrategy(config);
                        strategy.setRetryTimes(retryTimes);
                        strategy.start();
                    }
                    TLogResponseUtils.sendResponse(
                            TLogCommandParser.OPEN_REALTIME_CHANNEL_RES, "", "0",
                            paramMap, true, null);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Hands the whole command and its response parameters to AopManager. Errors are printed here
     * rather than answered.
     */
    public void parseAOPOnlineCmd(JSONObject commond,
            final Map<String, String> paramMap) {
        if (commond != null) {
            try {
                AopManager.getInstance().parseCommand(commond, paramMap);
            } catch (Exception e) {
                if(e!=null){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Ignores the command body and sends no reply; it only clears the trace status held by
     * TaskManager.
     */
    public void parseCancelTraceCmd(JSONObject commond,
            final Map<String, String> paramMap) {
        try {
            TaskManager.getInstance().removeTraceStatus();
        } catch (Exception e) {
        }

    }

    /**
     * Looks up the parser registered with TLogInitializer under "serviceName" and passes it the
     * name, "commandID", the data object and the response parameters. With no registered parser,
     * or a missing commandID, nothing happens and no reply is sent.
     */
    public void parseOtherCommands(JSONObject commond,
            final Map<String, String> paramMap) {
        if (commond != null) {
            try {
                JSONObject data = commond.getJSONObject("data");
                String serviceName = data.getString("serviceName");
                int commandId = data.getInteger("commandID");
                CommandParser parser = TLogInitializer
                        .getCommandParser(serviceName);
                if (parser != null) {
                    parser.initCommand(serviceName, commandId, data, paramMap);
                }
            } catch (Exception e) {
            }
        }
    }
}

/*
 * Parses remote JSON command strings and carries them out on one background thread, one at a time.
 * Callers pass the raw string to parseCommond, which wraps it with the user and service ids in a
 * Message. The first call lazily creates a shared instance holding a low-priority HandlerThread
 * and its Handler, and each message is then posted to that Handler. The Handler's handleMessage
 * reads the command number and dispatches to upload, recording, trace, realtime-channel, AOP,
 * user-defined or compound handling, and most branches answer through TLogResponseUtils with the
 * request's ids. A compound command re-enters parseCommond for each sub-command, so these are
 * queued behind the current message.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.log.aop.AopManager;
import com.taobao.tao.log.collect.LogFileUploader;
import com.taobao.tao.log.collect.RealTimeUploadController;
import com.taobao.tao.log.trace.TraceIdGenerator;
import com.taobao.verify.Verifier;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only the shared command thread and handler; callers use just the static parseCommond entry
 * points.
 */
public class TLogCommandPareser {
	/**
	 * Command codes match the "command" field of the incoming JSON, and each *_RES code is the
	 * type used when answering that command through TLogResponseUtils.
	 */
	public static final int UPLOAD_FILE = 1;
	public static final int UPLOAD_LOG_RES = 2;
	public static final int START_RECORDING = 3;
	public static final int START_RECORDING_RES = 4;
	public static final int START_TRACE_ID = 9;
	public static final int START_TRACE_ID_RES = 10;
	public static final int OPEN_REALTIME_CHANNEL = 11;
	public static final int OPEN_REALTIME_CHANNEL_RES = 12;
    public static final int AOP_ONLINE = 13;
    public static final int AOP_ONLINE_RES = 14;
	/**
	 * PROCESS_STATE_RES_ID is used for progress or result messages of UPLOAD_FILE and COMPLEX_CMD
	 * rather than a command-specific response code.
	 */
	public static final int COMPLEX_CMD = 65533;
	public static final int PROCESS_STATE_RES_ID = 65534;
	public static final int USER_DEFINE_CMD = 65526;
	public static final int USER_DEFINE_CMD_RES = 65527;

    public static final int CANCEL_TRACE_STATUS = 65530;
	
	/**
	 * Created lazily inside the synchronized parseCommond, so at most one instance, thread and
	 * handler ever exist.
	 */
	private static TLogCommandPareser sharedInstance = null;

    /**
     * Every command runs on this one thread, so commands never run concurrently with each other.
     */
    private HandlerThread commandThread;

    /**
     * Bound to the looper of commandThread; its handleMessage body holds all dispatch logic.
     */
    private Handler commandHandler;

    /**
     * Private so the only instance is the one parseCommond creates.
     */
    private TLogCommandPareser(){
        // never runs; only keeps a reference to Verifier
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * The Context argument is ignored; the call forwards to the three-argument overload.
     */
    @Deprecated
    synchronized public static void parseCommond(Context context, final String result, final String userId,final String serviceId){
    	parseCommond(result,userId,serviceId);
    }

    /**
     * Returns at once after queuing, and the command is carried out later on the command thread. A
     * null or empty result is dropped before any thread is created. Synchronization on the class
     * keeps the lazy setup from running twice when callers race.
     */
    synchronized public static void parseCommond(final String result, final String userId,final String serviceId) {
        if(TextUtils.isEmpty(result)){
            return;
        }
        // A pooled Message carrying everything in its data Bundle, so handleMessage needs no other
        // shared state.
        Message message = Message.obtain();
        Bundle bundle = new Bundle();
        bundle.putString("result", result);
        bundle.putString("userId", userId);
        bundle.putString("serviceId", serviceId);
        message.setData(bundle);
        if (sharedInstance == null) {
            sharedInstance = new TLogCommandPareser();
            // Lowest thread priority so command work yields to the rest of the process.
            sharedInstance.commandThread = new HandlerThread("tlog-command-pareser",Process.THREAD_PRIORITY_LOWEST);
            // The thread must be started before getLooper is called; getLooper waits until the
            // thread has prepared its looper.
            sharedInstance.commandThread.start();
            // Because the Handler uses the command thread's looper, handleMessage and every branch
            // below run on that thread.
            sharedInstance.commandHandler = new Handler(sharedInstance.commandThread.getLooper()){
                {
                    // never runs; only keeps a reference to Verifier
                    if (Boolean.FALSE) {
                        String.valueOf(Verifier.class);
                    }
                }

                @Override
                public void handleMessage(Message msg) {
                    // Any exception, such as malformed JSON, is printed here so the command thread
                    // keeps serving later messages.
                    try{
                        Bundle bundle = msg.getData();
                        String result = bundle.getString("result", null);
                        String _userId = bundle.getString("userId", null);
                        // Bundle.getString returns the default for a missing key and also for a
                        // stored null, so a null serviceId becomes "mtop"; that is why COMPLEX_CMD
                        // can pass params.get("serviceId") on.
                        String _serviceId = bundle.getString("serviceId", "mtop");
                        if (result != null) {
                            JSONObject resObj = JSON.parseObject(result);

                            if (resObj != null) {
                                // getIntValue yields 0 when the field is absent, so a missing
                                // serialNumber or taskId is reported as "0".
                                int serialNumber = resObj.getIntValue("serialNumber");
                                int taskId = resObj.getIntValue("taskId");
                                int command = resObj.getInteger("command");
                                String session = resObj.getString("session");
                                // These ids are attached to every response from this command so
                                // the server can match the answer to its request.
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("userId", _userId);
                                params.put("serviceId", _serviceId);
                                params.put("serialNumber", String.valueOf(serialNumber));
                                params.put("taskId", String.valueOf(taskId));
                                params.put("session", session);

                                // Unknown command numbers fall to the default branch and are
                                // ignored without any response.
                                switch (command) {
                                    case UPLOAD_FILE: {
                                        if(resObj != null){
                                            // Each element of "data" describes one selection of
                                            // files: a name, a day count or day list, and an
                                            // optional explicit path.
                                            JSONArray dataJsonArray = resObj.getJSONArray("data");
                                            if(dataJsonArray != null){
                                                LogFileUploader fileDownloadManager = LogFileUploader.getInstances(TLogInitializer.getContext());
                                                // Only one upload batch at a time: a second request
                                                // gets a status "1" response and the break leaves
                                                // the switch without queuing files.
                                                if(fileDownloadManager.isUploading()){
                                                    TLog.logi("TLog.TLogCommandPareser","There is uploadTasks is running now!");
                                                    TLogResponseUtils.sendResponse(UPLOAD_LOG_RES, "命令重复，当前有文件正在上传！", "1", params,false, null);
                                                    break;
                                                }
                                                // Set before files are added so the uploader's own
                                                // reports carry this request's ids.
                                                fileDownloadManager.setReportParams(params);
                                                for(int i= 0; i< dataJsonArray.size(); i++){
                                                    JSONObject data = dataJsonArray.getJSONObject(i);
                                                    String fileName = data.getString("fileName");
                                                    int numberOfDay = data.getIntValue("numberOfDay");
                                                    String file = data.getString("filePath");
                                                    String days = data.getString("day");
                                                    String[] dayStrings=null;
                                                    // A non-empty "day" list overrides numberOfDay,
                                                    // which becomes -1. A value made only of commas,
                                                    // such as ",", splits to an empty array, so an error
                                                    // response is sent but the loop goes on with the day
                                                    // count.
                                                    if(!TextUtils.isEmpty(days)){
                                                        dayStrings = days.split(",");
                                                        if(dayStrings == null || dayStrings.length <= 0){
                                                            TLogResponseUtils.sendResponse(UPLOAD_LOG_RES, "日期格式不正确！", "1", params, false,null);
                                                        }else{
                                                            //优先按天选择
                                                            numberOfDay = -1;
                                                        }
                                                    }
                                                    // Regular log files and tnet log files are matched
                                                    // with the same name, day count and day list, and
                                                    // both sets join the upload queue.
                                                    List<String> filesPath = LogUtils.getFilePath(fileName, numberOfDay,dayStrings);
                                                    if(filesPath != null && filesPath.size() > 0){
                                                        fileDownloadManager.addFiles(filesPath);
                                                    }
                                                    
                                                    List<String> tnetfiles = LogUtils.getTnetFilePath(fileName, numberOfDay,dayStrings);
                                                    if(tnetfiles != null && tnetfiles.size()>0){
                                                        fileDownloadManager.addFiles(tnetfiles);
                                                    }
                                                    // An explicit filePath is queued unless it is a
                                                    // directory; a path that does not exist is not a
                                                    // directory and is queued too.
                                                    if(!TextUtils.isEmpty(file)){
                                                        File file2 = new File(file);
                                                        if(!file2.isDirectory()){
                                                            fileDownloadManager.addFile(file2.getAbsolutePath());
                                                        }
                                                    }
                                                }
                                                TLog.logi("TLog.TLogCommandPareser","There is ",Integer.toString(fileDownloadManager.getUploadTaskCount())," files match condition to upload!");
                                                // The count covers every file queued across all
                                                // entries. Zero gives a status "1" answer; otherwise
                                                // a progress message with the count is sent before
                                                // startUpload begins.
                                                if(fileDownloadManager.getUploadTaskCount() == 0){
                                                    TLogResponseUtils.sendResponse(UPLOAD_LOG_RES, "客户端没有发现匹配的日志文件可以上传！", "1", params, false,null);
                                                    TLog.logi("TLog.TLogCommandPareser","There is not log files to upload");
                                                }else{
                                                    JSONObject log = new JSONObject();
                                                    log.put("content", "客户端有 "+fileDownloadManager.getUploadTaskCount() + " 个日志文件上传！");
                                                    TLogResponseUtils.sendResponse(PROCESS_STATE_RES_ID, "", "0", params, true, log);
                                                    fileDownloadManager.startUpload();
                                                }
                                            }
                                        }
                                        break;
                                    }
                                    case START_RECORDING: {
                                        new StringBuilder("StartRecording Command is : ").append(resObj.toString());
                                        JSONObject data = resObj.getJSONObject("data");
                                        if(data != null){
                                            // Settings received here are mirrored into the default
                                            // SharedPreferences as well as applied to the live
                                            // controller.
                                            SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(TLogInitializer.getContext());
                                            SharedPreferences.Editor editor = shared.edit();
                                            // getBooleanValue yields false when absent, so a
                                            // missing tlog_switch turns logging off.
                                            boolean clear = data.getBooleanValue("tlog_destroy");
                                            boolean tlog_switch = data.getBooleanValue("tlog_switch");
                                            String tlog_level = data.getString("tlog_level");
                                            String tlog_module = data.getString("tlog_module");
                                            Integer tlog_endTime = data.getInteger("tlog_endtime");
                                            ITLogController mLogControler = TLogInitializer.getTLogControler();
                                            // Without a controller nothing is changed or stored,
                                            // and no response is sent.
                                            if(mLogControler != null){
                                                // tlog_destroy deletes existing logs, destroys and
                                                // closes logging, and stores the switch as off; this
                                                // branch sends no response.
                                                if(clear){
                                                    TLogInitializer.delete();
                                                    mLogControler.destroyLog(true);
                                                    mLogControler.openLog(false);
                                                    editor.putBoolean("tlog_switch", false);
                                                    editor.apply();
                                                }else{
                                                    // Existing logs are kept, and logging is reopened
                                                    // with the received switch, level, module filter and
                                                    // end time.
                                                    mLogControler.destroyLog(false);
                                                    mLogControler.openLog(tlog_switch);
                                                    editor.putBoolean("tlog_switch", tlog_switch);
                                                    if(!TextUtils.isEmpty(tlog_level)){
                                                        mLogControler.setLogLevel(tlog_level);
                                                        editor.putString("tlog_level", tlog_level);
                                                    }else{
                                                        //tlog_level 字段没有下发，使用默认的 false
                                                        editor.putString("tlog_level", "false");
                                                    }
                                                    
                                                    // A missing module clears the stored filter to an
                                                    // empty string but leaves the controller's current
                                                    // filter unchanged.
                                                    if(!TextUtils.isEmpty(tlog_module)){
                                                        mLogControler.setModuleFilter(LogUtils.makeModule(tlog_module));
                                                        editor.putString("tlog_module", tlog_module);
                                                    }else{
                                                        editor.putString("tlog_module","");
                                                    }
                                                    
                                                    if(tlog_endTime != null){
                                                        // tlog_endtime is seconds from now and is capped at
                                                        // one day (86,400,000 ms). For example 3600 gives
                                                        // now plus 3,600,000 ms, 200000 is clamped to the
                                                        // one-day limit, and 0 or a negative value ends
                                                        // recording at the current time.
                                                        long endtime = System.currentTimeMillis() + (long)tlog_endTime*1000;
                                                        long max = System.currentTimeMillis()+86400000L;
                                                        if(endtime > System.currentTimeMillis() && endtime < max){
                                                            mLogControler.setEndTime(endtime);
                                                            editor.putLong("tlog_endtime", endtime);
                                                        }else if(endtime >= max){
                                                            mLogControler.setEndTime(max);
                                                            editor.putLong("tlog_endtime", max);
                                                        }else{
                                                            mLogControler.setEndTime(System.currentTimeMillis());
                                                            editor.putLong("tlog_endtime", System.currentTimeMillis());
                                                        }
                                                    }else{
                                                        //endtime 字段没有下发，使用默认的 一天 情况来处理
                                                        long endTime = System.currentTimeMillis()+86400000L;
                                                        mLogControler.setEndTime(endTime);
                                                        editor.putLong("tlog_endtime", endTime);
                                                    }
                                                    // Stores the app build version alongside the
                                                    // settings.
                                                    editor.putString("tlog_version", LogUtils.getAppBuildVersion(TLogInitializer.getContext()));
                                                    editor.apply();
                                                    // The success response is sent only after all
                                                    // settings are applied and stored.
                                                    TLogResponseUtils.sendResponse(START_RECORDING_RES, "", "0", params, true, null);
                                                }
                                            }
                                        }
                                        break;
                                    }
                                    
                                    case START_TRACE_ID:{
                                        try {
                                            if(resObj != null){
                                                JSONObject data = resObj.getJSONObject("data");
                                                // A missing data object or timestamp throws; the
                                                // inner catch swallows it, so no trace setup and no
                                                // response happen.
                                                String prefix = data.getString("prefix");
                                                long timeStamp = data.getLong("timestamp");
                                                data.getString("traceModules");
                                                // Trace ids generated from now on use this prefix
                                                // and timestamp.
                                                TraceIdGenerator.getInstance().setBaseData(prefix, timeStamp);
                                                TLogResponseUtils.sendResponse(START_TRACE_ID_RES, "", "0", params, true, null);
                                            }
                                        } catch (Exception e) {
                                        }
                                        break;
                                    }
                                    case OPEN_REALTIME_CHANNEL:{
                                        try {
                                            if(resObj != null){
                                                JSONObject data = resObj.getJSONObject("data");
                                                RealTimeUploadController controller = RealTimeUploadController.getInstance();
                                                String model = data.getString("model");
                                                // Only model "realtime" configures and starts the
                                                // channel; any other or missing model stops the
                                                // controller and sends no response.
                                                if(model != null && model.equals("realtime")){
                                                    JSONObject strategy = data.getJSONObject("strategy");
                                                    if(strategy != null && strategy.size() > 0 ){
                                                        Map<String, Integer> strategys = new HashMap<String, Integer>(strategy.size());
                                                        // Missing interval, logNum or logSize limits are
                                                        // stored as -1.
                                                        strategys.put("interval",strategy.getInteger("interval") != null ? strategy.getInteger("interval"):-1);
                                                        strategys.put("logNum",strategy.getInteger("logNum") != null ? strategy.getInteger("logNum"):-1);
                                                        strategys.put("logSize",strategy.getInteger("logSize") != null ? strategy.getInteger("logSize"):-1);
                                                        JSONArray networks = strategy.getJSONArray("network");
                                                        String[] netWorksArray = null;
                                                        // netWorksArray stays null when "network" is absent,
                                                        // and that null is passed to the controller
                                                        // unchanged.
                                                        if(networks != null){
                                                            netWorksArray = new String[networks.size()] ;
                                                            for(int n=0; n< networks.size(); n++){
                                                                netWorksArray[n] = networks.getString(n);
                                                            }
                                                        }
                                                        // A missing retryTimes unboxes a null Integer and
                                                        // throws, so the catch below skips starting the
                                                        // channel and skips the response.
                                                        int retryTimes = strategy.getInteger("retryTimes");
                                                        controller.setDuration(strategy.getLong("duration"));
                                                        controller.setNetworkCondition(netWorksArray);
                                                        controller.setStrategy(strategys);
                                                        controller.setRetryTimes(retryTimes);
                                                        controller.start();
                                                    }
                                                    // Sent even when strategy is missing or empty, in
                                                    // which case the controller is neither configured
                                                    // nor started.
                                                    TLogResponseUtils.sendResponse(OPEN_REALTIME_CHANNEL_RES, "", "0", params, true, null);
                                                }else{
                                                    controller.stop();
                                                }
                                            }
                                        } catch (Exception e) {
                                        }
                                    	
                                        break;
                                    }
                                    
                                    case AOP_ONLINE:{
                                        if(resObj != null){
                                            try {
                                                // The whole command object and the request ids are
                                                // handed to AopManager; this branch sends no
                                                // response of its own.
                                                AopManager.getInstance().parseCommand(resObj,params);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        break;
                                    }
                                    
                                    case CANCEL_TRACE_STATUS:{
                                    	try {
                                            // Clears the current trace status; no response is sent
                                            // and any failure is swallowed.
                                            TaskManager.getInstance().removeTraceStatus();
                                        } catch (Exception e) {
                                        }
                                        break;
	                                }
                                    
                                    case USER_DEFINE_CMD:{
                                        if(resObj != null){
                                            try {
                                                // Dispatches to the CommandParser registered for
                                                // serviceName. With no parser nothing happens, and a
                                                // missing commandID throws and is swallowed.
                                                JSONObject data = resObj.getJSONObject("data");
                                                String serviceName = data.getString("serviceName");
                                                int commandID = data.getInteger("commandID");
                                                CommandParser commandParser = TLogInitializer.getCommandParser(serviceName);
                                                if(commandParser != null){
                                                    commandParser.initCommand(serviceName, commandID, data, params);
                                                }
                                                break;
                                            } catch (Exception e) {
                                            }
                                        }
                                        break;
                                    }
                                    
                                    case COMPLEX_CMD:{
                                        if(resObj != null){
                                            try {
                                                JSONObject data = resObj.getJSONObject("data");
                                                // orderBy is a comma list of serialNumber values
                                                // giving the order in which the sub-commands are
                                                // queued.
                                                String orderBy = data.getString("orderBy");
                                                JSONArray commands = data.getJSONArray("commands");
                                                String[] commandOrder = null;
                                                if(!TextUtils.isEmpty(orderBy)){
                                                    commandOrder = orderBy.split(",");
                                                }
                                                // Ordered mode needs the two lists to be the same
                                                // length. For orderBy "2,1" with sub-commands of
                                                // serialNumber 1 and 2, serial 2 is queued first;
                                                // for each name only the first sub-command whose
                                                // serialNumber, compared as a string, matches is
                                                // queued.
                                                if(commands != null && commands.size() > 0 && commandOrder != null && commandOrder.length > 0 && commands.size() == commandOrder.length){
                                                    for(int i=0; i<commandOrder.length; i++){
                                                        String oneCommand = commandOrder[i];
                                                        for (int j = 0; j < commands.size(); j++) {
                                                            JSONObject command1 = commands.getJSONObject(j);
                                                            if(oneCommand.equals(command1.getString("serialNumber"))){
                                                                // Re-entering parseCommond posts the sub-command to
                                                                // this same handler, so it runs only after the
                                                                // current message finishes. The userId is dropped
                                                                // while the serviceId is kept.
                                                                parseCommond(command1.toString(),null,params.get("serviceId"));
                                                                break;
                                                            }
                                                        }
                                                    }
                                                    
                                                }else if(commandOrder == null||commandOrder.length == 0){
                                                    for (int j = 0; commands != null && j < commands.size(); j++) {
                                                        parseCommond(commands.get(j).toString(),null,"mtop");
                                                    }
                                                }
                                                JSONObject log = new JSONObject();
                                                log.put("content", "命令解释执行成功");
                                                // Reports success as soon as sub-commands are
                                                // queued, before any of them has run, and even when
                                                // none were queued.
                                                TLogResponseUtils.sendResponse(PROCESS_STATE_RES_ID, "", "0", params, true, log);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        break;
                                    }
                                    default: {
                                        break;
                                    }
                                }
                            }
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
                
            };
        }
        Handler handler = sharedInstance.commandHandler;
        // Messages are processed in the order they are sent, so commands from one caller run in
        // call order.
        handler.sendMessage(message);
    }
}

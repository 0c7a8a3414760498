/*
 * Holds, in static fields, the logging environment shared across the library: application context,
 * log directory paths, controller, identity values, file strategy and command parsers. `init` sets
 * the context and base path, then registers three hooks: a connectivity receiver that starts or
 * cancels pending uploads, memory-trim callbacks that flush buffers when the UI is hidden, and
 * activity callbacks. Identity getters return a value set explicitly, otherwise one fetched once
 * from the `IEnvironment` and cached.
 */
package com.taobao.tao.log;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.log.cache.LogCache;
import com.taobao.tao.log.buffer.ActivityLogCallbacks;
import com.taobao.tao.log.buffer.LogBuffer;
import com.taobao.tao.log.collect.LogFileUploader;
import com.taobao.tao.log.collect.LogUploadHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TLogInitializer {

	private static String basePath;
	private static String logDirName;
	private static Context appContext;
	private static ITLogController controller;
	private static BroadcastReceiver connectionReceiver;
	private static TLogFileSaveStrategy fileSaveStrategy = TLogFileSaveStrategy.ONEFILE;

	private static String appKey;
	private static IEnvironment environment;
	private static String userNick;
	private static String utdid;
	private static String ttid;
	private static String appVersion;
	private static ITLogResponse responseListener;
	private static Map<String, CommandParser> commandParsers = new Hashtable<String, CommandParser>();

	private static boolean debugable = false;
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public static void init(Context context, String logDir, String filePrefix){
		try{
			if(context != null){
				appContext = context.getApplicationContext();
				debugable = isAppDebuggable(appContext);
				if(appContext.getExternalFilesDir(null) != null){
					basePath = appContext.getExternalFilesDir(null).getAbsolutePath();
					if(TextUtils.isEmpty(logDir)){
						logDirName = "logs";
					}else{
						logDirName = logDir;
					}
					if(!TextUtils.isEmpty(filePrefix)){
						TLogConfig.FILE_PREFIX = filePrefix;
					}

					connectionReceiver = new ConnectionChangeReceiver();
					IntentFilter filter = new IntentFilter();
					filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
					appContext.registerReceiver(connectionReceiver, filter);
					context.registerComponentCallbacks(new MemoryTrimCallbacks());
					// Activity callbacks are registered only when the passed context is itself the
					// `Application`, not merely when one is reachable.
					if (context instanceof Application) {
						((Application) context)
								.registerActivityLifecycleCallbacks(new ActivityLogCallbacks());
					}
				}else{
					basePath = null;
				}
			}
		}catch(NullPointerException e){
			basePath = null;
		}
	}

	private static boolean isAppDebuggable(Context context){
		boolean flag = false;
		try {
			ApplicationInfo info = context.getApplicationInfo();
			flag = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
		} catch (Exception e) {
		}
		return flag;
	}

	public void registAccsDataListener(){
		if(appContext != null){
			AccsDataListener.register(appContext);
		}
	}

	public static boolean isDebugable(){
		return debugable;
	}

	public static void setTLogController(ITLogController tLogController){
		controller = tLogController;
	}

	public static void setLogFileUploader(Context context, LogUploadHandler uploadHandler){
		LogFileUploader.getInstances(context).setLogFileUploader(uploadHandler);
	}

	public static ITLogController getTLogControler() {
		return controller;
	}

	public static Context getContext(){
		return appContext;
	}

	public static String getPath(){
		return (basePath != null) ? basePath + File.separator + logDirName : null;
	}

	public static String getExtDataPath(){
		return (basePath != null) ? basePath + File.separator + logDirName
				+ File.separator + "ext_data" : null;
	}

	public static String getAssistPath(){
		return (basePath != null) ? basePath + File.separator + logDirName
				+ File.separator + "assist_data" : null;
	}

	/**
	 * Recording is stopped first so no file is written during deletion. Only direct children of
	 * the log directory are removed, and `File.delete` leaves non-empty subdirectories in place.
	 */
	public static void delete(){
		LogCache.instance.stopLogRecording();
		if (basePath != null) {
			File dir = new File(basePath + File.separator + logDirName);
			if (dir.exists() && dir.isDirectory()) {
				File[] files = dir.listFiles();
				for (int i = 0; files != null && i < files.length; i++) {
					files[i].delete();
				}
			}
		}
	}

	public static void setMaxMemoryLimit(long byteSize){ LogCache.instance.setMemoryLimit(byteSize); }
	public static void setLogFileStrategy(TLogFileSaveStrategy strategy){ fileSaveStrategy = strategy; }
	public static TLogFileSaveStrategy getStrategy(){ return fileSaveStrategy; }

	public static void setAppKey(String key){ appKey = key; }
	/**
	 * Returns "" when no key was set and no environment is present, or when the environment
	 * throws. A null from the environment is cached and returned as null.
	 */
	public static String getAppkey(){
		String applicationKey = "";
		try{
			if(appKey != null){
				return appKey;
			}
			if(environment != null){
				appKey = environment.getAppkey(appContext);
				return appKey;
			}

		}catch(Throwable t){

		}
		return applicationKey;
	}

	public static void setUtdid(String value){ utdid = value; }
	/**
	 * The environment's value is cached even when null, so a null result is fetched again on the
	 * next call.
	 */
	public static String getUTDID(){
		String utdid = "";
		if(TLogInitializer.utdid != null){
			utdid = TLogInitializer.utdid;
		} else if(environment != null){
			utdid = environment.getUtdid(appContext);
			TLogInitializer.utdid = utdid;
		}

		return utdid;
	}

	public static void setTTID(String value){ ttid = value; }
	public static String getTTID(){
		String ttid = "";
		if(TLogInitializer.ttid != null){
			ttid = TLogInitializer.ttid;
		} else if(environment != null){
			ttid = environment.getTTID(appContext);
			TLogInitializer.ttid = ttid;
		}
		return ttid;
	}

	public static void setAppVersion(String value){ appVersion = value; }
	public static String getAppVersion(){
		String appv = "";
		if(TLogInitializer.appVersion != null){
			appv = TLogInitializer.appVersion;
		} else if(environment != null){
			appv = environment.getAppVersion(appContext);
			TLogInitializer.appVersion = appv;
		}
		return appv;
	}

	public static void setEnvironment(IEnvironment environment){ TLogInitializer.environment = environment; }

	public static void setUserNick(String value){ userNick = value; }
	public static String getUserNick(){ return userNick; }

	@Deprecated
	public static void setTLogResponse(ITLogResponse response){responseListener = response;}

	@Deprecated
	public static ITLogResponse getTLogResponse(){return responseListener;}

	public static boolean getDebugable(){
		return debugable;
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	static class MemoryTrimCallbacks implements ComponentCallbacks2 {

		@Override
		public void onTrimMemory(int level) {
			// 应用退到后台的时候
			if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
				LogBuffer.getInstance().flushBuffer();
				LogCache.instance.flushBuffer();
			}
		}

		@Override
		public void onConfigurationChanged(Configuration newConfig) {}

		@Override
		public void onLowMemory() {}
	}


	static class ConnectionChangeReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			try{
				ConnectivityManager manager = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);

				NetworkInfo wifiNetworkInfo = null;
				if (manager != null) {
					wifiNetworkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				}
				if (wifiNetworkInfo != null && wifiNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
					Bundle extras = intent.getExtras();
					NetworkInfo wifiInfo = (NetworkInfo) extras.get("networkInfo");
					NetworkInfo info = manager.getActiveNetworkInfo();
					if(info == null || wifiInfo == null || info.getType() == wifiInfo.getType()){
						return;
					}
				} else {
					LogFileUploader.getInstances(context).cancelUploadTask();
					return;
				}
				SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
				if (preferences.contains("tlog_upload_files")) {
					Set<String> uploadFileSet = preferences.getStringSet("tlog_upload_files", null);
					if (uploadFileSet != null && uploadFileSet.size() != 0) {
						LogFileUploader instances = LogFileUploader.getInstances(context);
						// Skipped while an upload is running, so saved files are not queued twice.
						if (!instances.isUploading()) {
							Iterator<String> iterator = uploadFileSet.iterator();
							List<String> uploadFiles = new ArrayList<String>();
							while (iterator.hasNext()) {
								String str = iterator.next();
								uploadFiles.add(str);
							}
							instances.addFiles(uploadFiles);

							HashMap<String, String> headers = new HashMap<String, String>();
							headers.put("userId", preferences.getString("userId", null));
							headers.put("serviceId", preferences.getString("serviceId", null));
							headers.put("serialNumber", preferences.getString("serialNumber", null));
							headers.put("taskId", preferences.getString("taskId", null));
							JSONObject extData = null;
							if(preferences.contains("tlog_upload_extdata")){
				            	String extDataStr = preferences.getString("tlog_upload_extdata", null);
				            	if(extDataStr != null){
				            		extData = JSON.parseObject(extDataStr);
				            	}
				            }

							// Defaults to "server" when no upload type was saved.
							String mode = preferences.getString("tlog_upload_type","server");

							instances.setReportParams(headers);
							instances.setExtData(extData);
							instances.setType(mode);
							instances.startUpload();
						}
					}
				}
			}catch(Throwable e){
			}
		}
	}

	public static CommandParser getCommandParser(String commandName){
		// `Hashtable` rejects null keys, so a null name returns null here instead of throwing.
		return commandName == null ? null : commandParsers.get(commandName);
	}

	public static void registerCommandParser(String commandName, CommandParser parser) {
		// The guard is needed because `Hashtable.put` throws on a null key or value.
		if (commandName == null || parser == null) {
			return;
		}
		commandParsers.put(commandName, parser);
	}
	
	private static long deadlineTime = -1;
	
	public static void setDeadlineTime(long newDeadlineTime) {
		deadlineTime = newDeadlineTime;
	}
	
	public static long getDeadlineTime() {
		// Computed lazily from `LogUtils.getTimesnight` whenever the stored value is negative, so
		// setting a negative value restores the default.
		if (deadlineTime < 0) {
			deadlineTime = LogUtils.getTimesnight();
		}
		return deadlineTime;
	}
}

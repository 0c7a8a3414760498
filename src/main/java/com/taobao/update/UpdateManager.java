/*
 * Static entry point that ties the update framework to the app lifecycle. initialize() registers a
 * config listener in every process, but only in the main process does it set up the runtime, the
 * cache, the UI components and the lifecycle hook, and that setup runs once. Foreground,
 * background and exit events are forwarded to LocalCacheManager and updateLifecycle. When a kill
 * is pending, or a bundle update has succeeded, those events also tear down the process or
 * schedule its teardown. checkUpdate() lets one check run at a time through the updateInProgress
 * flag, which clearUpdateInProgress() resets, while the static helpers report install and reboot
 * results after a version change.
 */
package com.taobao.update;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.taobao.atlas.framework.Atlas;
import android.taobao.atlas.framework.Framework;
import android.taobao.atlas.runtime.RuntimeVariables;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.orange.OrangeConfig;
import com.taobao.update.adapter.UpdateLifecycle;
import com.taobao.update.adapter.impl.DefaultUpdateLifecycle;
import com.taobao.update.adapter.impl.UpdateDialog;
import com.taobao.update.common.FileHelper;
import com.taobao.update.datasource.DataSourceConstants;
import com.taobao.update.datasource.LocalCacheManager;
import com.taobao.update.datasource.config.UpdateConfigReader;
import com.taobao.update.datasource.local.LocalSpStore;
import com.taobao.update.framework.ComponentRegistry;
import com.taobao.update.framework.UpdateRuntime;
import com.taobao.update.monitor.StatData;
import com.taobao.update.monitor.StatReporter;
import com.taobao.update.monitor.UpdateHistory;
import com.taobao.update.monitor.UpdateMonitor;
import com.taobao.update.test.JSDynamicBridge;
import com.taobao.update.utils.AppUtils;
import com.taobao.update.utils.StateCleaner;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 
 *
 * 负责一些生命周期通知等
 *
 */
public final class UpdateManager {
	
	/**
	 * Set by setKillProcessPending(). The next background or exit event then kills the process
	 * instead of doing normal background work.
	 */
	static boolean killProcessPending = false;
	static Context appContext;
	
	public static boolean sAppForground = true;
    	/**
    	 * Ensures the repeating kill alarm is scheduled at most once per process, however often
    	 * the app goes to background.
    	 */
    	public static boolean sKillerAlarmStarted = false;

	/**
	 * Maps a command name to its listener. Registering the same name again replaces the earlier
	 * listener.
	 */
	static Map<String, CmdUpdateListener> cmdListeners = new HashMap<String, CmdUpdateListener>();
	
	public static UpdateLifecycle updateLifecycle;
	
	/**
	 * Milliseconds that onAppExit waits before posting DelayedKillAppTask. It is 5000 until
	 * initialize() copies options.delayedKillAppTime.
	 */
	private static int delayedKillAppTime = 5000;

	public static void registerListener(final String cmd, CmdUpdateListener cmdlistener){
		cmdListeners.put(cmd, cmdlistener);		
	}
	
	public static interface CmdUpdateListener{
		public void onUpdate(boolean confirm, JSONObject data, String extra);
	}
	
	public static void onAppForeground(){

		sAppForground = true;
						
		LocalCacheManager.getInstance().onForeground();
		// Falls back to the default hook when foreground arrives before initialize() has set one.
		if(updateLifecycle == null)
		  updateLifecycle = new DefaultUpdateLifecycle();
		updateLifecycle.onForeground();
		
		// Both config values are read from the update config group and passed to Atlas under the
		// same keys.
		String newActivitySupport = UpdateConfigReader.getConfig("new_activity_support");
		String bundleInfo = UpdateConfigReader.getConfig("new_activity_bundle");
		if(!TextUtils.isEmpty(newActivitySupport)){
			Atlas.getInstance().onConfigUpdate("new_activity_support", newActivitySupport);
		}
		
		if(!TextUtils.isEmpty(newActivitySupport)){
			Atlas.getInstance().onConfigUpdate("new_activity_bundle",bundleInfo);

		}
	}
	
	public static void onAppInBackground(){
		sAppForground = false;
		
		// Consumes the pending kill: it clears activities, cancels the kill alarm, clears state
		// and kills child processes before the own process, since nothing runs after killProcess.
		if(killProcessPending) {
			killProcessPending = false;
			android.taobao.atlas.runtime.ActivityTaskMgr.getInstance().clearActivityStack();
			BundleInstalledExitAppReceiver.cancelAlarmService();
			StateCleaner.clear(RuntimeVariables.androidApplication);
			AppUtils.killChildProcesses(appContext);
			Process.killProcess(Process.myPid());
			
		}else{
			if(UpdateRuntime.sBundleUpdateSuccess) {
                            if(!sKillerAlarmStarted){
                                // The receiver is registered at runtime for the same action that
                                // the explicit alarm intent carries.
                                RuntimeVariables.androidApplication.registerReceiver(new BundleInstalledExitAppReceiver(), new IntentFilter("com.taobao.update.bundle.action.BUNDLEINSTALLED_EXIT_APP"));
                                AlarmManager alarmManager = (AlarmManager)RuntimeVariables.androidApplication.getSystemService(Context.ALARM_SERVICE);
                                Intent intent = new Intent(RuntimeVariables.androidApplication, BundleInstalledExitAppReceiver.class);
                                intent.setAction("com.taobao.update.bundle.action.BUNDLEINSTALLED_EXIT_APP");
                                // 300000 ms is 5 minutes of elapsed realtime, so the first
                                // broadcast comes about 5 minutes after backgrounding and then
                                // repeats inexactly every 5 minutes, waking the device.
                                long time = SystemClock.elapsedRealtime() + 300000;
                                alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, time, 300000,
                                                                        PendingIntent.getBroadcast(RuntimeVariables.androidApplication, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT) );
                                sKillerAlarmStarted = true;
                                StringBuilder stringBuilder = new StringBuilder();
                                stringBuilder.append("设置杀掉进程定时器成功,开始触发时间：").append(time).append(" 间隔重复时间： ").append(300000);
                    		}
			}
			
			LocalCacheManager.getInstance().onBackground();	
			updateLifecycle.onBackground();
			triggerSilentUpdate();
		}
	}
	

	public static void onAppExit(){
		sAppForground = false;
		
	    if(killProcessPending) {
			android.taobao.atlas.runtime.ActivityTaskMgr.getInstance().clearActivityStack();
			BundleInstalledExitAppReceiver.cancelAlarmService();
			StateCleaner.clear(RuntimeVariables.androidApplication);
			AppUtils.killChildProcesses(appContext);
			Process.killProcess(Process.myPid());			
		}
		// The kill time is stored so that statRebootTimeLine() can report the timeline once the
		// app restarts on a new version.
		if(UpdateRuntime.sBundleUpdateSuccess) {
			UpdateRuntime.timeLine.killapptime = System.currentTimeMillis();
			LocalSpStore.getInstance(appContext).updateSP("bundleupdatetimeline", JSON.toJSONString(UpdateRuntime.timeLine));			
            
			// new Handler() binds to the calling thread's Looper, so this must run on a thread
			// that has one.
			new Handler().postDelayed(new DelayedKillAppTask(), delayedKillAppTime);
		}
		LocalCacheManager.getInstance().onExit();
		updateLifecycle.onExit();
	}
	
	/**
	 * Bound to the main Looper, so auto-start tasks run on the UI thread whichever thread calls
	 * initialize().
	 */
	private static Handler mainHandler = new Handler(Looper.getMainLooper());
	
	private static boolean initialized = false;
	
	public static void initialize(final UpdateOptions options){
		try{
		// Bridge init failures are printed and swallowed so the rest of initialize() still runs.
		if(options.initJsBridge) {
			JSDynamicBridge.init();
		}
		}catch(Throwable e){
			e.printStackTrace();
		}
		// Runs in every process and on every call, ahead of the main-process check and the
		// initialized guard.
		OrangeConfig.getInstance().registerListener(new String[]{DataSourceConstants.UPDATE_CONFIG_GROUP}, new UpdateConfigListener());
		
		if(options.classNotFoundInterceptorCallback != null)
            Atlas.getInstance().setClassNotFoundInterceptorCallback(options.classNotFoundInterceptorCallback);
		
		// A process counts as main when its name equals the package name, and other processes stop
		// here.
		boolean isMainProcess = AppUtils.getProcessName(RuntimeVariables.androidApplication).equals(RuntimeVariables.androidApplication.getPackageName());
		if(!isMainProcess) {
           return;
		}
		
		
		
		// These two lines run on every main-process call. A repeat call replaces the clean
		// listener and resets the success flag again.
		UpdateManager.registerListener("clean", new CleanCmdListener());
		
	    UpdateRuntime.sBundleUpdateSuccess = false;
	    
		// Everything below runs only on the first main-process call.
		if(!initialized){
			
			initialized = true;
						
			appContext = RuntimeVariables.androidApplication;  //是否还可以再找个更好的
						
			delayedKillAppTime = options.delayedKillAppTime;
			
			UpdateRuntime.init(appContext, options.ttid, options.appName, options.group);
			
			
			LocalCacheManager.getInstance().init(appContext, options.group, options.ttid, "", options.push, "");
			LocalCacheManager.getInstance().registerListener("cmd", new CmdDataListener());		
			
			updateLifecycle = options.updateHook;
			
			if(updateLifecycle == null)
			  updateLifecycle = new DefaultUpdateLifecycle();
			
			UpdateDialog.sClickbg2Exit=options.clickBackViewExitDialog;
			
			//注册ui组件等
			ComponentRegistry.registerClass(options.uiToastClass);
			ComponentRegistry.registerClass("sysnotify", options.uiSysNotifyClass);
			ComponentRegistry.registerClass("notify",options.uiNotifyClass);
			ComponentRegistry.registerClass(options.uiConfirmClass);
			
			if(options.logImpl != null){
				ComponentRegistry.registerInstance(options.logImpl);
			}
			if(options.threadExecutorImpl != null){
				ComponentRegistry.registerInstance(options.threadExecutorImpl);
			}
			
			// A zero or negative id keeps UpdateRuntime's existing logo.
			if(options.logoResourceId > 0)
				UpdateRuntime.sLogoResourceId = options.logoResourceId;
			
			UpdateRuntime.popDialogBeforeInstall = options.popDialogBeforeInstall;
			UpdateRuntime.forceInstallAfaterDownload = options.forceInstallAfaterDownload;
            	    UpdateRuntime.bundleUpdateMinDisk = options.bundleUpdateMinDisk;
			//开始检查
			if(options.autoStart){
				// The automatic check starts after options.delayedStartTime ms, while StartupTask
				// is queued at once on the update executor.
				mainHandler.postDelayed(new AutoStartTask(), options.delayedStartTime);
			}           
			UpdateRuntime.execute(new StartupTask());
			
		}
	}
	
	public static void reset() {

		// Deletes the whole files directory, then kills child processes and the own process.
		Framework.deleteDirectory(RuntimeVariables.androidApplication.getFilesDir());
		android.taobao.atlas.runtime.ActivityTaskMgr.getInstance().clearActivityStack();
		AppUtils.killChildProcesses(appContext);
		Process.killProcess(Process.myPid());
	}
	
	static boolean updateInProgress = false;
	public static synchronized void checkUpdate(boolean silent, final String cmd){
		// Calls made before initialize() return without starting a check.
		if(!initialized){
			com.alibaba.mtl.appmonitor.a_2.b.commit("update", "exception", "-1000", 1.0d);
			return;
		}
		
		// When the dynamic switch is off, only calls that carry a command go on.
		if(!JSDynamicBridge.getDynamicSwitch() && cmd==null) {
			return;
		}
		
		// Because the method is synchronized, testing and setting the flag is atomic. The flag
		// stays set until clearUpdateInProgress(), and meanwhile a repeat call with a non-empty
		// cmd only shows a toast.
		if(!updateInProgress) {
			updateInProgress = true;
			UpdateRuntime.execute(new CheckUpdateTask(cmd, silent));
		}
		else {
			if(!TextUtils.isEmpty(cmd)) {
				UpdateRuntime.toast("已经有更新在运行中了");
			}
		}
	}
	
	static void triggerSilentUpdate() {
		if(AppUtils.shouldSilentDownload()) {
			updateLifecycle.afterUpdate();
		}
	}
	
	static boolean setKillProcessPending() {
		// Always returns true.
		killProcessPending = true;
		return true;
	}
	
	static boolean clearUpdateInProgress() {
		// Always returns false.
		updateInProgress = false;
		return false;
	}
	
	//版本变化后上报重启时间线，并清空记录
	static void statRebootTimeLine() {
		// The stored timeline is reported only if its lastversion differs from the running
		// version. The stored value is cleared in either case, so it is read once.
		String timeLineJson = LocalSpStore.getInstance(appContext).getSP("bundleupdatetimeline");
		if(!TextUtils.isEmpty(timeLineJson)) {
			UpdateMonitor.UpdateTimeLine timeLine = JSON.parseObject(timeLineJson, UpdateMonitor.UpdateTimeLine.class);
			if(timeLine != null && !TextUtils.isEmpty(timeLine.lastversion) && !AppUtils.getVersionName().equals(timeLine.lastversion)) {
				timeLine.reboottime = System.currentTimeMillis();
				StatData statData = new StatData();
				statData.success = true;
				statData.arg = "reboot";
				UpdateMonitor.statDDEff(timeLine);
			}
			LocalSpStore.getInstance(appContext).updateSP("bundleupdatetimeline", "");
		}
	}
	
	//命令中包含reset时重置应用
	static void handleResetCmd(JSONObject data) {
		try {
			// Any element whose values include "reset" under any key triggers reset(); for
			// example, {"cmds":[{"type":"reset"}]}. A missing array or a non-object element
			// throws, and the exception is printed and ignored.
			Iterator<Object> iterator = data.getJSONArray("cmds").iterator();
			while(iterator.hasNext()) {
				if(((JSONObject) iterator.next()).containsValue("reset")) {
					reset();
					return;
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	//上报apk安装结果
	static void statApkInstallResult() {
		// Reports once per recorded install and then clears the history. For example, an update
		// from 1.0 to 1.1 still running 1.0 fails with -71, running 1.2 fails with -72, and
		// running 1.1 succeeds and deletes the file at data.ext.
		UpdateHistory.Data data = UpdateHistory.getData();
		if(data != null) {
			StatData statData = new StatData();
			statData.arg = "install";
			statData.fromVersion = data.fromVersion;
			statData.toVersion = data.toVersion;
			if(AppUtils.getVersionName().equals(data.toVersion)) {
				statData.success = true;
				try {
					new File(data.ext).delete();
				} catch(Throwable e) {
					e.printStackTrace();
				}
			} else {
				statData.success = false;
				statData.errorCode = String.valueOf(AppUtils.getVersionName().equals(data.fromVersion) ? -71 : -72);
				statData.errorMsg = "fromVersion=" + data.fromVersion + ",toVersion=" + data.toVersion;
			}
			StatReporter.stat("apefficiency", statData);
			UpdateHistory.reset();
		}
	}
	
	//删除比当前版本旧的apk更新目录
	static void cleanOldApkUpdateDirs() {
		// Each entry under apkupdate is deleted when AppUtils.greaterThen(current version, entry
		// name) returns true.
		File apkUpdateDir = new File(AppUtils.getStorePath(appContext) + "/apkupdate");
		if(apkUpdateDir.exists() && apkUpdateDir.listFiles().length != 0) {
			String versionName = AppUtils.getVersionName();
			for(File versionDir : apkUpdateDir.listFiles()) {
				if(AppUtils.greaterThen(versionName, versionDir.getName())) {
					FileHelper.deleteDir(versionDir);
				}
			}
		}
	}
}

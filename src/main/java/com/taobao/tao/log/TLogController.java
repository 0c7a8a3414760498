/*
 * Decides whether a log call at a given level and module may be written, using a global level,
 * optional per-module levels, an on/off switch and an optional end time after which verbose
 * logging shuts itself off. `init` restores the switch, level and module filters from default
 * SharedPreferences only when the stored build version matches the current one. `isFilter` then
 * reads that state on each call, and may downgrade it and persist the downgrade once the end time
 * has passed. The class also wraps the security component's static encryption for log data, and
 * passes level changes to a native method and to the `LogCache` thread priority.
 */
package com.taobao.tao.log;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.taobao.tao.log.cache.LogCache;
import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.taobao.wireless.security.sdk.staticdataencrypt.IStaticDataEncryptComponent;

import java.util.Map;

public class TLogController implements ITLogController{
	/**
	 * Global level used when no module filters are set; `E` is also the level it falls back to
	 * when auto-close expires.
	 */
	private LogLevel logLevel = LogLevel.E;
	private long endTime = -1;
	private boolean autoClose = false;
	private boolean logOpen = false;
	/**
	 * Keyed by lowercase module prefix, because `isFilter` lowercases the text before the first
	 * dot before looking it up.
	 */
	private Map<String, LogLevel> moduleFilters;

	/**
	 * Cached on the first successful derivation in the three-argument `ecrypted`, then reused for
	 * every later call.
	 */
	private String encryptKey;
	private Context context;
	private boolean versionChanged = false;

	/**
	 * Created eagerly when the class loads; `init` must still run before any method that reads
	 * `context`.
	 */
	private static TLogController instance = new TLogController();

	private TLogController(){
	}

	/**
	 * `autoClose` is read here, so `openAutoClose(true)` must be called before `init` for the
	 * stored end time to take effect.
	 */
	public void init(Context context){
		if(context == null){
			new RuntimeException("the context can not be null!");
		}
		this.context = context;
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		//tlog_version，保存的是应用构建版本号
		if(pref.contains("tlog_version")){
			String oldVersion = pref.getString("tlog_version",null);
			String currentVersion = LogUtils.getAppBuildVersion(context);
			// A null current version or a mismatch counts as changed, so saved settings from an
			// older build are ignored.
			if(currentVersion != null && currentVersion.equals(oldVersion)){
				versionChanged = false;
			}else{
				versionChanged = true;
			}
		}else{//首次运行当前版本，不取TLog模块保存的值
			versionChanged = true;
		}

		// Each saved setting is applied only when the version is unchanged; otherwise the field
		// defaults stay (switch off, level `E`, no module filters).
		if(pref.contains("tlog_switch") && !versionChanged){
			logOpen = pref.getBoolean("tlog_switch",false);
			String log = "TLogControler init --> SharePreference get tlogswitch : " + logOpen;
		}else{
			String log = "TLogControler init --> default params tlogSwitch : isOpenTLog -->"+logOpen;
		}

		if(pref.contains("tlog_level") && !versionChanged){
			String level = pref.getString("tlog_level","ERROR");
			String log = "TLogControler init --> SharePreference get tloglevel : "	+ level;
			setLogLevel(level);
		}

		if(pref.contains("tlog_module") && !versionChanged){
			String moduleString = pref.getString("tlog_module", null);
			moduleFilters = LogUtils.makeModule(moduleString);
			String log = "TLogControler init --> SharePreference get tlogModule : " + moduleString;
		}

		if (autoClose) {
			if (pref.contains("tlog_endtime")) {
				long validEndTime = pref.getLong("tlog_endtime", -1);
				String log = "TLogController init --> SharePreference get tlogEndTime : " + validEndTime;
				// An end time already passed forces the global level back to `E`, overriding any
				// level restored above.
				if (validEndTime <= System.currentTimeMillis()) {
					endTime = validEndTime;
					logLevel = LogLevel.E;
				} else if (validEndTime < (System.currentTimeMillis() + (1 * 24 * 60 * 60 * 1000l))) {// 当前时间一天之内
					endTime = validEndTime;
				} else {
					endTime = System.currentTimeMillis();
				}
			} else {
				endTime = System.currentTimeMillis();
			}
		} else {
			autoClose = false;
		}
	}

	/**
	 * Returns true when the message may be logged. It returns false if logging is off, the level
	 * is null or the module is empty. When module filters exist they decide the result; otherwise
	 * the global level does.
	 */
	@Override
	public boolean isFilter(LogLevel logLevel, String module) {
		boolean canLog = false;
		if (!logOpen|| logLevel == null || TextUtils.isEmpty(module)) {
			canLog = false;
		} else if (moduleFilters != null && moduleFilters.size() > 0) {
			// With module filters present, `E` messages pass for any module, whatever the filters
			// or end time.
			if (logLevel == LogLevel.E) {
				canLog = true;
			} else {
				// Only the text before the first dot is matched. For example, "Login.Page" is
				// looked up as "login", and a module with no dot is rejected.
				int loc = module.indexOf(".");
				if (loc >= 0 && loc < module.length()) {
					String moduleName = module.substring(0,loc);
					if (!TextUtils.isEmpty(moduleName)) {
						moduleName = moduleName.toLowerCase();
						LogLevel filterLevel = moduleFilters.get(moduleName);
						// The message passes when the module's filter index is at least the
						// message level's index.
						if (filterLevel != null && filterLevel.getIndex() >= logLevel.getIndex()) {
							if (autoClose) {
								if (endTime >= System.currentTimeMillis()) {
									canLog = true;
								} else {
									// When the end time has passed, module logging is turned off
									// both in preferences and in memory. Clearing the map sends
									// later calls to the global-level branch below.
									SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
											       .edit();
							        editor.putString("tlog_module", "off");
							        editor.apply();
									moduleFilters.clear();
									canLog = false;
								}
							} else {
								canLog = true;
							}
						} else {
							canLog = false;
							if (filterLevel != null) {
								if(filterLevel.getIndex() < logLevel.getIndex()){
									canLog = false;
								}
							}
						}
					} else {
						canLog = false;
					}
				} else {
					canLog = false;
				}
			}
		} else {
			if ((moduleFilters == null || moduleFilters.size() == 0)) {
				if (logLevel != null) {
					if (this.logLevel != null && this.logLevel.getIndex() >= logLevel.getIndex()) {
						// Messages pass regardless of the end time while the global level is `E`.
						if (this.logLevel == LogLevel.E) {// 高优先级日志不受时间控制影响，一直打印
							canLog = true;
						} else {
							if (autoClose) {
								if (endTime >= System.currentTimeMillis()) {
									canLog = true;
								} else {
									// Once the end time has passed, the global level drops to `E`
									// and "ERROR" is persisted, so this message and later
									// lower-priority ones are refused.
									this.logLevel = LogLevel.E;
									SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
											       .edit();
							        editor.putString("tlog_level", "ERROR");
							        editor.apply();
									canLog = false;
								}
							} else {
								canLog = true;
							}

						}

					} else {
						canLog = false;
					}
				} else {
					canLog = false;
				}
			}
		}
		return canLog;
	}

	@Override
	public void setModuleFilter(Map<String, LogLevel> filters) {
		this.moduleFilters = filters;
	}

	@Override
	public void setLogLevel(String logLevelStr){
		logLevel = LogUtils.convertLogLevel(logLevelStr);

		if(logLevel.getIndex() >= LogLevel.I.getIndex()){
			LogCache.instance.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
		} else if(logLevel.getIndex() <= LogLevel.W.getIndex()){
			LogCache.instance.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);
		}
		try{
			// Any error from the native call is swallowed, so the Java-side level stays set even
			// if the native side is unavailable.
			setLogLevel(logLevel.getIndex());
		}catch(Throwable t){

		}
	}

	@Override
	public void setEndTime(long endTime){
		this.endTime = endTime;
	}

	public void openAutoClose(boolean enable) {
		this.autoClose = enable;
	}

	@Override
	public void openLog(boolean open) {
		this.logOpen = open;
	}

	@Override
	public boolean isOpenLog() {
		return this.logOpen;
	}

	@Override
	public void destroyLog(boolean isDelete) {
		if(isDelete){
			TLogInitializer.delete();
			logOpen = false;
		}
	}

	public native void setLogLevel(int level);

	public static TLogController getInstance(){
		return instance;
	}

	@Override
	public byte[] ecrypted(byte[] data, int offset, int length) {
		if(encryptKey == null){
			SecurityGuardManager securityGuardManager = SecurityGuardManager.getInstance(context);
			if (securityGuardManager != null) {
				IStaticDataEncryptComponent staticDataEncryptComponent = securityGuardManager.getStaticDataEncryptComp();
				if (staticDataEncryptComponent != null && data != null) {
					byte[] keyBytes = staticDataEncryptComponent.staticBinarySafeEncryptNoB64(
							3, "t_remote_debugger", "t_remote_debugger".getBytes());
					if(keyBytes != null){
						encryptKey = new String(keyBytes);
					}
				}
			}
		}
		return LogUtils.encryptRC4(data, offset, length, encryptKey, true);
	}

	@Override
	public byte[] ecrypted(byte[] data) {
		try{
			SecurityGuardManager securityGuardManager = SecurityGuardManager.getInstance(context);
			if (securityGuardManager != null) {
				IStaticDataEncryptComponent staticDataEncryptComponent = securityGuardManager.getStaticDataEncryptComp();
				if (staticDataEncryptComponent != null && data != null) {
					byte[] encryptBytes = staticDataEncryptComponent.staticBinarySafeEncryptNoB64(3, "t_remote_debugger", data);
					if(encryptBytes != null){
						return encryptBytes;
					}
				}
			}
		}catch (Exception e){
		}
		return null;
	}

	@Override
	public String compress(String str) {
		return str;
	}

	@Override
	public boolean checkLogLength(String log) {
		boolean isFilter = true;
		if (LogUtils.isApkDebugable(context)) {
			if (log != null && log.getBytes().length > 1024) {
				String logcat = "checkLogLength : " + log.getBytes().length;
				isFilter = false;
			}
		}
		return isFilter;
	}

	@Override
	public LogLevel getLogLevel(String TAG) {
		if(!logOpen){
			return LogLevel.L;
		}

		if(TextUtils.isEmpty(TAG)){
			return this.logLevel;
		} else{
			LogLevel logLevel = null;
			if(this.moduleFilters != null){
				logLevel = this.moduleFilters.get(TAG);
			}
			if(logLevel == null){
				logLevel = this.logLevel;
			}
			return logLevel;
		}
	}
}

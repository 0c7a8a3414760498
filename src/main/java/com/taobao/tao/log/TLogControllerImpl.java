/*
 * Holds the runtime switches that decide whether a log call passes: an on/off flag, a global
 * level, an optional per-module level map, and an end time after which those settings lapse. init
 * restores them from the default shared preferences that TLogCommandParser.parseStartRecording
 * writes, but ignores the saved values after an app version change. The command setters change the
 * switches at run time. isFilter and getLogLevel read this state on each log call, and isFilter
 * also writes back to preferences once the end time has passed.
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

/**
 * TLog日志打印控制器的实现类
 */
public class TLogControllerImpl implements ITLogController {

    public static TLogControllerImpl instance = new TLogControllerImpl();
    /**
     * Global level used when no module filter is set; init and expiry reset it to E.
     */
    private LogLevel logLevel = LogLevel.E;
    private Map<String, LogLevel> moduleFilter;
    /**
     * Wall-clock milliseconds; settings other than E stay active while this is not earlier than
     * the current time.
     */
    private long endTime = -1l;
    /**
     * When false, the end time is never checked, and levels stay active until changed.
     */
    private boolean autoClose = true;
    private boolean logOpen = false;
    private Context context;
    /**
     * Set by init when the stored build version is missing or differs, so the saved switch, level
     * and module filter are not restored.
     */
    private boolean versionChanged = false;

    private TLogControllerImpl() {
    }


    /**
     * Must run first, because isFilter, checkLogLength and encryption read the stored context.
     */
    public void init(Context c) {
        if (c == null) {
            new RuntimeException("the context can not be null!");
        }
        this.context = c;


        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        if (sharedPreferences.contains("tlog_version")) {
            String old_version = sharedPreferences.getString("tlog_version",
                    null);
            String new_version = LogUtils.getAppBuildVersion(context);
            if (new_version == null || !new_version.equals(old_version)) {
                versionChanged = true;
            } else {
                versionChanged = false;
            }
        } else {
            versionChanged = true;
        }

        if (sharedPreferences.contains("tlog_switch") && !versionChanged) {
            logOpen = sharedPreferences.getBoolean("tlog_switch", false);
            String result = "TLogControler init --> SharePreference get tlogswitch : " + logOpen;
        } else {
            String result = "TLogControler init --> default params tlogSwitch : isOpenTLog -->" + logOpen;
        }

        if (sharedPreferences.contains("tlog_level") && !versionChanged) {
            String tloglevel = sharedPreferences.getString("tlog_level",
                    "ERROR");
            String result = "TLogControler init --> SharePreference get tloglevel : " + tloglevel;
            setLogLevel(tloglevel);
        }

        if (sharedPreferences.contains("tlog_module") && !versionChanged) {
            String module_filter = sharedPreferences.getString("tlog_module",
                    null);
            moduleFilter = LogUtils.makeModule(module_filter);
            String result = "TLogControler init --> SharePreference get tlogModule : " + module_filter;
        }

        // A saved end time already in the past is kept, and the global level drops to E. A saved
        // time within the next 24 hours is kept as is. A later time, or none saved, becomes now,
        // so the restored level and module filter lapse on first use.
        if (autoClose) {
            if (sharedPreferences.contains("tlog_endtime")) {
                long old_time = sharedPreferences.getLong("tlog_endtime", -1l);
                String result = "TLogController init --> SharePreference get tlogEndTime : " + old_time;
                if (old_time <= System.currentTimeMillis()) {
                    endTime = old_time;
                    logLevel = LogLevel.E;
                    // 日志没有在执行 模块过滤也不需要
                } else {
                    if (old_time < System.currentTimeMillis() + 24 * 60 * 60 * 1000) {
                        endTime = old_time;
                    } else {
                        endTime = System.currentTimeMillis();
                    }
                }
            } else {
                endTime = System.currentTimeMillis();
            }

        } else {
            autoClose = false;
        }


    }


    /**
     * Returns false whenever logging is off or the level or name is missing. With a module filter
     * set, the global level is ignored and E always passes. Other levels pass only when the
     * lower-cased text before the first "." in name maps to a level whose index is at least the
     * call's, and the end time has not passed. For example, with filter {net: W}, the name
     * "Net.Http" looks up "net". Without a filter, the global level decides the same way, and E
     * again needs no end-time check.
     */
    @Override
    public boolean isFilter(LogLevel logData, String name) {
        if (!logOpen) {
            return false;
        }
        if (logData == null || TextUtils.isEmpty(name)) {
            return false;
        }
        if (moduleFilter != null && moduleFilter.size() > 0) {
            if (logData == LogLevel.E) {
                return true;
            } else {
                int index = name.indexOf(".");
                if (index >= 0 && index < name.length()) {
                    String moduleName = name.substring(0, index);
                    if (!TextUtils.isEmpty(moduleName)) {
                        moduleName = moduleName.toLowerCase();
                        LogLevel moduleLogLevel = moduleFilter.get(moduleName);
                        if (moduleLogLevel != null
                                && moduleLogLevel.index >= logData.index) {
                            // Once the end time has passed, the first matching call clears the
                            // module filter and saves "off". Later calls then find no filter and
                            // fall back to the global level.
                            if (autoClose) {
                                if (endTime >= System.currentTimeMillis()) {
                                    return true;
                                } else {
                                    SharedPreferences sharedPreferences = PreferenceManager
                                            .getDefaultSharedPreferences(context);
                                    SharedPreferences.Editor edit = sharedPreferences
                                            .edit();
                                    edit.putString("tlog_module", "off");
                                    edit.apply();
                                    moduleFilter.clear();
                                    return false;
                                }
                            } else {
                                return true;
                            }

                        } else {
                            if (moduleLogLevel == null
                                    || moduleLogLevel.index >= logData.index) {
                                return false;
                            } else {
                                return false;
                            }
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }

        } else {
            if (moduleFilter == null || moduleFilter.size() == 0) {
                if (logLevel == null) {
                    return false;
                }
                if (logLevel.index >= logData.index) {
                    if (logLevel == LogLevel.E) {
                        return true;
                    } else {
                        if (autoClose) {
                            if (endTime >= System.currentTimeMillis()) {
                                return true;
                            } else {
                                // Expiry drops the global level to E in memory and saves "ERROR",
                                // so later calls pass only at or below E's index.
                                logLevel = LogLevel.E;
                                SharedPreferences sharedPreferences = PreferenceManager
                                        .getDefaultSharedPreferences(context);
                                SharedPreferences.Editor edit = sharedPreferences
                                        .edit();
                                edit.putString("tlog_level", "ERROR");
                                edit.apply();
                                return false;
                            }
                        } else {
                            return true;
                        }
                    }
                } else {
                    return false;
                }
            }
        }

        return false;
    }

    @Override
    public void setModuleFilter(Map<String, LogLevel> filter) {
        this.moduleFilter = filter;

    }

    /**
     * After converting the text, the log cache thread runs at default priority for levels at or
     * above I's index, and at the lowest priority for levels at or below W's index.
     */
    @Override
    public void setLogLevel(String level) {
        this.logLevel = LogUtils.convertLogLevel(level);
        if (logLevel.index >= LogLevel.I.index) {
            LogCache.instance.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
        } else if (logLevel.index <= LogLevel.W.index) {
            LogCache.instance.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);
        }

    }

    @Override
    public void setEndTime(long timestamp) {
        this.endTime = timestamp;

    }

    public void openAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
    }

    @Override
    public void openLog(boolean tlogSwitch) {
        logOpen = tlogSwitch;

    }

    /**
     * false leaves everything as it is; true deletes through TLogInitializer and switches logging
     * off.
     */
    @Override
    public void destroyLog(boolean isDestroy) {
        if (isDestroy) {
            TLogInitializer.delete();
            logOpen = false;
        }

    }

    @Override
    public boolean isOpenLog() {
        return logOpen;
    }

    /**
     * Copies content from offset up to offset + length and encrypts the copy; null content gives
     * null.
     */
    @Override
    public byte[] ecrypted(byte[] content, int offset, int length) {
        return content == null ? null : ecrypted(java.util.Arrays.copyOfRange(content, offset, offset + length));
    }

    /**
     * Returns null when the security manager, its encrypt component or the content is unavailable,
     * or when encryption itself yields null.
     */
    @Override
    public byte[] ecrypted(byte[] content) {
        SecurityGuardManager sgManager = SecurityGuardManager
                .getInstance(this.context);
        if (sgManager != null) {
            IStaticDataEncryptComponent staticecencryptcomp = sgManager
                    .getStaticDataEncryptComp();
            if (staticecencryptcomp != null && content != null) {
                byte[] result = staticecencryptcomp.staticBinarySafeEncryptNoB64(
                        3,
                        "t_remote_debugger", content);
                return result != null ? result : null;
            }
        }
        return null;
    }

    @Override
    public String compress(String message) {
        return message;
    }

    /**
     * Only debuggable builds check the length. There, a message over 1024 bytes in the platform
     * default charset returns false; every other case returns true.
     */
    @Override
    public boolean checkLogLength(String message) {
        if (LogUtils.isApkDebugable(context) && message != null) {
            if (message.getBytes().length > 1024) {
                String result = "checkLogLength : " + message.getBytes().length;
                return false;
            }
        }
        return true;
    }


    /**
     * Closed logging reports L. A blank module name, or one missing from the filter, falls back to
     * the global level. The name is looked up as given, without the lower-casing that isFilter
     * applies.
     */
    @Override
    public LogLevel getLogLevel(String moduleName) {
        if (!logOpen) {
            return LogLevel.L;
        }
        LogLevel level;
        if (TextUtils.isEmpty(moduleName)) {
            level = logLevel;
        } else {
            level = moduleFilter != null ? moduleFilter.get(moduleName) : null;
            if (level == null) {
                level = logLevel;
            }
        }
        return level;

    }

}

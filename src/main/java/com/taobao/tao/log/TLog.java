/*
 * Static logging front end that checks each call's arguments, may echo the text to Android logcat,
 * then builds a LogEntry and puts it into the shared LogCache singleton. Ordinary level logs pass
 * through log into makeLog, which stores an entry only when TLogInitializer has a controller whose
 * isFilter accepts the level and tag. Under a memory limit, makeLog also keeps only levels whose
 * index is at most W's. Trace, user, logic-error and scene records go through professionLog, which
 * is gated by the controller's isOpenLog instead. Exception logs first turn the stack trace into
 * text and then store it as the format string.
 */
package com.taobao.tao.log;

import android.text.TextUtils;
import android.util.Log;

import com.taobao.tao.log.cache.LogCache;

public class TLog {
    /**
     * Resolves to "TLog.TLog" and is used only for the logcat notice printed when an entry is
     * dropped for memory.
     */
    private static final String TAG = "TLog." + TLog.class.getSimpleName();

    /**
     * Stamps ordinary entries with type "C" and empty client and server IDs before handing them to
     * makeLog; aopLog calls makeLog directly so that it can use type "A" instead.
     */
    private static void log(LogLevel logLevel, String tag, String format, Object... content) {
        String type = "C";
        String clientID = "";
        String serverID = "";
        // 检测是否需要过滤某些日志
        makeLog(logLevel, tag, type, clientID, serverID, format, content);
    }

    /**
     * 记录日志
     * 
     * @param logLevel
     *            日志级别
     * @param tag
     *            标志
     * @param type
     *            日志类型
     * @param clientID
     *            客户端ID
     * @param serverID
     *            服务器日志ID
     * @param format
     *            保存的日志格式
     * @param content
     *            保存的日志内容
     */
    private static void makeLog(LogLevel logLevel, String tag, String type, String clientID, String serverID, String format,
            Object... content) {
        // With no controller, nothing is stored for any level, and the call returns silently; any
        // logcat echo by the public caller has already happened by this point.
        if (null != TLogInitializer.getTLogControler()) {
            if (TLogInitializer.getTLogControler().isFilter(logLevel, tag)) {
                /**
                 * 如果内存不满足，则丢弃掉小于W级别的日志
                 */
                if (LogCache.instance.isMemoryLimit()) {
                    // Index comparison against W: under a memory limit, a level whose index is
                    // greater than W's is discarded with only a verbose logcat notice, while any
                    // index equal to or below W's is still stored.
                    if (logLevel.getIndex() > LogLevel.W.getIndex()) {
                        Log.v(TAG, "delete the log because the memory is limited!");
                    } else {
                        // Built the same way as in the unlimited branch; the length is counted
                        // last, so LogLengthCounter receives the entry with every other field
                        // already filled.
                        LogEntry entry = new LogEntry();
                        entry.logLevel = logLevel;
                        entry.tag = tag;
                        entry.type = type;
                        entry.clientID = clientID;
                        entry.serverID = serverID;
                        entry.format = format;
                        entry.content = content;
                        // The timestamp is taken after the filter and memory checks pass, not when
                        // the public method was entered.
                        entry.timestamp = System.currentTimeMillis();
                        entry.length = LogLengthCounter.countLengthOfLog(entry);
                        // 内部保存log
                        LogCache.instance.put(entry);
                    }
                } else {
                    LogEntry entry = new LogEntry();
                    entry.logLevel = logLevel;
                    entry.tag = tag;
                    entry.type = type;
                    entry.clientID = clientID;
                    entry.serverID = serverID;
                    entry.format = format;
                    entry.content = content;
                    entry.timestamp = System.currentTimeMillis();
                    entry.length = LogLengthCounter.countLengthOfLog(entry);
                    // 内部保存log
                    LogCache.instance.put(entry);
                }
            }
        }
    }

    /**
     * 记录服务器端关联日志
     * 
     * @param clientID
     *            客户端日志ID
     * @param serverID
     *            服务器日志ID
     * @param logLevel
     *            日志级别
     * @param tag
     *            日志标识
     * @param type
     *            日志的类型
     * @param content
     *            保存的日志内容
     */
    private static void professionLog(String clientID, String serverID, LogLevel logLevel, String tag, String type,
            Object... content) {
        // Gated by isOpenLog rather than isFilter or the memory limit, so these entries bypass
        // level filtering.
        if (null != TLogInitializer.getTLogControler()) {
            // 判断是否需要保存专业日志
            if (TLogInitializer.getTLogControler().isOpenLog()) {
                LogEntry entry = new LogEntry();
                entry.logLevel = logLevel;
                entry.tag = tag;
                entry.type = type;
                entry.clientID = clientID;
                entry.serverID = serverID;
                entry.format = "";
                entry.content = content;
                entry.timestamp = System.currentTimeMillis();
                // No memory-limit check applies here, so these entries are stored whatever
                // LogCache reports about memory.
                entry.length = LogLengthCounter.countLengthOfLog(entry);
                // 内部保存log
                LogCache.instance.put(entry);
            }
        }
    }

    public static void formatLogv(String tag, String format, Object... content) {
        // A format with no arguments is dropped entirely, being neither echoed nor stored, so
        // plain messages need the logv/logd/logi/logw/loge overloads.
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(format) || content.length == 0) {
            return;
        }
        // 输出到Log
        if (TLogInitializer.isDebugable()) {
            // Formatting happens only for the logcat echo; the stored entry keeps the format
            // string and argument array separately.
            String value = String.format(format, content);
            Log.v(tag, value);
        }
        // Stored whether or not the build is debuggable; the debug flag gates only the logcat
        // echo.
        log(LogLevel.V, tag, format, content);
    }

    public static void formatLogd(String tag, String format, Object... content) {
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(format) || content.length == 0) {
            return;
        }
        // 输出到Log
        if (TLogInitializer.isDebugable()) {
            String value = String.format(format, content);
            Log.d(tag, value);
        }
        log(LogLevel.D, tag, format, content);
    }

    public static void formatLogi(String tag, String format, Object... content) {
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(format) || content.length == 0) {
            return;
        }
        // 输出到Log
        if (TLogInitializer.isDebugable()) {
            String value = String.format(format, content);
            Log.i(tag, value);
        }
        log(LogLevel.I, tag, format, content);
    }

    public static void formatLogw(String tag, String format, Object... content) {
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(format) || content.length == 0) {
            return;
        }
        // 输出到Log
        if (TLogInitializer.isDebugable()) {
            String value = String.format(format, content);
            Log.w(tag, value);
        }
        log(LogLevel.W, tag, format, content);
    }

    public static void formatLoge(String tag, String format, Object... content) {
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(format) || content.length == 0) {
            return;
        }
        // 输出到Log
        if (TLogInitializer.isDebugable()) {
            String value = String.format(format, content);
            Log.e(tag, value);
        }
        log(LogLevel.E, tag, format, content);
    }

    /**
     * Unlike the format variants, empty strings are accepted here, and only a null tag or null
     * text is rejected.
     */
    public static void logv(String tag, String content) {
        if (tag == null || content == null) {
            return;
        }
        // 输出到Log
        if (TLogInitializer.isDebugable()) {
            Log.v(tag, content);
        }
        // The single string becomes a one-element content array, and the format is null.
        log(LogLevel.V, tag, null, content);
    }

    public static void logd(String tag, String content) {
        if (tag == null || content == null) {
            return;
        }
        // 输出到Log
        if (TLogInitializer.isDebugable()) {
            Log.d(tag, content);
        }
        log(LogLevel.D, tag, null, content);
    }

    public static void logi(String tag, String content) {
        if (tag == null || content == null) {
            return;
        }
        // 输出到Log
        if (TLogInitializer.isDebugable()) {
            Log.i(tag, content);
        }
        log(LogLevel.I, tag, null, content);
    }

    public static void logw(String tag, String content) {
        if (tag == null || content == null) {
            return;
        }
        // 输出到Log
        if (TLogInitializer.isDebugable()) {
            Log.w(tag, content);
        }
        log(LogLevel.W, tag, null, content);
    }

    public static void loge(String tag, String content) {
        if (tag == null || content == null) {
            return;
        }
        // 输出到Log
        if (TLogInitializer.isDebugable()) {
            Log.e(tag, content);
        }
        log(LogLevel.E, tag, null, content);
    }

    /**
     * A call with exactly one text argument resolves to the (String, String) overload instead, so
     * this one receives two or more strings or an explicit array.
     */
    public static void logv(String tag, String... content) {
        if (tag == null || content == null || content.length <= 0) {
            return;
        }
        // 输出到Log
        if (TLogInitializer.isDebugable()) {
            // Each element is followed by a space, so {"a", "b"} echoes "a b " with a trailing
            // space; a null element is printed as "null".
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < content.length; i++) {
                sb.append(content[i]);
                sb.append(" ");
            }
            Log.v(tag, sb.toString());
        }
        // A String array already is an Object array, so it is passed through as the content itself
        // rather than being wrapped in another array.
        log(LogLevel.V, tag, null, content);
    }

    public static void logd(String tag, String... content) {
        if (tag == null || content == null || content.length <= 0) {
            return;
        }
        // 输出到Log
        if (TLogInitializer.isDebugable()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < content.length; i++) {
                sb.append(content[i]);
                sb.append(" ");
            }
            Log.d(tag, sb.toString());
        }
        log(LogLevel.D, tag, null, content);
    }

    public static void logi(String tag, String... content) {
        if (tag == null || content == null || content.length <= 0) {
            return;
        }
        // 输出到Log
        if (TLogInitializer.isDebugable()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < content.length; i++) {
                sb.append(content[i]);
                sb.append(" ");
            }
            Log.i(tag, sb.toString());
        }
        log(LogLevel.I, tag, null, content);
    }

    public static void logw(String tag, String... content) {
        if (tag == null || content == null || content.length <= 0) {
            return;
        }
        // 输出到Log
        if (TLogInitializer.isDebugable()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < content.length; i++) {
                sb.append(content[i]);
                sb.append(" ");
            }
            Log.w(tag, sb.toString());
        }
        log(LogLevel.W, tag, null, content);
    }

    public static void loge(String tag, String... content) {
        if (tag == null || content == null || content.length <= 0) {
            return;
        }
        // 输出到Log
        if (TLogInitializer.isDebugable()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < content.length; i++) {
                sb.append(content[i]);
                sb.append(" ");
            }
            Log.e(tag, sb.toString());
        }
        log(LogLevel.E, tag, null, content);
    }

    /**
     * AOP统计日志
     */
    public static void aopLog(String tag, String... content) {
        if (tag == null || content == null || content.length <= 0) {
            return;
        }
        // 输出到Log
        if (TLogInitializer.isDebugable()) {
            // The echo is at info level, although the stored entry uses level E.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < content.length; i++) {
                sb.append(content[i]);
                sb.append(" ");
            }
            Log.i(tag, sb.toString());
        }
        // Calls makeLog directly to store type "A" at level E with empty IDs and a null format, so
        // the entry still faces the E filter and the memory rule.
        makeLog(LogLevel.E, tag, "A", "", "", null, content);
    }

    /**
     * Returns null for a null throwable. Otherwise it returns a header "\t<tag>\t<class name>
     * <message>\r\n" followed by one "\tat  <frame>\r\n" line per stack frame; e.g. an exception
     * with two frames yields three lines. A null message is appended as "null".
     */
    private static String getExceptionMsg(String tag, Throwable throwable) {
        String message = null;
        if (throwable != null) {
            StringBuilder result = new StringBuilder();
            String errmsg = throwable.getMessage();
            String strClass = throwable.getClass().getName();
            result.append("\t" + tag + "\t");
            result.append(strClass);
            result.append("  ");
            result.append(errmsg);
            result.append("\r\n");
            final StackTraceElement[] stackTrace = throwable.getStackTrace();
            for (int i = 0; i < stackTrace.length; i++) {
                result.append("\tat  ");
                result.append(stackTrace[i]);
                result.append("\r\n");
            }
            message = result.toString();
        }
        return message;
    }

    /**
     * 日志统计,警告类型日志,用于记录捕获到的程序异常信息
     */
    public static void logw(String tag, String content, Throwable throwable) {
        // These throwable overloads never echo to logcat, and they return before doing anything
        // when either the throwable or the controller is missing; content itself may be null.
        if (throwable == null || null == TLogInitializer.getTLogControler()) {
            return;
        }
        String strmsg = null;
        // Checking the filter first means the stack-trace text is built only when W for this tag
        // would be accepted; makeLog repeats the same check afterwards.
        if (TLogInitializer.getTLogControler().isFilter(LogLevel.W, tag)) {
            // The content argument fills the tag slot of the header, so the text begins with a
            // tab, then content, then a tab and the exception class name.
            strmsg = getExceptionMsg(content, throwable);
            // The formatted trace is passed as the format with an empty content array.
            log(LogLevel.W, tag, strmsg);
        }
    }

    /**
     * 日志统计,错误类型日志,用于记录捕获到的程序异常信息
     */
    public static void loge(String tag, String content, Throwable throwable) {
        if (throwable == null || null == TLogInitializer.getTLogControler()) {
            return;
        }
        String strmsg = null;
        // Same flow as the warning variant, but the filter check and the stored entry use level E.
        if (TLogInitializer.getTLogControler().isFilter(LogLevel.E, tag)) {
            strmsg = getExceptionMsg(content, throwable);
            log(LogLevel.E, tag, strmsg);
        }
    }

    /**
     * 记录服务器端关联日志
     * 
     * @param clientID
     *            客户端日志ID
     * @param serverID
     *            服务器日志ID
     */
    public static void traceLog(String clientID, String serverID) {
        // Both IDs must be non-empty, since the entry exists only to link them.
        if (TextUtils.isEmpty(clientID) || TextUtils.isEmpty(serverID)) {
            return;
        }
        professionLog(clientID, serverID, LogLevel.I, "Trace", "T");
    }

    /**
     * 记录客户端用户操作信息
     * 
     * @param eventID
     *            业务事件标识ID
     * @param firstParam
     *            第一个参数
     * @param secondParam
     *            第二个参数
     * @param thirdParam
     *            第三个参数
     */
    public static void userOptionLog(String eventID, String firstParam, String secondParam, String thirdParam) {
        // Only the event ID and the first parameter must be non-empty; the second and third are
        // stored as given, nulls included, as later content elements in order.
        if (TextUtils.isEmpty(eventID) || TextUtils.isEmpty(firstParam)) {
            return;
        }
        professionLog("", "", LogLevel.I, eventID, "U", firstParam, secondParam, thirdParam);
    }

    /**
     * 记录客户端逻辑错误
     * 
     * @param actionID
     *            逻辑错误ID
     * @param firstParam
     *            错误信息
     * @param secondParam
     *            错误信息
     */
    public static void logicErrorLog(String actionID, String firstParam, String secondParam) {
        if (TextUtils.isEmpty(actionID) || TextUtils.isEmpty(firstParam)) {
            return;
        }
        // Type "F" with the action ID as the tag and a fixed level of I.
        professionLog("", "", LogLevel.I, actionID, "F", firstParam, secondParam);
    }

    /**
     * 记录关键算法，关键算法结果状态
     * 
     * @param sceneID
     *            关键状态ID
     * @param firstParam
     *            状态信息
     * @param secondParam
     *            状态信息
     */
    public static void sceneLog(String sceneID, String firstParam, String secondParam) {
        if (TextUtils.isEmpty(sceneID) || TextUtils.isEmpty(firstParam)) {
            return;
        }
        professionLog("", "", LogLevel.I, sceneID, "D", firstParam, secondParam);
    }

    /**
     * 保存日志的内容长度
     * 
     * @param content
     * @return
     */
    private static boolean checkLogLength(String content) {
        // Without a controller every length is accepted; otherwise the controller's checkLogLength
        // decides.
        if (null == TLogInitializer.getTLogControler()) {
            return true;
        }
        return TLogInitializer.getTLogControler().checkLogLength(content);
    }

    /**
     * 获取内存日志
     * 
     * @return
     */
    public static String getMemoryLog() {
        // Returns the log thread's pending records.
        return LogCache.instance.getMemoryLog();
    }
}

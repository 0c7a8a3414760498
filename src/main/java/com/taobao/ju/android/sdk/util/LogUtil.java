/*
 * Sends tagged log calls at five levels through one formatter, which joins the variable arguments
 * into a single string, and passes that string to the logging adapter's method for the same level.
 * The long names error, debug and warn only forward to e, d and w. A showLog flag is kept behind a
 * getter and setter. A separate pair of log2File methods writes one line of text to a file, by
 * default a fixed path on external storage.
 */
package com.taobao.ju.android.sdk.util;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;

public class LogUtil {

    private static boolean showLog = false;

    /** info */
    public static void i(String adSign, Object... msgs) {
        com.taobao.tlog.adapter.a.logi(adSign, toLogString(msgs));
    }

    /** error */
    public static void e(String adSign, Object... msgs) {
        com.taobao.tlog.adapter.a.loge(adSign, toLogString(msgs));
    }

    public static void error(String adSign, Object... msgs) {
        e(adSign, msgs);
    }

    public static void debug(String adSign, Object... msgs) {
        d(adSign, msgs);
    }

    public static void d(String adSign, Object... msgs) {
        com.taobao.tlog.adapter.a.logd(adSign, toLogString(msgs));
    }

    public static void warn(String adSign, Object... msgs) {
        w(adSign, msgs);
    }

    public static void w(String adSign, Object... msgs) {
        com.taobao.tlog.adapter.a.logw(adSign, toLogString(msgs));
    }

    public static void v(String adSign, Object... msgs) {
        com.taobao.tlog.adapter.a.logv(adSign, toLogString(msgs));
    }

    public static boolean getShowLog() {
        return showLog;
    }

    public static void setShowLog(boolean showLog) {
        LogUtil.showLog = showLog;
    }

    /**
     * Appends each argument followed by a space. A Throwable becomes its full stack trace through
     * Log.getStackTraceString, and anything else is appended as an object, so null prints "null".
     * A null array yields an empty string. Example: ("load", 3) gives "load 3 ".
     */
    private static String toLogString(Object... msgs) {
        StringBuffer buf = new StringBuffer();

        if (msgs != null) {
            for (Object msg : msgs) {
                if(msg instanceof Throwable){
                    buf.append(Log.getStackTraceString((Throwable)msg)).append(" ");
                }else{
                    buf.append(msg).append(" ");
                }
            }
        }
        return buf.toString() ;
    }

    public static void log2File(String word, boolean append) {
        // Always writes to the same fixed file on external storage; the rules are in the
        // three-argument overload.
        log2File(word, new File("/sdcard/julog.txt"), append);
    }

    public static void log2File(String word, File file, boolean append) {

        // A null file or an empty word (null or "") does nothing; a whitespace-only word is still
        // written.
        if (null == file || TextUtils.isEmpty(word))
            return;
        // A failure to create the file is only printed, and the FileWriter below then opens or
        // creates the file itself.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileWriter writer = null;
        try {
            // When append is true the line goes at the end of the file; when it is false it
            // replaces the content. A newline follows every word.
            writer = new FileWriter(file, append);
            writer.write(word);
            writer.write('\n');
            writer.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the writer when an exception came before the close inside the try block;
            // closing a second time after success has no effect.
            if (null != writer) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

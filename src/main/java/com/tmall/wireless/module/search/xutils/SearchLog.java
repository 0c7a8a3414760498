/*
 * Forwards each log level to LogPrinter and swallows any Exception it throws, so a logging call
 * never interrupts the caller. The constants are dotted strings sharing a "search." prefix.
 */
package com.tmall.wireless.module.search.xutils;

import com.tmall.wireless.common.util.log.printer.LogPrinter;

public class SearchLog {
    public static final String SEARCH_NET_SEARCHINSHOP = "search.searchinshop";
    public static final String VMARKET_NET_SEARCHITEM = "search.vmarket";
    public static final String MARKET_NET_SEARCHITEM = "search.marketitems";
    public static final String SEARCH_NET_SEARCHSHOP = "search.searchshop";
    public static final String SEARCH_NET_SEARCHITEM = "search.searchitems";
    public static final String GLOBAL_NET_SEARCHITEM = "search.globalitems";
    public static final String INPUT_NET_HOTQUERY = "search.hotquery";
    public static final String INPUT_NET_HISTORY = "search.history";
    public static final String INPUT_NET_SUGGEST = "search.suggest";
    public static final String SIMILAR_NET_SEARCH = "search.similar";
    public static final String USER_TRACK_PATH = "search.usertrack";

    /**
     * Only Exception is caught; an Error raised by the printer still reaches the caller.
     */
    public static void v(String tag, String msg) {
        try {
            LogPrinter.logv(tag, msg);
        } catch (Exception e) {
            // ignore
        }
    }

    public static void d(String tag, String msg) {
        try {
            LogPrinter.logd(tag, msg);
        } catch (Exception e) {
            // ignore
        }
    }

    public static void i(String tag, String msg) {
        try {
            LogPrinter.logi(tag, msg);
        } catch (Exception e) {
            // ignore
        }
    }

    public static void w(String tag, String msg) {
        try {
            LogPrinter.logw(tag, msg);
        } catch (Exception e) {
            // ignore
        }
    }

    public static void e(String tag, String msg) {
        try {
            LogPrinter.loge(tag, msg);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * The overloads with a Throwable pass it on so the printer can include it with the message.
     */
    public static void w(String tag, String msg, Throwable tr) {
        try {
            LogPrinter.logw(tag, msg, tr);
        } catch (Exception e) {
            // ignore
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        try {
            LogPrinter.loge(tag, msg, tr);
        } catch(Exception e) {
            // ignore
        }
    }

    /**
     * Same as e(tag, msg), including its silent handling of printer failures.
     */
    public static void logError(String tag, String msg) {
        e(tag, msg);
    }

    /**
     * Same as e(tag, msg, tr).
     */
    public static void logErrorWithThrowable(String tag, String msg, Throwable tr) {
        e(tag, msg, tr);
    }
}

/*
 * A plain holder for the fields that DetailTLog.logMsg formats into one log line.
 */
package com.taobao.tao.detail.biz.adapter;

import java.util.Map;

public class LogInfo {
    String pos;
    int level;
    String msg;
    Map<String, String> extras;
}

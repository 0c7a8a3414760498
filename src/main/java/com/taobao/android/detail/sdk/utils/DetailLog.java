/*
 * Forwards log lines to the matching loge/logw/logi/logd method of a, with "detail." put in front
 * of every tag. Each level method silently drops the call when the tag or the message is empty.
 * The *LogInfo variants first flatten an ErrorReport into one comma-separated line with logMsg.
 * uploadLog passes the context to TLogFileUploader.uploadLogFile.
 */
package com.taobao.android.detail.sdk.utils;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.monitor.ErrorReport;
import com.taobao.tlog.adapter.a;

import java.util.Map;

public class DetailLog {
	public static void e(String tag, String msg) {
		if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
			a.loge("detail." + tag, msg);
		}
	}

	public static void w(String tag, String msg) {
		if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
			a.logw("detail." + tag, msg);
		}
	}

	public static void i(String tag, String msg) {
		if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
			a.logi("detail." + tag, msg);
		}
	}

	public static void d(String tag, String msg) {
		if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
			a.logd("detail." + tag, msg);
		}
	}
	
	/**
	 * Builds a line like pos:P,level:L,msg:M,k1:v1,detail:D. The params entries come in the map's
	 * iteration order, between msg and detail, and a null field is written as the text null by
	 * StringBuilder.append.
	 */
	public static String logMsg(ErrorReport report){
		if(report == null){
			// Returning "" here is what makes the *LogInfo methods skip a null report.
			return "";
		}
		StringBuilder sb = new StringBuilder();
		sb.append("pos:").append(report.position);
		sb.append(",level:").append(report.level);
		sb.append(",msg:").append(report.errorMsg);
		if(report.params != null && !report.params.isEmpty()){
			for(Map.Entry<String, String> entry : report.params.entrySet()){
				sb.append(",").append(entry.getKey()).append(":").append(entry.getValue());
			}
		}
		sb.append(",detail:").append(report.detail);
		return sb.toString();
	}
	
	/**
	 * For a non-null report logMsg always has the pos: prefix, so only a null report or an empty
	 * tag stops the log.
	 */
	public static void eLogInfo(String tag, ErrorReport report) {
		String msg = logMsg(report);
		if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
			a.loge("detail." + tag, msg);
		}
	}

	public static void wLogInfo(String tag, ErrorReport report) {
		String msg = logMsg(report);
		if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
			a.logw("detail." + tag, msg);
		}
	}

	public static void iLogInfo(String tag, ErrorReport report) {
		String msg = logMsg(report);
		if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
			a.logi("detail." + tag, msg);
		}
	}

	public static void dLogInfo(String tag, ErrorReport report) {
		String msg = logMsg(report);
		if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
			a.logd("detail." + tag, msg);
		}
	}

	public static void uploadLog(Context context) {
		com.taobao.tlog.adapter.TLogFileUploader.uploadLogFile(context, null);
	}
}

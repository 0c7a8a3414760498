/*
 * Logging adapter whose methods write nothing. The three-argument debug only changes its local
 * copy of msg when DetailBizConfig.debugLog is set.
 */
package com.taobao.tao.detail.biz.adapter;

import com.taobao.tao.detail.biz.DetailBizConfig;

public class DetailLog {
	
	public static void debug(String tag, String msg) {
	}
	
	public static void debug(String tag, String msg, Throwable tr) {
		if (DetailBizConfig.debugLog) {
			msg += "\n" + tr.getMessage();
		}
	}
	
}

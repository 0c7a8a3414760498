package com.taobao.tao.detail.biz.adapter;

import com.taobao.tao.detail.biz.DetailConfig;
import com.taobao.verify.Verifier;

public class DebugLogger {

	public DebugLogger() {
		// Never runs; only keeps a reference to Verifier in this class
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
	
	/**
	 * Only checks DetailConfig.debugLog; the arguments are not used.
	 */
	public static void debug(String popintName , String msg){
		if(DetailConfig.debugLog){
			// no debug output is written
		}
	}

	/**
	 * When debugLog is on, e must be non-null because its message is read.
	 */
	public static void debug(String popintName , String msg , Throwable e){
		if(DetailConfig.debugLog){
			StringBuilder stringBuilder2 = new StringBuilder().append(msg).append("\n").append(e.getMessage());
		}
	}
}

/*
 * Runnable that appends the builder's text to the log view, reading the text when it runs rather
 * than when it is built.
 */
package com.alibaba.aliweex.hc.cache;

class LogAppendRunnable implements Runnable {
	final WeexCacheMsgPanel.LogView view;
	final StringBuilder builder;

	LogAppendRunnable(WeexCacheMsgPanel.LogView view, StringBuilder builder) {
		this.view = view;
		this.builder = builder;
	}

	@Override
	public void run() {
		view.appendToLog(builder.toString());
	}
}

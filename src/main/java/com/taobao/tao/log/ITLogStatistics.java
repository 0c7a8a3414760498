/*
 * Declares callbacks that report log write success or failure and log file overwrites.
 */
package com.taobao.tao.log;

import com.taobao.verify.Verifier;

public interface ITLogStatistics {
	/**
	 * Always String.class, because the condition is constantly true.
	 */
	Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

	public void writeSucceed(LogLevel level, String logType, String filePath);

	public void writeFailed(LogLevel level, String logType, String msg);

	public void logFileOverwrite(String msg);
}

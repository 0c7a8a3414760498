/*
 * Reads the logcat buffer selected by the constructor's field and stores its text under that same
 * field.
 */
package com.alibaba.motu.crashreporter.builder.collectorService.collector.internal;

import com.alibaba.motu.crashreporter.builder.collectorService.collector.InternalCollector;
import com.alibaba.motu.crashreporter.builder.collectorService.collector.logcat.LogcatReader;
import com.alibaba.motu.crashreporter.global.CrashReportField;
import com.taobao.verify.Verifier;

import java.util.Map;

/**
 * 
 * 需要在构造函数明确指定需要哪种类型的logcat数据，
 * CrashReportField type中，当前只有SYS_LOG\RADIO_LOG\EVENTS_LOG可以使用
 * 
 */
public class LogcatCollector implements InternalCollector {

	private final CrashReportField field;
	
	public LogcatCollector(CrashReportField field) {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		this.field = field;
	}
	
	/**
	 * Only SYS_LOG, EVENTS_LOG and RADIO_LOG produce output; any other field, including null,
	 * leaves the map unchanged because equals is called on the constants.
	 */
	@Override
	public void collect(Map<CrashReportField, String> map) {
		if (CrashReportField.SYS_LOG.equals(field)) {
			// The main log passes an empty buffer name and false, whereas the other two branches
			// pass a named buffer and true.
			String log = LogcatReader.logcat("", false);
			map.put(CrashReportField.SYS_LOG, log);
		} else if (CrashReportField.EVENTS_LOG.equals(field)) {
			String log = LogcatReader.logcat("events", true);
			map.put(CrashReportField.EVENTS_LOG, log);
		} else if (CrashReportField.RADIO_LOG.equals(field)) {
			String log = LogcatReader.logcat("radios", true);
			map.put(CrashReportField.RADIO_LOG, log);
		}
	}
}

/*
 * Fills a report map with a single logcat capture chosen by the field passed at construction: the
 * system log, the events buffer or the radios buffer.
 */
package com.alibaba.motu.crashreporter.builder.collectorService.collector.CollectorService;

import com.alibaba.motu.crashreporter.builder.collectorService.collector.InternalCollector;
import com.alibaba.motu.crashreporter.builder.collectorService.collector.logcat.LogcatReader;
import com.alibaba.motu.crashreporter.global.CrashReportField;
import com.taobao.verify.Verifier;

import java.util.Map;

/**
 * 日志采集模块
 * 
 */
public class LogCollector implements InternalCollector {

	private final CrashReportField reportField;

	public LogCollector(CrashReportField reportField) {
		// Boolean.FALSE unboxes to false, so this branch never runs and only references Verifier.
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		this.reportField = reportField;
	}

	@Override
	public void collect(Map<CrashReportField, String> map) {
		// Only the field given to the constructor is written; any other field, including null,
		// leaves the map unchanged. The boolean passed to LogcatReader.logcat is false only for
		// the system log.
		if (CrashReportField.SYS_LOG.equals(this.reportField)) {
			map.put(CrashReportField.SYS_LOG, LogcatReader.logcat("", false));
		} else if (CrashReportField.EVENTS_LOG.equals(this.reportField)) {
			map.put(CrashReportField.EVENTS_LOG, LogcatReader.logcat("events", true));
		} else if (CrashReportField.RADIO_LOG.equals(this.reportField)) {
			map.put(CrashReportField.RADIO_LOG, LogcatReader.logcat("radios", true));
		}
	}
}

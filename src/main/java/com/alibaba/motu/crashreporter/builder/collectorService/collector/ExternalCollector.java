/*
 * Specialises ReportCollector to report maps keyed by plain strings rather than CrashReportField.
 */
package com.alibaba.motu.crashreporter.builder.collectorService.collector;

import com.taobao.verify.Verifier;

/**
 * 采集任务
 * 
 */
public interface ExternalCollector extends ReportCollector<String> {

	Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

}

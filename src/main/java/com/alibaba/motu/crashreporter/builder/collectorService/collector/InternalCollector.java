/*
 * Defines collectors that fill a map keyed by the fixed CrashReportField keys.
 */
package com.alibaba.motu.crashreporter.builder.collectorService.collector;

import com.alibaba.motu.crashreporter.global.CrashReportField;
import com.taobao.verify.Verifier;

/**
 * 用以定义已支持固定key-value（参加CrashReportField）形式的数据收集行为
 * 
 */
public interface InternalCollector extends ReportCollector<CrashReportField>{

	/**
	 * The condition is always true, so this constant is always String.class.
	 */
	Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

}

/*
 * Declares the contract for a crash-report collector: it is initialised with configuration, an
 * Android context, report storage and a report builder, then supplies activity status, internal
 * data keyed by CrashReportField and external data keyed by string.
 */
package com.alibaba.motu.crashreporter.builder.collectorService;

import android.content.Context;

import com.alibaba.motu.crashreporter.ReporterConfigure;
import com.alibaba.motu.crashreporter.builder.ICrashReportBuilder;
import com.alibaba.motu.crashreporter.global.CrashReportField;
import com.alibaba.motu.crashreporter.store.ICrashReportStorage;
import com.taobao.verify.Verifier;

import java.util.Map;

public interface ICollector {

	/**
	 * The condition is always true, so this constant is always String.class.
	 */
	Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

	public void initCollector(ReporterConfigure apmConfigure, Context context, ICrashReportStorage crashReportStorage,
			ICrashReportBuilder builder);

	public String getActivityStatus();

	public Map<CrashReportField, String> getInternalData();

	public Map<String, String> getExternalData();

}

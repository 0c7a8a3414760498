/*
 * Declares the contract for building crash report records to be saved, covering Java crashes,
 * native crashes and stuck reports, along with the external and internal data maps that accompany
 * them.
 */
package com.alibaba.motu.crashreporter.builder;

import android.content.Context;

import com.alibaba.motu.crashreporter.CrashBuilderOptions;
import com.alibaba.motu.crashreporter.ReporterConfigure;
import com.alibaba.motu.crashreporter.global.CrashReportDataForSave;
import com.alibaba.motu.crashreporter.global.CrashReportField;
import com.alibaba.motu.crashreporter.store.ICrashReportStorage;
import com.taobao.verify.Verifier;

import java.util.Map;

public interface ICrashReportBuilder {
    /**
     * As an interface field this is implicitly static and final, and because the condition is
     * constantly true it always holds String.class.
     */
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    /**
     * Receives the configuration, builder options and two report storages, one named for
     * background use, and returns a boolean result.
     */
    public boolean initBuilder(Context context, ReporterConfigure configure, CrashBuilderOptions crashBuilderOptions, ICrashReportStorage reportStorage, ICrashReportStorage backgroundReportStorage);

    public CrashReportDataForSave buildJavaCrashReport(String threadName, String threadId, String stackTraceInfo, Map mapInternalCrashInfo);

    public CrashReportDataForSave buildNativeCrashReport(String threadName, String threadId, String nativeStackTrace, Map mapInternalCrashInfo);

    public CrashReportDataForSave buildStuckReport(String stackTraceInfo);

    public Map<String, String> getExternalData();

    /**
     * The four limits come in pairs, a maximum count and a buffer size for each of logcat and
     * events.
     */
    public Map<CrashReportField, String> getInternalData(int maxCountLogcat, int maxCountEvents, int bufferSizeForLogcat, int bufferSizeForEvent);

}

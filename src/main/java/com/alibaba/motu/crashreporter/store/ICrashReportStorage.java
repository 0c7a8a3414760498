/*
 * Declares storage operations for crash reports. These cover setup with an Android Context, naming
 * and locating report files, and saving, listing and reloading reports. They also cover a
 * deduplication record carrying a repeat count, stored base data, flags for abort, deduplication
 * and app suspension, and moving a report to wait for sending.
 */
package com.alibaba.motu.crashreporter.store;

import android.content.Context;

import com.alibaba.motu.crashreporter.global.BaseDataContent;
import com.alibaba.motu.crashreporter.global.CrashReportDataForSave;
import com.taobao.verify.Verifier;

public interface ICrashReportStorage {

	/**
	 * Interface fields are implicitly public static final, and this condition always selects
	 * String.class.
	 */
	Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

	public boolean initStorer(Context context);

	public String getStorgeFileName(long crashTime);

	public String getStorgeFilePath();

	public void storeCrashReportFile(CrashReportDataForSave crashDataHeader);

	public String[] findCrashReports();

	/**
	 * 特殊的存储文件，用于去重、状态使用
     */
	public CrashReportDataForSave storeDeduplicationFile(String exceptionStack,
			int nRepeatedCount);

	public BaseDataContent readBaseDataContentFile();

	public void writeBaseDataContentFile(BaseDataContent baseDataContent);

    public void changeStartedAbortFlag(boolean isStartedAbort);

	public void changeDeduplicationFlag(boolean isDeduplicated);

	public void changeAppStatus(boolean isAppSuspend);

	public String getAppStatus();

    public String getFileExtension();

    public String getLocalUserNick();

	public boolean moveWaitSend(CrashReportDataForSave crashDataHeader);

	public CrashReportDataForSave getCrashReporterData(
			String strCrashReportFilePath);
}

/*
 * Gathers counts and timings for one package-app update pass in static fields shared by all
 * callers, then reports them once. start resets the state and stamps the begin time, download and
 * appSuccess/appError record progress, and success or error ends the pass through upload.
 */
package android.taobao.windvane.packageapp.monitor;

import android.taobao.windvane.monitor.WVMonitorService;

import com.taobao.verify.Verifier;

public class GlobalInfoMonitor {
	private static long globalConfig_start = 0;
	private static long globalConfig_download = 0;
	private static long update_end = 0;
	private static int successCount = 0;
	private static int updateCount = 0;

	private static int errorType = 0;
	private static String errorMessage = null;

	public GlobalInfoMonitor() {
		// Never runs; keeps a class reference to Verifier
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	public static void start() {
		globalConfig_start = System.currentTimeMillis();
		successCount = 0;
		updateCount = 0;
		// Zero here means the step was not reached, which upload relies on.
		update_end = 0;
		globalConfig_download = 0;

		errorType = 0;
		errorMessage = null;
	}

	public static void download() {
		globalConfig_download = System.currentTimeMillis();
	}

	public static void appSuccess() {
		successCount++;
		updateCount++;
	}

	public static void appError() {
		updateCount++;
	}

	public static void success() {
		update_end = System.currentTimeMillis();
		upload();
	}

	/**
	 * update_end stays as start left it, so the total time reports 0 unless success ran earlier.
	 */
	public static void error(int errorType, String errorMessage) {
		GlobalInfoMonitor.errorType = errorType;
		GlobalInfoMonitor.errorMessage = errorMessage;
		upload();
	}

	/**
	 * Durations count from start: start at 1000 and download at 1300 report 300. Nothing is sent
	 * when no package monitor is registered.
	 */
	private static void upload() {
		if (WVMonitorService.getPackageMonitorInterface() != null) {
			WVMonitorService.getPackageMonitorInterface().allPackageApps(
					updateCount,
					update_end > 0 ? update_end - globalConfig_start : 0,
					successCount,
					globalConfig_download > 0 ? globalConfig_download
							- globalConfig_start : 0, errorType, errorMessage);
		}
	}
}

/*
 * Reads the CPU hardware name from /proc/cpuinfo and the total memory from /proc/meminfo, caching
 * both in static fields. The getters schedule the read on AsyncTask's executor and return the
 * cached value at once. As a result, early calls usually get null or 0, and later calls get the
 * value once the background read has finished. readTotalMemory reads synchronously in the calling
 * thread.
 */
package com.taobao.android.diva.ext.utils;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class HardwareUtils {
	public static String TAG = "HardwareUtils";

	static volatile String sCpuName;

	private static boolean sCpuInfoRead = false;
	private static boolean sMemoryRead = false;

	private static volatile long sMemorySize = 0L;

	public static String getCpuName() {
		// Only the first call schedules a read; the flag is set whether or not the read succeeds,
		// so a failed read is not tried again.
		if (!sCpuInfoRead) {
			AsyncTask.execute(new Runnable() {
				@Override
				public void run() {
					FileReader fr = null;
					BufferedReader localBufferedReader = null;
					try {
						fr = new FileReader("/proc/cpuinfo");
						localBufferedReader = new BufferedReader(fr);
						String line = "";
						while ((line = localBufferedReader.readLine()) != null) {
							if (!line.startsWith("Hardware")) {
								continue;
							}
							// Splits at the colon and the whitespace after it, keeping at most two
							// parts: "Hardware : ABC" gives the name "ABC".
							String[] info = line.split(":\\s+", 2);
							if (info.length < 2 || TextUtils.isEmpty(info[1])) {
								continue;
							}
							sCpuName = info[1];
							break;
						}
					} catch (Exception e) {
						// the CPU name stays unknown
					} finally {
						try {
							if (fr != null) {
								fr.close();
							}
						} catch (IOException e) {
							// ignored
						}
						try {
							if (localBufferedReader != null) {
								localBufferedReader.close();
							}
						} catch (IOException e) {
							// ignored
						}
					}
				}
			});
		}

		sCpuInfoRead = true;
		return sCpuName;
	}

	/**
	 * get Total Memory of the android device. unit:kB
	 */
	public static long getTotalMemory() {
		// A positive cached size returns at once; otherwise a background read is scheduled only
		// the first time.
		if (sMemorySize <= 0) {
			if (!sMemoryRead) {
				AsyncTask.execute(new Runnable() {
					@Override
					public void run() {
						readTotalMemory();
					}
				});
			}
		} else {
			return sMemorySize;
		}

		sMemoryRead = true;
		return sMemorySize;
	}

	public static long readTotalMemory(){
		if (sMemorySize <= 0) {
			BufferedReader br = null;
			try {
				br = new BufferedReader(new FileReader("/proc/meminfo"), 8192);
				// The first line of the file holds the total, as in "MemTotal: 2048000 kB", whose
				// second token gives 2048000 kB.
				String line = br.readLine();
				if (!TextUtils.isEmpty(line)) {
					String[] tokens = line.split("\\s+");
					if (tokens.length > 1) {
						sMemorySize = Long.parseLong(tokens[1]);
					}
				}
			} catch (Exception e) {
				// the memory size stays unknown
			} finally {
				if (br != null) {
					try {
						br.close();
					} catch (IOException e) {
						// ignored
					}
				}
			}
		}

		return sMemorySize;
	}

}

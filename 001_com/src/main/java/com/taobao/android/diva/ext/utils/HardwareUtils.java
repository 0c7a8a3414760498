/*
 * Reads device hardware facts from Linux proc files: the CPU hardware name from /proc/cpuinfo and
 * the total memory from /proc/meminfo. Results are cached in static fields. The two getters never
 * block. The first call starts a one-time background read on the AsyncTask executor and returns
 * whatever is cached, which is null or 0 until that read finishes, so the real value only shows up
 * on a later call. readTotalMemory does the same memory read synchronously and can be called
 * directly.
 */
package com.taobao.android.diva.ext.utils;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class HardwareUtils {

    public static String TAG = "HardwareUtils";

    /**
     * Volatile so that a value written by the background task is visible to the thread calling the
     * getter.
     */
    private static volatile String sCpuName;

    /**
     * Guards against starting more than one cpuinfo read. It is set after the first call whether
     * or not that read finds anything, so a failed read is never retried.
     */
    private static boolean sCpuInfoRead;

    private static volatile long sMemorySize;

    private static boolean sMemoryRead;

    public static String getCpuName() {
        if (!sCpuInfoRead) {
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    FileReader frCpuInfo = null;
                    BufferedReader brCpuInfo = null;
                    try {
                        frCpuInfo = new FileReader("/proc/cpuinfo");
                        brCpuInfo = new BufferedReader(frCpuInfo);
                        String line;
                        while ((line = brCpuInfo.readLine()) != null) {
                            if (line.startsWith("Hardware")) {
                                // Splits at the first colon followed by whitespace, so
                                // "Hardware\t: abc" gives ["Hardware\t", "abc"]. A colon with no
                                // whitespace after it leaves a single element, and the line is
                                // then ignored.
                                String[] result = line.split(":\\s+", 2);
                                if (result.length >= 2 && !TextUtils.isEmpty(result[1])) {
                                    sCpuName = result[1];
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.w(TAG, e.toString());
                    } finally {
                        if (frCpuInfo != null) {
                            try {
                                frCpuInfo.close();
                            } catch (IOException e) {
                                Log.w(TAG, e.toString());
                            }
                        }
                        if (brCpuInfo != null) {
                            try {
                                brCpuInfo.close();
                            } catch (IOException e) {
                                Log.w(TAG, e.toString());
                            }
                        }
                    }
                }
            });
        }
        sCpuInfoRead = true;
        return sCpuName;
    }

    public static long getTotalMemory() {
        long memSize;
        // A positive cached size is returned at once. A value of 0 means the read has not finished
        // yet or found nothing.
        if (sMemorySize > 0) {
            memSize = sMemorySize;
        } else {
            if (!sMemoryRead) {
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        readTotalMemory();
                    }
                });
            }
            sMemoryRead = true;
            memSize = sMemorySize;
        }
        return memSize;
    }

    public static long readTotalMemory() {
        long memSize;
        if (sMemorySize > 0) {
            memSize = sMemorySize;
        } else {
            BufferedReader brMemInfo = null;
            try {
                brMemInfo = new BufferedReader(new FileReader("/proc/meminfo"), 8192);
                String line;
                // Only the first line is read, which on Linux is MemTotal. For example, "MemTotal:
                // 3825000 kB" splits on whitespace into [MemTotal:, 3825000, kB], so the stored
                // size is in kilobytes.
                if (!TextUtils.isEmpty((line = brMemInfo.readLine()))) {
                    String[] result = line.split("\\s+");
                    if (result.length > 1) {
                        sMemorySize = Long.parseLong(result[1]);
                    }
                }
            } catch (Exception e) {
                Log.w(TAG, e);
            } finally {
                if (brMemInfo != null) {
                    try {
                        brMemInfo.close();
                    } catch (IOException e) {
                        Log.w(TAG, e.toString());
                    }
                }
            }
            memSize = sMemorySize;
        }
        return memSize;
    }

}

/*
 * Reads total RAM, CPU maximum frequency, core count and screen resolution, and keeps each in a
 * static cache field. Each getter checks its own sentinel (0 for memory and frequency, -1 for
 * cores, null for resolution) and reads only while that sentinel is still set. A failed read
 * therefore leaves the sentinel in place, and the next call tries again.
 */
package com.taobao.barrier.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import com.taobao.verify.Verifier;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.IOException;
import java.util.regex.Pattern;

/**
 * Reads and caches hardware information of the device.
 */
public class HardwareUtil {

    /**当前设备内存大小缓存，单位byte***/
    private static long totalMemoryCache;

    /**当前设备最高cpu频率，单位KHz***/
    private static long cpuFreqCache;

    /**当前设备核数,初始化为-1***/
    private static int coresCache = -1;

    /**当前设备分辨率***/
    private static int[] resolutionCache;

    public HardwareUtil() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }


    public static long getTotalMemory(Context context) {
        if (totalMemoryCache != 0) {
            return totalMemoryCache;
        }
        String memInfo = null;
        BufferedReader br = null;
        try {
            FileReader fileReader = new FileReader("/proc/meminfo");
            br = new BufferedReader(fileReader, 2 * 1024);
            // Only the first line is read, in the form "MemTotal: 2048 kB"; splitting on
            // whitespace puts the kB figure at index 1, so 2048 * 1024 gives 2097152 bytes.
            memInfo = br.readLine();
            String[] arrayOfString = memInfo.split("\\s+");
            totalMemoryCache = Long.valueOf(arrayOfString[1]).longValue() * 1024;
        } catch (Exception e) {
        } finally {
            if (null != br) {
                try {
                    br.close();
                    br = null;
                } catch (IOException localIOException) {
                    localIOException.printStackTrace();
                }
            }
        }
        return totalMemoryCache;
    }


    public static long getCpuFreq() {
        if (cpuFreqCache != 0) {
            return cpuFreqCache;
        }
        String freqInfo = null;
        BufferedReader br = null;
        try {
            FileReader fileReader = new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
            br = new BufferedReader(fileReader, 2 * 1024);
            freqInfo = br.readLine();
            // The file holds a single number in KHz; if reading or parsing fails, the exception is
            // swallowed and 0 is returned.
            cpuFreqCache = Long.valueOf(freqInfo).longValue();
        } catch (Exception e) {
        } finally {
            if (null != br) {
                try {
                    br.close();
                    br = null;
                } catch (IOException localIOException) {
                    localIOException.printStackTrace();
                }
            }
        }
        return cpuFreqCache;
    }


    public static int getCores() {
        if (coresCache != -1) {
            return coresCache;
        } else {
            coresCache = countCpuCores();
            // When countCpuCores yields 0, the code falls back to availableProcessors, so the
            // cache leaves -1 after the first call.
            if (coresCache > 0) {
                return coresCache;
            } else {
                coresCache = Runtime.getRuntime().availableProcessors();
            }
        }
        return coresCache;
    }

    private static int countCpuCores() {
        int cores;
        try {
            File dir = new File("/sys/devices/system/cpu/");
            File[] files = dir.listFiles(new FileFilter() {
                public final boolean accept(File file) {
                    // matches() needs the whole name to fit, so cpu0 through cpu7 count as 8,
                    // while cpufreq or cpuidle are excluded.
                    if (Pattern.compile("cpu[0-9]+").matcher(file.getName()).matches()) {
                        return true;
                    }
                    return false;
                }
            });
            // If listFiles returns null, the resulting exception is caught and 0 is returned.
            cores = files.length;
        } catch (Exception e) {
            cores = 0;
        }
        return cores;
    }


    public static int[] getResolution(Context context) {
        if (resolutionCache != null) {
            return resolutionCache;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        resolutionCache = new int[2];
        resolutionCache[0] = dm.widthPixels;
        resolutionCache[1] = dm.heightPixels;
        // Every call returns this same array instance, with index 0 holding the width and index 1
        // the height, so a caller that writes into it changes the cache.
        return resolutionCache;
    }
}

/*
 * Classifies current memory pressure as a WatchmemLevel by comparing free memory estimated from
 * /proc/zoneinfo against a low-memory threshold that is fetched once from the
 * LowMemoryCalculatorChooser singleton. Each calculateLevel call rereads zoneinfo and tests bands
 * 10, 20 and 50 MB above that threshold. The uptime of the previous call is kept, so a call within
 * 20 ms of the last one raises the 10–20 MB band from DANGEROUS to CRITICAL. Failed reads are
 * counted in a static counter shared by all instances, and more than ten in a row clear
 * Switcher.sOpen.
 */
package com.ali.watchmem.core;

import android.os.SystemClock;
import android.text.TextUtils;

import com.ali.watchmem.core.lowmem.LowMemoryCalculatorChooser;
import com.ali.watchmem.log.Logger;
import com.ali.watchmem.switcher.Switcher;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class MemoryLevelCalculator implements IWatchmemLevelCalculator {
    /**
     * Threshold in bytes, fixed for the life of this instance.
     */
    private final long systemLowMemoryValue;
    /**
     * Consecutive failed zoneinfo reads across all instances; any successful read resets it to
     * zero.
     */
    private static int failureCount = 0;
    /**
     * Uptime of the previous calculateLevel call. It is -1 before the first call, so the first
     * interval equals the full uptime plus one and never counts as rapid.
     */
    private long lastUptimeMillis = -1;

    public MemoryLevelCalculator() {
        this.systemLowMemoryValue = LowMemoryCalculatorChooser.instance().getSystemLowMemoryValue();
    }

    @Override
    public WatchmemLevel calculateLevel() {
        long uptimeMillis = SystemClock.uptimeMillis();
        // The old stamp must be saved before it is overwritten, because the interval test below
        // needs it.
        long curUptimeMillis = lastUptimeMillis;
        lastUptimeMillis = uptimeMillis;

        try {
            long freeMemory = getAvailableMemory();//返回的是bytes
            // A failed read yields 0, which lands here as NORMAL.
            if (freeMemory <= 0) {
                return WatchmemLevel.NORMAL;
            }

            if(freeMemory <= systemLowMemoryValue /2){
                return WatchmemLevel.NORMAL;
            }
            // Example: with a 32 MB threshold and 40 MB free, 40 is below 42, so the result is
            // CRITICAL.
            if (freeMemory < systemLowMemoryValue + 10 * 1024 * 1024L) {
                return WatchmemLevel.CRITICAL;
            }
            if (freeMemory < systemLowMemoryValue + 20 * 1024 * 1024L && uptimeMillis - curUptimeMillis < 20) {
                return WatchmemLevel.CRITICAL;
            }
            if (freeMemory < systemLowMemoryValue + 20 * 1024 * 1024L) {
                return WatchmemLevel.DANGEROUS;
            }
            if (freeMemory < systemLowMemoryValue + 50 * 1024 * 1024L) {
                return WatchmemLevel.HIGH;
            }
        } catch (OutOfMemoryError oummEx) {
            return WatchmemLevel.CRITICAL;
        }

        return WatchmemLevel.NORMAL;
    }

    @Override
    public long getFreeMemoryByte() {
        // Headroom above the threshold with a 10 MB reserve held back; it is negative when a read
        // fails or when free memory is within 10 MB of the threshold.
        return getAvailableMemory() - systemLowMemoryValue - (10 * 1024 * 1024);
    }

    /**
     * Sums each counter, in pages, over every zone listed and converts the result to bytes with 4
     * KB pages. The estimate is the larger of free pages minus (protection max plus high
     * watermark) and file pages minus shmem and unevictable.
     */
    private long readZoneInfoFreeMemory() {
        long freeMemory = 0;
        long nr_free = 0;
        long nr_file = 0;
        long high = 0;
        long nr_shmem = 0;
        long protection = 0;
        long nr_unevictable = 0;

        BufferedReader zoneInfoReader = null;
        try {
            File zoneInfo = new File("/proc/zoneinfo");
            zoneInfoReader = new BufferedReader(new FileReader(zoneInfo));

            String line;
            while ((line = zoneInfoReader.readLine()) != null) {
                // Zoneinfo lines are space-indented, so the split yields empty tokens; compacting
                // them moves the key and value to the first two slots.
                String[] rawNames = line.split(" ");
                String[] names = removeEmptyTokens(rawNames);
                if (names.length >= 2) {
                    String key = names[0];
                    String value = names[1];
                    if ("nr_free_pages".equals(key)) {
                        nr_free = nr_free + Long.valueOf(value.trim());
                    }else if ("nr_file_pages".equals(key)) {
                        nr_file = nr_file + Long.valueOf(value.trim());
                    }else if ("high".equals(key)) {
                        high = high + Long.valueOf(value.trim());
                    }else if ("nr_shmem".equals(key)) {
                        nr_shmem = nr_shmem + Long.valueOf(value.trim());
                    }else if ("protection:".equals(key)){
                        // The protection line carries a parenthesised list after its colon, and
                        // each zone adds its largest entry.
                        String[] splitValue = line.split(":");
                        if(splitValue.length >= 2){
                            protection = protection + parseProtectionMax(splitValue[1]);
                        }
                    }else if ("nr_unevictable".equals(key)){
                    	nr_unevictable = nr_unevictable + Long.valueOf(value.trim());
                    }
                }
            }

            failureCount = 0;
            // Example: free 50000, protection 2000, high 3000 gives 45000 pages (184,320,000
            // bytes); file 60000, shmem 1000, unevictable 500 gives 58500 pages (239,616,000
            // bytes), so the larger value is returned.
            freeMemory = Math.max((nr_free - (protection + high)) * 4 * 1024, (nr_file - nr_shmem - nr_unevictable) * 4 * 1024);

        } catch (Exception e) {
            // Any exception, such as a missing file or a non-numeric value, counts as a failure.
            failureCount++;
            if (failureCount > 10) {
                Switcher.sOpen = false;
            }
            Logger.throwable(e);
        } finally {
            if (zoneInfoReader != null) {
                try {
                    zoneInfoReader.close();
                } catch (Exception e) {
                    Logger.throwable(e);
                }
            }
        }
        
        return freeMemory;
    }

    private long getAvailableMemory(){
    	return readZoneInfoFreeMemory();
    }

    /**
     * Moves the non-empty tokens to the front of the array.
     */
    private String[] removeEmptyTokens(String[] tokens) {
        // Works in place and keeps the array length; slots after the last non-empty token keep
        // their old values, so only the leading entries are meaningful.
        int p = 0;
        for ( int i = 0, e = tokens.length; i != e; ++i ) {
            if ( !TextUtils.isEmpty(tokens[i]) ) {
                tokens[p++] = tokens[i];
            }
        }
        return tokens;
    }

    /**
     * Returns the largest number of a protection value such as "(0, 113)".
     */
    private long parseProtectionMax(String arr){
        long max = 0;
        for(int i = 0; i< arr.length(); i++){
            char c = arr.charAt(i);
            if(c == '('){
                // Keeps the text after the first '(' minus the final character. For example, " (0,
                // 113)" becomes "0, 113", which gives 113. A non-numeric entry throws, and the
                // caller counts that as a failure.
                arr = arr.substring(i + 1, arr.length() - 1);
                break;
            }
        }
        String[] subArr = arr.split(", ");
        for (String s : subArr) {
            long temp = Long.valueOf(s.trim());
            max = Math.max(max, temp);
        }
        return max;
    }
}

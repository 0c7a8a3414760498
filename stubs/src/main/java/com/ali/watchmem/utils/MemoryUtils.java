// Stand-in for the watchmem SDK's memory helper: the device's total memory from /proc/meminfo.
package com.ali.watchmem.utils;

import java.io.BufferedReader;
import java.io.FileReader;

public class MemoryUtils {
    /** Total memory in MB (MemTotal of /proc/meminfo), 0 when it can't be read. */
    public static long getTotalMemoryMB() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("MemTotal:")) {
                    return Long.parseLong(line.replaceAll("[^0-9]", "")) / 1024;
                }
            }
        } catch (Exception e) {
            return 0;
        }
        return 0;
    }
}

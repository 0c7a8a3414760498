/*
 * Filters sysfs cpu directory entries for the core count, accepting a name only when it is cpu
 * followed by exactly one digit.
 */
package com.taobao.ju.android.detail.util;

import com.taobao.android.detail.protocol.config.LogUtil2;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

class CpuDirFilter implements FileFilter {

    final CpuCoreCountTask task;

    CpuDirFilter(CpuCoreCountTask task) {
        this.task = task;
    }

    @Override
    public boolean accept(File pathname) {
        try {
            // matches needs the whole name to fit, so cpu7 passes while cpu10, cpufreq and cpuidle
            // are rejected.
            if (Pattern.matches("cpu[0-9]", pathname.getName())) {
                return true;
            }
        } catch (Throwable e) {
            LogUtil2.printStackTrace(e);
            return false;
        }
        return false;
    }
}

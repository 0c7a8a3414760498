/*
 * Counts CPU cores on a background thread and stores the count in the default SharedPreferences
 * under detail_CpuNumCores. It counts the entries in the sysfs cpu directory that CpuDirFilter
 * accepts. A thrown error is logged and the task returns null.
 */
package com.taobao.ju.android.detail.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.taobao.android.detail.protocol.config.LogUtil2;

import java.io.File;

/****
 * cpu核心数
 */
final class CpuCoreCountTask extends AsyncTask<Void, Void, Void> {

    final Context context;

    CpuCoreCountTask(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            // CPU number of cores
            File dir = new File("/sys/devices/system/cpu/");
            // listFiles gives null when the directory is missing or unreadable, and the check
            // below then skips the write, so any previously stored count stays.
            File[] files = dir.listFiles(new CpuDirFilter(CpuCoreCountTask.this));
            if (null != files) {
                // 将结果保存到SharedPreferences中.
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
                edit.putInt("detail_CpuNumCores", files.length);
                edit.commit();
            }
        } catch (Throwable e) {
            LogUtil2.printStackTrace(e);
            return null;
        }
        return null;
    }
}

/*
 * Reads cpu0's maximum frequency on a background thread by running cat on its sysfs cpufreq file.
 * The first line of output is stored unchanged, as a string, in the default SharedPreferences
 * under detail_CpuFrequence. Only cpu0 is read, so other cores' limits play no part. Errors are
 * logged and leave the stored value as it was.
 */
package com.taobao.ju.android.detail.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.taobao.android.detail.protocol.config.LogUtil2;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/***
 * 计算cpu频率
 */
final class CpuFrequencyTask extends AsyncTask<Void, Void, Void> {

    final Context context;

    CpuFrequencyTask(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            final String maxFrequency = "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq";
            final String[] frequency_command = new String[] { "/system/bin/cat", maxFrequency };

            // Read the maximum frequency of cpu0
            final ProcessBuilder frequency_processBuilder = new ProcessBuilder(frequency_command);
            final Process frequency_process = frequency_processBuilder.start();

            final BufferedReader frequency_reader = new BufferedReader(new InputStreamReader(frequency_process.getInputStream()));
            // Only the first line of the process output is read; a null or empty line skips the
            // write.
            final String lineFrequency = frequency_reader.readLine();

            if (!TextUtils.isEmpty(lineFrequency)) {
                // 将结果保存到SharedPreferences中.
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
                edit.putString("detail_CpuFrequence", lineFrequency);
                edit.commit();
            }
        } catch (final Throwable e) {
            LogUtil2.printStackTrace(e);
        }
        return null;
    }
}

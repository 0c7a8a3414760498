/*
 * Runs cat in a child process on a background thread to read the first line of cpu0's
 * maximum-frequency sysfs file, and stores that text unparsed as the string "detail_CpuFrequence"
 * in the default shared preferences.
 */
package com.taobao.ju.android.detail.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.taobao.android.detail.protocol.facade.LogFacade;

import java.io.BufferedReader;
import java.io.InputStreamReader;

final class CpuFrequencyTask extends AsyncTask<Void, Void, Void>{

	final private Context context ;

	CpuFrequencyTask(Context context) {
		this.context = context ;
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			ProcessBuilder cmd;
			String[] args = { "/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq" };
			cmd = new ProcessBuilder(args);
			Process process = cmd.start();
			BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			// Only the first output line is read; a null or empty line, as when the file is
			// absent, leaves any stored value untouched.
			String stringFrequency = reader.readLine();
			if(!TextUtils.isEmpty(stringFrequency)) {
				SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
				SharedPreferences.Editor editor = preferences.edit();
				editor.putString("detail_CpuFrequence", stringFrequency);
				editor.commit();
			}
		} catch (Throwable e) {
			// Any Throwable, such as a failed process start, is only logged.
			LogFacade.printStackTrace(e);
		}
		return null;
	}
}

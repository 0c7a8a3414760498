/*
 * Counts the CPU core directories under the sysfs cpu folder on a background thread and stores the
 * count as the int "detail_CpuNumCores" in the default shared preferences; any failure is only
 * logged.
 */
package com.taobao.ju.android.detail.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.taobao.android.detail.protocol.facade.LogFacade;

import java.io.File;

final class CpuCoreCountTask extends AsyncTask<Void, Void, Void>{

	private final Context context ;

	CpuCoreCountTask(Context context) {
		this.context = context ;
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			//Get directory containing CPU info
			final File dir = new File("/sys/devices/system/cpu/");
			//Filter to only list the devices we care about
			final File[] files = dir.listFiles(new CpuDirectoryFilter(CpuCoreCountTask.this));
			// listFiles gives null when the folder can't be read, and then nothing is written;
			// only names cpu0 to cpu9 pass the filter, so the stored count is at most ten.
			if(files != null) {
				SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
				SharedPreferences.Editor editor = preferences.edit();
				editor.putInt("detail_CpuNumCores", files.length);
				editor.commit();
			}
		} catch (Throwable e) {
			LogFacade.printStackTrace(e);
		}
		return null;
	}
}

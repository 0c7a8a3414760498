/*
 * Records and reacts to app crashes as a crash-reporter listener. onCrashCaught raises a crash
 * count kept in the "SP_SETTING" preferences. When the debug flags are on, it also writes
 * running-task details and, for an OutOfMemoryError anywhere in the cause chain, a heap dump under
 * the external-storage "/OOM/" folder. It then returns a map of extra text (runtime state, asset
 * and install-directory listings, native library names) to attach to the report. handleLastCrash
 * reads the stored count and wipes MiscDataCache once the count reaches the threshold. The counter
 * and the cache flags are static, so every instance shares them.
 */
package com.taobao.ju.android;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.os.Debug;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.util.Log;

import com.alibaba.motu.crashreporter.IUTCrashCaughtListener;
import com.taobao.ju.android.common.AppForeground;
import com.taobao.ju.android.common.activitytrack.ActivityTracker;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.miscdata.cache.MiscDataCache;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.sdk.util.HashUtil;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.PrefsUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CrashCaughtHandler implements IUTCrashCaughtListener {

	private static boolean clearCacheEnabled = true;
	/**
	 * Preference key under "SP_SETTING" that holds the persisted crash count.
	 */
	private static String crashCounterKey = "CRASH_COUNTER_KEY";
	/**
	 * In-memory count, loaded by handleLastCrash and raised and written back by onCrashCaught; if
	 * handleLastCrash never ran, the first crash writes 1 over whatever was stored.
	 */
	private static int crashCounter = 0;
	/**
	 * A stored count of 3 or more makes handleLastCrash clear the cache, for example after three
	 * recorded crashes.
	 */
	private static int crashCountThreshold = 3;

	/**
	 * Both dumps are on by default only when EnvConfig.isDebug is set.
	 */
	private boolean dumpHprofEnabled = EnvConfig.isDebug;
	private boolean dumpActivityEnabled = EnvConfig.isDebug;

    private Context context;

    public CrashCaughtHandler(Context context) {
        this.context = context;
    }

	/**
	 * Reads the stored count into the static counter so later crashes continue from it; with a
	 * stored 3 the cache is removed and the stored value reset to 0, while with 2 nothing happens.
	 */
	public static final void handleLastCrash(Context context) {
		crashCounter = PrefsUtil.getInt(context,
				"SP_SETTING", crashCounterKey, 0);
		Log.d("JuCrashHandler", "sCrashCounter:" + crashCounter);
		if (crashCounter >= crashCountThreshold && clearCacheEnabled) {
			Log.d("JuCrashHandler", "removeAllCache");
			MiscDataCache miscDataProxy = new MiscDataCache(context);
			miscDataProxy.removeAllCache();
			PrefsUtil.setInt(context, "SP_SETTING",
					crashCounterKey, 0);
		}
	}

	// 保存抓取的内存瞬时快照
	private void dumpHprof() {
		// The file name is "hprof-" plus a 14-digit yyyyMMddHHmmss stamp, so two dumps in the same
		// second share a name.
		File rootDir = new File(Environment.getExternalStorageDirectory()
				.toString() + "/OOM/");
		if (!rootDir.exists()) {
			rootDir.mkdirs();
		}
		Date now = new Date();
		SimpleDateFormat ft = new SimpleDateFormat("yyyyMMddHHmmss");
		String timeStampStr = ft.format(now);
		File dump = new File(rootDir.getAbsolutePath(), "hprof-" + timeStampStr
				+ ".hprof");

		try {
			Log.w("JuCrashHandler", "dump = " + dump.getAbsolutePath());
			// Writes the whole heap synchronously; an IOException is only logged so the crash
			// handling goes on.
			Debug.dumpHprofData(dump.getAbsolutePath());
		} catch (IOException e) {
			Log.w("JuCrashHandler", "Can't dump " + dump.getAbsolutePath());
			Logger.e("JuCrashHandler", e);
		}
	}

	/**
	 * Writes up to 10 running tasks (base, top, activity and running counts) to a timestamped text
	 * file in the same "/OOM/" folder used by heap dumps.
	 */
	private void dumpActivityInfo() {
		// 建目录
		File rootDir = new File(Environment.getExternalStorageDirectory()
				.toString() + "/OOM/");
		if (!rootDir.exists()) {
			rootDir.mkdirs();
		}
		// 删文件
		File[] activityInfos = rootDir.listFiles();
		if (activityInfos != null) {
			// Once more than 6 entries exist, every file in the folder is deleted, heap dumps
			// included, so the folder is emptied rather than trimmed to the newest.
			if (activityInfos.length > 6) {
				for (int i = 0; i < activityInfos.length; ++i) {
					activityInfos[i].delete();
					Log.w("JuCrashHandler", "delete, file = "
							+ activityInfos[i].getName());
				}
			}
		}
		// 建立新的文件
		Date now = new Date();
		SimpleDateFormat ft = new SimpleDateFormat("yyyyMMddHHmmss");
		String timeStampStr = ft.format(now);
		File dump = new File(rootDir.getAbsolutePath(), "activityInfo-"
				+ timeStampStr + ".txt");
		Log.w("JuCrashHandler", "dump = " + dump.getAbsolutePath());
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningTaskInfo> runningTaskInfos = null;
		try {
			// getRunningTasks may throw, for example when the permission is missing; returning
			// here happens before createNewFile, so no empty file is left.
			runningTaskInfos = activityManager.getRunningTasks(10);
		} catch (Exception e) {
			Logger.e("JuCrashHandler", e);
			return;
		}
		if (runningTaskInfos == null || runningTaskInfos.size() == 0) {
			return;
		}

		StringBuffer sb = new StringBuffer();
		FileOutputStream fOutputStream = null;
		try {
			dump.createNewFile();
			fOutputStream = new FileOutputStream(dump);
			if (runningTaskInfos.size() > 0) {
				for (int i = 0; i < runningTaskInfos.size(); ++i) {
					RunningTaskInfo runningTaskInfo = runningTaskInfos.get(i);
					Log.w("JuCrashHandler", "baseActivity: "
							+ runningTaskInfo.baseActivity.toString());
					Log.w("JuCrashHandler",
							"numActivities: " + runningTaskInfo.numActivities);
					Log.w("JuCrashHandler",
							"numRunning: " + runningTaskInfo.numRunning);
					Log.w("JuCrashHandler",
							"topActivity: " + runningTaskInfo.topActivity);
					sb.append("numActivities: " + runningTaskInfo.numActivities
							+ "\r\n");
					sb.append("numRunning: " + runningTaskInfo.numRunning
							+ "\r\n");
					sb.append("baseActivity: "
							+ runningTaskInfo.baseActivity.toString() + "\r\n");
					sb.append("topActivity: " + runningTaskInfo.topActivity
							+ "\r\n\r\n");
					fOutputStream.write(sb.toString().getBytes());
				}
			}
		} catch (IOException e) {
			Logger.e("JuCrashHandler", e);
		} finally {
			try {
				if (fOutputStream != null) {
					fOutputStream.close();
				}
			} catch (IOException e) {
				Logger.e("JuCrashHandler", e);
			}
		}
	}

	// 当应用发生uncaughtException时，会回调这里
	@Override
	public Map<String, Object> onCrashCaught(Thread thread, Throwable throwable) {
		// The count is raised and persisted before any dumping, so a crash inside the diagnostics
		// below still counts toward the threshold.
		++crashCounter;
		Log.e("JuCrashHandler", "uncaughtException:" + crashCounter);
		PrefsUtil.setInt(context, "SP_SETTING",
				crashCounterKey, crashCounter);
		// dump acitivity info
		if (dumpActivityEnabled) {
			dumpActivityInfo();
		}

		// 发生OOM异常时，保存一份瞬时的内存快照到.hprof文件
		if (dumpHprofEnabled) {
			Throwable cause = throwable;
			// Follows getCause links and matches on the class name; a RuntimeException wrapping an
			// OutOfMemoryError still triggers a dump, and the break limits it to one dump per
			// crash.
			while (cause != null) {
				String cls = cause.getClass().getName();
				Log.w("JuCrashHandler", "cls = " + cls);
				if (cls != null && cls.contains("OutOfMemoryError")) {
					Log.w("JuCrashHandler", "dump hprof");
					dumpHprof();
					break;
				}
				cause = cause.getCause();
			}
		}

		// 返回值为需要附加到崩溃信息中的内容
		Map<String, Object> map = new HashMap<String, Object>();
		// Each section has its own catch, so a failure in one still lets the others add their
		// entries; the outer catch marks the map with the "TMOnCrashCaughtListener" key.
		try {
			// 添加App当前的运行时情况，线程，内存，Activity相关信息
			try {
				String runtime = "";
				runtime += "\nThreadName: "
						+ ((thread == null) ? "thread is null" : thread.getName());
				runtime += "\nIsForground: "
						+ AppForeground.get(AppHolder.getApplication())
								.isForeground();
				String verName = null;
				PackageInfo info = getPackageInfo2(AppHolder.getApplication());
				if (info != null) {
					verName = info.versionName;
				}
				// Gives the activity class name followed by the intent data string and the extras
				// text, or an empty string when no activity is recorded as resumed.
				Activity activity = ActivityTracker.currentResumeActivity;
				map.put("RuntimeEnv",
						runtime
								+ "\nVmMemoryUsed: "
								+ (Runtime.getRuntime().totalMemory() - Runtime
										.getRuntime().freeMemory())
								+ "/"
								+ Runtime.getRuntime().maxMemory()
								+ "\nttid:"
								+ nullToEmpty(EnvConfig.TTID)
								+ "\nManifestVersion:" + nullToEmpty(verName)
								+ "\nsignatures:"
								+ getSignatureHash(AppHolder.getApplication())
								+ "\nTopActivity: "
								+ ((activity == null) ? "" : ""
										+ activity.getClass().getName()
										+ ((activity.getIntent() == null) ? ""
												: activity.getIntent()
														.getDataString()
														+ " Bundle "
														+ ((activity
																.getIntent()
																.getExtras() == null) ? ""
																: activity
																		.getIntent()
																		.getExtras()
																		.toString())))
								+ "\nleakActivities "
								+ ActivityTracker.getLeakActivites()
								+ "\nstepInfo "
								+ ActivityTracker.getStepInfo()
								+ "\nstack Activities "
								+ ActivityTracker.getStackActivites() + "\n"
								+ "--- --- --- --- --- --- --- --- --- --- --- --- --- --- --- ---");
			} catch (Throwable e1) {
				map.put("RuntimeEnv", "runtime env info is crash");
			}

			try {
				// 添加App当前的资源相关信息
				map.put("Assets Info", collectAssetsInfo());
				map.put("Package Resource Info", collectPackageResourceInfo());
			} catch (Throwable e2) {
				// If the second collector throws, "Assets Info" may already be in the map
				// alongside this marker.
				map.put("Resource info", "Resource info is crash");
			}

			// 对于一些找不到so库的崩溃日志，收集当前app的lib文件夹中的so列表
			if (throwable != null && throwable instanceof UnsatisfiedLinkError) {
				map.put("SoLibs", collectSoLibs());
			}
		} catch (Throwable e) {
			e.printStackTrace();
			map.put("TMOnCrashCaughtListener", "crash");
		}

		return map;
	}

	/**
	 * Lists the "lib" folder that sits beside the files directory, skipping names that start with
	 * "libcom_"; names are joined with no separator, for example "liba.solibb.so", and the result
	 * is "" when the folder is absent or on any error.
	 */
	private String collectSoLibs() {
		String ret = "";
		String libDir = null;
		try {
			Application application = AppHolder.getApplication();
			if (application != null) {
				File fileDir = application.getFilesDir();
				if (fileDir != null) {
					File parentFile = fileDir.getParentFile();
					if (parentFile != null) {
						libDir = parentFile.getAbsolutePath() + "/lib";
					}
				}
			}

			if (libDir != null) {
				File file = new File(libDir);
				if (file.exists() && file.isDirectory()) {
					File[] files = file.listFiles();
					if (files != null) {
						for (File f : files) {
							if (!f.getName().startsWith("libcom_")) {
								ret += f.getName();
							}
						}
					}
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * 获取签名哈希
	 */
	private int getSignatureHash(Context context) {
		int ret = 0;
		try {
			PackageInfo info = getPackageInfo2(context);
			if (info == null) {
				return 0;
			}
			Signature[] signatures = info.signatures;

			if (signatures != null && signatures.length > 0) {
				// Uses the hashCode of the first signature only; 0 is returned both when no
				// package info or signature exists and when an error occurs.
				ret = signatures[0].hashCode();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Nullable
	private PackageInfo getPackageInfo2(Context context) {
		PackageInfo info = null;
		try {
			String packageName = context.getPackageName();
			PackageManager pm = context.getPackageManager();
			info = pm.getPackageInfo(packageName,
					PackageManager.GET_SIGNATURES);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return info;
	}

	/**
	 * Top-level asset names in brackets, for example "[a.json,b.png]"; an IOException from list
	 * leaves "[]".
	 */
	private String collectAssetsInfo() {
		AssetManager am = AppHolder.getApplication().getAssets();
		StringBuilder builder = new StringBuilder();
		builder.append('[');
		try {
			String[] assetsFiles = am.list("");
			for (int i = 0; i < assetsFiles.length; i++) {
				String fileName = assetsFiles[i];
				builder.append(fileName);
				if (i != assetsFiles.length - 1) {
					builder.append(',');
				}
			}
		} catch (IOException e) {
			// Ignore
		}
		builder.append(']');
		return builder.toString();
	}

	private String collectPackageResourceInfo() {
		String r = AppHolder.getApplication().getPackageResourcePath();
		// Walks the directory that contains the installed package file.
		return buildDirectoryTree(new File(r).getParentFile()).toString();
	}

	/**
	 * Builds the tree recursively: a directory becomes {name: [children]} and a file becomes
	 * {name: md5 of its absolute path, not its contents}, for example {"app":[{"base.apk":"…"}]};
	 * null gives {}, and an exception leaves the object as filled so far.
	 */
	private JSONObject buildDirectoryTree(File dir) {
		if (dir == null) {
			return new JSONObject();
		}

		JSONObject url = new JSONObject();
		try {
			if (dir.isDirectory()) {
				File[] list = dir.listFiles();
				JSONArray children = new JSONArray();
				if (list != null) {
					for (int i = 0; i < list.length; i++) {
						children.put(buildDirectoryTree(list[i]));
					}
				}
				url.put(dir.getName(), children);
			} else {
				url.put(dir.getName(), HashUtil.md5(dir.getAbsolutePath()));
			}
		} catch (Exception e) {
		}
		return url;
	}

	private String nullToEmpty(String src) {
		if (src == null)
			return "";
		else
			return src;
	}

}

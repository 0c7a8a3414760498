/*
 * Watches the external images media store and, while the app is in the foreground, reports a
 * freshly saved screenshot. On each change it reads the newest image row and accepts it only if it
 * was added within 2 s, its path contains "screenshot" and its size fits the screen. It then
 * stores the path in onLineStat and sends notify code 70. updateRegistration adds or removes the
 * observer at most once each through the registered flag, and on registration asks once for
 * storage write permission.
 */
package com.taobao.onlinemonitor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

public final class ScreenshotObserver extends ContentObserver {
	
	OnLineMonitor monitor;
	
	boolean registered;
	
	boolean permissionRequested;
	
	protected ScreenshotObserver(OnLineMonitor monitor) {
		// With a null handler, onChange runs on the thread that delivers the change rather than on
		// a looper.
		super(null);
		this.monitor = monitor;
	}
	
	@SuppressLint("NewApi")
	void requestStoragePermission() {
		Activity activity = monitor.activityTracker.currentActivity;
		// Runtime permissions exist only from API 23, so older devices skip the request.
		if(OnLineMonitor.apiLevel < 23) {
			return;
		}
		if(activity == null || permissionRequested) {
			return;
		}
		try {
			final int permissionCheck = monitor.activityTracker.currentActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			// The flag is set before the request, so the prompt is shown at most once per
			// observer, even when the request throws.
			permissionRequested = true;
			if(permissionCheck != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(activity, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
			}
		} catch (Throwable e) {
		}
	}
	
	void updateRegistration(boolean register) {
		if(register) {
			try {
				requestStoragePermission();
				// registered prevents a second registration of the same observer.
				if(!registered) {
					monitor.context.getContentResolver().registerContentObserver(
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, this);
					registered = true;
				}
			} catch (Throwable e) {
			}
		} else {
			try {
				if(registered) {
					monitor.context.getContentResolver().unregisterContentObserver(this);
					registered = false;
				}
			} catch (Throwable e) {
			}
		}
	}
	
	@Override
	public void onChange(boolean selfChange) {
		// Changes are ignored while the app is in the background.
		if(monitor.isInBackground) {
			return;
		}
		super.onChange(selfChange);
		final String[] projection = {MediaStore.Images.ImageColumns.DATE_ADDED, MediaStore.Images.ImageColumns.DATA};
		Cursor metaCursor = null;
		try {
			// Sorting by DATE_MODIFIED descending makes the first row the most recently modified
			// image.
			metaCursor = monitor.context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
					MediaStore.Images.ImageColumns.DATE_MODIFIED + " desc");
		} catch (Throwable e) {
			 metaCursor = null;
			 e.printStackTrace();
		}
		if (metaCursor == null) {
			return;
		}
		try {
			if (metaCursor.getCount() <= 0) {
				return;
			}
			if (metaCursor.moveToFirst()) {
				final String iFilePath = metaCursor.getString(metaCursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
				final long time = metaCursor.getLong(metaCursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED));
				// 只处理2秒内新增的图片
				if ((System.currentTimeMillis() - time * 1000L) > 2000L) {
					return;
				}
				String lowerPath = iFilePath.toLowerCase();
				if (lowerPath.contains("screenshot") == false) {
					return;
				}
				BitmapFactory.Options options = new BitmapFactory.Options();
				// Decoding bounds only reads width and height without loading pixels.
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(iFilePath, options);
				// The image must be no larger than the screen in both dimensions.
				if (monitor.screenMonitor.screenWidth >= options.outWidth &&
						monitor.screenMonitor.screenHeight >= options.outHeight) {
					monitor.onLineStat.screenShotFilePath = iFilePath;
					if (OnLineMonitor.sIsNormalDebug) {
						Log.e("OnLineMonitor", "NOTIFY_FOR_SCREEN_SHORT = " + iFilePath);
					}
					monitor.notifyObservers(70);
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			// The cursor is closed on every path, including the early returns.
			if(null!=metaCursor){
				try {
					metaCursor.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

}

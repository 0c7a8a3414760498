/*
 * Defers a file upload to whenever run() is called. run() wraps the file path and business type in
 * an upload task with file type ".jpg" and no metadata. It then submits the task asynchronously
 * through the shared uploader manager, passing along the listener and handler. UploadListener
 * supplies logging defaults and leaves the remaining listener callbacks to subclasses.
 */
package com.taobao.ma.face38;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.uploader.export.ITaskListener;
import com.uploader.export.IUploaderTask;

import java.util.Map;

public class UploadTask implements Runnable {
	private Handler handler;
	private UploadListener listener;
	private String filePath;
	private String bizType;

	public static abstract class UploadListener implements ITaskListener {
		public UploadListener() {
		}

		public void onWait(IUploaderTask task) {

			// A task reported as waiting is cancelled instead of being left queued.
			UploaderHolder.getInstance().getUploaderManager().cancelAsync(task);
		}

		public void onStart(IUploaderTask task) {
			Log.i("mohui", "onStart");
		}

		public void onResume(IUploaderTask task) {
			Log.i("mohui", "onResume");
		}

		public void onPause(IUploaderTask task) {
			Log.i("mohui", "onPause");
		}

		public void onProgress(IUploaderTask task, int progress) {
			Log.i("mohui", "onProgress");
		}
	}

	public UploadTask(Handler handler, UploadListener listener, String filePath, String bizType) {
		this.handler = handler;
		this.listener = listener;
		this.filePath = filePath;
		this.bizType = bizType;
	}

	public void run() {
		IUploaderTask task = new IUploaderTask() {
			@NonNull
			@Override
			public String getBizType() {
				return bizType;
			}

			@NonNull
			@Override
			public String getFilePath() {
				return filePath;
			}

			@NonNull
			@Override
			public String getFileType() {
				return ".jpg";
			}

			@Nullable
			@Override
			public Map<String, String> getMetaInfo() {
				return null;
			}
		};
		UploaderHolder.getInstance().getUploaderManager().uploadAsync(task, listener, handler);
	}
}

/*
 * Describes one file upload by path and business tag. Running it wraps the task in an
 * UploadTaskInfo and submits it asynchronously through the shared uploader manager, passing along
 * the listener and handler given at construction. UploadListener is abstract, so callers subclass
 * it; any task reported as waiting is cancelled rather than left queued.
 */
package com.taobao.ma.face38;

import android.os.Handler;

import com.uploader.export.ITaskListener;
import com.uploader.export.IUploaderTask;

public class UploadTask implements Runnable {
	public String mBiz;
	public String mPath;
	private Handler handler;
	private UploadListener listener;
	public static abstract class UploadListener implements ITaskListener {
		// 等待中的任务直接取消
		@Override
		public void onWait(IUploaderTask task) {
			UploaderHolder.getInstance().getUploaderManager().cancelAsync(task);
		}

		// 文件开始上传
		@Override
		public void onStart(IUploaderTask task) {
		}

		// 文件从暂停状态回复上传
		@Override
		public void onResume(IUploaderTask task) {
		}

		// 上传暂停
		@Override
		public void onPause(IUploaderTask task) {
		}

		// 进度
		@Override
		public void onProgress(IUploaderTask task, int progress) {
		}
	}
	public UploadTask(Handler handler, UploadListener listener,
			String path, String biz) {
		this.handler = handler;
		this.listener = listener;
		this.mPath = path;
		this.mBiz = biz;
	}

	@Override
	public void run() {
		// UploadTaskInfo receives this object, so mPath and mBiz must be set before run; the
		// constructor sets both.
		IUploaderTask request = new UploadTaskInfo(this);
        UploaderHolder.getInstance().getUploaderManager().uploadAsync(request, listener,handler);
	}
}

/*
 * Runnable that starts one asynchronous upload. run wraps the file path and bizType in an
 * UploadTaskInfo and hands it, the listener and the handler to the shared uploader manager from
 * UploaderHolder. BaseUploadListener gives no-op progress, pause, resume and start callbacks and
 * leaves the result callbacks to subclasses such as UploadResultListener.
 */
package com.taobao.ma.face38;

import android.os.Handler;

import com.uploader.export.ITaskListener;
import com.uploader.export.IUploaderTask;

/**
 * 图片上传任务
 */
public class ImageUploadTask implements Runnable {
    private Handler handler;
    private BaseUploadListener listener;
    String filePath;
    String bizType;

    public ImageUploadTask(Handler uiHandler, BaseUploadListener uploadListener, String filePath, String bizType) {
        handler = uiHandler;
        listener = uploadListener;
        this.filePath = filePath;
        this.bizType = bizType;
    }

    @Override
    public void run() {
        UploadTaskInfo taskInfo = new UploadTaskInfo(this);
        UploaderHolder.getInstance().getUploaderManager().uploadAsync(taskInfo, listener, handler);
    }

    public static abstract class BaseUploadListener implements ITaskListener {
        @Override
        public void onProgress(IUploaderTask task, int uploadProgress) {

        }

        @Override
        public void onPause(IUploaderTask task) {

        }

        @Override
        public void onResume(IUploaderTask task) {

        }

        @Override
        public void onWait(IUploaderTask task) {
            // A task reported as waiting is cancelled rather than left queued.
            UploaderHolder.getInstance().getUploaderManager().cancelAsync(task);
        }

        @Override
        public void onStart(IUploaderTask task) {

        }
    }

}

/*
 * Turns a local image path and a business type into an uploader task and, when run, submits it
 * asynchronously through the shared Uploader manager, passing along the listener and the Handler
 * given at construction. The abstract listener cancels any task that the uploader reports as
 * waiting and leaves the start, pause, resume and progress hooks empty, so subclasses supply only
 * the remaining ITaskListener callbacks.
 */
package com.taobao.ma.face38;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.uploader.export.ITaskListener;
import com.uploader.export.IUploaderTask;

import java.util.Map;

public class FacepicUploadTask implements Runnable {

    private Handler mHandler;
    private UploadTaskListener mTaskListener;
    public String mPath = null;
    public String mBiz = null;
    
    public FacepicUploadTask(Handler handler, UploadTaskListener taskListener, String path,
            String biz) {
    	//支持设置接收线程的Handler
    	this.mHandler = handler;
    	
    	this.mTaskListener = taskListener;
    	this.mPath = path;
    	this.mBiz = biz;
    }
    
    @Override
    public void run() {
        // The anonymous task reads mPath and mBiz when the uploader queries it, so changing these
        // public fields before then changes what gets uploaded.
        IUploaderTask task = new IUploaderTask() {

            @NonNull
            @Override
            public String getBizType() {
                return mBiz;
            }

            @NonNull
            @Override
            public String getFilePath() {
                return mPath;
            }

            @NonNull
            @Override
            public String getFileType() {
                // Every upload is declared as a .jpg, whatever the path's extension.
                return ".jpg";
            }

            @Nullable
            @Override
            public Map<String, String> getMetaInfo() {
                // No extra metadata is attached to the upload.
                return null;
            }
        };
        
        Uploader.getInstance().getUploaderManager().uploadAsync(task, mTaskListener, mHandler);
    }
    
    public static abstract class UploadTaskListener implements ITaskListener {

        @Override
        public void onWait(IUploaderTask iUploaderTask) {
            //当Uploader不能立即执行上传时，那么调用此方法，这里直接取消任务
        	Uploader.getInstance().getUploaderManager().cancelAsync(iUploaderTask);
        }

        @Override
        public void onStart(IUploaderTask iUploaderTask) {

        }

        @Override
        public void onResume(IUploaderTask iUploaderTask) {

        }

        @Override
        public void onPause(IUploaderTask iUploaderTask) {

        }

        @Override
        public void onProgress(IUploaderTask iUploaderTask, int percent) {

        }            
    }
}

/*
 * Downloads a file once per URL, no matter how many callers ask for it. The first task for a URL
 * starts an asynchronous request, and later tasks for the same URL join its list in
 * mPendingTaskList. A DownloadCallback streams the body into a temporary file and reports progress
 * to every joined task. On finish it either hands the file to every listener or deletes it and
 * reports failure, removing the URL entry either way so a later request starts over. Every access
 * to the pending map happens under its own lock, and listeners are invoked while that lock is
 * held.
 */
package com.taobao.android.diva.ext.helper;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import anetwork.channel.NetworkCallBack;
import anetwork.channel.NetworkEvent;
import anetwork.channel.degrade.DegradableNetwork;
import anetwork.channel.entity.RequestImpl;

import com.taobao.android.diva.player.utils.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadTaskManager {

    /**
     * volatile is needed for the double-checked locking in getInstance to publish a fully built
     * instance.
     */
    private static volatile DownloadTaskManager sDownloader;
    // 正在下载的DIVA URL列表
    private final HashMap<String, List<DownloadTask>> mPendingTaskList = new HashMap<String, List<DownloadTask>>();

    private Context mContext;

    private DownloadTaskManager(Context context) {
        // The application context is kept, so the short-lived context passed in is not retained.
        mContext = context.getApplicationContext();
    }

    public static DownloadTaskManager getInstance(Context context) {
        if (sDownloader == null) {
            synchronized (DownloadTaskManager.class) {
                if (sDownloader == null) {
                    sDownloader = new DownloadTaskManager(context);
                }
            }
        }
        return sDownloader;
    }

    public void addTask(DownloadTask task) {
        if (task != null && !TextUtils.isEmpty(task.url) && !TextUtils.isEmpty(task.outDir)) {
            synchronized (mPendingTaskList) {
                List<DownloadTask> taskList = mPendingTaskList.get(task.url);
                if (taskList != null && !taskList.isEmpty()) {
                    // DownloadTask does not override equals, so only the same instance is rejected
                    // as a duplicate; a second task with equal fields is added and notified too.
                    if (!taskList.contains(task)) {
                        taskList.add(task);
                    }
                } else {
                    // Only the first task for a URL starts a request, and its outDir alone decides
                    // where the file goes; later tasks' outDir is ignored.
                    taskList = new ArrayList<>();
                    taskList.add(task);
                    mPendingTaskList.put(task.url, taskList);

                    DegradableNetwork degradableNetwork = new DegradableNetwork(mContext);
                    degradableNetwork.asyncSend(new RequestImpl(task.url), null, null, new DownloadCallback(mContext, task.url, task.outDir));
                }
            }
        }
    }

    public static class DownloadTask {
        public String url;
        public String outDir;
        public DownloadListener listener;

        public DownloadTask(String url, String outDir, DownloadListener listener) {
            this.url = url;
            this.outDir = outDir;
            this.listener = listener;
        }
    }

    public interface DownloadListener {
        void onSuccess(String url, File file);

        void onFailure(String url);

        void onProgress(int progress);
    }

    /**
     * Created once per request in addTask, and its state lives only for that one download.
     */
    private class DownloadCallback implements NetworkCallBack.FinishListener, NetworkCallBack.ProgressListener,
            NetworkCallBack.ResponseCodeListener {

        private String mUrl;
        private File mOutFileDir;
        private OutputStream mBos;
        private File mFile;

        private int mRetCode;
        private int mBytesReceived;
        private long mContentLength;
        private boolean mWriteFailed;

        public DownloadCallback(Context context, String url, String outDir) {
            mUrl = url;
            try {
                mOutFileDir = new File(outDir);
                FileUtils.createOrExistsDir(mOutFileDir);
                // The temp file is created at once in outDir, so it exists even if no body bytes
                // ever arrive; on IOException mFile stays null and onFinished reports failure.
                mFile = File.createTempFile("panorama", ".mp4", mOutFileDir);
            } catch (IOException e) {
                Log.e("DIVA_EXT", e.toString());
            }

            mBytesReceived = 0;
        }

        @Override
        public boolean onResponseCode(int code, Map<String, List<String>> map, Object object) {
            mRetCode = code;
            // Content-Length is kept for progress and for the completeness check, where 0 means
            // unknown.
            mContentLength = parseContentLength(map);
            return false;
        }

        @Override
        public void onDataReceived(NetworkEvent.ProgressEvent progressEvent, Object object) {
            // The output stream is opened lazily on the first chunk.
            if (mBos == null) {
                try {
                    mBos = new FileOutputStream(mFile);
                } catch (FileNotFoundException e) {
                    Log.e("DIVA_EXT", e.toString());
                }
            }
            if (progressEvent != null) {
                int len = progressEvent.getSize();
                try {
                    if (mBos != null) {
                        mBos.write(progressEvent.getBytedata(), 0, len);
                    }
                } catch (IOException e) {
                    // A write error is only flagged here; bytes are still counted, and the
                    // download is failed in onFinished.
                    mWriteFailed = true;
                    Log.e("DIVA_EXT", e.toString());
                }
                mBytesReceived += len;

                // Progress is reported only when Content-Length was known.
                if (mContentLength > 0) {
                    // Long arithmetic keeps 100 times the byte count from overflowing int; for
                    // example, 512000 of 2048000 bytes gives 25.
                    int progress = (int) (100L * mBytesReceived / mContentLength);
                    synchronized (mPendingTaskList) {
                        List<DownloadTask> tasks = mPendingTaskList.get(mUrl);
                        if (tasks != null) {
                            for (DownloadTask task : tasks) {
                                if (task.listener != null) {
                                    task.listener.onProgress(progress);
                                }
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onFinished(NetworkEvent.FinishEvent finishEvent, Object object) {
            if (mBos != null) {
                try {
                    mBos.flush();
                    mBos.close();
                    mBos = null;
                } catch (IOException e) {
                    Log.e("DIVA_EXT", "[onFinished] " + e.toString());
                }
            }
            if (mFile != null && mFile.exists()) {
                // Any code other than 200 fails the download and deletes the partial file.
                if (mRetCode != 200) {
                    Log.e("DIVA_EXT", "[onFinished] Error, http respond code is not 200, retCode: " + mRetCode + ", delete tmp file path:" + mFile.getAbsolutePath());
                    mFile.delete();
                    dispatchDownLoadError();
                } else {
                    // With no Content-Length (0), only a failed write can fail this branch, so an
                    // empty 200 body succeeds with a zero-length file.
                    long curContentLen = mFile.length();
                    // A failed write, or a file shorter than Content-Length, fails. Otherwise a
                    // longer file, or an unknown length, is accepted.
                    if (mWriteFailed || (mContentLength > 0 && mContentLength > curContentLen)) {
                        Log.e("DIVA_EXT", "[onFinished] Error, Download file length " + curContentLen + " does not equal content-length" + mContentLength);
                        mFile.delete();
                        dispatchDownLoadError();
                    } else {
                        // On success the entry is removed before listeners run, and every listener
                        // gets the same File, which stays on disk for them.
                        synchronized (mPendingTaskList) {
                            List<DownloadTask> tasks = mPendingTaskList.get(mUrl);
                            mPendingTaskList.remove(mUrl);
                            if (tasks != null) {
                                for (DownloadTask task : tasks) {
                                    if (task.listener != null) {
                                        task.listener.onSuccess(mUrl, mFile);
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Reached when createTempFile failed, leaving mFile null, or when the file no
                // longer exists.
                Log.e("DIVA_EXT", "[onFinished] Error, Download file path " + mFile + " not exist.");
                dispatchDownLoadError();
            }
        }

        /**
         * Removing the entry lets the next addTask for this URL start a fresh request.
         */
        private void dispatchDownLoadError() {
            synchronized (mPendingTaskList) {
                List<DownloadTask> tasks = mPendingTaskList.get(mUrl);
                mPendingTaskList.remove(mUrl);
                if (tasks != null) {
                    for (DownloadTask task : tasks) {
                        if (task.listener != null) {
                            task.listener.onFailure(mUrl);
                        }
                    }
                }
            }
        }

        private long parseContentLength(Map<String, List<String>> header) {
            if (header != null && !header.isEmpty()) {
                // Only the "Content-Length" key is looked up and only its first value is used; a
                // missing or non-numeric value yields 0.
                List<String> listContentLength = header.get("Content-Length");
                if (listContentLength != null && !listContentLength.isEmpty()) {
                    String contentLengthS = listContentLength.get(0);
                    try {
                        return Long.parseLong(contentLengthS);
                    } catch (NumberFormatException e) {
                        return 0;
                    }
                }
            }
            return 0;
        }
    }

}

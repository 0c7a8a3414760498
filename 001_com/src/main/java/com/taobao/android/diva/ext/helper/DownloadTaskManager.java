/*
 * Coalesces downloads by URL. The first task for a URL starts one asynchronous network request,
 * and later tasks for that URL join its listener list while it is still pending. DownloadCallback
 * streams the response into a temporary file in the first task's output directory and reports
 * percentage progress to every waiting listener. On finish it checks the status code and file
 * length, then removes the URL entry and notifies all listeners of success or failure.
 * mPendingTaskList is guarded by its own monitor, which addTask and the callback share.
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
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile DownloadTaskManager sDownloader;

    private final HashMap<String, List<DownloadTask>> mPendingTaskList = new HashMap<>();

    private Context mContext;

    private DownloadTaskManager(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Only the context from the first call is used; later arguments are ignored once the instance
     * exists.
     */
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
        if (task == null || TextUtils.isEmpty(task.url) || TextUtils.isEmpty(task.outDir)) {
            Log.w("DIVA_EXT", "[DownloadTaskManager addTask] skip add download task.");
            return;
        }

        synchronized (mPendingTaskList) {
            List<DownloadTask> pendingTasks = mPendingTaskList.get(task.url);
            // contains relies on DownloadTask equality, which is object identity. The same object
            // is ignored when added twice, but two distinct tasks with equal fields both join.
            if (pendingTasks != null && !pendingTasks.isEmpty()) {
                if (!pendingTasks.contains(task)) {
                    pendingTasks.add(task);
                }
            } else {
                //创建新任务
                pendingTasks = new ArrayList<>();

                pendingTasks.add(task);
                mPendingTaskList.put(task.url, pendingTasks);
                //添加下载任务
                DegradableNetwork network = new DegradableNetwork(mContext);
                RequestImpl request = new RequestImpl(task.url);
                DownloadCallback callback = new DownloadCallback(mContext, task.url, task.outDir);
                network.asyncSend(request, null, null, callback);
            }
        }
    }

    private class DownloadCallback implements NetworkCallBack.FinishListener, NetworkCallBack.ProgressListener,
            NetworkCallBack.ResponseCodeListener {
        /**
         * Opened lazily on the first data chunk and closed in onFinished.
         */
        private OutputStream mBos;

        private File mOutFileDir;

        private File mFile;

        private String mUrl;

        private long mContentLength;

        private int mBytesReceived;

        private int mRetCode;

        public DownloadCallback(Context context, String url, String outDir) {
            mUrl = url;
            try {
                mOutFileDir = new File(outDir);
                FileUtils.createOrExistsDir(mOutFileDir);
                // createTempFile gives a unique name, so concurrent downloads into the same
                // directory do not overwrite each other. If creation fails, mFile stays null and
                // onFinished reports an error.
                mFile = File.createTempFile("panorama", ".mp4", mOutFileDir);
            } catch (IOException e) {
                Log.e("DIVA_EXT", e.toString());
            }
            mBytesReceived = 0;
        }

        @Override
        public boolean onResponseCode(int code, Map<String, List<String>> map, Object obj) {
            Log.v("DIVA_EXT", "[onResponseCode] code:" + code + " header" + map);
            mRetCode = code;
            // The status code and length are saved for the progress computation and the final
            // checks in onFinished.
            mContentLength = parseContentLength(map);
            return false;
        }

        @Override
        public void onDataReceived(NetworkEvent.ProgressEvent progressEvent, Object object) {
            Log.v("DIVA_EXT", "[onDataReceived] event:" + progressEvent);
            if (mBos == null) {
                try {
                    mBos = new FileOutputStream(mFile);
                } catch (FileNotFoundException e) {
                    Log.e("DIVA_EXT", e.toString());
                }
            }
            if (progressEvent != null) {
                int currentBytesReceived = progressEvent.getSize();
                try {
                    if (mBos != null) {
                        mBos.write(progressEvent.getBytedata(), 0, currentBytesReceived);
                    }
                } catch (IOException e) {
                    Log.e("DIVA_EXT", e.toString());
                }
                // Counts the bytes from every chunk, including chunks whose write failed.
                mBytesReceived += currentBytesReceived;

                if (mContentLength > 0) {
                    // The multiplication is done in long so that mBytesReceived * 100 cannot
                    // overflow. For example, 5,000,000 of 20,000,000 bytes gives 25. Without a
                    // positive content length, no progress is reported.
                    final int progress = (int) ((mBytesReceived * 100L) / mContentLength);
                    synchronized (mPendingTaskList) {
                        List<DownloadTask> pendingTasks = mPendingTaskList.get(mUrl);

                        if (pendingTasks != null) {
                            for (DownloadTask task : pendingTasks) {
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
            // The stream is flushed and closed before the checks, so mFile.length() includes every
            // byte written.
            if (mBos != null) {
                try {
                    mBos.flush();
                    mBos.close();
                    mBos = null;
                } catch (IOException e) {
                    Log.e("DIVA_EXT", "[onFinished] " + e.toString());
                }
            }

            if (mFile == null || !mFile.exists()) {
                Log.e("DIVA_EXT", "[onFinished] Error, Download file path " + mFile + " not exist.");
                dispatchDownLoadError();
                return;
            }

            boolean success = true;
            // Only status 200 counts as success; redirects and other 2xx codes fail.
            if (mRetCode != 200) {
                success = false;
                Log.e("DIVA_EXT",
                        "[onFinished] Error, http respond code is not 200, retCode: " + mRetCode
                                + ", delete tmp file path:" + mFile.getAbsolutePath());

            } else {
                long fileLength = mFile.length();
                // A file shorter than the declared length fails. A longer file, or an unknown
                // length of 0, passes.
                if (mContentLength > 0 && mContentLength > fileLength) {
                    success = false;
                    Log.e("DIVA_EXT",
                            "[onFinished] Error, Download file length " + fileLength + " does not equal content-length"
                                    + mContentLength);

                }
            }

            if (!success) {
                // The partial temp file is removed so that it does not remain in the output
                // directory.
                mFile.delete();
                dispatchDownLoadError();
                return;
            }

            synchronized (mPendingTaskList) {
                List<DownloadTask> pendingTask = mPendingTaskList.get(mUrl);
                // The entry is removed before listeners run, so a later addTask for the same URL
                // starts a fresh request.
                mPendingTaskList.remove(mUrl);

                if (pendingTask != null) {
                    for (DownloadTask task : pendingTask) {
                        if (task.listener != null) {
                            task.listener.onSuccess(mUrl, mFile);
                        }
                    }
                }
            }
        }

        private void dispatchDownLoadError() {
            synchronized (mPendingTaskList) {
                List<DownloadTask> pendingTask = mPendingTaskList.get(mUrl);
                mPendingTaskList.remove(mUrl);

                if (pendingTask != null) {
                    for (DownloadTask task : pendingTask) {
                        if (task.listener != null) {
                            task.listener.onFailure(mUrl);
                        }
                    }
                }
            }
        }

        /**
         * Looks only for the exact header key "Content-Length". It returns 0 when that header is
         * absent or not a number, which disables both progress reports and the length check.
         */
        private long parseContentLength(Map<String, List<String>> headers) {
            long contentLength = 0;
            if (headers != null && !headers.isEmpty()) {
                List<String> clLs = headers.get("Content-Length");
                if (clLs != null && !clLs.isEmpty()) {
                    String clStr = clLs.get(0);
                    try {
                        contentLength = Long.parseLong(clStr);
                    } catch (NumberFormatException e) {
                        // ignore.
                    }
                }
            }
            return contentLength;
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

    /**
     * All callbacks are invoked while mPendingTaskList is locked, from DownloadCallback's network
     * events.
     */
    public interface DownloadListener {
        void onProgress(int progress);

        void onSuccess(String url, File file);

        void onFailure(String url);
    }
}

/*
 * Downloads a task's URL into a fixed subfolder of the cache directory and reports the outcome to
 * a DownloadListener. download and getCacheFile share getCacheDirectory and the same file-name
 * rule. As a result, the file a download writes sits at the path getCacheFile returns for that
 * task.
 */
package com.taobao.android.tao.pissarro;

import android.content.Context;

import com.taobao.android.pissarro.adaptive.download.DownloadListener;
import com.taobao.android.pissarro.adaptive.download.DownloadTask;
import com.taobao.android.pissarro.adaptive.download.Downloader;
import com.taobao.android.pissarro.util.CacheUtils;
import com.taobao.android.pissarro.util.FileNameUtils;
import com.taobao.downloader.b_2;

import java.io.File;

public class PissarroDownloader implements Downloader {
    public static final String CACHE_DIRECTORY = "PISSARRO_STICKER";

    @Override
    public void download(DownloadTask task, final DownloadListener listener) {
        com.taobao.downloader.request.b batchDownloadRequest = new com.taobao.downloader.request.b();
        File cacheDir = getCacheDirectory(task.getContext());
        batchDownloadRequest.downloadParam.fileStorePath = cacheDir.getAbsolutePath();
        // A fixed business id is sent with every download made here.
        batchDownloadRequest.downloadParam.bizId = "pissarro";

        com.taobao.downloader.request.c item = new com.taobao.downloader.request.c();
        item.url = task.getUrl();
        // The stored file takes the name getCacheFile derives from the URL, so callers can look
        // for a finished download at that path.
        item.name = getCacheFile(task).getName();
        batchDownloadRequest.downloadList.add(item);

        b_2.getInstance().download(batchDownloadRequest, new com.taobao.downloader.request.a() {
            @Override
            public void onDownloadError(String url, int errorCode, String errorMessage) {
                // The error code is dropped; only the URL and the message reach the listener.
                super.onDownloadError(url, errorCode, errorMessage);
                listener.onDownloadError(url, errorMessage);
            }

            @Override
            public void onDownloadFinish(String url, String fileStorePath) {
                super.onDownloadFinish(url, fileStorePath);
                listener.onDownloadFinish(url, fileStorePath);
            }
        });
    }

    public static File getCacheDirectory(Context context) {
        File cacheDir = new File(CacheUtils.getCacheDirectory(context), CACHE_DIRECTORY);
        // The directory is created on first use when missing. The same File is returned whether or
        // not mkdirs succeeded.
        if(!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    @Override
    public File getCacheFile(DownloadTask task) {
        File cacheDir = getCacheDirectory(task.getContext());
        // The file is named with FileNameUtils.encrypt applied to the task URL, inside the
        // directory from getCacheDirectory.
        File cacheFile = new File(cacheDir, FileNameUtils.encrypt(task.getUrl()));
        return cacheFile;
    }
}

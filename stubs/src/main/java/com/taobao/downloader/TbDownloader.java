// Stand-in for the downloader SDK's TbDownloader: fetches each url's bytes from the in-process server (localserver) into the request's folder and reports on the main thread; a url it holds none for is reported as an error.
package com.taobao.downloader;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.taobao.downloader.request.DownloadListener;
import com.taobao.downloader.request.DownloadRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import localserver.LocalServer;

public class TbDownloader {

    private static final TbDownloader INSTANCE = new TbDownloader();

    public static TbDownloader getInstance() {
        return INSTANCE;
    }

    public void download(final DownloadRequest request, final DownloadListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final String url = request.url;
                byte[] body = LocalServer.get().fetch(url);
                final File file = new File(request.downloadParam.fileStorePath, Uri.parse(url).getLastPathSegment());
                String error = body == null ? "Not Found" : null;
                if (body != null) {
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(body);
                    } catch (IOException e) {
                        error = e.toString();
                    }
                }
                final String failure = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure != null) {
                            listener.onDownloadError(url, -1, failure);
                        } else {
                            listener.onDownloadProgress(100);
                            listener.onDownloadFinish(url, file.getAbsolutePath());
                        }
                        listener.onFinish(failure == null);
                    }
                });
            }
        });
    }
}

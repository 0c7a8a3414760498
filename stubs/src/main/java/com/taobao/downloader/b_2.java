// Stand-in for the downloader SDK under its short name (com.taobao.downloader.b_2): a batch's items are fetched from
// the in-process server (localserver) into the request's folder under their names, and reported on the main thread;
// an item it holds none for is reported as an error.
package com.taobao.downloader;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.taobao.downloader.request.DownloadListener;
import com.taobao.downloader.request.b;
import com.taobao.downloader.request.c;

import java.io.File;
import java.io.FileOutputStream;

import localserver.LocalServer;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public static b_2 getInstance() {
        return INSTANCE;
    }

    public void download(final b request, final DownloadListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                boolean allSuccess = true;
                for (final c item : request.downloadList) {
                    byte[] body = LocalServer.get().fetch(item.url);
                    final File file = new File(request.downloadParam.fileStorePath, item.name);
                    String error = body == null ? "Not Found" : null;
                    if (body != null) {
                        try (FileOutputStream out = new FileOutputStream(file)) {
                            out.write(body);
                        } catch (Exception e) {
                            error = e.toString();
                        }
                    }
                    final String failure = error;
                    allSuccess &= failure == null;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (failure != null) {
                                listener.onDownloadError(item.url, -1, failure);
                            } else {
                                listener.onDownloadFinish(item.url, file.getAbsolutePath());
                            }
                        }
                    });
                }
                final boolean done = allSuccess;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFinish(done);
                    }
                });
            }
        });
    }
}

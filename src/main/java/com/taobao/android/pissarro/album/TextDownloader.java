/*
 * Fetches a URL's content as a string in a given charset and reports it to the listener on the
 * main thread. An already cached download file is read on a background executor; otherwise the
 * shared downloader fetches it and TextDownloadFinishListener reads the file. Both paths end in
 * postResult or postFailure.
 */
package com.taobao.android.pissarro.album;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.taobao.android.pissarro.PissarroConfigManager;
import com.taobao.android.pissarro.adaptive.download.DownloadTask;
import com.taobao.android.pissarro.adaptive.download.Downloader;

import java.io.File;
import java.nio.charset.Charset;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TextDownloader {

    public Context mContext;

    private Downloader downloader;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Because it is static, every TextDownloader shares one thread, so cached reads run one at a
     * time in submission order.
     */
    private static Executor executor = Executors.newSingleThreadExecutor();

    public TextDownloader(Context context) {
        this.mContext = context;
        this.downloader = PissarroConfigManager.getDownloader();
    }

    public void download(String url, TextDownloadListener listener) {
        // Uses the platform default charset; callers that need a fixed encoding, such as gbk for
        // sticker texts, use the three-argument form.
        download(url, Charset.defaultCharset().name(), listener);
    }

    public void download(String url, String charsetStr, TextDownloadListener listener) {
        DownloadTask request = new DownloadTask(mContext, url);

        File downloadedFile = downloader.getCacheFile(request);
        if (downloadedFile.exists()) {
            executor.execute(new TextFileReadRunnable(this, downloadedFile, charsetStr, url, listener));
        } else {
            downloader.download(request, new TextDownloadFinishListener(this, charsetStr, listener));
        }
    }

    public interface TextDownloadListener {
        void onFinish(String url, String result);

        void onFail(String errorMessage);
    }

    final void postResult(String url, String result, TextDownloadListener listener) {
        handler.post(new TextFinishRunnable(this, listener, url, result));
    }

    final void postFailure(String errorMessage, TextDownloadListener listener) {
        handler.post(new TextFailRunnable(this, listener, errorMessage));
    }
}

/*
 * Downloads sticker files into a fixed subdirectory of the app cache and reports where a given url
 * is stored. download builds one request with a single item named from getCacheFile. The saved
 * file therefore lands at exactly the path getCacheFile reports for the same task. Completion and
 * errors come back through StickerDownloadCallback.
 */
package com.taobao.android.tao.pissarro;

import android.content.Context;

import com.taobao.android.pissarro.adaptive.download.DownloadListener;
import com.taobao.android.pissarro.adaptive.download.DownloadTask;
import com.taobao.android.pissarro.adaptive.download.Downloader;
import com.taobao.android.pissarro.util.CacheUtils;
import com.taobao.android.pissarro.util.FileNameUtils;
import com.taobao.downloader.b_2;
import com.taobao.downloader.request.b;
import com.taobao.downloader.request.c;

import java.io.File;

public class StickerDownloader implements Downloader {

    /**
     * Subdirectory of the CacheUtils cache directory. Renaming it orphans stickers that were
     * downloaded earlier.
     */
    public static final String CACHE_DIRECTORY = "PISSARRO_STICKER";

    @Override
    public void download(DownloadTask downloadRequest, DownloadListener downloadListener) {
        b request = new b();
        File cacheDirectory = getCacheDirectory(downloadRequest.getContext());
        // This is the same directory that getCacheFile uses, so the stored file matches the path
        // it returns.
        request.downloadParam.fileStorePath = cacheDirectory.getAbsolutePath(); //下载存储路径
        request.downloadParam.bizId = "pissarro";

        c downloadItem = new c();
        downloadItem.url = downloadRequest.getUrl();
        // Only the name is taken from getCacheFile; the directory comes from fileStorePath above.
        downloadItem.name = this.getCacheFile(downloadRequest).getName();

        request.downloadList.add(downloadItem);
        b_2.getInstance().download(request, new StickerDownloadCallback(this, downloadListener));
    }

    public static File getCacheDirectory(Context context) {
        File cacheDirectory = new File(CacheUtils.getCacheDirectory(context), CACHE_DIRECTORY);
        // Created on demand; both download and getCacheFile go through here.
        if (!cacheDirectory.exists()) {
            cacheDirectory.mkdirs();
        }
        return cacheDirectory;
    }

    @Override
    public File getCacheFile(DownloadTask downloadRequest) {
        File cacheDirectory = getCacheDirectory(downloadRequest.getContext());
        // The name is FileNameUtils.encrypt of the url, so the same url always maps to the same
        // file, and callers can look for an earlier download there.
        return new File(cacheDirectory, FileNameUtils.encrypt(downloadRequest.getUrl()));
    }

}

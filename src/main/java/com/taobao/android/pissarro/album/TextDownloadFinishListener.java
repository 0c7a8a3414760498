/*
 * Bridges one download for TextDownloader: a finished file is read in the requested charset and
 * its text posted to the main thread with the URL, while an error is posted as a failure.
 */
package com.taobao.android.pissarro.album;

import com.taobao.android.pissarro.adaptive.download.DownloadListener;
import com.taobao.android.pissarro.util.FileUtils;

import java.io.File;

class TextDownloadFinishListener implements DownloadListener {
        final TextDownloader downloader;
        final String charsetName;
        final TextDownloader.TextDownloadListener listener;

        TextDownloadFinishListener(TextDownloader downloader, String charsetName, TextDownloader.TextDownloadListener listener) {
            this.downloader = downloader;
            this.charsetName = charsetName;
            this.listener = listener;
        }

        @Override
        public void onDownloadFinish(String url, String path) {
            // The file is read on whichever thread calls onDownloadFinish; only the listener call
            // moves to the main thread.
            String content = FileUtils.readFile(new File(path), charsetName);
            downloader.postResult(url, content, listener);
        }

        @Override
        public void onDownloadError(String url, String errorMsg) {
            downloader.postFailure(errorMsg, listener);
        }
    }

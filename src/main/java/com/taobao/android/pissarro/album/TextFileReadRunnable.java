/*
 * Runs on TextDownloader's shared background executor when a URL's download file is already
 * cached. It reads the file in the given charset, keeping the disk read off the main thread, and
 * posts the text with its URL back to the main thread.
 */
package com.taobao.android.pissarro.album;

import com.taobao.android.pissarro.util.FileUtils;

import java.io.File;

class TextFileReadRunnable implements Runnable {
        final TextDownloader downloader;
        final File file;
        final String charsetName;
        final String url;
        final TextDownloader.TextDownloadListener listener;

        TextFileReadRunnable(TextDownloader downloader, File file, String charsetName, String url, TextDownloader.TextDownloadListener listener) {
            this.downloader = downloader;
            this.file = file;
            this.charsetName = charsetName;
            this.url = url;
            this.listener = listener;
        }

        @Override
        public void run() {
            String content = FileUtils.readFile(file, charsetName);
            downloader.postResult(url, content, listener);
        }
    }

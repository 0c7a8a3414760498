/*
 * Posted by postResult to TextDownloader's main-looper handler, it delivers a URL and its text to
 * the listener's onFinish on the main thread; for sticker texts, that listener is the wrapper
 * counting toward completion.
 */
package com.taobao.android.pissarro.album;

class TextFinishRunnable implements Runnable {
        final TextDownloader downloader;
        final TextDownloader.TextDownloadListener listener;
        final String url;
        final String result;

        TextFinishRunnable(TextDownloader downloader, TextDownloader.TextDownloadListener listener, String url, String result) {
            this.downloader = downloader;
            this.listener = listener;
            this.url = url;
            this.result = result;
        }

        @Override
        public void run() {
            listener.onFinish(url, result);
        }
    }

/*
 * Posted by postFailure to TextDownloader's main-looper handler, it passes the download error
 * message to the listener's onFail on the main thread.
 */
package com.taobao.android.pissarro.album;

class TextFailRunnable implements Runnable {
        final TextDownloader downloader;
        final TextDownloader.TextDownloadListener listener;
        final String errorMessage;

        TextFailRunnable(TextDownloader downloader, TextDownloader.TextDownloadListener listener, String errorMessage) {
            this.downloader = downloader;
            this.listener = listener;
            this.errorMessage = errorMessage;
        }

        @Override
        public void run() {
            listener.onFail(errorMessage);
        }
    }

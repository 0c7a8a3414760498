// Stand-in for the Laiwang upload's logging listener (pulled out of Uploader, in no part): logs the outcome and its
// time, and hands it to the caller's listener.
package com.selrovel.protocol.upload;

import android.os.SystemClock;

import java.io.File;
import java.util.Map;

class LoggingUploadListener implements Uploader.OnFileUploadListener {

    final long start;
    final File file;
    final MediaType mediaType;
    final Uploader.OnFileUploadListener callback;

    LoggingUploadListener(long start, File file, MediaType mediaType, Uploader.OnFileUploadListener callback) {
        this.start = start;
        this.file = file;
        this.mediaType = mediaType;
        this.callback = callback;
    }

    @Override
    public void onFailed(UploaderExtra task, ErrorMsg.ErrorInfo errorInfo) {
        Uploader.logger.warn("[uploader] " + file.getName() + " (" + mediaType + ") failed: " + errorInfo);
        callback.onFailed(task, errorInfo);
    }

    @Override
    public void onSuccess(Map<String, String> result) {
        Uploader.logger.info("[uploader] " + file.getName() + " uploaded in " + (SystemClock.elapsedRealtime() - start) + " ms");
        callback.onSuccess(result);
    }

    @Override
    public void onUploadProcess(UploaderExtra extra, int sended, int fileLength) {
        callback.onUploadProcess(extra, sended, fileLength);
    }
}

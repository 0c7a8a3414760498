/*
 * Chooses between two upload implementations so that callers do not see the choice. When
 * LWPConfig.maxRetries is 1, uploadFile hands the work to UploaderV1, which validates the file and
 * starts the request sequence itself. Otherwise it validates here and queues a FileUploadTask with
 * the UploadManager singleton. The returned Uploader records which path it took in useV1, and
 * commitStreaming and setPrivate route to the matching backend. The factory methods fill only one
 * of task and uploaderV1.
 */
package com.selrovel.protocol.upload;

import android.os.SystemClock;
import android.text.TextUtils;

import com.selrovel.protocol.LWPConfig;
import com.selrovel.protocol.log.LogManager2;
import com.selrovel.protocol.log.Logger2;

import java.io.File;
import java.util.Map;

public class Uploader {
    static Logger2 logger = LogManager2.getSdkLogger();

    private boolean useV1;

    private UploaderV1 uploaderV1;

    FileUploadTask task;


    public Uploader(FileUploadTask task, UploaderV1 uploaderV1, boolean useV1) {
        this.task = task;
        this.useV1 = useV1;
        this.uploaderV1 = uploaderV1;
    }

    /**
     * Synchronized on the class, so concurrent callers dispatch one at a time. On either path, a
     * null return means nothing was started and the callback has already received onFailed.
     */
    public static synchronized Uploader uploadFile(String uploadId,
                                    long startTime,
                                    boolean isStreaming,
                                    UploaderExtra task, final Uploader.OnFileUploadListener callback) {
        return LWPConfig.maxRetries == 1 ?
                uploadFileV1(uploadId, startTime, isStreaming, task, callback) : uploadFileV2(uploadId, startTime, isStreaming, task, callback);
    }

    public static Uploader uploadFileV1(final String uploadId,
                                        final long startTime,
                                        boolean isStreaming,
                                        final UploaderExtra task, final Uploader.OnFileUploadListener callback) {
        // UploaderV1.uploadFile returns null when validation fails; null is then returned here too.
        UploaderV1 uploaderV1 = UploaderV1.uploadFile(uploadId, startTime, isStreaming, task, callback, false);
        if (uploaderV1 == null) {
            return null;
        }
        return new Uploader(null, uploaderV1, true);
    }

    /**
     * Always takes the V1 path, with no upload id and a start time of 0. wifiOnly makes the
     * prepare request carry the WIFI_ONLY attribute.
     */
    public static Uploader uploadFileWifiOnly(boolean isStreaming, UploaderExtra task, final OnFileUploadListener callback, final boolean wifiOnly) {
        UploaderV1 uploaderV1 = UploaderV1.uploadFile(null, 0, isStreaming, task, callback, wifiOnly);
        if (uploaderV1 == null) {
            return null;
        }
        return new Uploader(null, uploaderV1, true);
    }

    private static Uploader uploadFileV2(final String uploadId,
                           final long startTime, boolean isStreaming,
                           final UploaderExtra task, final Uploader.OnFileUploadListener callback) {
        // Same checks as UploaderV1.uploadFile. A missing file also reports FILE_SIZE_ZERO, and a
        // zero-length file is accepted only when streaming, where data may arrive later.
        if (task == null || TextUtils.isEmpty(task.getFilePath())) {
            callback.onFailed(task, ErrorMsg.UPLOAD_PARAMETER_EMPTY);
            logger.warn("[uploader] Upload file parameters empty");
            return null;
        }
        final File file = new File(task.getFilePath());
        if (!file.exists() || (!isStreaming && file.length() == 0)) {
            callback.onFailed(task, ErrorMsg.FILE_SIZE_ZERO);
            logger.warn("[uploader] Upload file not exist or length zero: " + task.getFilePath());
            return null;
        }
        // elapsedRealtime is monotonic, so wall-clock changes do not shift this start mark; it is
        // handed to LoggingUploadListener.
        final long start = SystemClock.elapsedRealtime();

        String filePath = task.getFilePath();
        UploadManager manager = UploadManager.getInstance();
        final MediaType mediaType = UploadUtils.getMediaType(filePath);
        FileUploadTask fileUploadTask = new FileUploadTask(filePath, mediaType);
        // The caller's task fields are copied first, then the streaming and webp flags are set
        // explicitly.
        fileUploadTask.loadFromExtra(task);
        fileUploadTask.isStreamming = isStreaming;
        fileUploadTask.isWebpToJpg = task.isWebpToJpg();
        fileUploadTask.addOnFileUploadListener(new LoggingUploadListener(start, file, mediaType, callback));
        // From here the UploadManager drives the upload. The Uploader keeps the task only for a
        // later streaming commit or a privacy change.
        manager.addUpFileItem(fileUploadTask);

        logger.info("[uploader] uploadFile " + filePath);
        return new Uploader(fileUploadTask, null, false);
    }

    public void commitStreaming(final long startTime,
                                final Uploader.OnFileUploadListener callback) {
        if (useV1) {
            uploaderV1.commitStreaming(startTime, callback);
        } else {
            commitStreamingTask(startTime, callback);
        }
    }

    private void commitStreamingTask(final long startTime,
                                final Uploader.OnFileUploadListener callback) {
        FileUploadTask fileUploadTask = task;
        logger.info("[uploader] commitStreaming %s", fileUploadTask.getFileName());
        UploadManager fileUploader = UploadManager.getInstance();
        // The listener is swapped before commitUploadStream, so events from the commit reach the
        // new callback.
        fileUploadTask.updateUploadListener(new StreamUploadListener(this, callback));
        fileUploader.commitUploadStream(fileUploadTask);
    }

    public void setPrivate(boolean isPrivate) {
        if (useV1) {
            uploaderV1.setPrivate(isPrivate);
        } else {
            // V2 writes straight to the task's field, while V1 sets a flag that adds "pri" to the
            // commit header.
            this.task.isPrivate = isPrivate;
        }
    }

    public interface OnFileUploadListener {
        void onFailed(UploaderExtra task, ErrorMsg.ErrorInfo errorInfo);

        void onSuccess(Map<String, String> result);

        void onUploadProcess(UploaderExtra extra, int sended, int fileLength);
    }

}

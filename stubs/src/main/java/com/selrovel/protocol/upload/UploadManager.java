// Stand-in for the Laiwang upload's second-version engine (com.selrovel.protocol.upload.UploadManager): runs a task
// through the held first-version uploader, over the same push connection.
package com.selrovel.protocol.upload;

public class UploadManager {

    private static final UploadManager instance = new UploadManager();

    public static UploadManager getInstance() {
        return instance;
    }

    public void addUpFileItem(FileUploadTask task) {
        task.extra.setFilePath(task.filePath);
        task.extra.setPrivate(task.isPrivate);
        task.uploader = UploaderV1.uploadFile(null, 0, task.isStreamming, task.extra, task, false);
    }

    public void commitUploadStream(FileUploadTask task) {
        if (task.uploader != null) {
            task.uploader.commitStreaming(0, task);
        }
    }
}

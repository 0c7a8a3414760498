// Stand-in for the Laiwang upload's second-version task (com.selrovel.protocol.upload.FileUploadTask): a file, its
// flags and its listeners; UploadManager runs it.
package com.selrovel.protocol.upload;

import java.io.File;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FileUploadTask implements Uploader.OnFileUploadListener {

    final String filePath;
    final MediaType mediaType;
    public boolean isStreamming;
    public boolean isWebpToJpg;
    public boolean isPrivate;
    UploaderExtra extra = new UploaderExtra();
    UploaderV1 uploader;
    private final CopyOnWriteArrayList<Uploader.OnFileUploadListener> listeners =
            new CopyOnWriteArrayList<Uploader.OnFileUploadListener>();

    public FileUploadTask(String filePath, MediaType mediaType) {
        this.filePath = filePath;
        this.mediaType = mediaType;
    }

    public void loadFromExtra(UploaderExtra extra) {
        this.extra = extra;
        this.isPrivate = extra.isPrivate();
    }

    public String getFileName() {
        return new File(filePath).getName();
    }

    public void addOnFileUploadListener(Uploader.OnFileUploadListener listener) {
        listeners.add(listener);
    }

    public void updateUploadListener(Uploader.OnFileUploadListener listener) {
        listeners.clear();
        listeners.add(listener);
    }

    @Override
    public void onFailed(UploaderExtra task, ErrorMsg.ErrorInfo errorInfo) {
        for (Uploader.OnFileUploadListener listener : listeners) {
            listener.onFailed(task, errorInfo);
        }
    }

    @Override
    public void onSuccess(Map<String, String> result) {
        for (Uploader.OnFileUploadListener listener : listeners) {
            listener.onSuccess(result);
        }
    }

    @Override
    public void onUploadProcess(UploaderExtra task, int sended, int fileLength) {
        for (Uploader.OnFileUploadListener listener : listeners) {
            listener.onUploadProcess(task, sended, fileLength);
        }
    }
}

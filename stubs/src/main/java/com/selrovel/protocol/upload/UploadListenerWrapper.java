// Stand-in for the Laiwang upload's listener wrapper (pulled out of UploaderV1, in no part): hands the upload's
// outcome to the caller's listener, and forgets the file's path once it has ended.
package com.selrovel.protocol.upload;

import java.util.Map;

class UploadListenerWrapper implements OnFileUploadListener {

    final UploaderV1 uploader;
    final Uploader.OnFileUploadListener listener;

    UploadListenerWrapper(UploaderV1 uploader, Uploader.OnFileUploadListener listener) {
        this.uploader = uploader;
        this.listener = listener;
    }

    @Override
    public void onFailed(UploaderExtra task, ErrorMsg.ErrorInfo errorInfo) {
        UploaderV1.uploadingPaths.remove(uploader.file.getPath());
        listener.onFailed(task, errorInfo);
    }

    @Override
    public void onSuccess(Map<String, String> result) {
        UploaderV1.uploadingPaths.remove(uploader.file.getPath());
        listener.onSuccess(result);
    }

    @Override
    public void onUploadProcess(UploaderExtra extra, int sended, int total) {
        listener.onUploadProcess(extra, sended, total);
    }
}

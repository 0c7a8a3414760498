// Stand-in for the Laiwang upload's stream-commit listener (pulled out of Uploader, in no part): hands a committed
// stream's outcome to the caller's listener.
package com.selrovel.protocol.upload;

import java.util.Map;

class StreamUploadListener implements Uploader.OnFileUploadListener {

    final Uploader uploader;
    final Uploader.OnFileUploadListener callback;

    StreamUploadListener(Uploader uploader, Uploader.OnFileUploadListener callback) {
        this.uploader = uploader;
        this.callback = callback;
    }

    @Override
    public void onFailed(UploaderExtra task, ErrorMsg.ErrorInfo errorInfo) {
        callback.onFailed(task, errorInfo);
    }

    @Override
    public void onSuccess(Map<String, String> result) {
        callback.onSuccess(result);
    }

    @Override
    public void onUploadProcess(UploaderExtra extra, int sended, int fileLength) {
        callback.onUploadProcess(extra, sended, fileLength);
    }
}

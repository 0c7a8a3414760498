// Stand-in for the Laiwang upload's fragment listener (pulled out of UploaderV1, in no part): progress and failure go
// to the file's listener; once all fragments are sent, the upload is committed.
package com.selrovel.protocol.upload;

import java.util.HashMap;

class FragProgressAdapter implements UploaderV1.OnUploadFragListener, UploaderV1.OnCommitListener {

    final UploaderV1 uploader;

    FragProgressAdapter(UploaderV1 uploader) {
        this.uploader = uploader;
    }

    @Override
    public void onUploadProcess(int sended, int fileLength) {
        uploader.fileCallback.onUploadProcess(uploader.getExtra(), sended, fileLength);
    }

    private boolean committing;

    @Override
    public void onSuccess() {
        if (!committing) {
            committing = true;
            uploader.commit(uploader.startTime, this);
        } else {
            uploader.fileCallback.onSuccess(new HashMap<String, String>(uploader.extras));
        }
    }

    @Override
    public void onFailed(ErrorMsg.ErrorInfo errorInfo) {
        uploader.fileCallback.onFailed(uploader.getExtra(), errorInfo);
    }
}

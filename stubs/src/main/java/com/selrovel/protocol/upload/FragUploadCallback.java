// Stand-in for the Laiwang upload's fragment reply (pulled out of UploaderV1, in no part): a sent fragment moves the
// upload on to the next one, and the last one commits it.
package com.selrovel.protocol.upload;

import com.selrovel.protocol.core.Response;

class FragUploadCallback extends UploadListenerReply {

    final UploaderV1 uploader;
    final int endPos;
    final UploaderV1.OnUploadFragListener fragListener;
    final long startTime;

    FragUploadCallback(UploaderV1 uploader, UploaderV1.UploadListener listener, int endPos,
                       UploaderV1.OnUploadFragListener fragListener, long startTime) {
        super(listener);
        this.uploader = uploader;
        this.endPos = endPos;
        this.fragListener = fragListener;
        this.startTime = startTime;
    }

    @Override
    public void on(Response response) {
        if (response.status() != Response.Status.SUCCESS) {
            uploader.fragInProgress.set(false);
            super.on(response);
            return;
        }
        uploader.fragIndex++;
        uploader.fragInProgress.set(false);
        fragListener.onUploadProcess(endPos, uploader.fileLength);
        if (endPos < uploader.file.length() || (uploader.isStreaming && !uploader.committed.get())) {
            uploader.uploadFragRecursiveIfNeed(startTime, fragListener);
        } else {
            fragListener.onSuccess();
        }
    }
}

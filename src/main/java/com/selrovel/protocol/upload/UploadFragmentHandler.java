/*
 * Handles the reply to one uploaded fragment. On success it copies the server's task id, upFrag
 * value, fragment index and optional uip into the uploader, then either starts watching the file
 * or continues with the next fragment from offset; other statuses fall back to the base reply
 * handling.
 */
package com.selrovel.protocol.upload;

import com.selrovel.protocol.core.Response;

/**
 * upload fragment response handler
 *
 */
class UploadFragmentHandler extends UploadListenerReply {

    final UploaderV1 uploader;
    final long offset;

    UploadFragmentHandler(UploaderV1 uploader, UploaderV1.UploadListener listener, long offset) {
        super(listener);
        this.uploader = uploader;
        this.offset = offset;
    }
    @Override
    public void on(Response response) {
        switch (response.status()) {
            case SUCCESS:
                UploadTaskInfo info = UploadUtils.parseResponse(
                        response.header(UploaderV1.respHeader), response.payload());
                uploader.upId = info.getTaskId();
                uploader.setUpFrag(info.getUpFrag());
                uploader.fragIndex = info.getUpIdx();

                String uipField = response.header(UploaderV1.uipHeader);
                if (null != uipField) {
                    uploader.uip = Long.valueOf(uipField);
                }
                // A streaming upload that has not been committed waits on a file observer for more
                // data instead of sending further fragments now.
                if (uploader.isStreaming && !uploader.committed.get()) {
                    uploader.startFileObserver(offset, uploader.file.getAbsolutePath());
                } else {
                    uploader.uploadFragRecursiveIfNeed(offset, uploader.createFragListener(offset));
                }
                break;
            default:
                super.on(response);
                break;
        }
    }
}

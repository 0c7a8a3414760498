/*
 * Handles the server's reply to an upload interrupt request. On success it records the current
 * upload id under "upId" in the uploader's extras and hands those extras to the listener; any
 * other status, or an IOException, is reported as a failure.
 */
package com.selrovel.protocol.upload;

import com.selrovel.protocol.core.Response;

import java.io.IOException;

class InterruptResponseHandler extends UploadListenerReply {

    final UploaderV1 uploader;

    InterruptResponseHandler(UploaderV1 uploader, UploaderV1.UploadListener listener) {
        super(listener);
        this.uploader = uploader;
    }

    public void processInterruptResponse(Response response) throws IOException {
        uploader.extras.put("upId", uploader.upId);
        ((UploaderV1.OnInterruptListener) listener).onSuccess(uploader.extras);
    }

    @Override
    public void on(Response response) {
        switch (response.status()) {
            case SUCCESS:
                try {
                    processInterruptResponse(response);
                } catch (IOException e) {
                    UploaderV1.logger.error("[upload] interrupt process response occur error", e);
                    listener.onFailed(ErrorMsg.FILE_READ_ERROR);
                }
                break;
            default:
                UploaderV1.logger.d("[upload] interrupt response code " + response.status().code);
                listener.onFailed(ErrorMsg.UPLOAD_SERVER_ERROR);
                break;
        }
    }
}

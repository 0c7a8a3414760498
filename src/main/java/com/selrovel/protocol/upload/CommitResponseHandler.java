/*
 * Handles the server's reply to an upload commit. A successful reply is parsed into task info: if
 * the returned task id differs from the uploader's, the uploader adopts the new id, fragment index
 * and optional uip and resumes fragment uploading from the stored offset; otherwise result URLs go
 * into the uploader's extras and the upload listener reports success. Failures are reported to the
 * commit listener.
 */
package com.selrovel.protocol.upload;

import com.selrovel.protocol.core.Response;

import java.io.IOException;

class CommitResponseHandler extends UploadListenerReply {
    final UploaderV1 uploader;
    final long offset;
    final UploaderV1.OnCommitListener commitListener;

    CommitResponseHandler (UploaderV1 uploader, UploaderV1.UploadListener listener, long offset,
                           UploaderV1.OnCommitListener commitListener) {
        super(listener);
        this.uploader = uploader;
        this.offset = offset;
        this.commitListener = commitListener;
    }

    public void processCommitResponse(Response response) throws IOException {
        UploadTaskInfo info = UploadUtils.parseResponse(response.header(UploaderV1.respHeader),
                response.payload());
        String newUpId = info.getTaskId();
        // 有可能需要续传
        if (!uploader.upId.equals(newUpId)) {
            // The new id and index are stored before uploadFragRecursiveIfNeed is called, so the
            // resumed upload runs under the server's new task.
            uploader.upId = newUpId;
            uploader.fragIndex = info.getUpIdx();
            String uipField = response.header(UploaderV1.uipHeader);
            if (null != uipField) {
                uploader.uip = Integer.valueOf(uipField).intValue();
            }
            uploader.uploadFragRecursiveIfNeed(offset, uploader.createFragListener(offset));
        } else {
            // commit success
            if (null != info.getUrl1()) {
                uploader.extras.put("up-uri", info.getUrl1());
            }
            if (null != info.getUrl2()) {
                uploader.extras.put("up-thumb", info.getUrl2());
            }
            if (null != info.getHd()) {
                uploader.extras.put("up-hd", info.getHd());
            }
            // Written after Url1 and Url2, so a media id overrides both up-uri and up-thumb.
            if (null != info.getMediaId()) {
                uploader.extras.put("up-uri", info.getMediaId());
                uploader.extras.put("up-thumb", info.getMediaId());
            }
            listener.onSuccess();
        }
    }

    @Override
    public void on(Response response) {
        switch (response.status()) {
            case SUCCESS:
                try {
                    processCommitResponse(response);
                } catch (IOException e) {
                    UploaderV1.logger.error("[upload] commit process response occur error", e);
                    // A parse IOException goes to the commit listener as a file read error, not to
                    // the upload listener.
                    commitListener.onFailed(ErrorMsg.FILE_READ_ERROR);
                }
                break;
            default:
                // Any non-success status resets the fragment index to 0 before the server error is
                // reported.
                uploader.fragIndex = 0;
                UploaderV1.logger.d("[upload] commit response code " + response.status().code);
                commitListener.onFailed(ErrorMsg.UPLOAD_SERVER_ERROR);
                break;
        }
    }
}

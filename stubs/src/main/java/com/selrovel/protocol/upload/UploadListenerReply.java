// Stand-in for the Laiwang upload's reply base (com.selrovel.protocol.upload.UploadListenerReply): hands a response,
// in the upload's view, to its handler; a failed one goes to the upload's listener as a server error.
package com.selrovel.protocol.upload;

import com.selrovel.protocol.android.Reply;
import com.selrovel.protocol.core.Response;
import com.selrovel.protocol.core.Response2;

abstract class UploadListenerReply implements Reply<Response2> {

    final UploaderV1.UploadListener listener;

    UploadListenerReply(UploaderV1.UploadListener listener) {
        this.listener = listener;
    }

    @Override
    public void on(Response2 response) {
        on(new Response(response));
    }

    public void on(Response response) {
        UploaderV1.logger.d("[upload] response code " + response.status().code);
        listener.onFailed(ErrorMsg.UPLOAD_SERVER_ERROR);
    }
}

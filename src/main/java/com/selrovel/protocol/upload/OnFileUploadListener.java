/*
 * Callback for an upload's failure, its success result map and its byte progress; UploaderV1
 * stores its wrapped callback under this type.
 */
package com.selrovel.protocol.upload;

import java.util.Map;

public interface OnFileUploadListener {
    void onFailed(UploaderExtra task, ErrorMsg.ErrorInfo errorInfo);
    void onSuccess(Map<String, String> result);
    void onUploadProcess(UploaderExtra extra, int sended, int total);
}

/*
 * Adapts a generic Reply to LogSender.UploadCallback. The reply object is cast to Response2 and
 * its status is logged at debug level. An OK status maps to onSuccess, and any other status maps
 * to onFailure.
 */
package com.selrovel.protocol.log;

import com.selrovel.protocol.android.Reply;
import com.selrovel.protocol.core.Constants;
import com.selrovel.protocol.core.Response2;
import com.taobao.verify.Verifier;

/**
 * <p>
 * Upload log information callback
 * <p>
 */
final class LogUploadCallback implements Reply {

    final LogSender.UploadCallback uploadCallback;

    LogUploadCallback(LogSender.UploadCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void on(Object o) {
        // Throws ClassCastException if the reply carries anything other than a Response2.
        this.handleResult((Response2) o);
    }

    public void handleResult(final Response2 resp) {
        LogSender.logger.debugFormat("[Log] upload log file info result %s", resp.status());
        if (resp.status() == Constants.Status.OK) {
            uploadCallback.onSuccess();
        } else {
            uploadCallback.onFailure();
        }
    }

}

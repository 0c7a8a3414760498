/*
 * Reply handler for stat-file uploads: treats the reply as a Response2, logs its status and calls
 * the upload callback's onSuccess only for Constants.Status.OK, onFailure for any other status.
 */
package com.selrovel.protocol.log;

import com.selrovel.protocol.android.Reply;
import com.selrovel.protocol.core.Constants;
import com.selrovel.protocol.core.Response2;

final class PerfReplyHandler implements Reply {

	final LogSender.UploadCallback callback;

	PerfReplyHandler(LogSender.UploadCallback callback) {
		this.callback = callback;
	}

	@Override
	public void on(final Object message) {
		handleReply((Response2) message);
	}

	public void handleReply(final Response2 response) {
		LogSender.logger.infoFormat("[Log] upload perf log file info result %s",
				new Object[] { response.status() });
		if (response.status() == Constants.Status.OK) {
			callback.onSuccess();
		} else {
			callback.onFailure();
		}
	}
}

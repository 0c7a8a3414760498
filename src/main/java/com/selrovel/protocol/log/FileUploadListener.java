/*
 * Handles the result of a log file upload: on success it passes the file and the key taken from
 * the "up-uri" entry to LogSender.uploadFileInfo, which calls the callback later; on failure it
 * calls onFailure at once; progress is ignored.
 */
package com.selrovel.protocol.log;

import com.selrovel.protocol.upload.ErrorMsg;
import com.selrovel.protocol.upload.Uploader;
import com.selrovel.protocol.upload.UploaderExtra;

import java.io.File;
import java.util.Map;

final class FileUploadListener implements Uploader.OnFileUploadListener {

	final File file;
	final LogSender.UploadCallback callback;
	
	FileUploadListener(File file, LogSender.UploadCallback callback) {
		this.file = file;
		this.callback = callback;
	}

	@Override
	public void onSuccess(Map<String, String> result) {
		String uri = result.get("up-uri");
		// Without "up-uri" neither callback method is called.
		if (uri != null) {
			int idx = uri.lastIndexOf("/");
			// "a/b/key" yields "key"; a URI ending in "/" or whose only slash is first is passed
			// whole.
			if (idx > 0 && idx + 1 < uri.length()) {
				LogSender.uploadFileInfo(file, uri.substring(idx + 1), callback);
			} else {
				LogSender.uploadFileInfo(file, uri, callback);
			}
			LogSender.logger.debug("[Log] upload log file result success "
					+ file.getName());
		}
	}

	@Override
	public void onFailed(final UploaderExtra extra, final ErrorMsg.ErrorInfo info) {
		LogSender.logger.debug("[Log] upload log file failed");
		callback.onFailure();
	}

	@Override
	public void onUploadProcess(final UploaderExtra extra,
			final int total, final int current) {
		// do nothing
	}
}

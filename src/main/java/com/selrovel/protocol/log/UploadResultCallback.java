/*
 * Deletes an uploaded log file according to the task's policy and logs the outcome. On success the
 * file is removed when deleteOnSuccess was computed (a past hour) or the task set deleteForce; on
 * failure only deleteForce removes it, so a failed past-hour file stays until the three-day
 * cleanup deletes it.
 */
package com.selrovel.protocol.log;

import java.io.File;

class UploadResultCallback implements LogSender.UploadCallback {

	final boolean deleteOnSuccess;
	final LogManager.UploadTask uploadTask;
	final File logFile;

	UploadResultCallback(LogManager.UploadTask uploadTask, boolean deleteOnSuccess, File logFile) {
		this.uploadTask = uploadTask;
		this.deleteOnSuccess = deleteOnSuccess;
		this.logFile = logFile;
	}

	@Override
	public void onSuccess() {
		uploadTask.getLogManager().logger.infoFormat("[Log] upload log success and delete %s %s", deleteOnSuccess || uploadTask.deleteForce, logFile.getName());
		if (deleteOnSuccess || uploadTask.deleteForce) {
            logFile.delete();
        }
	}

	@Override
	public void onFailure() {
		uploadTask.getLogManager().logger.infoFormat("[Log] upload log failed and deleteForce %s %s", uploadTask.deleteForce, logFile.getName());
		if (uploadTask.deleteForce) {
            logFile.delete();
        }
	}

}

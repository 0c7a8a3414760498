package com.taobao.barrier.utils.upload;

import com.taobao.verify.Verifier;

/**
 * Listener for HTTP upload progress.
 */
public interface HttpUploadListener {
	/**
	 * onProcess receives progress as an int, and the outcome is reported through onFinish or
	 * onError with a message.
	 */
	Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

	/**
	 * upload start
	 */
	public void onStart();
	
	/**
	 * Called with the upload progress.
	 * @param process the progress
	 */
	public void onProcess(int process);

	/**
	 * upload finish
	 */
	public void onFinish();
	
	/**
	 * upload error
	 * @param message the error message
	 */
	public void onError(String message);
	
}

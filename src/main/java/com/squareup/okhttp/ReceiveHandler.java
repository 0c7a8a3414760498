/*
 * Callback contract for one response: header, data and finish events carry an NResponse, failures
 * carry a Failure object, and a pushed SpdyStream asks for a handler.
 */
package com.squareup.okhttp;

import com.squareup.okhttp.internal.spdy.SpdyStream;

import java.io.IOException;

public interface ReceiveHandler {
	
	/**
	 * Callback success
	 * @param nResponse
	 * @throws IOException
	 */
	void onResponseHeader(NResponse nResponse) throws IOException;
	
	void onResponseData(NResponse nResponse) throws IOException;
	
	void onResponseFinished(NResponse nResponse) throws IOException;
	
	void onFailure(Failure failure);

	/**
	 * Returns the handler chosen for the pushed stream.
	 */
	ReceiveHandler onPush(SpdyStream stream);
	
}

/*
 * Holds a response's raw bytes and defines the callback through which requests deliver responses.
 */
package com.tmall.wireless.common.network;

public class TMBaseResponse
{
	protected byte[] data;
	
	public TMBaseResponse(byte[] data)
	{
		this.data = data;
	}
	
    public static interface Listener {
        void onResponse(TMBaseResponse response);
    }
}

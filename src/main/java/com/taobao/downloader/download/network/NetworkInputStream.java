/*
 * Wraps an anetwork ParcelableInputStream as a DLInputStream, passing read and close straight
 * through, so byte counts and end-of-stream values are whatever the wrapped stream returns.
 */
package com.taobao.downloader.download.network;

import anetwork.channel.aidl.ParcelableInputStream;

import com.taobao.downloader.download.protocol.DLInputStream;

public class NetworkInputStream implements DLInputStream {

    private ParcelableInputStream stream;

    public NetworkInputStream(ParcelableInputStream parcelableInputStream) {
        stream = parcelableInputStream;
    }

    @Override
    public int read(byte[] buffer) throws Exception {
        return stream.read(buffer);
    }

    @Override
    public void close() throws Exception {
        stream.close();
    }
}

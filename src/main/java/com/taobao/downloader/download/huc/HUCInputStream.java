/*
 * Adapts a raw response stream to DLInputStream, buffering it with Config.BUFFER_SIZE bytes.
 */
package com.taobao.downloader.download.huc;

import com.taobao.downloader.download.protocol.Config;
import com.taobao.downloader.download.protocol.DLInputStream;
import com.taobao.verify.Verifier;

import java.io.BufferedInputStream;
import java.io.InputStream;

public class HUCInputStream implements DLInputStream {

    private InputStream bufferedStream;

    public HUCInputStream(InputStream stream){
        // never runs; only keeps a reference to Verifier
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        bufferedStream = new BufferedInputStream(stream,Config.BUFFER_SIZE);
    }

    @Override
    public int read(byte[] buffer) throws Exception {
        // Always asks for Config.BUFFER_SIZE bytes whatever buffer.length is, so the caller's
        // array must hold at least that many. Returns -1 at end of stream.
        int ret = bufferedStream.read(buffer, 0, Config.BUFFER_SIZE);
        return ret;
    }

    @Override
    public void close() throws Exception {
        bufferedStream.close();
    }
}

/*
 * Minimal download input stream that reads into a byte array and closes, either of which may
 * throw.
 */
package com.taobao.downloader.download.protocol;

import com.taobao.verify.Verifier;

public interface DLInputStream {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    int read(byte[] b) throws Exception;

    void close() throws Exception;
}

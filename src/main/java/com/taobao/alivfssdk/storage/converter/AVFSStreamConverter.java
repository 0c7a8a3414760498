/*
 * Base for converters that turn a cache value to and from a byte stream. Subclasses supply the
 * typed read and write, while the two shared helpers move raw bytes. byteStreamForInputStream
 * turns any stream into an in-memory ByteArrayInputStream, and setByteStreamForOutputStream copies
 * bytes straight from one stream to another.
 */
package com.taobao.alivfssdk.storage.converter;

import com.taobao.alivfssdk.storage.AVFSCacheItem;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class AVFSStreamConverter<T extends AVFSCacheItem, V> {
    public abstract V objectForInputStream(T indexItem, InputStream inputStream, ClassLoader classLoader) throws Exception;

    public abstract void setObjectForOutputStream(T indexItem, V object, OutputStream outputStream) throws Exception;

    public ByteArrayInputStream byteStreamForInputStream(T indexItem, InputStream inputStream) throws Exception {

        if (indexItem == null || inputStream == null) {
            // The message includes the key when the item exists and the word null otherwise.
            throw new Exception("Error when getting byte inputstream for key: " + (indexItem == null ? null : indexItem.getKey()));
        }

        ByteArrayInputStream realStream = null;

        // A stream that is already in memory is returned as is and left open. Any other stream is
        // read fully in 1 KB chunks and then closed, even when reading fails.
        if (inputStream instanceof ByteArrayInputStream) {
            realStream = (ByteArrayInputStream) inputStream;
        } else {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            try {
                int count;
                byte[] data = new byte[1024];
                while ((count = inputStream.read(data)) != -1) {
                    os.write(data, 0, count);
                }
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }

            realStream = new ByteArrayInputStream(os.toByteArray());
        }

        return realStream;
    }

    public void setByteStreamForOutputStream(T indexItem, InputStream inputStream, OutputStream outputStream) throws Exception {
        if (indexItem == null || inputStream == null || outputStream == null) {
            throw new Exception("Error when writting bytes into outputstream for key: " + (indexItem == null ? null : indexItem.getKey()));
        }
        int count;
        byte[] data = new byte[1024];
        // Copies in 1 KB chunks without flushing or closing either stream, so both remain the
        // caller's to finish.
        while ((count = inputStream.read(data)) != -1) {
            outputStream.write(data, 0, count);
        }
    }

}

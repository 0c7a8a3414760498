/*
 * Stores a String as its bytes in the platform default charset and reads the whole stream back
 * into one String in the same charset.
 */
package com.taobao.alivfssdk.storage.converter;

import com.taobao.alivfssdk.storage.AVFSCacheItem;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class AVFSStringStreamConverter<T extends AVFSCacheItem> extends AVFSStreamConverter<T, String> {
    @Override
    public String objectForInputStream(T index, InputStream inputStream, ClassLoader classLoader) throws Exception {
        ByteArrayOutputStream builder = new ByteArrayOutputStream();

        byte[] data = new byte[1024];

        while (true) {
            int count = inputStream.read(data);
            if (count != -1) {
                // Raw bytes are buffered and decoded only once at the end, so a multi-byte
                // character split across two 1 KB reads is still decoded intact.
                builder.write(data, 0, count);
            } else {
                return new String(builder.toByteArray());
            }
        }
    }

    @Override
    public void setObjectForOutputStream(T index, String object, OutputStream outputStream) throws Exception {
        // A null value throws NullPointerException here, before any byte is written.
        outputStream.write(object.getBytes());
        outputStream.flush();
    }
}

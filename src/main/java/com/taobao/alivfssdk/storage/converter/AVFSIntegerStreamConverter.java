/*
 * Stores an Integer cache value as decimal text in the platform default charset, and reads the
 * whole stream back as text that Integer.valueOf parses.
 */
package com.taobao.alivfssdk.storage.converter;

import com.taobao.alivfssdk.storage.AVFSCacheItem;

import java.io.InputStream;
import java.io.OutputStream;

public class AVFSIntegerStreamConverter<T extends AVFSCacheItem> extends AVFSStreamConverter<T, Integer> {
    @Override
    public Integer objectForInputStream(T index, InputStream inputStream, ClassLoader classLoader) throws Exception {
        StringBuilder builder = new StringBuilder();

        byte[] data = new byte[1024];

        while (true) {
            int count = inputStream.read(data);
            if (count != -1) {
                builder.append(new String(data, 0, count));
            } else {
                // Integer.valueOf accepts only decimal digits with an optional sign, so the bytes
                // "42" give 42, while an empty stream or stray whitespace throws
                // NumberFormatException.
                return Integer.valueOf(builder.toString());
            }
        }
    }

    @Override
    public void setObjectForOutputStream(T index, Integer object, OutputStream outputStream) throws Exception {
        StringBuilder sb = new StringBuilder();
        sb.append(object);
        outputStream.write(sb.toString().getBytes());
        outputStream.flush();
    }
}

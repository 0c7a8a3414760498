/*
 * Stores a Double cache value as its text form, such as "3.5", in the platform default charset,
 * and parses the whole stream back with Double.valueOf once the end of the stream is reached.
 */
package com.taobao.alivfssdk.storage.converter;

import com.taobao.alivfssdk.storage.AVFSCacheItem;

import java.io.InputStream;
import java.io.OutputStream;

public class AVFSDoubleStreamConverter<T extends AVFSCacheItem> extends AVFSStreamConverter<T, Double> {
    @Override
    public Double objectForInputStream(T index, InputStream inputStream, ClassLoader classLoader) throws Exception {
        StringBuilder builder = new StringBuilder();

        byte[] data = new byte[1024];

        while (true) {
            int count = inputStream.read(data);
            if (count != -1) {
                builder.append(new String(data, 0, count));
            } else {
                // Parsing waits for end of stream. An empty stream makes Double.valueOf throw
                // NumberFormatException, and the parser trims leading and trailing whitespace
                // before reading the number.
                return Double.valueOf(builder.toString());
            }
        }
    }

    @Override
    public void setObjectForOutputStream(T index, Double object, OutputStream outputStream) throws Exception {
        StringBuilder sb = new StringBuilder();
        sb.append(object);
        outputStream.write(sb.toString().getBytes());
        outputStream.flush();
    }
}

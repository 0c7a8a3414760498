/*
 * Stores a Float cache value as its text form, such as "1.25", in the platform default charset,
 * and parses the whole stream back with Float.valueOf once the end of the stream is reached.
 */
package com.taobao.alivfssdk.storage.converter;

import com.taobao.alivfssdk.storage.AVFSCacheItem;

import java.io.InputStream;
import java.io.OutputStream;

public class AVFSFloatStreamConverter<T extends AVFSCacheItem> extends AVFSStreamConverter<T, Float> {
    @Override
    public Float objectForInputStream(T index, InputStream inputStream, ClassLoader classLoader) throws Exception {
        StringBuilder builder = new StringBuilder();

        byte[] data = new byte[1024];

        while (true) {
            int count = inputStream.read(data);
            if (count != -1) {
                builder.append(new String(data, 0, count));
            } else {
                // Parsing waits for end of stream. An empty stream, or the text "null" written for
                // a null value, makes Float.valueOf throw NumberFormatException.
                return Float.valueOf(builder.toString());
            }
        }
    }

    @Override
    public void setObjectForOutputStream(T index, Float object, OutputStream outputStream) throws Exception {
        StringBuilder sb = new StringBuilder();
        sb.append(object);
        outputStream.write(sb.toString().getBytes());
        outputStream.flush();
    }
}

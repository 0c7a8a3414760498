/*
 * Stores a Boolean cache value as its text form and reads it back. Writing appends the value to a
 * StringBuilder and writes its bytes in the platform default charset, and reading collects the
 * whole stream into text before parsing it with Boolean.valueOf.
 */
package com.taobao.alivfssdk.storage.converter;

import com.taobao.alivfssdk.storage.AVFSCacheItem;

import java.io.InputStream;
import java.io.OutputStream;

public class AVFSBooleanStreamConverter<T extends AVFSCacheItem> extends AVFSStreamConverter<T, Boolean> {
    @Override
    public Boolean objectForInputStream(T index, InputStream inputStream, ClassLoader classLoader) throws Exception {
        StringBuilder builder = new StringBuilder();

        byte[] data = new byte[1024];

        while (true) {
            int count = inputStream.read(data);
            if (count != -1) {
                builder.append(new String(data, 0, count));
            } else {
                // Boolean.valueOf ignores case and returns false for anything except "true", so an
                // empty stream, or the text "null" written for a null value, reads back as false
                // and not as an error.
                return Boolean.valueOf(builder.toString());
            }
        }
    }

    @Override
    public void setObjectForOutputStream(T index, Boolean object, OutputStream outputStream) throws Exception {
        StringBuilder sb = new StringBuilder();
        sb.append(object);
        outputStream.write(sb.toString().getBytes());
        outputStream.flush();
    }
}

/*
 * Default converter that stores any Serializable value with Java serialization and reads it back
 * through AVFSObjectInputStream, which resolves classes with the ClassLoader given by the caller.
 */
package com.taobao.alivfssdk.storage.converter;

import com.taobao.alivfssdk.storage.AVFSCacheItem;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

/**
 * default object serializable converter
 */
public class AVFSObjectStreamConverter<T extends AVFSCacheItem, V> extends AVFSStreamConverter<T, V> {
    @Override
    public V objectForInputStream(T index, InputStream inputStream, ClassLoader classLoader) throws Exception {
        ObjectInputStream ois = new AVFSObjectInputStream(inputStream, classLoader);
        Object obj = ois.readObject();
        // The cast is unchecked, so a stored object of the wrong type shows up as
        // ClassCastException only where the caller uses the result.
        V result = (V) obj;
        return result;
    }

    @Override
    public void setObjectForOutputStream(T index, V object, OutputStream outputStream) throws Exception {
        if (object instanceof Serializable) {
            // The stream is flushed but not closed, so the caller keeps ownership of outputStream.
            ObjectOutputStream oos = new ObjectOutputStream(outputStream);
            oos.writeObject(object);
            oos.flush();
        } else {
            // The check comes before an ObjectOutputStream is created, so nothing, not even the
            // serialization header, is written for a value that is not Serializable.
            throw new RuntimeException("Object Not Serializable!");
        }
    }
}

/*
 * Turns cache values into bytes and back by dispatching to a converter keyed by fully qualified
 * class name. Six string and boxed types get dedicated converters registered at construction, and
 * any other name falls back to the general object converter. Reading selects by the class name
 * stored on the item, writing by the object's runtime class, so a round trip uses the same
 * converter only when those names match. The class is itself a converter, which lets the storage
 * layers above call it like one.
 */
package com.taobao.alivfssdk.storage;

import android.support.annotation.NonNull;

import com.taobao.alivfssdk.storage.converter.AVFSBooleanStreamConverter;
import com.taobao.alivfssdk.storage.converter.AVFSDoubleStreamConverter;
import com.taobao.alivfssdk.storage.converter.AVFSFloatStreamConverter;
import com.taobao.alivfssdk.storage.converter.AVFSIntegerStreamConverter;
import com.taobao.alivfssdk.storage.converter.AVFSLongStreamConverter;
import com.taobao.alivfssdk.storage.converter.AVFSObjectStreamConverter;
import com.taobao.alivfssdk.storage.converter.AVFSStreamConverter;
import com.taobao.alivfssdk.storage.converter.AVFSStringStreamConverter;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

public abstract class AVFSSerializeStorage<T extends AVFSCacheItem> extends AVFSStreamConverter<T, Object> {
    /**
     * Fallback for every class name without a registered converter.
     */
    private final AVFSObjectStreamConverter<T, Object> objectConverter
            = new AVFSObjectStreamConverter<T, Object>();

    /**
     * Keys are Class.getName() values, so lookup matches exact classes only, not subclasses.
     */
    private final HashMap<String, AVFSStreamConverter> converters
            = new HashMap<String, AVFSStreamConverter>();

    protected AVFSSerializeStorage() {
        addConverter(String.class, new AVFSStringStreamConverter());
        addConverter(Integer.class, new AVFSIntegerStreamConverter());
        addConverter(Long.class, new AVFSLongStreamConverter());
        addConverter(Float.class, new AVFSFloatStreamConverter());
        addConverter(Boolean.class, new AVFSBooleanStreamConverter());
        addConverter(Double.class, new AVFSDoubleStreamConverter());
    }

    @NonNull
    protected abstract InputStream getRawInputStream(@NonNull T item) throws Exception;

    @NonNull
    protected abstract OutputStream getRawOutputStream(@NonNull T item) throws Exception;

    public AVFSStreamConverter addConverter(Class classes, AVFSStreamConverter converter) {
        // Registering the same class again replaces its converter and returns the previous one; a
        // new class returns null.
        return converters.put(classes.getName(), converter);
    }

    @Override
    public Object objectForInputStream(T item, InputStream inputStream, ClassLoader classLoader) throws Exception {
        // A null or unregistered class name finds no converter and goes to the general object
        // converter.
        AVFSStreamConverter converter = converters.get(item.getClassName());
        Object object = null;
        if (converter != null) {
            object = converter.objectForInputStream(item, inputStream, classLoader);
        } else {
            object = objectConverter.objectForInputStream(item, inputStream, classLoader);
        }

        return object;
    }

    @Override
    public void setObjectForOutputStream(T item, Object object, OutputStream outputStream) throws Exception {
        // An Integer value, for instance, resolves to the integer converter; a value of any
        // unregistered class is written by the object converter.
        AVFSStreamConverter converter = converters.get(object.getClass().getName());
        if (converter != null) {
            converter.setObjectForOutputStream(item, object, outputStream);
        } else {
            objectConverter.setObjectForOutputStream(item, object, outputStream);
        }
    }
}

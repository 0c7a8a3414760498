/*
 * Converts objects to byte arrays and back with standard Java serialization, logs the time taken
 * and the size, and turns every failure into a null result.
 */
package com.tmall.abtest.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class AbSerializeUtil {
    public static final String TAG = AbSerializeUtil.class.getSimpleName();

    /**
     * A null object returns null without serializing. Any exception, such as an object graph that
     * is not Serializable, is logged and also yields null.
     */
    public static byte[] jdkSerializeObject(Object obj) {
        byte[] bytes = null;
        if (obj != null) {
            try {
                long start = System.currentTimeMillis();
                ByteArrayOutputStream bos = new ByteArrayOutputStream(256);
                new ObjectOutputStream(bos).writeObject(obj);
                bytes = bos.toByteArray();
                AbLog.debug(TAG, AbStringUtil.join("jdk serialize time cost=", System.currentTimeMillis() - start, "ms. result=", bytes == null ? 0 : bytes.length, "bytes"));
                return bytes;
            } catch (Exception e) {
                AbLog.error(TAG, "jdk serizlize exception");
                bytes = null;
            }
        }
        return bytes;
    }

    /**
     * Null or empty input returns null. A read failure, such as an unknown class or a corrupt
     * stream, is logged and yields null, so callers cannot tell a failure apart from a serialized
     * null.
     */
    public static Object jdkDeserializeObject(byte[] source) {
        Object target = null;
        if (source != null && source.length != 0) {
            try {
                long start = System.currentTimeMillis();
                ByteArrayInputStream bis = new ByteArrayInputStream(source);
                target = new ObjectInputStream(bis).readObject();
                AbLog.debug(TAG, AbStringUtil.join("jdk deserialize time cost : ", System.currentTimeMillis() - start, " ms. source=", source.length, "bytes"));
            } catch (Exception e) {
                AbLog.error(TAG, "jdk deserialize exception");
                target = null;
            }
        }
        return target;
    }
}

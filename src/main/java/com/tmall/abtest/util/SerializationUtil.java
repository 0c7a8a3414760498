/*
 * Converts objects to and from byte arrays with Java serialization and logs the time each
 * conversion takes. Both methods return null instead of throwing. That happens for null input, for
 * an empty buffer, and for any exception, which is logged without its detail.
 */
package com.tmall.abtest.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SerializationUtil {

    public static final String TAG = SerializationUtil.class.getSimpleName();

    /**
     * Every object in the graph must be Serializable; otherwise the exception is caught and null
     * is returned.
     */
    public static byte[] jdkSerializeObject(Object object) {
        byte[] result = null;
        if (object != null) {
            try {
                final long start = System.currentTimeMillis();
                // 256 is only the starting capacity; the buffer grows as needed.
                ByteArrayOutputStream byteArray = new ByteArrayOutputStream(256);
                ObjectOutputStream objectStream = new ObjectOutputStream(byteArray);
                objectStream.writeObject(object);
                result = byteArray.toByteArray();
                final long cost = System.currentTimeMillis() - start;

                AbLog.debug(TAG, StringUtil.join("jdk serialize time cost=", cost,
                                                 "ms. result=", (result == null ? 0 : result.length),
                                                 "bytes"));

            } catch (Exception e) {
                AbLog.error(TAG, "jdk serizlize exception");
            }
        }
        return result;
    }

    /**
     * Returns null for a null or empty buffer, a corrupt stream or a class that cannot be
     * resolved.
     */
    public static Object jdkDeserializeObject(byte[] buffer) {
        Object result = null;
        if (!(buffer == null || buffer.length == 0)) {
            try {
                final long start = System.currentTimeMillis();
                ByteArrayInputStream byteArray = new ByteArrayInputStream(buffer);
                ObjectInputStream objectStream = new ObjectInputStream(byteArray);
                // Reads only the first object in the buffer and ignores any bytes after it.
                result = objectStream.readObject();
                final long cost = System.currentTimeMillis() - start;

                AbLog.debug(TAG, StringUtil.join("jdk deserialize time cost : ", cost,
                                                 " ms. source=", buffer.length, "bytes"));

            } catch (Exception e) {
                AbLog.error(TAG, "jdk deserialize exception");
            }
        }

        return result;
    }

}

package com.tmall.oreo.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Converts objects to and from bytes with standard Java serialization and logs how long each
 * conversion took. Both directions return null instead of throwing, so callers must treat null as
 * failure as well as empty input.
 */
public class SerializeUtil {
    public static final String TAG = "OreoSerializeUtil";

    public static byte[] jdkSerializeObject(Object o) {
        ByteArrayOutputStream bos = null;
        ObjectOutputStream oos = null;
        byte[] bytes = null;
        // A null object gives null with no work done.
        if (o != null) {
            try {
                long ts = System.currentTimeMillis();
                bos = new ByteArrayOutputStream(256);
                oos = new ObjectOutputStream(bos);
                // Objects that aren't Serializable throw NotSerializableException here, which is
                // caught and turns into a null result.
                oos.writeObject(o);
                bytes = bos.toByteArray();
                OreoLog.debug(TAG, StringUtil.join("jdk serialize time cost=", System.currentTimeMillis() - ts, "ms. result=", bytes == null ? 0 : bytes.length, "bytes"));
            } catch (Exception e) {
                OreoLog.error(TAG, "jdk serizlize exception");
            }
        }
        return bytes;
    }

    public static Object jdkDeserializeObject(byte[] src) {
        ByteArrayInputStream bis = null;
        ObjectInputStream ois = null;
        Object dst = null;
        // Null or zero-length input returns null without trying to read a stream header.
        if (src != null && src.length != 0) {
            try {
                long ts = System.currentTimeMillis();
                bis = new ByteArrayInputStream(src);
                ois = new ObjectInputStream(bis);
                // A corrupt stream or a class that can't be found is caught below and leaves the
                // result null.
                dst = ois.readObject();
                OreoLog.debug(TAG, StringUtil.join("jdk deserialize time cost : ", System.currentTimeMillis() - ts, " ms. source=", src.length, "bytes"));
            } catch (Exception e) {
                OreoLog.error(TAG, "jdk deserialize exception");
            }
        }
        return dst;
    }

}

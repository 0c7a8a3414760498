/*
 * Converts objects to and from byte arrays using standard Java object serialization, and logs the
 * time taken and the byte count for each call. Both methods return null instead of throwing, so a
 * caller sees the same result for a null input and a failed conversion.
 */
package com.tmall.oreo.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class OreoSerializeUtil {

	public static final String TAG = "OreoSerializeUtil";

	/**
	 * JDK 序列化对象
	 * <p>
	 * Return byte[] if serialize success, or null if exception happened.
	 */
	public static byte[] jdkSerializeObject(Object object) {
		if (object == null) {
			return null;
		}
		try {
			final long s = System.currentTimeMillis();
			// 256 bytes is only the starting capacity; the array grows as the object is written.
			ByteArrayOutputStream array = new ByteArrayOutputStream(1 << 8);
			ObjectOutputStream stream = new ObjectOutputStream(array);
			stream.writeObject(object);
			byte[] ret = array.toByteArray();
			OreoLog.d(TAG, OreoStringUtil.join("jdk serialize time cost=", (System.currentTimeMillis() - s), "ms. result=", (ret == null ? 0 : ret.length), "bytes"));
			return ret;
		} catch (Exception e) {
			OreoLog.e(TAG, "jdk serizlize exception");
			return null;
		}
	}

	/**
	 * JDK反序列化
	 * <p>
	 * Return Object if deserialize success, or null if exception happened.
	 */
	public static Object jdkDeserializeObject(byte[] objectData) {
		// Empty arrays are turned away early because ObjectInputStream's constructor must read a
		// stream header and fails on zero bytes.
		if (objectData == null || objectData.length == 0) {
			return null;
		}
		Object ret = null;
		try {
			final long s = System.currentTimeMillis();
			ByteArrayInputStream sourceStream = new ByteArrayInputStream(objectData);
			ObjectInputStream inputStream = new ObjectInputStream(sourceStream);
			ret = inputStream.readObject();

			OreoLog.d(TAG, OreoStringUtil.join("jdk deserialize time cost : ", (System.currentTimeMillis() - s), " ms. source=", objectData.length, "bytes"));
		} catch (Exception e) {
			OreoLog.e(TAG, "jdk deserialize exception");
			// Any failure, such as a corrupt stream or a class that cannot be found, ends here as
			// null.
			return null;
		}
		return ret;
	}

}

// Stand-in for TensorFlow's Java API as the on-device AI SDK uses it (its build adds train-session calls): the native library is
// never loaded, so every call that would need it throws.
package org.tensorflow;

import java.nio.ByteBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;

public class Tensor {
    private Tensor() {
    }

    private static UnsupportedOperationException noLibrary() {
        return new UnsupportedOperationException("TensorFlow native library is not loaded");
    }

    public static Tensor create(long[] shape, IntBuffer data) { throw noLibrary(); }

    public static Tensor create(long[] shape, LongBuffer data) { throw noLibrary(); }

    public static Tensor create(long[] shape, FloatBuffer data) { throw noLibrary(); }

    public static Tensor create(long[] shape, DoubleBuffer data) { throw noLibrary(); }

    public static Tensor create(DataType type, long[] shape, ByteBuffer data) { throw noLibrary(); }

    public static Tensor create(byte[][] data) { throw noLibrary(); }

    public static Tensor fromHandle(long handle) { throw noLibrary(); }

    public long getNativeHandle() { throw noLibrary(); }

    public void writeTo(IntBuffer dst) { throw noLibrary(); }

    public void writeTo(LongBuffer dst) { throw noLibrary(); }

    public void writeTo(FloatBuffer dst) { throw noLibrary(); }

    public void writeTo(DoubleBuffer dst) { throw noLibrary(); }

    public void writeTo(ByteBuffer dst) { throw noLibrary(); }

    public Object copyTo(Object dst) { throw noLibrary(); }
}

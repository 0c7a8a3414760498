// Stand-in for TensorFlow's Java API as the on-device AI SDK uses it (its build adds train-session calls): the native library is
// never loaded, so every call that would need it throws.
package org.tensorflow;

public enum DataType {
    FLOAT, DOUBLE, INT32, UINT8, STRING, INT64, BOOL
}

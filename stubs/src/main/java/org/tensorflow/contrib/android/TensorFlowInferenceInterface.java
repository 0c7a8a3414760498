// Stand-in for TensorFlow's Java API as the on-device AI SDK uses it (its build adds train-session calls): the native library is
// never loaded, so every call that would need it throws.
package org.tensorflow.contrib.android;

import android.content.res.AssetManager;

public class TensorFlowInferenceInterface {

    public TensorFlowInferenceInterface(AssetManager assets, String modelPath) {
        throw new UnsupportedOperationException("TensorFlow native library is not loaded");
    }

    public void feed(String name, int[] src, long... dims) { }

    public void feed(String name, long[] src, long... dims) { }

    public void feed(String name, float[] src, long... dims) { }

    public void feed(String name, double[] src, long... dims) { }

    public void feed(String name, byte[] src, long... dims) { }

    public void feed(String name, byte[][] src) { }

    public void run(String[] outputNames) { }

    public void fetch(String name, int[] dst) { }

    public void fetch(String name, long[] dst) { }

    public void fetch(String name, float[] dst) { }

    public void fetch(String name, double[] dst) { }

    public void fetch(String name, byte[] dst) { }

    public void fetch(String name, byte[][] dst) { }

    public void close() { }
}

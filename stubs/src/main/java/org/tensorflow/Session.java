// Stand-in for TensorFlow's Java API as the on-device AI SDK uses it (its build adds train-session calls): the native library is
// never loaded, so every call that would need it throws.
package org.tensorflow;

public class Session {
    private static UnsupportedOperationException noLibrary() {
        return new UnsupportedOperationException("TensorFlow native library is not loaded");
    }

    public static long createTrainSession(String graphPath, String checkpointPath) {
        throw noLibrary();
    }

    public static int trainWithOutput(long session, String[] inputNames, long[] inputTensors, String[] outputNames,
                                      String[] outputTypes, int[] outputLengths, long[] outputTensors) {
        throw noLibrary();
    }

    public static long saveCheckpoint(long session, String graphPath, String savedPath) {
        throw noLibrary();
    }

    public static void close(long session, String modelName) {
        throw noLibrary();
    }
}

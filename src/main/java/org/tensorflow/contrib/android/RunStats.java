package org.tensorflow.contrib.android;

/**
 * Accumulate aggregated graph statistics about RunMetadata. Usage: <br>
 * > RunStats stats = new RunStats(); <br>
 * > stats.add(runMetadata); <br>
 * > System.out.println(stats.summary());
 */
public class RunStats implements AutoCloseable {
  /*
   * Get a options object to pass to a run call to collect
   * full trace for the following Run().
   */
  public static byte[] runOptions() {
    // The same static array is returned on every call, not a copy, so its contents are shared by
    // all callers.
    return runOptionsBytes;
  }

  public RunStats() {
    // Each instance owns one native accumulator that must be released with close().
    nativeHandle = allocate();
  }

  @Override
  public void close() {
    // The handle is zeroed after the first delete, so calling close again never frees it twice.
    if (nativeHandle != 0) {
      delete(nativeHandle);
    }
    nativeHandle = 0;
  }

  /* Add RunMetadata proto for one timeline already encoded as byte[]. */
  public synchronized void add(byte[] run_metadata) {
    add(nativeHandle, run_metadata);
  }

  public synchronized String summary() {
    return summary(nativeHandle);
  }

  private static byte[] runOptionsBytes = { 0x8, 0x3, };
  private long nativeHandle;

  private static native long allocate();

  private static native void delete(long handle);

  private static native void add(long handle, byte[] runMetadata);

  private static native String summary(long handle);
}
